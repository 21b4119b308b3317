/*
 * Checks that received encrypted bytes carry a valid signature. verify has calculateMac key a Mac,
 * chosen by the algorithm field, with the signature key from SharedKeys and run it over the bytes.
 * It then compares the result byte for byte with the Base64-decoded signature field and throws
 * SignatureException on any difference.
 */
package com.sap.csi.authenticator.ui.config.json.model;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Signature extends BaseObject {

  /**
   * Passed to Mac.getInstance, so an unknown name ends in NoSuchAlgorithmException.
   */
  public String algorithm;

  public String signature;

  public void verify(SharedKeys aSharedKeys, byte[] aEncryptedData) throws NoSuchAlgorithmException,
                                                                   InvalidKeyException,
                                                                   SignatureException {
    byte[] oMacResult = calculateMac(aSharedKeys, aEncryptedData);
    if (!Arrays.equals(oMacResult, Base64.decode(signature, Base64.NO_WRAP))) {
      throw new SignatureException("Signature of received data is not valid");
    }
  }

  private byte[] calculateMac(SharedKeys aSharedKeys, byte[] aEncryptedData) throws NoSuchAlgorithmException, InvalidKeyException {
    Mac oSigningMac = Mac.getInstance(algorithm);
    oSigningMac.init(new SecretKeySpec(aSharedKeys.getSignatureKey(), "HMAC"));
    return oSigningMac.doFinal(aEncryptedData);
  }

}
