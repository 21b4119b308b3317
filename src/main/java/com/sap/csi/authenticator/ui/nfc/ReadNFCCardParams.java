package com.sap.csi.authenticator.ui.nfc;

import android.nfc.Tag;

/**
 * Input parameters for reading NFC data.
 */
public class ReadNFCCardParams {

	// Members

	/**
	 * Tag
	 */
	private Tag mTag;
	
	/**
	 * Is Tag Id requested
	 */
	private boolean mIsTagIdRequired;
	
	/**
	 * Are Tag Data requested
	 */
	private boolean mIsTagDataRequired;
	
	/**
	 * Constructor.
	 * 
	 * @param aTag Tag object
	 * @param aIsTagIdRequired Is Tag Id requested
	 * @param aIsTagDataRequired Are Tag Data requested
	 */
	public ReadNFCCardParams(Tag aTag, boolean aIsTagIdRequired, boolean aIsTagDataRequired) {

		// Holds the tag and which parts of it the read task should fetch.
		mTag = aTag;
		mIsTagIdRequired = aIsTagIdRequired;
		// With both flags false the task reads nothing and returns a result with all fields null.
		mIsTagDataRequired = aIsTagDataRequired;
	}

	/**
	 * Gets the Tag.
	 * 
	 * @return Tag
	 */
	public Tag getTag() {
		return mTag;
	}

	/**
	 * Is Tag Id requested
	 * 
	 * @return Is Tag Id requested
	 */
	public boolean isTagIdRequired() {
		return mIsTagIdRequired;
	}

	/**
	 * Are Tag Data requested
	 * 
	 * @return Are Tag Data requested
	 */
	public boolean isTagDataRequired() {
		return mIsTagDataRequired;
	}
}
