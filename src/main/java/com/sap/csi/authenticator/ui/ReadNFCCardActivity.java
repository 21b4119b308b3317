package com.sap.csi.authenticator.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.nfc.OnPostLoadNFCResult;
import com.sap.csi.authenticator.ui.nfc.ReadNFCCardAsyncTask;
import com.sap.csi.authenticator.ui.nfc.ReadNFCCardParams;
import com.sap.csi.authenticator.ui.nfc.ReadNFCCardResult;
import com.sap.csi.authenticator.util.Common;

/**
 * Waits for an NFC tag through foreground dispatch and returns its id and data; setup failures
 * finish with result code 2 and an "nfcException" extra.
 */
public class ReadNFCCardActivity extends SAPAuthenticatorBaseActivity {

	/**
	 * Same bit value as the platform's mutable flag, defined here so it can be used when building
	 * against older SDKs.
	 */
	public static final int FLAG_MUTABLE = 1 << 25;

	private static final String LOCATION = ReadNFCCardActivity.class.getSimpleName();
	/**
	 * Each inner array is one tech list; a tag matching any single one of them is dispatched here.
	 */
	private static final String[][] SUPPORTED_NFC_TAG_TECHS = new String[][] { new String[] { NfcA.class.getName() }, new String[] { NfcB.class.getName() },
			new String[] { NfcF.class.getName() }, new String[] { NfcV.class.getName() }, new String[] { IsoDep.class.getName() },
			new String[] { Ndef.class.getName() } };

	private boolean mTagIdRequired;
	private boolean mTagDataRequired;
	private String mSelectedAppId;
	private NfcAdapter mAdapter;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(final Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);

		setContentView(R.layout.read_nfc_card);

		mAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());

		// The adapter is null when the device has no NFC hardware.
		if (mAdapter == null) {
			setResultExceptionAndFinish("nfcNoSupport");
		} else if (!mAdapter.isEnabled()) {
			setResultExceptionAndFinish("nfcIsDisabled");
		} else {
			Intent oIntent = getIntent();
			mSelectedAppId = oIntent.getStringExtra("selectedAppId");
			mTagIdRequired = oIntent.getBooleanExtra("nfcTagIdRequired", false);
			mTagDataRequired = oIntent.getBooleanExtra("nfcTagDataRequired", false);
		}
	}

	/**
	 * Set ResultCode and appropriate Exception and finishes the activity
	 * 
	 * @param aException
	 *            The exception for which the activity is finished
	 */
	private void setResultExceptionAndFinish(final String aException) {
		Intent oIntent = new Intent();
		oIntent.putExtra("nfcException", aException);
		setResult(RESULT_EXCEPTION, oIntent);
		finish();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initActionBar() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
			/*
			 * if application password is configured and secure storage is
			 * locked
			 */
			login(getIntent());
		} else {
			/*
			 * By default, when a NFC tag is about to be discovered, the most
			 * suitable activity is called first. This can be overridden by
			 * creating a pending intent(this way - foreground dispatch - have
			 * priority ) and enabling foreground dispatch.
			 */
			Intent oIntent = new Intent(this, getClass());
			// Single top delivers the tag to this instance through onNewIntent instead of creating
			// a new activity.
			oIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			int oFlag = 0;
			// From API 31 a PendingIntent must state its mutability; it must be mutable so the
			// system can add the tag extras.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				oFlag = FLAG_MUTABLE;
			}

			PendingIntent oPendingIntent = PendingIntent.getActivity(this, 0, oIntent, oFlag);

			mAdapter.enableForegroundDispatch(this, oPendingIntent, null, SUPPORTED_NFC_TAG_TECHS);
		}
	}

	/**
	 * Starts login activity for the purpose of unlocking the secure store
	 * 
	 * @param aIntent
	 *            intent whose extras are passed on to the login activity
	 */
	private void login(final Intent aIntent) {
		final Intent oIntent = new Intent(this, LoginActivity.class);
		if (aIntent != null) {
			oIntent.putExtras(aIntent);
		}
		startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onPause() {

		// Foreground dispatch must be turned off before pausing, so it is called ahead of
		// super.onPause.
		mAdapter.disableForegroundDispatch(this);

		super.onPause();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onNewIntent(final Intent aIntent) {
		super.onNewIntent(aIntent);

		Tag oTag = aIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

		ReadNFCCardAsyncTask oReadNFCCardAsyncTask = new ReadNFCCardAsyncTask(new OnPostLoadNFCResult() {

			@Override
			public void setNFCCardDataAndFinish(ReadNFCCardResult aResult) {

				Intent oIntent = new Intent();

				if (mSelectedAppId != null) {
					oIntent.putExtra("selectedAppId", mSelectedAppId);
				}

				// Put the result
				oIntent.putExtra("nfcCardTagId", aResult.getTagId());
				oIntent.putExtra("nfcCardTagData", aResult.getTagData());
				oIntent.putExtra("nfcTagIdRequired", mTagIdRequired);
				oIntent.putExtra("nfcTagDataRequired", mTagDataRequired);
				// Errors are sent with RESULT_OK in this extra, and the caller checks it before
				// using the tag values.
				oIntent.putExtra("nfcTagDataReadingError", aResult.getError());

				setResult(RESULT_OK, oIntent);

				finish();

			}
		}, this);

		oReadNFCCardAsyncTask.execute(new ReadNFCCardParams(oTag, mTagIdRequired, mTagDataRequired));
	}

	/**
	 * Event handler for cancel button/icon click
	 * 
	 * @param aView
	 *            The view that has been clicked
	 */
	public void onCancelClick(View aView) {
		Intent oIntent = new Intent();
		oIntent.putExtras(getIntent());

		setResult(RESULT_CANCELED, oIntent);

		finish();
	}

}
