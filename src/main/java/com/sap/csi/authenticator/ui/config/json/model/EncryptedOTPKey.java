package com.sap.csi.authenticator.ui.config.json.model;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The OTP is secured by encrypting it with the verification code. From the verification code a key is derived
 * and that key is the actual key used for the encryption of the OTP seed.
 */
public class EncryptedOTPKey extends EncryptedData {

	public PasswordKey key;

	/**
	 * Decrypt key with the given password string. Throws an instance of GeneralSecurityException if decryption was not
	 * successful.
	 *
	 * @param aVerificationCode
	 *          the actual verification code used to derive a secret key. The latter secret key will be used to decrypt the
	 *          previously encrypted secret key.
	 * @return the decrypted secret key
	 * @throws NoSuchAlgorithmException
	 *           the no such algorithm exception
	 * @throws InvalidKeySpecException
	 *           the invalid key spec exception
	 * @throws NoSuchPaddingException
	 *           the no such padding exception
	 * @throws InvalidKeyException
	 *           the invalid key exception
	 * @throws InvalidAlgorithmParameterException
	 *           the invalid algorithm parameter exception
	 * @throws IllegalBlockSizeException
	 *           the illegal block size exception
	 * @throws BadPaddingException
	 *           the bad padding exception
	 */
	public byte[] decryptKey(String aVerificationCode) throws NoSuchAlgorithmException, InvalidKeySpecException,
					NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
					BadPaddingException {

		// Derive private key from password:
		final SecretKeyFactory oFactory = SecretKeyFactory.getInstance(key.algorithm);
		// Throws NullPointerException if aVerificationCode is null. Salt, iteration count and key
		// size all come from the server-supplied PasswordKey.
		final KeySpec oKeyspec = new PBEKeySpec(aVerificationCode.toCharArray(), Base64.decode(key.salt, Base64.NO_WRAP),
						key.iterations, key.keySizeBits);
		final Key oSecretKey = oFactory.generateSecret(oKeyspec);

		// Decrypt the OTP key with an AES cipher using the derived key:
		final IvParameterSpec oKeyIvParameterSpec = new IvParameterSpec(Base64.decode(IV, Base64.NO_WRAP));
		final Cipher oPasswordDecrypter = Cipher.getInstance(algorithm);
		// The derived bytes are used directly as the AES key, so keySizeBits must be a valid AES
		// size, e.g. 128 or 256.
		oPasswordDecrypter.init(Cipher.DECRYPT_MODE, new SecretKeySpec(oSecretKey.getEncoded(), "AES"),
						oKeyIvParameterSpec);

		// A wrong verification code usually shows up here as a BadPaddingException.
		return oPasswordDecrypter.doFinal(Base64.decode(encryptedData, Base64.NO_WRAP));

	}
}
