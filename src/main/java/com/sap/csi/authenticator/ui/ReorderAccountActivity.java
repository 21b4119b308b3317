/*
 * Lets the user reorder the stored accounts, or drop some from the list, and save the new order.
 * On each resume it either opens LoginActivity, when the app is password protected and the secure
 * store is locked, or loads all accounts in the background. The load callback builds the adapter
 * over a mutable list and connects ReorderListView's drag and remove callbacks to it. Drags and
 * removals change that list in place. The Done button writes the list's current order back through
 * updateItemsOrder and then closes the screen.
 */
package com.sap.csi.authenticator.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.secstore.LoadSecureStoreItemAsyncTask;
import com.sap.csi.authenticator.secstore.OnPostExecuteRunnable;
import com.sap.csi.authenticator.secstore.SecureStoreItemParams;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.ui.components.reorder.DragListener;
import com.sap.csi.authenticator.ui.components.reorder.RemoveListener;
import com.sap.csi.authenticator.ui.components.reorder.ReorderListView;
import com.sap.csi.authenticator.ui.misc.SingleClickListener;
import com.sap.csi.authenticator.util.Common;

import java.util.ArrayList;
import java.util.Arrays;

public class ReorderAccountActivity extends SAPAuthenticatorBaseActivity {

	/* adapter holding the reordered accounts */
	private ReorderAccountListAdapter mReorderAccountsAdapter;


	@Override
	protected void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
		// The load callbacks look up reorderProgressBar and reorderList by id, so this layout must
		// contain both views.
		setContentView(R.layout.activity_reorder);
	}


	@Override
	protected void onResume() {
		super.onResume();

		// This check runs on every resume, so returning from LoginActivity lands here again. If
		// the store is still locked, login starts again; otherwise the accounts are reloaded,
		// replacing any unsaved order.
		if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
			login();
		} else {
			// execute the async task to load accounts
			LoadSecureStoreItemAsyncTask task =
					new LoadSecureStoreItemAsyncTask(
							new Runnable() {
								@Override
								public void run() {
									// show a progress bar
									View progressBar = findViewById(R.id.reorderProgressBar);
									progressBar.setVisibility(View.VISIBLE);
									findViewById(R.id.reorderList).setVisibility(View.GONE);
								}
							},
							new OnPostExecuteRunnable() {
								private Account[] mAccounts;

								@Override
								public void setData(ISecureStoreItem[] aItems) {
									// The cast needs the array's runtime type to be Account[], or
									// it throws ClassCastException. run reads mAccounts, so this
									// must be called before run.
									mAccounts = (Account[]) aItems;
								}

								@Override
								public void run() {
									// Arrays.asList gives a fixed-size list whose add and remove
									// throw UnsupportedOperationException, so it is copied into an
									// ArrayList the adapter can change. Each load builds a new
									// adapter that replaces the previous one.
									mReorderAccountsAdapter =
											new ReorderAccountListAdapter(
													ReorderAccountActivity.this,
													R.layout.reorder_list_item,
													new ArrayList<Account>(Arrays.asList(mAccounts)));

									final ReorderListView oReorderAccountsLayout =
											(ReorderListView) findViewById(R.id.reorderList);

									oReorderAccountsLayout.setAdapter(mReorderAccountsAdapter);
									oReorderAccountsLayout.setFastScrollEnabled(true);

									RemoveListener mRemoveListener =
											new RemoveListener() {
												@Override
												public void onRemove(int which) {
													// The adapter changes its list, and invalidateViews
													// then redraws the visible rows from it.
													mReorderAccountsAdapter.onRemove(which);
													oReorderAccountsLayout.invalidateViews();
												}
											};

									DragListener mDragListener =
											new DragListener() {
												@Override
												public void onDrag(int x, int y, ListView listView) {
												}


												@Override
												public void onStopDrag(View aItemView, int aBackgroundColor) {
													aItemView.setVisibility(View.VISIBLE);
													aItemView.setBackgroundColor(aBackgroundColor);
												}


												@Override
												public void onSwapDrag(int aFrom, int aTo) {
													mReorderAccountsAdapter.onSwapDrag(aFrom, aTo);
													oReorderAccountsLayout.invalidateViews();
												}
		
											};

									oReorderAccountsLayout.setRemoveListener(mRemoveListener);
									oReorderAccountsLayout.setDragListener(mDragListener);

									// hide the progress bar
									View progressBar = findViewById(R.id.reorderProgressBar);
									progressBar.setVisibility(View.GONE);
									findViewById(R.id.reorderList).setVisibility(View.VISIBLE);
								} // run
							});
			task.execute(new SecureStoreItemParams(ISecureStoreItem.Type.ACCOUNT));
		}
	}


	/**
	 * When LoginActivity closes, this activity resumes and onResume checks the lock again.
	 */
	private void login() {
		Intent oIntent = new Intent(this, LoginActivity.class);
		startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
	}


	@Override
	protected void initActionBar() {
		// create the ActionBar component
		mActionBar = new ActionBar(this);

		// register the group left listener for the up navigation button
		mActionBar.setGroupLeftListener(true, new View.OnClickListener() {
			@Override
			public void onClick(View aView) {
				// Leaves without saving, so edits held in the adapter are dropped.
				finish();
			}
		});

		// set the group center
		mActionBar.setGroupCenter(getTitle().toString(), null);

		// add the "Done" icon button
		mActionBar.setIcon(1, R.drawable.sap_uex_icon_actionbar_v_up,
				getString(R.string.accessib_confreord_acc), new SingleClickListener() {
					@Override
					public void onClick(View aView) {
						if (isClickable()) {
							onDoneClick(aView);
						}
					}
				});
	}


	/**
	 * function called upon clicking the "Done" button
	 * 
	 * @param aView
	 *            the clicked view
	 */
	private void onDoneClick(View aView) {
		// The adapter exists only after the load callback has run, so a Done tap before that does
		// nothing.
		if (mReorderAccountsAdapter == null) {
			return;
		}
		// Passes the accounts in their current list order; accounts removed through onRemove are
		// not in this array.
		mApp.getSecureStore().updateItemsOrder(mReorderAccountsAdapter.getItems(), ISecureStoreItem.Type.ACCOUNT);
		mReorderAccountsAdapter.notifyDataSetChanged();

		Common.showToast(this, getResources().getString(R.string.toast_msg_account_reordered));

		finish();
	}


	/**
	 * The ArrayList passed to the constructor is the one ArrayAdapter reads through getItem and
	 * also the one mContent points at. Changes made through mContent therefore show up in getItem
	 * and getCount with no copying.
	 */
	private class ReorderAccountListAdapter extends ArrayAdapter<Account> implements RemoveListener {
		private LayoutInflater mInflater;
		private ArrayList<Account> mContent;


		public ReorderAccountListAdapter(Context aContext, int aResource, ArrayList<Account> aAccounts) {
			super(aContext, aResource, aAccounts);
			mInflater = LayoutInflater.from(aContext);
			mContent = aAccounts;
		}


		@Override
		public View getView(final int aPosition, View aConvertView, ViewGroup aParent) {
			final Account oAccount;
			TextView oReorderAccountNameView;
			oAccount = getItem(aPosition);

			// A row is inflated only when none is handed back for reuse. The name TextView is kept
			// in the tag, so reused rows skip findViewById, and the icon is the same on every row,
			// so it is set only once, at inflation.
			if (aConvertView == null) {
				aConvertView = mInflater.inflate(R.layout.reorder_list_item, aParent, false);

				oReorderAccountNameView = (TextView) aConvertView.findViewById(R.id.reorder_item_name);
				aConvertView.setTag(oReorderAccountNameView);

				final ImageView reorderAccountImageView = (ImageView) aConvertView.findViewById(R.id.reorder_item_image);
				reorderAccountImageView.setImageDrawable(getResources().getDrawable(R.drawable.account));
			} else {

				oReorderAccountNameView = (TextView) aConvertView.getTag();
			}

			oReorderAccountNameView.setText(oAccount.getDisplayName());
			// Setting a listener, even an empty one, makes the TextView clickable, so taps on the
			// name are taken by it instead of being passed up to the row.
			oReorderAccountNameView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			return aConvertView;
		}


		public void onSwapDrag(int aFrom, int aTo) {
			// This moves rather than swaps: the account leaves aFrom and is inserted at aTo,
			// shifting the entries in between. For [A, B, C] with aFrom 0 and aTo 2, the list
			// becomes [B, C] and then [B, C, A]. There is no range check, so an index outside the
			// list throws IndexOutOfBoundsException.
			Account temp = mContent.get(aFrom);
			mContent.remove(aFrom);
			mContent.add(aTo, temp);
		}


		@Override
		public void onRemove(int aWhich) {
			// Positions out of range are ignored instead of throwing.
			if (aWhich < 0 || aWhich >= mContent.size())
				return;

			mContent.remove(aWhich);
			Log.i(ReorderAccountActivity.class.getSimpleName(), "onRemove(int which)  which: " + aWhich);
		}


		@Override
		public int getCount() {
			return mContent.size();
		}


		public Account[] getItems() {
			// Returns a new array in the list's current order, which is the order Done saves.
			return mContent.toArray(new Account[mContent.size()]);
		}
	}
}
