package com.sap.csi.authenticator.ui.config.json.model;

import android.util.Base64;

import com.sap.csi.authenticator.crypto.AlgorithmConfiguration;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Disassembles the incoming encrypted data bytes string and decrypts it.
 */
public class EncryptedData extends BaseObject {
	public String algorithm;
	public String IV;
	public String encryptedData;

	private byte[] encryptedBytes;

	/**
	 * The server returns the encryptedData as a Base64 encoded string. Decrypted returns the decoded data.
	 *
	 * @param aSharedKeys
	 *          the shared keys used to decrypt the data
	 * @return the decrypted data
	 * @throws NoSuchAlgorithmException
	 *           the no such algorithm exception
	 * @throws NoSuchPaddingException
	 *           the no such padding exception
	 * @throws InvalidKeyException
	 *           the invalid key exception
	 * @throws InvalidAlgorithmParameterException
	 *           the invalid algorithm parameter exception
	 * @throws UnsupportedEncodingException
	 *           the unsupported encoding exception
	 * @throws IllegalBlockSizeException
	 *           the illegal block size exception
	 * @throws BadPaddingException
	 *           the bad padding exception
	 */
	public String decrypt(SharedKeys aSharedKeys) throws NoSuchAlgorithmException, NoSuchPaddingException,
					InvalidKeyException, InvalidAlgorithmParameterException, UnsupportedEncodingException,
					IllegalBlockSizeException, BadPaddingException {

		// IV and data are Base64 without line breaks; a malformed string throws
		// IllegalArgumentException.
		IvParameterSpec oIvParameterSpec = new IvParameterSpec(Base64.decode(IV, Base64.NO_WRAP));
		Cipher oDecrypter = Cipher.getInstance(algorithm);
		// The key bytes are always treated as AES, whatever the algorithm string says; its mode
		// and padding must match the IV usage.
		oDecrypter.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aSharedKeys.getEncryptionKey(), "AES"),
						oIvParameterSpec);
		// Kept in a field so that the signature can later be verified over the same ciphertext.
		encryptedBytes = Base64.decode(encryptedData, Base64.NO_WRAP);
		final byte[] oDecryptedData = oDecrypter.doFinal(encryptedBytes);
		return new String(oDecryptedData, AlgorithmConfiguration.getInstance().getEncoding());
	}

	/**
	 * Gets a copy of the encrypted data and clears the stored bytes.
	 *
	 * @return the encrypted data
	 */
	public byte[] getEncryptedData() {
		// Throws NullPointerException if decrypt has not run or the bytes were already taken,
		// because the buffer is cleared after one read.
		byte[] oRet = new byte[encryptedBytes.length];
		System.arraycopy(encryptedBytes, 0, oRet, 0, encryptedBytes.length);
		encryptedBytes = null;
		return oRet;
	}
}
