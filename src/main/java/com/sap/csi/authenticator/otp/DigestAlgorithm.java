package com.sap.csi.authenticator.otp;

import java.security.NoSuchAlgorithmException;

/**
 * The digest algorithms a passcode can be computed with.
 */
public enum DigestAlgorithm {

  /**
   * The lengths are the digest sizes in bytes. Truncation reads up to index 18, which fits even
   * SHA-1's 20.
   */
  SHA1("SHA-1", "HmacSHA1", 20),
  SHA256("SHA-256", "HmacSHA256", 32),
  SHA512("SHA-512", "HmacSHA512", 64);

  private final String mAlgorithm;
  private final String mHmacAlgorithm;
  private final int mLengthInBytes;

  DigestAlgorithm(String aAlgorithm, String aHmacAlgorithm, int aLengthInBytes) {
    mAlgorithm = aAlgorithm;
    mHmacAlgorithm = aHmacAlgorithm;
    mLengthInBytes = aLengthInBytes;
  }

  /**
   * @return the digest name, e.g. "SHA-256"
   */
  public String getAlgorithm() {
    return mAlgorithm;
  }

  /**
   * @return the name of the HMAC over this digest, e.g. "HmacSHA256"
   */
  public String getHmacAlgorithm() {
    return mHmacAlgorithm;
  }

  /**
   * @return the length of the digest, e.g. 32 for SHA-256
   */
  public int getLengthInBytes() {
    return mLengthInBytes;
  }

  /**
   * Finds the algorithm by its name or its digest name, e.g. "SHA256" or "SHA-256", as Common does.
   *
   * @param aAlgorithm
   *          the name
   * @return the algorithm
   * @throws NoSuchAlgorithmException
   *           if no algorithm has that name
   */
  public static DigestAlgorithm fromAlgorithm(String aAlgorithm) throws NoSuchAlgorithmException {
    for (DigestAlgorithm oAlgorithm : values()) {
      // Matching is exact and case-sensitive, so "SHA256" and "SHA-256" are found, but "sha256"
      // and "SHA_256" are not.
      if (oAlgorithm.name().equals(aAlgorithm) || oAlgorithm.mAlgorithm.equals(aAlgorithm)) {
        return oAlgorithm;
      }
    }
    // Checked, so callers handle an unknown name from a stored account.
    throw new NoSuchAlgorithmException("Unsupported digest algorithm: " + aAlgorithm);
  }
}
