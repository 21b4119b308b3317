package com.sap.csi.authenticator.ui.nfc;

/**
 * Callback interface to enter NFC data to the UI.
 */
public interface OnPostLoadNFCResult {

	/**
	 * Called on the UI thread once reading ends, with either data or an error key set.
	 */
	void setNFCCardDataAndFinish(ReadNFCCardResult aReadNFCCardResult);
}
