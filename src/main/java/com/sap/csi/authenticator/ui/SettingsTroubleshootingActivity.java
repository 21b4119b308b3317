/*
 * Settings screen that shows the troubleshooting layout, offers a back arrow that closes it, and
 * sends the user to LoginActivity on resume when the app is password-protected and the secure
 * store is locked.
 */
package com.sap.csi.authenticator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.util.Common;

public class SettingsTroubleshootingActivity extends SAPAuthenticatorBaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_troubleshooting);		
	}
	
	@Override	
	protected void initActionBar() {
		mActionBar = new ActionBar(this);
		mActionBar.setGroupLeftListener(true, new View.OnClickListener() {

			@Override
			public void onClick(View aV) {
				finish();
			}
		});
		mActionBar.setGroupCenter(getTitle().toString(), null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Same relock check as the other settings screens, so content stays hidden until the store
		// is unlocked.
		if (Common.isAppPasswordProtected(mApp.getConfiguraiton())) {
			if (mApp.getSecureStore().isLocked()) {
				login();
			}
		}
	}

	private void login() {
		Intent oIntent = new Intent(this, LoginActivity.class);
		// The request code lets the base class match the login result; this class only delegates
		// in onActivityResult.
		startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
	}

	@Override
	protected void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
		super.onActivityResult(aRequestCode, aResultCode, aData);
	}
	

}
