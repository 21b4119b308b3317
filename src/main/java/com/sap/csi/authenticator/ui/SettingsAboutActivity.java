/*
 * Shows an about screen whose text comes from the about string resource, filled in with a fixed
 * version literal. The action bar's left group closes the screen, and its centre shows the
 * activity title. On every resume, if the configuration is password protected and the secure store
 * is locked, LoginActivity is started for a result under the unlock request code. That result is
 * only passed on to the superclass.
 */
package com.sap.csi.authenticator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.util.Common;

/**
 * About page.
 */
public class SettingsAboutActivity extends SAPAuthenticatorBaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_about);

        TextView aboutText = (TextView) findViewById(R.id.about_view);
        // The literal is the first format argument; if the resource has no placeholder,
        // String.format ignores it.
        aboutText.setText(String.format(getString(R.string.about), "1.3.5"));
    }

    @Override
    protected void initActionBar()
    {
        mActionBar = new ActionBar(this);
        mActionBar.setGroupLeftListener(true, new View.OnClickListener()
        {
            @Override
            public void onClick(View aView)
            {
                finish();
            }
        });
        mActionBar.setGroupCenter(getTitle().toString(), null);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked())
        {
            login();
        }
    }

    /**
     * Redirect to {@link LoginActivity}
     */
    private void login()
    {
        Intent oIntent = new Intent(this, LoginActivity.class);
        startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
    }

    @Override
    protected void onActivityResult(int aRequestCode, int aResultCode, Intent aData)
    {
        super.onActivityResult(aRequestCode, aResultCode, aData);
    }
}
