package com.sap.csi.authenticator.ui.config.json.model;

import com.sap.csi.authenticator.otp.TypeConverter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The Public Key data
 *
 */
public class PublicKeyData extends BaseObject {
	public String urlEncodedPublicKey;
	public String algorithm;

	/**
	 * Instantiates a new public key data.
	 *
	 * @param aAlgorithm
	 *          the asymmetric algorithm of the public key
	 * @param aKeyMaterial
	 *          the key material generated based on the specific algorithm above
	 * @throws UnsupportedEncodingException
	 *           the unsupported encoding exception
	 */
	public PublicKeyData(String aAlgorithm, byte[] aKeyMaterial) throws UnsupportedEncodingException {
		this.algorithm = aAlgorithm;
		// The key is Base64-encoded and then URL-encoded, so "+", "/" and "=" become %2B, %2F and
		// %3D and can be sent in a query.
		this.urlEncodedPublicKey = URLEncoder.encode(TypeConverter.printBase64Binary(aKeyMaterial), "UTF-8");
	}
}
