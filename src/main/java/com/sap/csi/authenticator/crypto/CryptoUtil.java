package com.sap.csi.authenticator.crypto;

import android.util.Base64;

import com.sap.csi.authenticator.otp.TypeConverter;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.ui.config.json.model.EncryptedKeyStorageEntry;
import com.sap.csi.authenticator.util.Common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the key storage entries of an online configuration and signs application URLs, both
 * with the account's seed.
 */
public final class CryptoUtil {

  private CryptoUtil() {
  }

  /**
   * Decrypts the key storage entries: per entry a key is derived with its PBKDF2 algorithm from the
   * seed (as upper-case hex) and its key seed as salt, and its data is decrypted with its cipher and
   * IV. The seed is left as it is.
   *
   * @param aEntries
   *          the entries, may be null
   * @param aOtpSeed
   *          the account's seed
   * @return the name of each entry with its decrypted text
   */
  public static Map<String, String> decryptKeyStorageEntries(Set<EncryptedKeyStorageEntry> aEntries, byte[] aOtpSeed)
      throws InvalidKeyException, NoSuchAlgorithmException, UnsupportedEncodingException, IllegalBlockSizeException,
      BadPaddingException, InvalidAlgorithmParameterException, NoSuchPaddingException {
    Map<String, String> oKeys = new HashMap<String, String>();
    // No entries give an empty map, never null, and the seed is then not read.
    if (aEntries == null) {
      return oKeys;
    }
    // The PBKDF2 password is the seed as upper-case hex, e.g. the bytes 04 A1 give "04A1". It is a
    // char array so it can be wiped once all entries are done.
    char[] oPassword = TypeConverter.byteArrayToHEXString(aOtpSeed).toCharArray();
    try {
      for (EncryptedKeyStorageEntry oEntry : aEntries) {
        byte[] oKey;
        try {
          // The iteration count is fixed, but the key length comes from the entry as text, e.g.
          // "256" gives a 32-byte key.
          oKey = SecretKeyFactory.getInstance(oEntry.keyGenerationAlgorithm).generateSecret(
              new PBEKeySpec(oPassword, Base64.decode(oEntry.keySeed, Base64.NO_WRAP),
                  AlgorithmConfiguration.KEY_STORAGE_ITERATIONS, Integer.parseInt(oEntry.keySizeBits))).getEncoded();
        } catch (InvalidKeySpecException e) {
          // Wrapped so that callers handle one key exception type for a bad key spec.
          throw new InvalidKeyException(e);
        }
        Cipher oCipher = Cipher.getInstance(oEntry.algorithm);
        // The key algorithm is the part before the first '/', e.g. "AES" from
        // "AES/CBC/PKCS5Padding".
        oCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(oKey, oEntry.algorithm.split("/")[0]),
            new IvParameterSpec(Base64.decode(oEntry.iv, Base64.NO_WRAP)));
        // A wrong key or padding throws here and ends the whole loop, and the keys decrypted so
        // far are not returned.
        byte[] oData = oCipher.doFinal(Base64.decode(oEntry.encryptedData, Base64.NO_WRAP));
        // Of two entries with the same name, the one the set yields later wins.
        oKeys.put(oEntry.name, new String(oData, AlgorithmConfiguration.getInstance().getEncoding()));
      }
    } finally {
      // Runs even when an entry fails, so the password never outlives the call.
      Common.reset(oPassword);
    }
    return oKeys;
  }

  /**
   * Signs the query of an application URL: the HMAC of its UTF-8 bytes, keyed by the account's seed
   * with the account's algorithm, as URL-encoded Base64.
   *
   * @param aAccount
   *          the account
   * @param aQuery
   *          the query, with its signature placeholder still in it
   * @return the signature, ready to stand in the URL
   */
  public static String generateSignature(Account aAccount, String aQuery)
      throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException {
    // Maps the account's algorithm name to the name Mac takes.
    String oMacAlgorithm = Common.getAlgorithmEquivalent(aAccount.getAlgorithm());
    byte[] oSecret = aAccount.getSecret();
    try {
      Mac oMac = Mac.getInstance(oMacAlgorithm);
      oMac.init(new SecretKeySpec(oSecret, oMacAlgorithm));
      // The query is signed as it stands, placeholder included. Base64 may hold '+', '/' and '=',
      // which the URL encoding turns into %2B, %2F and %3D.
      return URLEncoder.encode(TypeConverter.printBase64Binary(oMac.doFinal(aQuery.getBytes("UTF-8"))), "UTF-8");
    } finally {
      // The seed array is wiped even when the Mac fails.
      Common.reset(oSecret);
    }
  }
}
