package com.sap.csi.authenticator.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.sap.csi.authenticator.AppTestCase;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.ui.config.json.model.EncryptedKeyStorageEntry;
import com.sap.csi.authenticator.util.AccountUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CryptoUtilTest extends AppTestCase {

  private static final byte[] SEED = {0x0A, 0x1B, 0x2C, 0x3D, 0x4E, 0x5F, 0x60, 0x71, (byte) 0x82, (byte) 0x93};

  /** An entry encrypted the way its fields describe, keyed by the seed as upper-case hex. */
  private static EncryptedKeyStorageEntry entry(String aName, String aPlain, String aKeySizeBits) throws Exception {
    EncryptedKeyStorageEntry oEntry = new EncryptedKeyStorageEntry();
    oEntry.name = aName;
    oEntry.keySizeBits = aKeySizeBits;
    oEntry.keyGenerationAlgorithm = "PBKDF2WithHmacSHA1";
    oEntry.algorithm = "AES/CBC/PKCS5Padding";
    byte[] oSalt = (aName + "-salt").getBytes(StandardCharsets.US_ASCII);
    byte[] oIv = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    oEntry.keySeed = Base64.encodeToString(oSalt, Base64.NO_WRAP);
    oEntry.iv = Base64.encodeToString(oIv, Base64.NO_WRAP);
    byte[] oKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
        "0A1B2C3D4E5F60718293".toCharArray(), oSalt, 1000, Integer.parseInt(aKeySizeBits))).getEncoded();
    Cipher oCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    oCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(oKey, "AES"), new IvParameterSpec(oIv));
    oEntry.encryptedData = Base64.encodeToString(oCipher.doFinal(aPlain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    return oEntry;
  }

  @Test
  public void keyStorageEntriesDecryptToTheirPlainValues() throws Exception {
    Set<EncryptedKeyStorageEntry> oEntries = new HashSet<EncryptedKeyStorageEntry>();
    oEntries.add(entry("door", "A0A1A2A3A4A5", "256"));
    oEntries.add(entry("gate", "FFFFFFFFFFFF", "128"));
    byte[] oSeed = SEED.clone();

    Map<String, String> oKeys = CryptoUtil.decryptKeyStorageEntries(oEntries, oSeed);

    assertEquals("A0A1A2A3A4A5", oKeys.get("door"));
    assertEquals("FFFFFFFFFFFF", oKeys.get("gate"));
    assertTrue(Arrays.equals(SEED, oSeed));
    assertEquals(Collections.emptyMap(), CryptoUtil.decryptKeyStorageEntries(null, oSeed));
  }

  @Test
  public void signatureChangesWithTheQueryAndTheSeed() throws Exception {
    setUpStore(null, 0);
    Account oAlice = AccountUtil.createAccount("alice", "", "6", "SHA256", null);
    Account oBob = AccountUtil.createAccount("bob", "", "6", "SHA256", null);
    mApp.getSecureStore().addAccount(oAlice, SEED.clone());
    mApp.getSecureStore().addAccount(oBob, "another seed".getBytes(StandardCharsets.US_ASCII));

    String oSignature = CryptoUtil.generateSignature(oAlice, "user=alice&sig=[signature]");
    assertEquals(oSignature, CryptoUtil.generateSignature(oAlice, "user=alice&sig=[signature]"));
    assertNotEquals(oSignature, CryptoUtil.generateSignature(oAlice, "user=alice2&sig=[signature]"));
    assertNotEquals(oSignature, CryptoUtil.generateSignature(oBob, "user=alice&sig=[signature]"));
    // It stands in a URL as it is.
    assertTrue(oSignature.matches("[A-Za-z0-9%._-]+"));
  }
}
