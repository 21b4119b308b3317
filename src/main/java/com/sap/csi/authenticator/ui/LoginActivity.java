/*
 * Prompts for the application password and tries to unlock the secure store with it. Other
 * activities start it for a result when the store is locked. On submit, an empty entry only shows
 * a dialog. A wrong password clears the field and keeps the screen open. A deleted store forwards
 * to the reset screen and returns cancelled. A successful unlock returns OK. Both outcomes that
 * finish the screen send back the caller's original extras.
 */
package com.sap.csi.authenticator.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.secstore.SecureStore;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.util.Common;
import com.sap.maf.uicontrols.view.MAFButton;
import com.sap.maf.uicontrols.view.MAFEditText;

public class LoginActivity extends SAPAuthenticatorBaseActivity {

	@Override
	protected void onCreate(final Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);

		setContentView(R.layout.activity_enterapplicationpassword);

		final MAFButton oLoginButton = (MAFButton) findViewById(R.id.enterAppPasswordButton);
		oLoginButton.setTypeface(Typeface.DEFAULT);
	}

	/**
	 * Unlocks the secure store with the application password and returns to
	 * the calling activity
	 * 
	 * @param aView
	 *            App pass button.
	 */

	public void onEnterPasswordClick(final View aView) {
		final MAFEditText oAppPass = (MAFEditText) findViewById(R.id.enterAppPassword);
		// The password is taken as a char array and passed to unlock directly, with no String
		// built from it here.
		final char[] oAppPassVal = Common.getChars(oAppPass.getText());

		if (oAppPassVal.length == 0) {
			Common.showMsgDialog(this, R.string.error_dlg_pass_required, R.string.error_dlg_empty_pass_text);
		} else {
			final Intent oIntent = new Intent();
			// The extras this activity was started with are copied into the result, so a caller
			// that forwarded its own intent gets them back.
			oIntent.putExtras(getIntent());

			SecureStore.UnlockOperationResult oUnlockResult = mApp.getSecureStore().unlock(oAppPassVal);

			switch (oUnlockResult) {
			case INVALID_CREDENTIALS:
				Common.showMsgDialog(LoginActivity.this, R.string.error_dlg_wrong_pass_title, R.string.error_dlg_wrong_pass_text);
				oAppPass.setText("");
				// The early return skips finish, so the user stays here to retry.
				return;
			case DELETED:
				Common.forwardAndFinish(this, ResetActivity.class);
				setResult(RESULT_CANCELED, oIntent);
				break;
			case UNLOCKED:
				setResult(RESULT_OK, oIntent);
				break;
			}

			finish();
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

	@Override
	protected void initActionBar() {

	}

	/**
	 * Back does not return a result to the caller.
	 */
	@Override
	public void onBackPressed() {
		// Go to the home screen instead of finishing the activity.
		Common.forwardToHomeScreen(this);
	}

}
