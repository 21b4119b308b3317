package com.sap.csi.authenticator.crypto;

/**
 * The algorithms and parameters the online configuration uses where its messages don't name them.
 * The configuration server has to use the same.
 */
public final class AlgorithmConfiguration {

  /** The key pair whose public key the device sends with a configuration request. */
  public static final String KEY_PAIR_ALGORITHM = "RSA";

  /** The size in bits of that key pair. */
  public static final int KEY_PAIR_SIZE = 2048;

  /**
   * The PBKDF2 iteration count of the key storage entries; the password is the account seed as
   * upper-case hex.
   */
  public static final int KEY_STORAGE_ITERATIONS = 1000;

  private static final AlgorithmConfiguration INSTANCE = new AlgorithmConfiguration();

  private AlgorithmConfiguration() {
  }

  public static AlgorithmConfiguration getInstance() {
    return INSTANCE;
  }

  /**
   * @return the character encoding of decrypted texts
   */
  public String getEncoding() {
    return "UTF-8";
  }
}
