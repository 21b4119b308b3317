/*
 * Shows the settings list, where the password settings entry opens SettingsPasswordActivity, and
 * an action bar whose left group finishes the screen and whose centre shows the activity title.
 * Each resume repeats the lock check: with password protection configured and the secure store
 * locked, LoginActivity is started for a result under the unlock request code.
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

/**
 * List settings
 */

public class SettingsActivity extends SAPAuthenticatorBaseActivity {

    @Override
    protected void onCreate(Bundle aSavedInstanceState)
    {
        super.onCreate(aSavedInstanceState);
        setContentView(R.layout.activity_settings);

        setListener(R.id.settings_pwd_settings, new Intent(this, SettingsPasswordActivity.class));

    }

    /**
     * Attaches a click handler that starts the given intent, reusing the same intent object on
     * every click; if the layout has no view with that id, nothing is attached and no error is
     * raised.
     */
    private void setListener(int resId, final Intent intent) {
        View oView = findViewById(resId);
        if(oView!=null){
            oView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // check if needs password for coming back
        if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
            login();
        }
    }

    /**
     * Redirect to {@link LoginActivity}
     */
    private void login() {
        Intent oIntent = new Intent(this, LoginActivity.class);
        startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
    }

    @Override
    protected void initActionBar() {
        mActionBar = new ActionBar(this);
        mActionBar.setGroupLeftListener(true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setGroupCenter(getTitle().toString(), null);
    }

}
