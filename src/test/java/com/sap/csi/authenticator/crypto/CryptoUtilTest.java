/*
 * Checks that decryptKeyStorageEntries, given null instead of a configuration and any two-byte
 * key, returns an empty map.
 */
package com.sap.csi.authenticator.crypto;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class CryptoUtilTest {

  @Test
  public void configurationWithoutKeyStorageEntriesGivesNoKeys() throws Exception {
    assertEquals(Collections.emptyMap(), CryptoUtil.decryptKeyStorageEntries(null, new byte[] {1, 2}));
  }
}
