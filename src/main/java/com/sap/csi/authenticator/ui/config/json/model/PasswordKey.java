package com.sap.csi.authenticator.ui.config.json.model;

/**
 * Deserialises the secret key structure coming with the configuration.
 */
public class PasswordKey extends BaseObject {
	/**
	 * The algorithm used in the secret key
	 */
	public String algorithm;
	/**
	 * The size of the key in bits
	 */
	public int keySizeBits;

	/** The count of iterations the salt will be digested */
	public int iterations;
	/** The actual salt for the key */
	public String salt;
}
