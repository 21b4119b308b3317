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
   * @return a new RSA key pair of 2048 bits
   * @throws IllegalStateException
   *           if the platform has no such key pair generator
   */
  public KeyPair generateKeys() {
    try {
      // A missing RSA generator becomes unchecked, so callers declare nothing.
      KeyPairGenerator oGenerator = KeyPairGenerator.getInstance("RSA");
      // Every call builds a new generator and a new pair, and nothing is kept here.
      oGenerator.initialize(2048);
      return oGenerator.generateKeyPair();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
