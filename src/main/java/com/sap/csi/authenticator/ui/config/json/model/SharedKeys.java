package com.sap.csi.authenticator.ui.config.json.model;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * The shared keys come encrypted and are decrypted using the private key of the user
 */
public class SharedKeys extends BaseObject {
	public String algorithm;
	public String encryptedEncryptionKey;
	public String encryptedSignatureKey;

	private byte[] encryptionKey;
	private byte[] signatureKey;

	/**
	 * Decrypts the encryption key and the signature key using the given private key.
	 *
	 * @param aPrivateKey
	 *          the private key used to decrypt the data
	 * @return the SharedKeys
	 * @throws NoSuchAlgorithmException
	 *           the no such algorithm exception
	 * @throws NoSuchPaddingException
	 *           the no such padding exception
	 * @throws InvalidKeyException
	 *           the invalid key exception
	 * @throws IllegalBlockSizeException
	 *           the illegal block size exception
	 * @throws BadPaddingException
	 *           the bad padding exception
	 */
	public SharedKeys decrypt(PrivateKey aPrivateKey) throws NoSuchAlgorithmException, NoSuchPaddingException,
					InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		final Cipher oSharedKeyDecrypter = Cipher.getInstance(algorithm);
		// The cipher is initialised again before the second key; both keys are RSA-style blocks
		// decrypted with the same private key.
		oSharedKeyDecrypter.init(Cipher.DECRYPT_MODE, aPrivateKey);
		encryptionKey = oSharedKeyDecrypter.doFinal(Base64.decode(encryptedEncryptionKey, Base64.NO_WRAP));

		oSharedKeyDecrypter.init(Cipher.DECRYPT_MODE, aPrivateKey);
		signatureKey = oSharedKeyDecrypter.doFinal(Base64.decode(encryptedSignatureKey, Base64.NO_WRAP));

		// Returns the same object, now holding the plain keys, so calls can be chained.
		return this;
	}

	/**
	 * Gets the signature key used to check the signature.
	 *
	 * @return the signature key
	 */
	public byte[] getSignatureKey() {
		// A copy is returned so that callers cannot modify the stored key. Throws if decrypt has
		// not run.
		byte[] oSignatureKey = new byte[signatureKey.length];
		System.arraycopy(signatureKey, 0, oSignatureKey, 0, signatureKey.length);
		return oSignatureKey;
	}

	/**
	 * Gets the encryption key used to decrypt the data.
	 *
	 * @return the encryption key
	 */
	public byte[] getEncryptionKey() {
		byte[] oEncryptionKey = new byte[encryptionKey.length];
		System.arraycopy(encryptionKey, 0, oEncryptionKey, 0, encryptionKey.length);
		return oEncryptionKey;
	}
}
