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
 * Presents the welcome information to start basic "setup"
 */
public class WelcomeActivity extends SAPAuthenticatorBaseActivity {

    /**
     * Called when the activity is created
     */
    @Override
    protected void onCreate(Bundle aSavedInstanceState) {

        super.onCreate(aSavedInstanceState);
        setContentView(R.layout.activity_welcome);

        MAFButton oStartSetup = (MAFButton) findViewById(R.id.start_setup);
        oStartSetup.setTypeface(Typeface.DEFAULT);
    }

    public void onStartSetupClick(View aView) {

        // This is also the definition of completing the first setup step (set up application password).
        stepCompleted();
        addPassword();
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the device home screen instead of returning to a previous
        // activity.
        Common.forwardToHomeScreen(this);
    }

    /**
     * This screen builds no action bar.
     */
    @Override
    protected void initActionBar() {
    }

    private void addPassword() {

        Common.forwardAndFinish(this, ApplicationPasswordActivity.class);
    }

    /**
     * Sets the first "setup" step as "done"
     */
    private void stepCompleted() {

        SharedPreferences.Editor editor = mApp.getEditableconfiguration();
        // Value 1 marks the first setup step as done.
        editor.putInt("setupStep", SharedConst.STEP_WELCOME);
        // commit writes synchronously, so the new value is stored before configurationUpdated is
        // called.
        editor.commit();
        mApp.configurationUpdated();
    }
}
