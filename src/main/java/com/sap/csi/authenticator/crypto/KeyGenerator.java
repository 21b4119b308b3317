package com.sap.csi.authenticator.crypto;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the key pair of one configuration request: the server wraps its keys for the public key,
 * and only the private key, kept in memory for that request, can unwrap them.
 */
public class KeyGenerator {

  /**
   * @return a new key pair
   * @throws IllegalStateException
   *           if the platform has no such key pair generator
   */
  public KeyPair generateKeys() {
    try {
      KeyPairGenerator oGenerator = KeyPairGenerator.getInstance(AlgorithmConfiguration.KEY_PAIR_ALGORITHM);
      oGenerator.initialize(AlgorithmConfiguration.KEY_PAIR_SIZE);
      return oGenerator.generateKeyPair();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
