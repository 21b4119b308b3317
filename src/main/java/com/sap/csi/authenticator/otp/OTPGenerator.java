package com.sap.csi.authenticator.otp;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time passcodes (TOTP, RFC 6238): the HMAC of the time step counter, dynamically
 * truncated (RFC 4226) to the given number of digits.
 */
public final class OTPGenerator {

  private OTPGenerator() {
  }

  /**
   * @see #generateTOTP(byte[], long, String, String)
   */
  public static int generateTOTP(byte[] aKey, long aTimeStep, String aDigits)
      throws InvalidKeyException, NoSuchAlgorithmException {
    // Without a named algorithm the passcode uses HMAC-SHA1.
    return generateTOTP(aKey, aTimeStep, aDigits, DigestAlgorithm.SHA1.getHmacAlgorithm());
  }

  /**
   * @see #generateTOTP(byte[], long, String, String)
   */
  public static int generateTOTP256(byte[] aKey, long aTimeStep, String aDigits)
      throws InvalidKeyException, NoSuchAlgorithmException {
    return generateTOTP(aKey, aTimeStep, aDigits, DigestAlgorithm.SHA256.getHmacAlgorithm());
  }

  /**
   * @see #generateTOTP(byte[], long, String, String)
   */
  public static int generateTOTP512(byte[] aKey, long aTimeStep, String aDigits)
      throws InvalidKeyException, NoSuchAlgorithmException {
    return generateTOTP(aKey, aTimeStep, aDigits, DigestAlgorithm.SHA512.getHmacAlgorithm());
  }

  /**
   * Computes the passcode.
   *
   * @param aKey
   *          the shared secret
   * @param aTimeStep
   *          the time step counter, i.e. the milliseconds since the epoch divided by 30000
   * @param aDigits
   *          the number of digits of the passcode, e.g. "6"
   * @param aHmacAlgorithm
   *          the HMAC algorithm, e.g. "HmacSHA1"
   * @return the passcode; callers pad it with leading zeros to its number of digits
   */
  public static int generateTOTP(byte[] aKey, long aTimeStep, String aDigits, String aHmacAlgorithm)
      throws InvalidKeyException, NoSuchAlgorithmException {
    Mac oMac = Mac.getInstance(aHmacAlgorithm);
    oMac.init(new SecretKeySpec(aKey, aHmacAlgorithm));
    // The counter as 8 big-endian bytes, as RFC 4226 requires, and ByteBuffer is big-endian by
    // default. E.g. step 1 gives seven zero bytes and then 01.
    byte[] oHash = oMac.doFinal(ByteBuffer.allocate(8).putLong(aTimeStep).array());

    // The low four bits of the last byte give an offset of 0 to 15. The four bytes read from there
    // end at index 18 at most.
    int oOffset = oHash[oHash.length - 1] & 0x0F;
    // The top bit is masked off, so the 31-bit value is never negative.
    int oBinary = ((oHash[oOffset] & 0x7F) << 24) | ((oHash[oOffset + 1] & 0xFF) << 16)
        | ((oHash[oOffset + 2] & 0xFF) << 8) | (oHash[oOffset + 3] & 0xFF);

    // With "6" the modulus is 1000000, so 1234567890 gives 567890. A passcode like 012345 comes
    // back as 12345. A non-numeric aDigits throws NumberFormatException.
    return (int) (oBinary % (long) Math.pow(10, Integer.parseInt(aDigits)));
  }
}
