package com.sap.csi.authenticator.ui.nfc;

import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SAPAuthenticatorApplication;
import com.sap.csi.authenticator.otp.TypeConverter;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.ui.components.ProgressDialogFragment;
import com.sap.csi.authenticator.ui.config.json.model.nfc.NFCTagData;
import com.sap.csi.authenticator.ui.config.json.model.nfc.NFCTagDataKey;
import com.sap.csi.authenticator.ui.config.json.model.nfc.NFCTagDataMifareClassic;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Asynchronous reading of an NFC Tag.
 */
public class ReadNFCCardAsyncTask extends AsyncTask<ReadNFCCardParams , Void, ReadNFCCardResult> {

	private static final String LOCATION = ReadNFCCardAsyncTask.class.getSimpleName();

	// Other constants

	private static final String DIALOG_TAG = "dialog";

	// Members

	/**
	 * Callback receiving the read result
	 */
	private OnPostLoadNFCResult mOnPostLoad;

	/**
	 * Current execution context
	 */
	private FragmentActivity mContext;
	
	/**
	 * Progress dialog
	 */
	private DialogFragment mProgressDialog;
	
	/**
	 * Constructor.
	 * 
	 * @param aPostLoad A callback method for the UI
	 * @param aContext Current execution context
	 */
	public ReadNFCCardAsyncTask(OnPostLoadNFCResult aPostLoad, FragmentActivity aContext) {

		mOnPostLoad = aPostLoad;
		mContext = aContext;
		
		// The dialog is not cancelable, so the user cannot dismiss it while the card is being
		// read.
		mProgressDialog = ProgressDialogFragment.newInstance(R.string.progress_message_read_nfc);
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		
		// Shown on the UI thread before the background read starts; onPostExecute dismisses it.
		mProgressDialog.show(mContext.getSupportFragmentManager(), DIALOG_TAG);
	}

	@Override
	protected ReadNFCCardResult doInBackground(ReadNFCCardParams... aParams) {

		String oTagId = null;
		String oTagData = null;
		String oError = null;

		// Missing parameters produce a result carrying only the configuration error key.
		if ((aParams != null) && (aParams.length > 0)) {

			ReadNFCCardParams oParams = aParams[0];
			Tag oTag = oParams.getTag();
			
			boolean oReadTagId = oParams.isTagIdRequired();
			boolean oReadTagData = oParams.isTagDataRequired();
			
			if (oReadTagId) {
				
				// The tag id is hex-encoded; it is read independently of whether the data read
				// fails.
				oTagId = TypeConverter.byteArrayToHEXString(oTag.getId());
			}
			
			if (oReadTagData) {
				// Errors from reading data appear as a key in the map rather than as exceptions.
				Map<String, String> aReadBlocksResult = readBlocks(oTag);
				if (aReadBlocksResult.containsKey("nfcTagDataReadingError")) {
					
					oError = aReadBlocksResult.get("nfcTagDataReadingError");
				} else {
					oTagData = aReadBlocksResult.get("nfcTagDataReadingResult");
				}
			}
		} else {
			
			oError = "nfcTagDataConfigurationError";
		}

		return new ReadNFCCardResult(oTagId, oTagData, oError);
	}  

	@Override
	protected void onPostExecute(ReadNFCCardResult aResult) {

		super.onPostExecute(aResult);

		// Dismissing the progress dialog, unless an activity destroyed and not recreated has
		// taken it with it
        if (mProgressDialog.isAdded()) {
        	
        	mProgressDialog.dismissAllowingStateLoss();
        }

		// The callback receives a result even on error; the error key and null fields signal
		// failure.
		mOnPostLoad.setNFCCardDataAndFinish(aResult);
	}
	
	/**
	 * Reads data from an NFC Tag.
	 * 
	 * @param aTag A tag object
	 * @return A map containing read data or fault information
	 */
	private Map<String, String> readBlocks(Tag aTag) {
		
		Map<String, String> oResult = new HashMap<String, String>();
		
		// Getting NFC Tag Data read configuration of the selected application
		Bundle oExtras = mContext.getIntent().getExtras();
		// The application id comes from the hosting activity's intent extras, so this task depends
		// on how that activity was started.
		if (oExtras == null) {
			
			oResult.put("nfcTagDataReadingError", "nfcTagDataConfigurationError");
		} else {

			String oApplicationId  = oExtras.getString("selectedAppId");
			Application oApplication = SAPAuthenticatorApplication.getInstance().getSecureStore().getApplication(oApplicationId);
			if (oApplication == null) {
				
				oResult.put("nfcTagDataReadingError", "nfcTagDataConfigurationError");
			} else {
				
				NFCTagData oNfcTagData = oApplication.getNFCTagData();
				// Only MIFARE Classic configuration is supported; any other tag data type counts
				// as a configuration error.
				if ((oNfcTagData == null) || !(oNfcTagData instanceof NFCTagDataMifareClassic)) {
					
					oResult.put("nfcTagDataReadingError", "nfcTagDataConfigurationError");
				} else {
					NFCTagDataMifareClassic oNfcTagDataMifareClassic = (NFCTagDataMifareClassic)oNfcTagData;
					NFCTagDataKey oNfcTagDataKey = oNfcTagDataMifareClassic.key;
						
					// Checking what type of Tag is provided and supported
					boolean oIsMifareClassicCard = false;
					// The card must report MIFARE Classic among its technologies before it is
					// opened as one.
					for (String oString : aTag.getTechList())
				    {
				        if (oString.equals(MifareClassic.class.getName()))
				        {
				            oIsMifareClassicCard = true;
				        }
				    }

				    if (!oIsMifareClassicCard) {
				    	
						oResult.put("nfcTagDataReadingError", "nfcTagDataUnsupportedCardType");
				    } else {
				    	
				        MifareClassic oMifareTag = MifareClassic.get(aTag);

				        String oKeyType = oNfcTagDataKey.id; // Checking further preconditions from the configuration
					    int[] oBlocks = oNfcTagDataMifareClassic.block;
					    int oSector = -1;
						try {
							// An unparsable sector leaves it at -1, which the check below reports
							// as a configuration error.
							oSector = Integer.parseInt(oNfcTagDataMifareClassic.sector);
						} catch (NumberFormatException e) {
							
                    		// Intentionally left blank
						}
						// A null block list or negative sector is a configuration error; key
						// problems are reported separately.
						if ((oBlocks == null) || (oSector < 0)) {
							
							oResult.put("nfcTagDataReadingError", "nfcTagDataConfigurationError");
							
						} else if ((oKeyType == null) || (oNfcTagDataKey.value == null)) {
							
							oResult.put("nfcTagDataReadingError", "nfcTagDataKeyConfigError");
						} else {
							
						    byte[] oKey = TypeConverter.parseHexBinary(oNfcTagDataKey.value);
						    try {
						    	
							    // Connecting to the card
				                oMifareTag.connect();

				                // Reading from the card
				                readBlocksFromConnectedTag(oResult, oMifareTag, oKeyType, oBlocks, oSector, oKey);

							} catch (IOException e) {
								
								// Any I/O failure during connect, authentication or read is
								// reported as a reading error, replacing no earlier result.
								oResult.put("nfcTagDataReadingError", "nfcTagDataReadingError");
							} finally {

								// Closing connection to the card
								try {
									// Closing always runs, even after failure; an error while
									// closing is ignored.
									oMifareTag.close();
								} catch (IOException aException) {
	
									// Intentionally left blank
								}
							}
						}
				    }
				}
			}
		}
		return oResult;
	}
	
	/*
	 *  In order to access data blocks, you have to determine which sector you want to read from, 
	 *  then authenticate access to that sector with a key before reading.
	 */
	private void readBlocksFromConnectedTag(Map<String, String> aResult, MifareClassic aMifareTag,
			String aKeyType, int[] aBlocks,	int aSector, byte[] aKey) throws IOException {

		// Only key types A and B are handled; any other value leaves the map empty, so both data
		// and error end up null.
		if ("A".equals(aKeyType)) {
		    boolean auth = false;
		    auth = aMifareTag.authenticateSectorWithKeyA(aSector, aKey);
		    if (auth) {
	    		aResult.put("nfcTagDataReadingResult", readBlocksFromAuthenticatedSector(aMifareTag, aBlocks, aSector));
		    } else {

				// Failed authentication is reported as a key configuration error.
				aResult.put("nfcTagDataReadingError", "nfcTagDataKeyConfigError");
		    }
		} else if ("B".equals(aKeyType)) {
		    boolean auth = false;
	    	auth = aMifareTag.authenticateSectorWithKeyB(aSector, aKey);
		    if (auth) {
	    		aResult.put("nfcTagDataReadingResult", readBlocksFromAuthenticatedSector(aMifareTag, aBlocks, aSector));
		    } else {
		    	
				aResult.put("nfcTagDataReadingError", "nfcTagDataKeyConfigError");
		    }
		}
	}

	private String readBlocksFromAuthenticatedSector(MifareClassic aMifareTag, int[] aBlocks, int aSector) throws IOException {
		
	    // First block of the sector
	    int oFirstBlockNumber = aMifareTag.sectorToBlock(aSector);
	    StringBuilder oBuilder = new StringBuilder();
	    for (int oBlock : aBlocks) {
	    	
	    	int oBlockNumber = oFirstBlockNumber + oBlock;
	    	byte[] oData = aMifareTag.readBlock(oBlockNumber); // 16 bytes
	    	
	    	// Blocks are concatenated in configured order as hex, so two blocks give one hex
	    	// string for 32 bytes.
	    	oBuilder.append(TypeConverter.byteArrayToHEXString(oData));
	    }

		return oBuilder.toString();
	}
}
