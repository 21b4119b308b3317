/*
 * Gives fragments the application, taken from the activity they attach to; subclasses may read
 * mApp only after onAttach has run.
 */
package com.sap.csi.authenticator.ui.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.sap.csi.authenticator.SAPAuthenticatorApplication;

/**
 * Base-Fragment holding the application, as the base activity does.
 */
public abstract class SAPAuthenticatorBaseFragment extends Fragment {

    protected SAPAuthenticatorApplication mApp;

    @Override
    public void onAttach(Activity aActivity) {
        super.onAttach(aActivity);

        // The cast throws ClassCastException if the activity's application is of another type.
        mApp = (SAPAuthenticatorApplication) aActivity.getApplication();
    }
}
