/*
 * Decides, each time it resumes, which screen the app opens on, reading only persisted
 * configuration values, then hands off and finishes itself. The reset screen wins when the stored
 * failure count equals the retry limit or the reset flag is set. Otherwise, while setup is
 * incomplete, the stored setup step picks the welcome or the password screen. Once setup is
 * complete, a pending online-account step opens the add-account screen, and any other step opens
 * the accounts list.
 */
package com.sap.csi.authenticator.ui;

import android.content.Intent;
import android.os.Bundle;

import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.util.Common;

public class LauncherActivity extends SAPAuthenticatorBaseActivity {

	@Override
	protected void onCreate(final Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both values default when absent, so a fresh install has 0 failures and no reset and
		// falls through to launchApp.
		int oFailedAttempts = mApp.getConfiguraiton().getInt("failures", 0);
		boolean oResetApp = mApp.getConfiguraiton().getBoolean("reset", false);
		/*
		 * Check whether failed attempts count are max for resetting application
		 * or not
		 */
		if (oFailedAttempts == SharedConst.PASSWORD_POLICY_RETRY_LIMIT || oResetApp) {
			reset();
		} else {
			launchApp();
		}
	}

	private void launchApp() {
		boolean oHasCompleteSetup = mApp.getConfiguraiton().getBoolean("setupCompleted", false);
		if (!oHasCompleteSetup) {
			int oSetupStep = mApp.getConfiguraiton().getInt("setupStep", SharedConst.STEP_DEFAULT);
			// A setup step other than these two matches no case, so nothing is started and this
			// activity is not finished.
			switch (oSetupStep) {
			case SharedConst.STEP_DEFAULT:
				showWelcome();
				break;
			case SharedConst.STEP_WELCOME:
				addPassword();
				break;
			}
		} else {
			// The setup step is still read after setup completes because the add-online-account
			// step can be pending then.
			int oSetupStep = mApp.getConfiguraiton().getInt("setupStep", SharedConst.STEP_DEFAULT);
			if (SharedConst.STEP_ADD_ONLINE_ACCOUNT == oSetupStep) {
				addOnlineAccount();
			} else {
				accounts();
			}
		}
	}

	/**
	 * Shows the welcome screen
	 */
	private void showWelcome() {
		Common.forwardAndFinish(this, WelcomeActivity.class);
	}

	/**
	 * Sets an application password
	 */
	private void addPassword() {
		Common.forwardAndFinish(this, ApplicationPasswordActivity.class);
	}

	/**
	 * Shows registered accounts
	 */
	private void accounts() {
		Common.forwardAndFinish(this, SAPAuthenticatorActivity.class);
	}

	/**
	 * Starts AddAccountActivity for a pending account
	 */
	private void addOnlineAccount() {
		// Built by hand rather than with forwardAndFinish because the target needs the
		// pendingAccount extra; finish keeps this router off the back stack.
		Intent oIntent = new Intent(this, AddAccountActivity.class);
		oIntent.putExtra("pendingAccount", true);
		startActivity(oIntent);
		finish();
	}

	/**
	 * Shows the reset screen
	 */
	private void reset() {
		Common.forwardAndFinish(this, ResetActivity.class);
	}

	@Override
	protected void initActionBar() {

	}

}
