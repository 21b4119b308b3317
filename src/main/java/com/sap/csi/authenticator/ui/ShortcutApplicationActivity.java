package com.sap.csi.authenticator.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.secstore.LoadSecureStoreItemAsyncTask;
import com.sap.csi.authenticator.secstore.OnPostExecuteRunnable;
import com.sap.csi.authenticator.secstore.SecureStoreItemParams;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.ui.misc.SingleClickListener;
import com.sap.csi.authenticator.util.Common;
import com.sap.csi.authenticator.util.ShortcutManagerUtil;
import com.sap.maf.uicontrols.view.MAFRadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity presents a list of applications that can be added as shortcut to the device home screen
 */
public class ShortcutApplicationActivity extends SAPAuthenticatorBaseActivity {

    // the account ID, into that each application is located
    private String mAccountId;

    /**
     * Applications the user has selected. Together with removeOtherChecks it holds at most one
     * entry, and onDoneClick creates a shortcut from each entry. It is created only when the
     * intent carries extras.
     */
    private List<Application> mShortcutApps;

    private ShortcutApplicationListAdapter mShortcutAppsAdapter;

    /**
     * One checked flag per adapter row, indexed by row position. The flags are appended only after
     * all applications are added, and getView reads them by position.
     */
    private ArrayList<Boolean> mChecksState = new ArrayList<Boolean>();

    // this variable allows to have just one selection
    private Integer lastCheckedPosition = -1;

    /**
     * Called when the activity is starting. This is where most initialization should go:
     * calling setContentView(int) to inflate the activity's UI,
     * using findViewById(int) to programmatically interact with widgets in the UI,
     * calling managedQuery(android.net.Uri, String[], String, String[], String) to retrieve
     * cursors for data being displayed, etc.
     *
     * @param aSavedInstanceState
     */
    @Override
    protected void onCreate(Bundle aSavedInstanceState) {

        super.onCreate(aSavedInstanceState);
        setContentView(R.layout.activity_shortcutapplication);

        /**
         *  accId inform the corresponding account, to which all applications belong
         */
        Bundle oExtras = getIntent().getExtras();
        if (oExtras != null) {
            mAccountId = oExtras.getString("accId");
            mShortcutApps = new ArrayList<Application>(4);
        } else {
            // Without extras there is no account to load applications from, so the activity
            // closes.
            finish();
        }
    }

    /**
     * Called after onRestoreInstanceState(Bundle), onRestart(), or onPause(), for your activity to start interacting with the user.
     * This is a good place to begin animations, open exclusive-access devices (such as the camera), etc.
     */
    @Override
    protected void onResume() {

        super.onResume();

        // Check if application password is active. If yes, SecureStore is locked and not ready for use.
        // User needs to authenticate to unlock SecStore, therefore present LoginActivity to him.
        if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
            // The list is not loaded while the store is locked. LoginActivity is shown instead,
            // and loading happens on a later onResume once the store is unlocked.
            login();
        }
        // Otherwise load the applications of the account from the SecStore.
        else {
            // The first runnable shows the progress bar and hides the list before loading. The
            // second runnable builds the list from the loaded items.
            LoadSecureStoreItemAsyncTask task = new LoadSecureStoreItemAsyncTask(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.shortcutApplicationsProgressBar).setVisibility(View.VISIBLE);
                    findViewById(R.id.shortcutApplicationsList).setVisibility(View.GONE);
                }
            }, new OnPostExecuteRunnable() {

                private Application[] mApplications;

                @Override
                public void run() {

                    mShortcutAppsAdapter = new ShortcutApplicationListAdapter(ShortcutApplicationActivity.this, R.layout.shortcut_application_row);
                    ListView oShortcutAppsLayout = (ListView) findViewById(R.id.shortcutApplicationsList);
                    oShortcutAppsLayout.setAdapter(mShortcutAppsAdapter);
                    oShortcutAppsLayout.setFastScrollEnabled(true);

                    // The loop relies on setData having filled mApplications before run is called.
                    for (Application oApp : mApplications) {
                        mShortcutAppsAdapter.add(oApp);
                    }

                    /**
                     * Initialize the array which indicates the check state of each row checkbox with unchecked value.
                     */
                    for (int i = 0; i < mShortcutAppsAdapter.getCount(); i++) {
                        mChecksState.add(false);
                    }

                    oShortcutAppsLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            MAFRadioButton oRadiButton = (MAFRadioButton) view.findViewById(R.id.app_cb);
                            // The tag holds the position that getView stored on this row's radio
                            // button. That position indexes both mChecksState and the adapter.
                            Integer oRealPosition = (Integer) oRadiButton.getTag();

                            if (mChecksState.get(oRealPosition)) {
                                // If the checkbox has been checked => unchecked
                                mChecksState.set(oRealPosition, false);

                                mShortcutApps.remove(mShortcutAppsAdapter.getItem(oRealPosition));
                                // Resetting to -1 means removeOtherChecks will not later uncheck
                                // or remove a row that is already off.
                                if (lastCheckedPosition.intValue() == oRealPosition) {
                                    lastCheckedPosition = -1;
                                }

                            } else {
                                // If the checkbox has been unchecked => checked
                                mChecksState.set(oRealPosition, true);

                                mShortcutApps.add(mShortcutAppsAdapter.getItem(oRealPosition));

                                // removes all other checkbox to allow only one selection
                                removeOtherChecks(oRealPosition);
                            }
                            // re-create the action bar
                            initActionBar();

                            // Redraws the visible rows so each radio button matches mChecksState
                            // after the flags change.
                            mShortcutAppsAdapter.notifyDataSetChanged();
                        }

                    });

                    findViewById(R.id.shortcutApplicationsProgressBar).setVisibility(View.GONE);
                    findViewById(R.id.shortcutApplicationsList).setVisibility(View.VISIBLE);

                }

                @Override
                public void setData(ISecureStoreItem[] aItems) {

                    // The cast works only if the task returns an Application[] array, not a
                    // generic item array.
                    mApplications = (Application[]) aItems;
                }
            });

            // Loads only APPLICATION items that belong to mAccountId.
            task.execute(new SecureStoreItemParams(ISecureStoreItem.Type.APPLICATION, mAccountId));
        }
    }

    @Override
    protected void initActionBar() {

        // re-create left action group
        mActionBar = new ActionBar(this);

        mActionBar.setGroupLeftListener(true, new View.OnClickListener() {

            @Override
            public void onClick(View aView) {
                finish();
            }
        });

        mActionBar.setGroupCenter(getTitle().toString(), null);
        // The icon in slot 1 triggers onDoneClick. The isClickable check inside the listener gates
        // the call.
        mActionBar.setIcon(1, R.drawable.sap_uex_icon_actionbar_v_up, getString(R.string.accessib_confdel_application),
                new SingleClickListener() {
                    @Override
                    public void onClick(View aView) {
                        if (this.isClickable()) {
                            onDoneClick(aView);
                        }
                    }
                });
    }

    /**
     * Called when an activity you launched exits, giving you the requestCode you started it with,
     * the resultCode it returned, and any additional data from it. The resultCode will be RESULT_CANCELED
     * if the activity explicitly returned that, didn't return any result, or crashed during its operation.
     *
     * @param aRequestCode The integer request code originally supplied to startActivityForResult(), allowing you to identify who this result came from.
     * @param aResultCode  The integer result code returned by the child activity through its setResult().
     * @param aData        An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {

        super.onActivityResult(aRequestCode, aResultCode, aData);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // clear the list while the screen is locked
        if (isScreenLocked() && mShortcutAppsAdapter != null) {
            // The rows are removed from the adapter only while isScreenLocked reports true.
            mShortcutAppsAdapter.clear();
        }
    }

    private void onDoneClick(View aView) {

        // creates one shortcut per selected application
        for (int i = 0; i < mShortcutApps.size(); i++) {
            // If nothing is selected the loop does not run and the activity simply closes.
            ShortcutManagerUtil.createShortcuts(this, mShortcutApps.get(i), mAccountId);
        }
        finish();
    }

    private void login() {

        Intent oIntent = new Intent(this, LoginActivity.class);
        // Request code 100. onActivityResult only forwards to super, so the list is loaded by the
        // onResume that follows the return.
        startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
    }

    private void removeOtherChecks(int position) {

        // -1 means no row is tracked yet. Example: with row 0 tracked, selecting row 2 unchecks
        // row 0, removes its application and tracks row 2.
        if (this.lastCheckedPosition.intValue() == -1) {
            this.lastCheckedPosition = position;
        } else {
            this.mChecksState.set(this.lastCheckedPosition, false);
            this.mShortcutApps.remove(mShortcutAppsAdapter.getItem(this.lastCheckedPosition));
            this.lastCheckedPosition = position;
            this.mShortcutAppsAdapter.notifyDataSetChanged();
        }
    }

    private class ShortcutApplicationListAdapter extends ArrayAdapter<Application> {

        /**
         * Constructor
         *
         * @param aContext  The applications context
         * @param aResource The resource ID for a layout file containing a TextView to use when instantiating views.
         */
        public ShortcutApplicationListAdapter(Context aContext, int aResource) {
            super(aContext, aResource);
        }

        /**
         * Gets a View that displays the data at the specified position in the data set.
         *
         * @param aPosition    The position of the item within the adapter's data set of the item whose view we want.
         * @param aConvertView The old view to reuse, if possible. Note: You should check that this view is non-null and of an appropriate type before using.
         *                     If it is not possible to convert this view to display the correct data, this method can create a new view.
         * @param aParent      The parent that this view will eventually be attached to.
         * @return A View corresponding to the data at the specified position.
         */
        @Override
        public View getView(final int aPosition, View aConvertView, ViewGroup aParent) {
            final Application oApp = getItem(aPosition);

            final LayoutInflater oInflater = getLayoutInflater();

            View oView = aConvertView;
            if (oView == null) {
                // A view is inflated only when there is no recycled row to reuse. A recycled row
                // keeps its old tag and check state until both are reset below.
                oView = oInflater.inflate(R.layout.shortcut_application_row, null);
            }

            TextView oShortcutAppNameView = (TextView) oView.findViewById(R.id.application_name);
            oShortcutAppNameView.setText(oApp.getApplicationName());

            /**
             *  Set up the checkbox control
             */
            MAFRadioButton oRadiButton = (MAFRadioButton) oView.findViewById(R.id.app_cb);
            // The row's own position is stored here so the click handler can read it back from the
            // reused view.
            oRadiButton.setTag(aPosition);

            // This lookup requires mChecksState to hold a flag for every row shown, or get throws
            // IndexOutOfBoundsException.
            if (mChecksState.get(aPosition)) {
                oRadiButton.setChecked(true);
            } else {
                oRadiButton.setChecked(false);
            }

            return oView;
        }
    }

}
