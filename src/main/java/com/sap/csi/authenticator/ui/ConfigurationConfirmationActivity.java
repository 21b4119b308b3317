/*
 * Shows a screen where the user enters a confirmation code for the account named in the "accName"
 * extra, and returns that code to the activity that started it. onCreate first reports any failure
 * carried in the "errorCode" or "responseCode" extras as a dialog. onResume sends the user to
 * LoginActivity while the app is password protected and the secure store is locked. onConfirmClick
 * hands back the entered code with RESULT_OK, and onCancelClick returns RESULT_CANCELED.
 */
package com.sap.csi.authenticator.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.util.Common;
import com.sap.maf.uicontrols.view.MAFButton;
import com.sap.maf.uicontrols.view.MAFEditText;

/**
 * This class helps user to confirm configuration process with
 * confirmation code.
 */
public class ConfigurationConfirmationActivity extends SAPAuthenticatorBaseActivity {

	@Override
	protected void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
		setContentView(R.layout.activity_configurationconfirmation);

		MAFButton oConfirmationButton = (MAFButton) findViewById(R.id.enterConfigurationConfirmationButton);
		oConfirmationButton.setTypeface(Typeface.DEFAULT);

		Bundle oExtras = getIntent().getExtras();
		// Without extras there is no account name or status to show, so the activity closes at
		// once.
		if (oExtras == null) {
			finish();
		} else {
			String oAccountName = oExtras.getString("accName");

			TextView oAccName = (TextView) findViewById(R.id.acc_name);
			oAccName.setText(oAccountName);

			// Bundle.getInt yields 0 for an absent key, so 0 in either extra means "nothing to
			// report".
			int oResponseCode = oExtras.getInt("responseCode");
			int oErrorCode = oExtras.getInt("errorCode");

			// A non-zero error code takes precedence, and the response code is then ignored. A
			// non-zero value matching none of the listed constants shows no dialog.
			if (oErrorCode != 0) {
				if (oErrorCode == Common.ERROR_CODE_JSON_EXCEPTION) {
					Common.showMsgDialog(this, R.string.error_dlg_parsing_error_title,
							R.string.error_dlg_parsing_error_text);
				} else if (oErrorCode == Common.ERROR_CODE_SSLHANDSHAKE_EXCEPTION) {
					Common.showMsgDialog(this, R.string.error_dlg_ca_error_title,
							R.string.error_dlg_ca_error_text);
				} else if (oErrorCode == Common.ERROR_CODE_IO_EXCEPTION) {
					Common.showMsgDialog(this, R.string.error_dlg_no_connection_title,
							R.string.error_dlg_no_connection_text);
				} else if (oErrorCode == Common.ERROR_CODE_JSON_SYNTAX_EXCEPTION) {
					Common.showMsgDialog(this, R.string.error_dlg_internal_error_title,
							R.string.error_dlg_internal_error_text);
				} else if (oErrorCode == Common.ERROR_CODE_COMMON_EXCEPTION) {
					Common.showMsgDialog(this, R.string.error_dlg_other_config_error_title,
							R.string.error_dlg_other_config_error_text);
				} else if (oErrorCode == Common.ERROR_CODE_TIME_DIFFERENCE) {
					Common.showMsgDialog(this, R.string.error_dlg_time_difference_title,
							R.string.error_dlg_time_difference_text);
				}
			} else {
				// Only the wrong-passcode response value leads to a dialog; any other non-zero
				// response is shown silently as the normal entry screen.
				if (oResponseCode != 0) {
					// 403 means a wrong confirmation code
					if (oResponseCode == Common.RESPONSE_CODE_WRONG_PASSCODE) {
						Common.showMsgDialog(this, R.string.error_dlg_wrong_confirm_code_title,
								R.string.error_dlg_wrong_confirm_code_text);
					}
				}
			}
		}
	}

	/**
	 * Is called when activity comes to foreground. Allows password login.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// Both conditions must hold: an unprotected app, or an already unlocked store, goes
		// straight to code entry.
		if (Common.isAppPasswordProtected(mApp.getConfiguraiton())
				&& mApp.getSecureStore().isLocked()) {
			login();
		}
	}

	/**
	 * Opens loginActivity for password login.
	 */
	private void login() {
		Intent oIntent = new Intent(this, LoginActivity.class);
		startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
	}

	/**
	 * Initialize action bar for this activity.
	 */
	@Override
	protected void initActionBar() {
		mActionBar = new ActionBar(this);
		mActionBar.setGroupCenter(getTitle().toString(), null);
	}

	/**
	 * Handles click on "Confirm" button. Displays error text if you forget to
	 * enter confirmation code.
	 * 
	 * @param aView
	 *            The view.
	 */
	public void onConfirmClick(View aView) {
		MAFEditText oConfirmationCodeField = (MAFEditText) findViewById(R.id.enterConfigurationConfirmation);
		// The code is kept as a char array from field to result extra rather than as a String. If
		// it is empty, the dialog is shown and the activity stays open for another try.
		char[] oConfirmationCode = Common.getChars(oConfirmationCodeField.getText());
		if (oConfirmationCode.length == 0) {
			Common.showMsgDialog(this, R.string.error_dlg_confirmation_required,
					R.string.error_dlg_empty_confirmation_text);
		} else {
			Common.hideSoftKeyboard(this);
			Bundle oReturnData = new Bundle();
			// The caller reads the entered code from the "code" extra of the returned intent.
			oReturnData.putCharArray("code", oConfirmationCode);
			Intent oIntent = new Intent();
			oIntent.putExtras(oReturnData);
			setResult(RESULT_OK, oIntent);
			finish();
		}
	}

	/**
	 * Handles click on "Cancel" button. Displays previous screen.
	 * 
	 * @param aView
	 *            The view.
	 */
	public void onCancelClick(View aView) {
		Intent oIntent = new Intent();
		setResult(RESULT_CANCELED, oIntent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so Back does not finish with a result to the caller; it goes to the
		// home screen instead.
		Common.forwardToHomeScreen(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the keyboard each time the screen leaves the foreground, not only after a confirm.
		Common.hideSoftKeyboard(this);
	}
}
