package com.sap.csi.authenticator.crypto;

/**
 * The algorithms and parameters the online configuration uses where its messages don't name them.
 * The configuration server has to use the same.
 */
public final class AlgorithmConfiguration {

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
    // Texts decrypted from the key storage are turned into strings with this charset, so the
    // server has to encrypt them as UTF-8 bytes.
    return "UTF-8";
  }
}
