/*
 * Shows the stored accounts as a checkable list and deletes the chosen ones together with the data
 * tied to them. On resume, if the app is password protected and the secure store is locked, it
 * starts LoginActivity; otherwise a LoadSecureStoreItemAsyncTask loads the accounts while a
 * progress bar hides the list. Each row tap flips that row's flag in mChecksState and adds or
 * removes the account in mDeleteAccounts. The adapter reads the flags to draw the checkboxes, and
 * initActionBar reads the selection to show or hide the confirm icon. Confirming the dialog runs
 * DeleteSecureStoreItemTask, which removes each selected account, its per-account settings and its
 * linked applications and trusted sites, and then the activity finishes.
 */
package com.sap.csi.authenticator.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.IMobileSSOItem;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.ui.misc.SingleClickListener;
import com.sap.csi.authenticator.util.Common;
import com.sap.maf.uicontrols.view.MAFCheckBox;
import com.sap.maf.uicontrols.view.MAFDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class DeleteAccountsActivity extends SAPAuthenticatorBaseActivity {

	/**
	 * Replaced by a new adapter on each successful load; onPause empties it when the screen is
	 * locked.
	 */
	private DeleteAccountsListAdapter mDeleteAccountsAdapter;
	/**
	 * Accounts picked for deletion, in tap order; read by initActionBar for the icon state and by
	 * DeleteSecureStoreItemTask for the work.
	 */
	private List<Account> mDeleteAccounts;
	/**
	 * Holds one flag per adapter position, so flag i tells whether row i is checked; getView
	 * indexes it directly, so it needs at least as many entries as the adapter.
	 */
	private ArrayList<Boolean> mChecksState = new ArrayList<Boolean>();

	@Override
	protected void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
		setContentView(R.layout.activity_deleteaccount);
		mDeleteAccounts = new ArrayList<Account>(4);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// When locked, nothing is loaded here; the store is unlocked through LoginActivity and the
		// next onResume loads the list.
		if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
			login();
		} else {

			// The first runnable runs before loading and swaps the list for the progress bar; the
			// second receives the items through setData, then builds the list.
			LoadSecureStoreItemAsyncTask oTask = new LoadSecureStoreItemAsyncTask(new Runnable() {
				@Override
				public void run() {

					findViewById(R.id.deleteAccountsList).setVisibility(View.GONE);
					findViewById(R.id.deleteAccountsProgressBar).setVisibility(View.VISIBLE);

				}
			}, new OnPostExecuteRunnable() {

				// Set by setData before run reads it.
				private Account[] mAccounts;
				
				@Override
				public void run() {

					mDeleteAccountsAdapter = new DeleteAccountsListAdapter(DeleteAccountsActivity.this, R.layout.account_delete_row);
					ListView oDelAccountsLayout = (ListView) findViewById(R.id.deleteAccountsList);
					oDelAccountsLayout.setAdapter(mDeleteAccountsAdapter);
					oDelAccountsLayout.setFastScrollEnabled(true);

					mDeleteAccountsAdapter.clear();
					for (Account oAccount : this.mAccounts) {

						mDeleteAccountsAdapter.add(oAccount);

					}

					// Adds one false flag per loaded account, so positions 0 to count-1 each have
					// a flag.
					for (int i = 0; i < mDeleteAccountsAdapter.getCount(); i++) {
						mChecksState.add(false);
					}

					oDelAccountsLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

							MAFCheckBox oCheckBox = (MAFCheckBox) view.findViewById(R.id.delete_acc_cb);
							// The tag is the position getView last bound this row to, and it
							// indexes both mChecksState and the adapter. Example: tapping the row
							// tagged 2 while its flag is false sets the flag to true and appends
							// adapter item 2 to mDeleteAccounts.
							Integer oRealPosition = (Integer) oCheckBox.getTag();

							if (mChecksState.get(oRealPosition)) {

								mChecksState.set(oRealPosition, false);
								mDeleteAccounts.remove(mDeleteAccountsAdapter.getItem(oRealPosition));

							} else {

								mChecksState.set(oRealPosition, true);
								mDeleteAccounts.add(mDeleteAccountsAdapter.getItem(oRealPosition));

							}

							// Rebuilding the action bar shows the confirm icon once at least one
							// account is selected and hides it again when none is.
							initActionBar();
							// Redraws the rows so getView sets each checkbox from the updated
							// flags.
							mDeleteAccountsAdapter.notifyDataSetChanged();

						}
					});

					findViewById(R.id.deleteAccountsList).setVisibility(View.VISIBLE);
					findViewById(R.id.deleteAccountsProgressBar).setVisibility(View.GONE);

				}

				@Override
				public void setData(ISecureStoreItem[] aItems) {
					// The cast relies on the task, asked for type ACCOUNT, returning an Account
					// array.
					this.mAccounts = (Account[]) aItems;
				}
			});

			oTask.execute(new SecureStoreItemParams(ISecureStoreItem.Type.ACCOUNT));

		}
	}

	private void login() {
		Intent oIntent = new Intent(this, LoginActivity.class);
		// The result only reaches the base class in onActivityResult; the list is loaded on the
		// following onResume.
		startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
	}

	@Override
	protected void initActionBar() {
		mActionBar = new ActionBar(this);
		mActionBar.setGroupLeftListener(true, new View.OnClickListener() {
			@Override
			public void onClick(View aView) {
				finish();
			}
		});
		mActionBar.setGroupCenter(getTitle().toString(), null);
		// Icon slot 1 is the confirm action; a click reaches onDoneClick only while isClickable()
		// returns true.
		mActionBar.setIcon(1, R.drawable.sap_uex_icon_actionbar_v_up, getString(R.string.accessib_confdel_acc), new SingleClickListener() {
			@Override
			public void onClick(View aView) {
				if (isClickable()) {
					onDoneClick(aView);
				}
			}
		});
		// A null list counts as an empty selection, so the confirm icon stays hidden.
		if (mDeleteAccounts != null && mDeleteAccounts.size() > 0) {
			mActionBar.setVisibility(1, true);
		} else {
			mActionBar.setVisibility(1, false);
		}
	}

	@Override
	protected void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
		super.onActivityResult(aRequestCode, aResultCode, aData);
	}

	private void onDoneClick(View aView) {
		MAFDialog oDialog = new MAFDialog(this);
		oDialog.setTitle(getResources().getString(R.string.delete_acc_dialog_title));
		oDialog.setMessage(getResources().getString(R.string.delete_acc_dialog_msg));
		oDialog.setNegativeButton(getResources().getString(R.string.cancel_dialog_btn_text), null);
		oDialog.setPositiveButton(getResources().getString(R.string.ok_dialog_btn_text), new View.OnClickListener() {
			@Override
			public void onClick(View aView) {
				if (SharedConst.OS_VERSION >= SharedConst.PRE_API_11_OS_VERSION) {
					new DeleteSecureStoreItemTask().execute();
				} else {
					// on older platforms wait for the deletion to complete before finishing
					try {
						// get() blocks the UI thread until doInBackground has returned.
						new DeleteSecureStoreItemTask().execute().get();
					} catch (InterruptedException e) {
					} catch (ExecutionException e) {
					}
				}

				// The toast and finish follow the task start right away, so on the first branch
				// deletion may still be running when the activity closes.
				Common.showToast(DeleteAccountsActivity.this, getResources().getString(R.string.toast_msg_accounts_deleted));
				finish();
			}
		});

		// Button styling is applied to the dialog's decor view before it is shown.
		Common.updateButtonsStyle(oDialog.getWindow().getDecorView());

		oDialog.show();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops the loaded accounts from the list when the screen is locked; onResume loads them
		// again.
		if (isScreenLocked() && mDeleteAccountsAdapter != null) {
			mDeleteAccountsAdapter.clear();
		}
	}

	private class DeleteAccountsListAdapter extends ArrayAdapter<Account> {
		public DeleteAccountsListAdapter(Context aContext, int aResource) {
			super(aContext, aResource);
		}

		/**
		 * Reuses aConvertView when given, otherwise inflates a new row.
		 */
		public View getView(int aPosition, View aConvertView, ViewGroup aParent) {
			Account oAccount = getItem(aPosition);

			LayoutInflater oInflater = getLayoutInflater();
			View oView = aConvertView;

			if (oView == null) {
				oView = oInflater.inflate(R.layout.account_delete_row, aParent, false);
			}

			TextView oDelAccountNameView = (TextView) oView.findViewById(R.id.delete_account_name);
			oDelAccountNameView.setText(oAccount.getDisplayName());

			MAFCheckBox oCheckBox = (MAFCheckBox) oView.findViewById(R.id.delete_acc_cb);
			// The position tag lets the item click listener map a tapped row back to its flag and
			// account.
			oCheckBox.setTag(aPosition);

			// The checkbox is set from mChecksState on every bind, since a reused row still
			// carries the old row's state.
			if (mChecksState.get(aPosition)) {

				oCheckBox.setChecked(true);

			} else {

				oCheckBox.setChecked(false);

			}

			return oView;
		}
	}

	private class DeleteSecureStoreItemTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... aParams) {

			// Runs off the UI thread; for each account it removes the store entry, then the two
			// per-account settings keyed by its id, then its applications and trusted sites.
			for (Account oAccount : mDeleteAccounts) {

				// The id is read once and used for every cleanup step after the account entry is
				// deleted.
				String oAccountId = oAccount.getId();

				mApp.getSecureStore().delete(oAccount);

				Common.deleteRequireAppPassword(oAccountId);
				Common.deleteNextPasscodeData(oAccountId);

				deleteMobileSSOItem(getApplications(), oAccountId);
				deleteMobileSSOItem(getTrustedSites(), oAccountId);

			}

			return null;

		}

		/**
		 * Deletes each item whose account id equals aAccountId; equals is called on aAccountId, so
		 * it must not be null, and items with a null id are left alone.
		 */
		private void deleteMobileSSOItem(IMobileSSOItem[] aItems, String aAccountId) {

			for (int i = 0; i < aItems.length; i++) {
				IMobileSSOItem oItem = aItems[i];

				if (aAccountId.equals(oItem.getAccountId())) {
					mApp.getSecureStore().delete((ISecureStoreItem) oItem);
				}
			}

		}

	}
}
