package com.sap.csi.authenticator.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.ui.components.ActionMenu;
import com.sap.csi.authenticator.ui.components.SlidingSidebar;
import com.sap.csi.authenticator.ui.components.SlidingSidebarItemClickListener;
import com.sap.csi.authenticator.ui.misc.SingleClickListener;
import com.sap.csi.authenticator.util.Common;

/**
 * MobileSSO home app.
 */
public class SAPAuthenticatorActivity extends SAPAuthenticatorBaseActivity
{
    /**
     * Fragment tag.
     */
    private static final String FRAGMENT_TAG_SIMPLE = "simple_fragment";

    /**
     * Sliding sidebar.
     */
    private SlidingSidebar mSlidingSidebar;

    /**
     * Action menu.
     */
    private ActionMenu mActionMenu;

    /**
     * The Migration running.
     */
    private boolean mHasMigrationOngoing = false;

    @Override
    protected void onCreate(Bundle oSavedInstanceState)
    {
        super.onCreate(oSavedInstanceState);

        // main frame.
        setContentView(R.layout.activity_mobilesso);

        // main fragment.
        if (oSavedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, new AccountsFragment(), FRAGMENT_TAG_SIMPLE).commit();
        }

        // Sidebar and action menu must exist before onResume and the action bar listeners use
        // them.
        initSlidingSidebar();
        initActionMenu();
    }

    /**
     * Redirect to {@link LoginActivity}
     */
    private void login()
    {
        Intent oIntent = new Intent(this, LoginActivity.class);

        startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
    }

    /**
     * Intial Action bar.
     */
    @Override
    protected void initActionBar()
    {
        mActionBar = new ActionBar(this);

        // left icon.
        mActionBar.setIcon(4, R.drawable.drawer_icon, getResources()
                .getString(R.string.accessib_drawer_menu), new SingleClickListener()
        {
            @Override
            public void onClick(View aView)
            {
                // isClickable is checked so repeated taps within one click do not toggle the
                // sidebar twice.
                if (isClickable())
                {
                    openOrCloseSlidingSidebar();
                }
            }
        });

        // right icon.
        mActionBar.setIcon(1, R.drawable.sap_uex_icon_actionbar_overflow_up, getResources().getString(R.string.accessib_action_menu), new SingleClickListener()
        {
            @Override
            public void onClick(View aView)
            {
                if (isClickable())
                {
                    // show/hide the action menu
                    if (mActionMenu.isShowing())
                    {
                        mActionMenu.dismiss();
                    }
                    else
                    {
                        // Close the sidebar first so the sidebar and the action menu are never
                        // open at the same time.
                        mSlidingSidebar.closeSlidingSidebar();
                        mActionMenu.show();
                    }
                }
            }
        });

        // set the title.
        mActionBar.setGroupCenter(getResources().getString(R.string.msso_acc_tab_text), null);
    }

    /**
     * Update the action menu items based on account information.
     */
    private void updateActionMenuItems()
    {
        boolean oHasAccounts = false;

        // A locked store is treated as having no accounts, so reorder and delete stay disabled
        // until login succeeds.
        if (!mApp.getSecureStore().isLocked())
        {
            oHasAccounts = mApp.getSecureStore().hasPersistableItem(ISecureStoreItem.Type.ACCOUNT);
        }

        if (!oHasAccounts)
        {
            // disable account re-order and account delete menu item, if there are no accounts available.
            mActionMenu.disableItem(ActionMenu.ActionMenuItem.REORDER);
            mActionMenu.disableItem(ActionMenu.ActionMenuItem.DELETE);
        }
        else if (mApp.getSecureStore().getItemsByType(ISecureStoreItem.Type.ACCOUNT).length <= 1)
        {
            // disable "re-order" menu item, i.e. there is only one account.
            mActionMenu.disableItem(ActionMenu.ActionMenuItem.REORDER);
            mActionMenu.enableItem(ActionMenu.ActionMenuItem.DELETE);
        }
        else
        {
            // enable all menu items.
            mActionMenu.enableItem(ActionMenu.ActionMenuItem.REORDER);
            mActionMenu.enableItem(ActionMenu.ActionMenuItem.DELETE);
        }
    }

    /**
     * Initial the sliding menu.
     */
    private void initSlidingSidebar()
    {
        mSlidingSidebar = new SlidingSidebar(this);
        mSlidingSidebar.setSlidingSidebarListener(new DrawerLayout.DrawerListener()
        {
            @Override
            public void onDrawerStateChanged(int aNewState)
            {
            }

            @Override
            public void onDrawerSlide(View aDrawerView, float aSlideOffset)
            {
            }

            @Override
            public void onDrawerOpened(View aView)
            {
                // Content description is reset on each open and close so screen readers announce
                // the new drawer state; the focus event makes them read it now.
                aView.setContentDescription(getResources()
                        .getString(R.string.accessib_open_drawer)
                        + ".   "
                        + getResources().getString(R.string.accessib_drawer_menu_items));
                aView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }

            @Override
            public void onDrawerClosed(View aView)
            {
                aView.setContentDescription(getResources()
                        .getString(R.string.accessib_close_drawer));
                aView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        });

        mSlidingSidebar.setOnSlidingSidebarItemClickListener(new SlidingSidebarItemClickListener()
        {
            @Override
            public void onSlidingSidebarItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                onSlidingSidebarItemSelected(position);
            }
        });
    }

    /**
     * Handles the selection of a sliding sidebar item.
     *
     * @param aPosition The position of the selected item in the list.
     */
    private void onSlidingSidebarItemSelected(final int aPosition)
    {
        if (SlidingSidebar.SlidingSidebarMenuItem.SETTINGS_MENU.getPosition() == aPosition)
        {
            Common.forward(SAPAuthenticatorActivity.this, SettingsActivity.class);
        }
        else if (SlidingSidebar.SlidingSidebarMenuItem.TROUBLESHOOTING_MENU.getPosition() == aPosition)
        {
            Common.forward(SAPAuthenticatorActivity.this, SettingsTroubleshootingActivity.class);
        }
        else if (SlidingSidebar.SlidingSidebarMenuItem.ABOUT_MENU.getPosition() == aPosition)
        {
            Common.forward(SAPAuthenticatorActivity.this, SettingsAboutActivity.class);
        }

        // The item is marked checked and the sidebar closed for every position, including ones
        // that match no menu entry.
        mSlidingSidebar.setItemChecked(aPosition, true);
        mSlidingSidebar.closeSlidingSidebar();
    }

    private void openOrCloseSlidingSidebar()
    {
        if (mSlidingSidebar.isSlidingSidebarOpen())
        {
            mSlidingSidebar.closeSlidingSidebar();
        }
        else
        {
            mSlidingSidebar.openSlidingSidebar();
        }
    }

    /**
     * Initial the action menu.
     */
    private void initActionMenu()
    {
        mActionMenu = new ActionMenu(this);

        // The shortcut entry is hidden on this screen; only add, delete and reorder get listeners.
        mActionMenu.hideItem(ActionMenu.ActionMenuItem.SHORTCUT);

        mActionMenu.setOnAddItemListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View aView)
            {
                Common.forward(SAPAuthenticatorActivity.this, AddAccountActivity.class);
                mActionMenu.dismiss();
            }
        });

        // show delete dialog
        mActionMenu.setOnDeleteItemListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View aView)
            {
                Common.forward(SAPAuthenticatorActivity.this, DeleteAccountsActivity.class);
                mActionMenu.dismiss();
            }
        });

        // reorder account
        mActionMenu.setOnReorderItemLIstener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Common.forward(SAPAuthenticatorActivity.this, ReorderAccountActivity.class);
                mActionMenu.dismiss();
            }
        });
    }

    /**
     * Requires a login if the store is locked, otherwise migrates the data model if needed
     * and updates the action menu items.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        // The login screen is requested only when the app is password protected and the store is
        // locked; otherwise the store is read directly below.
        if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked())
        {
            login();
        }
        else
        {
            doMigration();

            // Both branches above may call doMigration; the menu is refreshed here only when no
            // migration is running, since the task's onPostExecute refreshes it once the model has
            // been migrated.
            if(!mHasMigrationOngoing)
            {
                updateActionMenuItems();
            }
        }
    }

    /**
     * Triggered when the configuration of the device change, e.g device was rotated.
     * Notifies the sliding sidebar and the action menu.
     */
    @Override
    public void onConfigurationChanged(Configuration aNewConfig)
    {
        super.onConfigurationChanged(aNewConfig);
        mSlidingSidebar.onOrientationChanged();
        mActionMenu.onOrientationChanged();
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // dismiss the action menu when the activity goes to the background.
        if (mActionMenu.isShowing())
        {
            mActionMenu.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int aKeyCode, KeyEvent aEvent)
    {
        boolean ret = false;
        switch (aKeyCode)
        {
        // The hardware menu key toggles the sidebar and consumes the event; all other keys fall
        // through to the base class.
        case KeyEvent.KEYCODE_MENU:
            openOrCloseSlidingSidebar();
            ret = true;
            break;

        default:
            ret = super.onKeyDown(aKeyCode, aEvent);
        }

        return ret;
    }

    @Override
    protected void onActivityResult(int aRequestCode, int aResultCode, Intent aData)
    {
        super.onActivityResult(aRequestCode, aResultCode, aData);

        // Request code 100 matches the one used in login(); other results are ignored.
        if (aRequestCode == SharedConst.UNLOCK_SECSTORE_CODE)
        {
            // Cancelling login closes this activity, so account data is never shown while the
            // store stays locked.
            if (aResultCode == RESULT_CANCELED)
            {
                finish();
            }
            else if (aResultCode == RESULT_OK)
            {
                // login succeeded.
                updateActionMenuItems();
            }
        }
    }

    /**
     * Forwards to the {@link AddAccountActivity}.
     *
     * @param aView The view.
     */
    public void onAddAccountClick(View aView)
    {
        Common.forward(SAPAuthenticatorActivity.this, AddAccountActivity.class);
    }

    /**
     * Checks if secure storage model version update requires.
     * If yes, executes task asynchronously to update the secure storage model version to new.
     */
    private void doMigration()
    {
        int oCfgVersion = mApp.getSecureStore().getModelVersion();

        // the old data model, perform data migration.
        if(oCfgVersion == 0)
        {
            AsyncTask<Integer, Void, Void> oVersion1MigrationTask = new DataModelMigrationAsyncTask()
            {
                /**
                 * Called before {@link #doInBackground(Object...)} to
                 * mark the migration as running.
                 */
                @Override
                protected void onPreExecute()
                {
                    super.onPreExecute();

                    // Set on the UI thread before the background work starts, so an onResume
                    // arriving meanwhile skips the menu update on the unmigrated store.
                    mHasMigrationOngoing = true;
                }

                /**
                 * Updates the action menu items and informs the user about the migration.
                 */
                @Override
                protected void onPostExecute(Void aResult)
                {
                    super.onPostExecute(aResult);

                    // update the items.
                    updateActionMenuItems();
                    // Cleared only after the menu is updated, on the UI thread.
                    mHasMigrationOngoing = false;

                    Common.showToast(SAPAuthenticatorActivity.this, getResources().getString(R.string.toast_msg_app_data_migrated));
                }
            };
            // The target version is passed as the first parameter, which doInBackground reads as
            // aParams[0]; execute with no argument would fail there.
            oVersion1MigrationTask.execute(SharedConst.MODEL_VERSION_1);
        }
    }

    /**
     * To trigger secure storage data migration process.
     * This class should be extended, if data model version upgrade needed.
     * <p>
     * To perform a migration, Call <b> DataModelMigrationAsyncTask#execute(int aToVersion) </b> to trigger model version update.
     * The migration itself is delegated to the secure store.
     */
    private abstract class DataModelMigrationAsyncTask extends AsyncTask<Integer, Void, Void>
    {
        /**
         * Migrates the secure store to the given model version.
         *
         * @param aParams The parameters, the first one is the target version.
         *
         * @return result is always <code>null</code>.
         */
        @Override
        protected Void doInBackground(Integer... aParams)
        {
            // Only the first parameter is used; further values are ignored.
            int oToVersion = aParams[0];

            mApp.getSecureStore().migrate(oToVersion);

            return null;
        }
    }
}
