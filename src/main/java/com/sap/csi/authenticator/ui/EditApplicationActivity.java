package com.sap.csi.authenticator.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.secstore.model.TrustedSite;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.ui.misc.SingleClickListener;
import com.sap.csi.authenticator.util.ApplicationUtil;
import com.sap.csi.authenticator.util.Common;
import com.sap.csi.authenticator.util.ShortcutManagerUtil;
import com.sap.csi.authenticator.util.TrustedSiteUtil;
import com.sap.csi.authenticator.util.qr.QRCodeScanner;
import com.sap.maf.uicontrols.view.MAFButton;
import com.sap.maf.uicontrols.view.MAFEditText;

/**
 * 
 * EditApplication activity class
 */
public class EditApplicationActivity extends SAPAuthenticatorBaseActivity {

	/**
	 * Edit activity for one stored application; the "appId" extra picks it, and the "onlineConfig"
	 * extra makes the name and URL read-only and hides the save icon.
	 */
	private MAFEditText mAppName;
	private MAFEditText mAppUrl;
	private MAFButton mScanQRCode;
	private Application mApplication;
	// A flag indicating if the activity has been resumed from the QR code
	// scanner activity.
	private boolean mResultReceived = false;
	/**
	 * Never set in this class, so only name or URL differences count as a change when saving.
	 */
	private boolean mHasDefAccountChange = false;
	private boolean mOnlineConfigured;
	// Flag used to prevent default focus on MAFButton
	private boolean mHasFocused = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editapplication);
		initFields();
		// Determine if this is online configured application and there are any
		// passed extras
		final Bundle oExtras = getIntent().getExtras();
		// Without extras there is no application to edit, so the activity closes at once.
		if (oExtras != null) {
			mOnlineConfigured = oExtras.getBoolean("onlineConfig");

			if (mOnlineConfigured) {
				// Disable input fields and icons, hide the scan button and text
				Common.disableInputField(getResources(), mAppName, mAppUrl);
				Common.disableIcons((ImageView) findViewById(R.id.editAppName_img), (ImageView) findViewById(R.id.editAppUrl_img));
				this.findViewById(R.id.scan_button_layout).setVisibility(View.GONE);
				this.findViewById(R.id.scan_text_layout).setVisibility(View.GONE);
			} else {
				initScanButton();
			}
		} else {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// When the store is locked the application cannot be read, so login runs first and
		// onResume runs again after it returns.
		if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
			// if application password is configured and secure storage is
			// locked
			login();
		} else {
			String oApplicationId = null;
			final Bundle oBundle = getIntent().getExtras();

			if (oBundle != null) {
				oApplicationId = oBundle.getString("appId");
			} else {
				finish();
			}

			mApplication = mApp.getSecureStore().getApplication(oApplicationId);
			// After a scan, the fields hold the scanned values; reloading from the store here
			// would overwrite them.
			if (!mResultReceived) {
				mAppName.setText(mApplication.getApplicationName());
			}
			if (!mResultReceived) {
				mAppUrl.setText(mApplication.getApplicationUrl());
			}
			// Cleared so that any later resume reloads the stored values.
			mResultReceived = false;
		}
	}

	@Override
	protected void onActivityResult(final int aRequestCode, final int aResultCode, final Intent aIntent) {
		super.onActivityResult(aRequestCode, aResultCode, aIntent);
		// Cleared before the result code is checked, so a cancelled scan also ends the scanning
		// state.
		mApp.setIsScanning(false);
		// Set for every result once the fields were filled, so the next onResume keeps whatever
		// they hold; after a login that ran before that, they are filled from the store.
		mResultReceived = (mApplication != null);

		switch (aRequestCode) {
		case IntentIntegrator.REQUEST_CODE:
			switch (aResultCode) {
			case RESULT_OK:

				IntentResult oScanResult = null;
				if ((oScanResult = IntentIntegrator.parseActivityResult(aRequestCode, aResultCode, aIntent)) != null) {
					final String oContents = oScanResult.getContents();
					final String oFormat = oScanResult.getFormatName();

					// Only a non-empty result in QR_CODE format is used; other barcode formats are
					// rejected with the same dialog.
					if ((oContents != null) && (!oContents.equals("")) && (oFormat.equals("QR_CODE"))) {
						ApplicationUtil.ApplicationContent oAppContent = ApplicationUtil.parseApplicationContent(oContents);
						// The scanned name is optional and keeps the current text when absent,
						// while the URL is always replaced.
						if (oAppContent.mApplicationName != null) {
							mAppName.setText(oAppContent.mApplicationName);
						}
						mAppUrl.setText(oAppContent.mApplicationUrl);
					} else {
						Common.showMsgDialog(this, R.string.wrong_qr_dlg_title_text, R.string.wring_qr_dlg_msg_text);
					}
				} else {
					Common.showMsgDialog(this, R.string.wrong_qr_dlg_title_text, R.string.wring_qr_dlg_msg_text);
				}
				break;

			}
			break;
		}
	}

	/**
	 * Hide the software keyboard if any in focus
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Common.hideSoftKeyboard(this);
	}

	/**
	 * Scan QR code button click handler
	 * 
	 * @param aView
	 *            the clicked view
	 */
	public void onScanQRCodeClick(View aView) {
		QRCodeScanner.scanQRCode(this, mApp);
	}

	/**
	 * Saves the information in the application
	 */
	private void onUpdateApplication() {
		boolean oHasChange = false;
		final String oOldAppName = mApplication.getApplicationName();
		final String oOldAppUrl = mApplication.getApplicationUrl();
		// Trimmed before comparing, so added surrounding spaces alone do not count as a change.
		final String oNewAppName = mAppName.getText().toString().trim();
		final String oNewAppUrl = mAppUrl.getText().toString().trim();

		// If nothing changed, nothing is validated or saved and the activity just closes.
		if (!oOldAppName.equals(oNewAppName) || !oOldAppUrl.equals(oNewAppUrl) || mHasDefAccountChange) {
			oHasChange = true;
		}

		if (oHasChange) {
			if ("".equals(oNewAppName)) {
				Common.showMsgDialog(this, R.string.error_dlg_empty_app_name_title, R.string.error_dlg_empty_app_name_text);
				mAppName.requestFocus();
			} else if ("".equals(oNewAppUrl)) {
				Common.showMsgDialog(this, R.string.error_dlg_missing_app_url_title, R.string.error_dlg_missing_app_url_text);
				mAppUrl.requestFocus();
			} else if (!Common.isValidScheme(oNewAppUrl)) {
				Common.showMsgDialog(this, R.string.error_dlg_invalid_app_url_title, R.string.error_dlg_invalid_app_url_text);
				mAppUrl.requestFocus();
			} else {
				mApplication.updateApplicationName(oNewAppName);
				// Only the scheme is lowercased before storing, while the trusted site update
				// below gets the untrimmed-case URL.
				mApplication.updateApplicationUrl(Common.toLowerCaseScheme(oNewAppUrl));
				mApp.getSecureStore().update(mApplication);
				// Runs after the store update so that the loop over the account's applications
				// sees the new URL of this application.
				updateTrustedSites(oNewAppUrl, oOldAppUrl);
				ShortcutManagerUtil.updateInfo(this, mApplication);
				Common.showToast(this, String.format(getResources().getString(R.string.toast_msg_application_updated), oOldAppName));
				finish();
			}
		} else {
			finish();
		}
	}

	/**
	 * Update (add, delete, etc) trusted sites after application's URI changing
	 * 
	 * @param aNewAppUrl
	 *            application new URI form which hash must be calculated
	 * @param aOldAppUrl
	 *            application old URI form which hash must be calculated
	 * 
	 */
	private void updateTrustedSites(final String aNewAppUrl, final String aOldAppUrl) {
		// Trusted sites are keyed per account by a hash of the URL, so only a hash change needs
		// any work.
		Uri oNewUri = Uri.parse(aNewAppUrl);
		Uri oOldUri = Uri.parse(aOldAppUrl);

		final int oNewHash = TrustedSiteUtil.getHash(oNewUri);
		final int oOldHash = TrustedSiteUtil.getHash(oOldUri);

		if (oOldHash != oNewHash) {
			// Another application of the same account may already have created a site for the new
			// hash.
			if (!hasTrustedSite(oNewHash)) {
				TrustedSite oSite = TrustedSiteUtil.createTrustedSite(oNewUri, mApplication.getAccountId());
				mApp.getSecureStore().addTrustedSite(oSite);
			}

			// The old site is deleted only if no application of the account, now including this
			// updated one, still maps to the old hash.
			boolean hasToRemoveOldSite = true;
			final Application[] oApplications = (Application[]) mApp.getSecureStore().getItemsByType(ISecureStoreItem.Type.APPLICATION, mApplication.getAccountId());
			for (Application oApplication : oApplications) {
				if (oOldHash == TrustedSiteUtil.getHash(oApplication.getApplicationUrl())) {
					hasToRemoveOldSite = false;
					break;
				}
			}
			if (hasToRemoveOldSite) {
				final TrustedSite oOldSite = mApp.getSecureStore().getTrustedSite(mApplication.getAccountId(), oOldHash);
				mApp.getSecureStore().delete(oOldSite);
			}
		}
	}

	/**
	 * Checks if the trusted site exists in the secure store
	 * 
	 * @param aHash
	 *            hash used as an identifier for the trusted site
	 */
	private boolean hasTrustedSite(final int aHash) {
		return mApp.getSecureStore().getTrustedSite(mApplication.getAccountId(), aHash) != null;
	}

	/**
	 * Request code 100 is not handled in onActivityResult; onResume re-checks the lock state
	 * instead.
	 */
	private void login() {
		final Intent oIntent = new Intent(this, LoginActivity.class);
		startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
	}

	private void initFields() {
		// Scan QR Button
		mScanQRCode = (MAFButton) findViewById(R.id.scanQRCode);
		// MAFEditText field for EditText application name
		mAppName = (MAFEditText) findViewById(R.id.editAppName);
		// MAFEditText field for EditText application url
		mAppUrl = (MAFEditText) findViewById(R.id.editAppUrl);

		// Set text size of the button and fields.
		Common.setTextSize(getResources(), mScanQRCode, mAppName, mAppUrl);
	}

	/**
	 * Set Typeface for Button and makes a request for the button to be focused
	 */
	private void initScanButton() {
		// Use the default typeface on Scan Button
		mScanQRCode.setTypeface(Typeface.DEFAULT);
		// Make button focusable
		mScanQRCode.setFocusableInTouchMode(true);
		// Request focus on button
		mScanQRCode.requestFocus();

		// Set on focus change listener
		mScanQRCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			// After the first focus loss the button stops being focusable in touch mode, so the
			// initial focus only keeps the keyboard from opening on a text field.
			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {
				// When focus is lost after it has been gained once
				if (!hasFocus && mHasFocused) {
					// Make the button not focusable.
					mScanQRCode.setFocusableInTouchMode(false);
				}

				// When the button gains focus.
				if (hasFocus) {
					// Set the boolean value to true.
					mHasFocused = true;
					// Allow button to be focusable.
					mScanQRCode.setFocusableInTouchMode(true);
					// Make request for focus on button.
					mScanQRCode.requestFocus();
				}
			}
		});

	}

	@Override
	protected void initActionBar() {

		mActionBar = new ActionBar(this);
		mActionBar.setGroupLeftListener(true, new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
			}
		});
		// The title comes from the activity, so it follows whatever label the manifest gives it.
		mActionBar.setGroupCenter(this.getTitle().toString(), null);
		/*
		 * Add the save icon action only if the application is user configured.
		 * Otherwise the save icon will not be added on ActionBar.
		 */
		if (!mOnlineConfigured) {
			mActionBar.setIcon(1, R.drawable.sap_uex_icon_actionbar_v_up, getString(R.string.accessib_save_application),
					new SingleClickListener() {
						@Override
						public void onClick(final View aView) {
							// SingleClickListener guards against repeated taps saving twice.
							if (isClickable()) {
								onUpdateApplication();
							}
						}
					});
		}

	}
}
