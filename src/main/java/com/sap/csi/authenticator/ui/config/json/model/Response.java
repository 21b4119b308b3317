package com.sap.csi.authenticator.ui.config.json.model;

import java.net.HttpURLConnection;

/**
 * The Response is the object in the JSON response document including all body, signature, shared key, code, message,
 * timestamp and other properties.
 */
public class Response extends BaseObject {
	public EncryptedData encryptedConfig;
	public SharedKeys sharedKey;
	public Signature signature;
	public String userId;
	/** date and time on server side */
	public Long timestamp;
	public String message;
	/**
	 * Overwritten by the constructor; the default applies only to instances created without it,
	 * such as by Gson.
	 */
	public int code = HttpURLConnection.HTTP_OK;

	public Response(int aCode, String aMessage) {
		this.code = aCode;
		this.message = aMessage;
	}

	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param aUserId
	 *          the userId to set
	 */
	public void setUserId(String aUserId) {
		this.userId = aUserId;
	}

	/**
	 * @return the timestamp
	 */
	public Long getTimeStamp() {
		return timestamp;
	}
}
