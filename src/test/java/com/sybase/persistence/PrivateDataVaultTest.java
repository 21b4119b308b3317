/*
 * Tests a private vault named "TFA" that @Before creates with "password1" for each test. The tests
 * cover locking and unlocking, changing the password, listing stored names with their types,
 * deleting, and deletion after too many wrong unlocks. Expected failures are checked through
 * assertFails by the DataVaultException error code.
 */
package com.sybase.persistence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivateDataVaultTest {

  private PrivateDataVault mVault;

  @Before
  public void createVault() {
    PrivateDataVault.init(RuntimeEnvironment.getApplication());
    mVault = PrivateDataVault.createVault("TFA", "password1".toCharArray());
  }

  /** Expects aAction to fail with aCode. */
  private static void assertFails(int aCode, Runnable aAction) {
    try {
      aAction.run();
      // fail throws an AssertionError rather than a DataVaultException, so it escapes the catch;
      // an exception with the wrong code fails assertEquals, with its message as the failure text.
      fail("no DataVaultException " + aCode);
    } catch (DataVaultException e) {
      assertEquals(e.getMessage(), aCode, e.getErrorCode());
    }
  }

  @Test
  public void lockedVaultOpensOnlyWithItsPassword() {
    mVault.setString("Version", "3");
    mVault.lock();
    assertTrue(mVault.isLocked());
    // Reading a locked vault must fail with code 8; a second handle from getVault for the same
    // name must refuse the wrong password with code 5 and accept the right one.
    assertFails(8, () -> mVault.getString("Version"));
    PrivateDataVault oReopened = PrivateDataVault.getVault("TFA");
    assertFails(5, () -> oReopened.unlock("password2".toCharArray()));
    oReopened.unlock("password1".toCharArray());
    assertEquals("3", oReopened.getString("Version"));
  }

  @Test
  public void changedPasswordReplacesTheOldOne() {
    mVault.setValue("accountsList", new byte[] {7});
    // modifyPassword takes the current password and then the new one; after locking, only the new
    // one unlocks and the stored bytes are still there.
    mVault.modifyPassword("password1".toCharArray(), "password2".toCharArray());
    mVault.lock();
    assertFails(5, () -> mVault.unlock("password1".toCharArray()));
    mVault.unlock("password2".toCharArray());
    assertArrayEquals(new byte[] {7}, mVault.getValue("accountsList"));
  }

  @Test
  public void dataNamesGiveEachNameWithItsType() {
    mVault.setString("Version", "3");
    mVault.setValue("accountsList", new byte[] {7});
    Map<String, Integer> oTypes = new HashMap<>();
    for (DataVault.DVDataName oName : mVault.getDataNames()) {
      oTypes.put(oName.getName(), oName.getType());
    }
    // Map equality means exactly these two names are listed: the string reports type 2 and the
    // byte value reports type 3.
    assertEquals(Map.of("Version", 2, "accountsList", 3), oTypes);
  }

  @Test
  public void deletedVaultIsGone() {
    PrivateDataVault.deleteVault("TFA");
    assertFalse(PrivateDataVault.vaultExists("TFA"));
    // The handle made before deletion must fail with code 3 when read.
    assertFails(3, () -> mVault.getString("Version"));
  }

  @Test
  public void retryLimitDeletesTheVault() {
    DataVault.DVPasswordPolicy oPolicy = new DataVault.DVPasswordPolicy();
    oPolicy.setRetryLimit(2);
    mVault.setPasswordPolicy(oPolicy);
    // Trace with a retry limit of 2: wrong attempts one and two fail with code 5 and the vault
    // still exists; the third also fails with 5, and afterwards the vault no longer exists.
    for (int i = 0; i < 2; i++) {
      assertFails(5, () -> mVault.unlock("wrong".toCharArray()));
      assertTrue(PrivateDataVault.vaultExists("TFA"));
    }
    assertFails(5, () -> mVault.unlock("wrong".toCharArray()));
    assertFalse(PrivateDataVault.vaultExists("TFA"));
  }
}
