package com.sap.csi.authenticator.ui;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.util.Common;
import com.sap.maf.uicontrols.view.MAFButton;

/**
 * Shown when the app is being reset. Opening the screen already clears the stored app-password
 * requirement and the last used account, and records that a reset is pending.
 */
public class ResetActivity extends SAPAuthenticatorBaseActivity {

	@Override
	protected void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);

		setContentView(R.layout.activity_reset);

		final MAFButton oResetButton = (MAFButton) findViewById(R.id.reset);
		oResetButton.setTypeface(Typeface.DEFAULT);

		// reset required application password and last used account objects
		Common.resetRequireAppPassword();
		Common.deleteLastUsedAccount();

		// persist reset
		Common.persistResetApp(true);
	}


	@Override
	protected void initActionBar() {
		// intentionally left empty; this screen does not have an ActionBar
	}


	/**
	 * click handler for the reset button
	 * 
	 * @param aView
	 *            the clicked view
	 */
	public void onResetClick(View aView) {
		// delete the next passcode data of all accounts
		Common.deleteNextPasscodeData(mApp.getSecureStore().getAccountsKeys());

		// resets the setup state in shared preferences
		SharedPreferences oPrefs =
				getSharedPreferences("SAPAuthenticatorPrefs", 0);
		// Putting setupCompleted to false and setupStep to 0 sends the user back to the start of
		// setup. commit() writes the change synchronously before the welcome screen opens.
		SharedPreferences.Editor oEditor = oPrefs.edit();
		oEditor.putBoolean("setupCompleted", false);
		oEditor.putInt("setupStep", SharedConst.STEP_DEFAULT);
		// clear number of failures during activation
		oEditor.putInt("failures", 0);
		oEditor.putBoolean("reset", false);
		oEditor.commit();

		// go to the welcome screen
		Common.forwardAndFinish(this, WelcomeActivity.class);
	}


	@Override
	public void onBackPressed() {
		// Back goes to the home screen rather than the previous activity, so the reset flow cannot
		// be left by going backwards.
		Common.forwardToHomeScreen(this);
	}
}
