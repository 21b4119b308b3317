/*
 * Base activity for the app's screens. On create it marks the window secure, caches the
 * application object and registers a receiver for screen on and off broadcasts, which onDestroy
 * unregisters. Pausing starts the application's transition timer and resuming stops it. When no
 * app password is configured and a locked store exists, resuming also unlocks the secure store
 * with a null password, then rebuilds the action bar through the subclass's initActionBar.
 */
package com.sap.csi.authenticator.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.sap.csi.authenticator.SAPAuthenticatorApplication;
import com.sap.csi.authenticator.secstore.SecureStore;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.secstore.model.TrustedSite;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.util.Common;

/**
 * Base-Activity with some basic functionality and information shared by the activities.
 */
public abstract class SAPAuthenticatorBaseActivity extends FragmentActivity {

    // result exception code to handle the activities results
    public static final int RESULT_EXCEPTION = 2;

    protected ActionBar mActionBar;

    // contains a broadcast receiver that catches the SCREEN_ON and SCREEN_OFF events
    private BroadcastReceiver mScreenBroadcastReceiver;

    // default value is screen locked
    private boolean mIsScreenLocked = true;

    protected SAPAuthenticatorApplication mApp;

    protected int mScreenOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // protect screen content from disclosure
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // mApp is assigned only here, so subclasses must call super.onCreate before touching mApp
        // or the item getters.
        mApp = (SAPAuthenticatorApplication) this.getApplication();

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mScreenBroadcastReceiver = new ScreenBroadcastReceiver();
        registerReceiver(mScreenBroadcastReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // trigger the timer to start lock application activity
        mApp.startActivityTransitionTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check and reset keep unregisterReceiver from running a second time for the same
        // receiver.
        if (mScreenBroadcastReceiver != null) {
            unregisterReceiver(mScreenBroadcastReceiver);
            mScreenBroadcastReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // stop the timer to lock application activity
        SecureStore oSecStore = mApp.getSecureStore();
        // The timer stop and the isLocked check followed by unlock run while holding the store
        // object's monitor, so other code synchronizing on the same store cannot interleave
        // between them.
        synchronized (oSecStore) {
            mApp.stopActivityTransitionTimer();

            // unlock app by using default password if application has not been password protected
            if (!Common.isAppPasswordProtected(mApp.getConfiguraiton()) && oSecStore.hasStorage() && oSecStore.isLocked()) {
                oSecStore.unlock(null);
            }
        }
        // Runs after the unlock step, so a subclass building its action bar sees the store in its
        // resumed state; ShortcutApplicationActivity also calls it again when its selection
        // changes.
        initActionBar();
    }

    /**
     * The cast succeeds only if getItemsByType returns an array whose runtime type is
     * TrustedSite[]; a plain ISecureStoreItem[] would throw ClassCastException.
     */
    public TrustedSite[] getTrustedSites() {
        return (TrustedSite[]) mApp.getSecureStore().getItemsByType(ISecureStoreItem.Type.SITE);
    }

    public Account[] getAccounts() {
        return (Account[]) mApp.getSecureStore().getItemsByType(ISecureStoreItem.Type.ACCOUNT);
    }

    public Application[] getApplications() {
        return (Application[]) mApp.getSecureStore().getItemsByType(ISecureStoreItem.Type.APPLICATION);
    }

    public boolean isScreenLocked() {
        return mIsScreenLocked;
    }

    public boolean hasSecureStoreItem(ISecureStoreItem.Type aType) {
        return mApp.getSecureStore().hasPersistableItem(aType);
    }

    /**
     * Called on every resume; subclasses with no action bar, such as WelcomeActivity, leave it
     * empty.
     */
    protected abstract void initActionBar();

    public class ScreenBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context aContext, Intent aIntent) {

            if (aIntent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                mIsScreenLocked = false;
            } else if (aIntent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                mIsScreenLocked = true;
            }
        }
    }

}
