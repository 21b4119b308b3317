/*
 * Lists every account from the secure store and opens an account's details in AccountActivity.
 * onCreateView inflates the layout and wires the list adapter, and when a last used account is
 * known it opens that account's details at once. Each onResume starts a
 * LoadSecureStoreItemAsyncTask: its first runnable shows the progress bar, and its second refills
 * the adapter and then shows either the list or the empty-state views. onPause cancels a pending
 * load and empties the list while the screen is locked; mTask is non-null only while a load is
 * pending.
 */
package com.sap.csi.authenticator.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.secstore.LoadSecureStoreItemAsyncTask;
import com.sap.csi.authenticator.secstore.OnPostExecuteRunnable;
import com.sap.csi.authenticator.secstore.SecureStoreItemParams;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseFragment;
import com.sap.csi.authenticator.util.Common;
import com.sap.maf.uicontrols.view.MAFButton;

/**
 * Account fragment
 * 
 */
public class AccountsFragment extends SAPAuthenticatorBaseFragment {

  private View mAccountsLayout;

  // the account adapter, holds all accounts
  private AccountListAdapter mAccountAdapter = null;

  private ListView mAllAccountsList;

  // the parent activity
  private SAPAuthenticatorActivity mActivity;

  // async task, loads all accounts in the model
  private LoadSecureStoreItemAsyncTask mTask;

  // the progress bar shown when loading accounts
  private ProgressBar mLoadingProgressBar;

  @Override
  public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
    super.onCreate(aSavedInstanceState);
    mAccountsLayout = aInflater.inflate(R.layout.fragment_allaccounts, aContainer, false);
    // The cast requires the host activity to be a SAPAuthenticatorActivity, because onPause calls
    // isScreenLocked on it.
    mActivity = (SAPAuthenticatorActivity)getActivity();

    // Has to run after the inflate, because it looks up the list view inside mAccountsLayout.
    initAccountList();
    mActivity.setTitle(R.string.msso_acc_tab_text);

    mLoadingProgressBar = (ProgressBar)mAccountsLayout.findViewById(R.id.accountsLoadingProgressBar);

    // The last used account is opened by id, not by list position, and its details are started on
    // top of this list.
    String oLastUsedAccount = Common.getLastUsedAccount();
    if (oLastUsedAccount != null) {
      account(oLastUsedAccount);
    }
    return (LinearLayout)mAccountsLayout;
  }

  /*
   * Initialize the account List
   */
  private void initAccountList() {
    mAccountAdapter = new
        AccountListAdapter(mActivity, R.layout.fragment_account_row);
    mAllAccountsList = (ListView)mAccountsLayout.findViewById(R.id.accountsListView);
    mAllAccountsList.setAdapter(mAccountAdapter);
    mAllAccountsList.setFastScrollEnabled(true);
    mAllAccountsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> aParent, View aView, int aPostion, long aId) {
          accountDetailsPressed(aPostion);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();

    // While a password-protected store is locked, no load starts, so the list keeps whatever the
    // adapter already holds.
    if(Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
      return;
    }

    // The first runnable runs before loading and swaps the list for the progress bar. The second
    // receives the loaded items through setData and then fills the list.
    mTask =
        new LoadSecureStoreItemAsyncTask(new Runnable() {
          @Override
          public void run() {
            mAllAccountsList.setVisibility(View.GONE);
            mLoadingProgressBar.setVisibility(View.VISIBLE);
          }
        }, new OnPostExecuteRunnable() {

          private Account[] mAccounts;

          @Override
          public void run() {
            // Clearing first keeps the reload on each resume from adding the accounts twice.
            mAccountAdapter.clear();
            // Relies on setData having run before run(); otherwise mAccounts is null and the loop
            // throws.
            for (Account oAccount : mAccounts) {
              mAccountAdapter.add(oAccount);
            }
            mAccountAdapter.notifyDataSetChanged();
            mTask = null;
            hideAccountProgress();
          }

          @Override
          public void setData(ISecureStoreItem[] aItems) {
            // The cast works only when the runtime array really is an Account[]; an
            // ISecureStoreItem[] that merely holds accounts throws ClassCastException.
            mAccounts = (Account[])aItems;
          }
        });
    mTask.execute(new SecureStoreItemParams(ISecureStoreItem.Type.ACCOUNT));
  }

  @Override
  public void onPause() {
    super.onPause();

    if (mTask != null) {
      // cancel(false) does not interrupt a background load already running, but a cancelled
      // AsyncTask skips onPostExecute, so the adapter is not refilled afterwards.
      mTask.cancel(false);
      mTask = null;
    }
    if (mActivity.isScreenLocked()) {
      // Removes the loaded accounts from the list while the screen is locked; the next unlocked
      // resume loads them again.
      mAccountAdapter.clear();
    }
  }

  private void hideAccountProgress() {
    TextView oEmptyText = (TextView)mAccountsLayout.findViewById(R.id.no_acc_text);
		MAFButton oAddAccountBtn =
    (MAFButton)mAccountsLayout.findViewById(R.id.add_acc_btn);

    Common.setTextSize(getResources(), oAddAccountBtn);

    // An empty adapter shows the no-accounts text and focuses the add button instead of the list.
    // Both branches end by hiding the progress bar.
    if (mAccountAdapter.isEmpty()) {
      oEmptyText.setVisibility(View.VISIBLE);
			oAddAccountBtn.setVisibility(View.VISIBLE);
			oAddAccountBtn.requestFocus();
      mAllAccountsList.setVisibility(View.GONE);
    } else {
      oEmptyText.setVisibility(View.GONE);
			oAddAccountBtn.setVisibility(View.GONE);
      mAllAccountsList.setVisibility(View.VISIBLE);
    }
    mLoadingProgressBar.setVisibility(View.GONE);
  }

  /**
   * Handler for click events when selecting an account in the accounts list
   * 
   * @param aListItemPosition
   *          the position in the list that is clicked
   */
  private void accountDetailsPressed(int aListItemPosition) {
    Intent oIntent = new Intent(mActivity, AccountActivity.class);
    // Only the clicked position is sent under "accPos", so the details screen receives a list
    // position rather than an account id.
    oIntent.putExtra("accPos", aListItemPosition);
    startActivity(oIntent);
  }

  /**
   * Opens the details of the account with the given id
   *
   */
  private void account(String accountId) {
      Intent oIntent = new Intent(mActivity, AccountActivity.class);
      oIntent.putExtra("accId", accountId);
      startActivity(oIntent);
  }

  /**
   * List adapter that displays the account display names
   *
   */
  private class AccountListAdapter extends ArrayAdapter<Account> {
    public AccountListAdapter(Context context, int aResource) {
      super(context, aResource);
    }

    @Override
    public View getView(int aPosition, View aConvertView, ViewGroup aParent) {
      View oView = null;
      Account oAccount = null;
      oAccount = getItem(aPosition);
      LayoutInflater oInflater =
          (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      // A recycled row from aConvertView is reused; a new row is inflated only when none is passed
      // in.
      oView = aConvertView;
      // An IllegalArgumentException while inflating or binding is swallowed. The row is then
      // returned without its name set, or null if inflation itself threw.
      try {
        if (oView == null) {
          oView = oInflater.inflate(R.layout.fragment_account_row, aParent, false);
        }

        TextView oAccDisplayName = (TextView)oView.findViewById(R.id.accountDisplayName);
        oAccDisplayName.setText(oAccount.getDisplayName());
      } catch (IllegalArgumentException e) {
        // ignored
      }
      return oView;
    }
  }
}
