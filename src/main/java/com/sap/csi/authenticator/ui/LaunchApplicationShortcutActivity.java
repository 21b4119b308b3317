package com.sap.csi.authenticator.ui;

import android.content.Intent;
import android.os.Bundle;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.util.Common;

/**
 * Entry point for a launcher shortcut: launches the stored application URL for the account in
 * "accId", reading an NFC card first when the URL asks for a tag id or tag data.
 */
public class LaunchApplicationShortcutActivity extends SAPAuthenticatorBaseActivity {

	private static final String LOCATION = LaunchApplicationShortcutActivity.class.getSimpleName();

	private String mAccountId;
	private String mApplicationId;
	private Application mApplication;

	// Set when an NFC reading error is handled, so that onResume does not
	// launch the application again.
	private boolean mHasToSkipOnResume = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle oExtras = getIntent().getExtras();
		if (oExtras != null) {
			mAccountId = oExtras.getString("accId");
			mApplicationId = oExtras.getString("appId");
		} else {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		/*
		 * This check determines if there is an application password configured
		 * for the app, and if its storage is locked. Then the user is prompted
		 * first to login in order to unlock its storage before the
		 * application's url is launched.
		 */
		if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
			// if application password is configured and secure storage is
			// locked
			login();
		} else if (!mHasToSkipOnResume) {

			// Read on every resume so a deleted application is reported rather than launched.
			mApplication = mApp.getSecureStore().getApplication(mApplicationId);

			if (mApplication != null) {

				String oUrl = mApplication.getApplicationUrl();

				boolean oIsTagIdRequired = Common.isTagIdRequired(oUrl);
				boolean oIsTagDataRequired = Common.isTagDataRequired(oUrl);

				// If no NFC is required, just launch the scheme
				if (!oIsTagIdRequired && !oIsTagDataRequired) {

					Account oLaunchAccount = mApp.getSecureStore().getAccount(mAccountId);

					Common.buildURLAndLaunchScheme(this, oLaunchAccount, oUrl);
				} else {
					// If there is a need for some TagId/TagData, there is a
					// need to start ReadNFCCardActivity in order to obtain it.
					Intent oIntent = new Intent(this, ReadNFCCardActivity.class);
					oIntent.putExtra("selectedAppId", mApplication.getId());

					if (oIsTagIdRequired) {
						oIntent.putExtra("nfcTagIdRequired", true);
					}

					if (oIsTagDataRequired) {
						oIntent.putExtra("nfcTagDataRequired", true);
					}

					// Result code 140 links the NFC read to its handling in onActivityResult.
					startActivityForResult(oIntent, SharedConst.READ_NFC_CARD_CODE);
				}

			} else {
				Common.showToast(this, R.string.toast_msg_app_does_not_exist);
				finish();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHasToSkipOnResume = false;
	}

	@Override
	protected void initActionBar() {

	}

	@Override
	protected void onActivityResult(final int aRequestCode, final int aResultCode, final Intent aData) {
		super.onActivityResult(aRequestCode, aResultCode, aData);

		if (aRequestCode == SharedConst.READ_NFC_CARD_CODE) {

			switch (aResultCode) {
			case RESULT_OK:

				if (mApplication == null) {
					mApplication = mApp.getSecureStore().getApplication(mApplicationId);
				}
				String oAppUrl = mApplication.getApplicationUrl();

				String oTagId = null;
				String oTagData = null;

				// The NFC activity reports read failures with RESULT_OK plus this extra, so it
				// must be checked before using any tag values.
				if (aData.getStringExtra("nfcTagDataReadingError") != null) {
					mHasToSkipOnResume = true;
					Common.showProperErrorMessage(this, aData.getStringExtra("nfcTagDataReadingError"), true);
				} else {
					// Tag values are taken only when the returned flags ask for them; otherwise
					// they stay null.
					if (aData.getBooleanExtra("nfcTagIdRequired", false)) {
						oTagId = aData.getStringExtra("nfcCardTagId");
					}

					if (aData.getBooleanExtra("nfcTagDataRequired", false)) {
						oTagData = aData.getStringExtra("nfcCardTagData");
					}

					Account oLaunchAccount = mApp.getSecureStore().getAccount(mAccountId);

					Common.buildURLAndLaunchScheme(this, oLaunchAccount, oAppUrl, oTagId, oTagData);

				}

				break;
			case RESULT_CANCELED:
				// if the user presses cancel on NFC Card scan, just finish the
				// activity.
				finish();

				break;
			// Code 2 is the result that ReadNFCCardActivity sets when NFC is missing or disabled.
			case RESULT_EXCEPTION:
				mHasToSkipOnResume = true;
				Common.handleExceptionFromNFCardRead(this, aData, true);
				break;

			}
		}
	}

	/**
	 * Starts login activity for the purpose of unlocking the secure store
	 */
	private void login() {
		final Intent oIntent = new Intent(this, LoginActivity.class);
		startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
	}

}
