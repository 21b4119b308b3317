package com.sap.csi.authenticator.ui.nfc;

/**
 * Encapsulates NFC data with possible error information
 */
public class ReadNFCCardResult {

	// Members

	/**
	 * Tag Id
	 */
	private String mTagId;
	
	/**
	 * Tag Data
	 */
	private String mTagData;
	
	/**
	 * Error in its key form
	 */
	private String mError;
	
	/**
	 * Constructor.
	 * 
	 * @param aTagId Tag Id
	 * @param aTagData Tag Data
	 * @param aError Error in its key form
	 */
	public ReadNFCCardResult(String aTagId, String aTagData, String aError) {
		
		// Any field may be null: the id if not requested, the data if not requested or failed.
		mTagId = aTagId;
		mTagData = aTagData;
		// The error is a string key; when present the tag data is null.
		mError = aError;
	}

	/**
	 * Gets the Tag Id
	 * 
	 * @return Tag Id
	 */
	public String getTagId() {
		return mTagId;
	}

	/**
	 * Gets the Tag Data
	 * 
	 * @return Tag Data
	 */
	public String getTagData() {
		return mTagData;
	}

	/**
	 * Gets the Error in its key form
	 * 
	 * @return Error in its key form
	 */
	public String getError() {
		return mError;
	}
}
