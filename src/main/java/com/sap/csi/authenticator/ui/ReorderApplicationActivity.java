/*
 * Lets the user reorder or remove the applications of one account, whose id comes in the "accId"
 * intent extra, and saves the order of the whole application list. On each resume it either opens
 * LoginActivity, when the app is password protected and the store is locked, or loads all
 * applications in the background. The load callback keeps the full list, this account's filtered
 * list, and a map from each filtered position to its slot in the full list. The adapter changes
 * the two lists in step, and Done saves the full list through updateItemsOrder before closing.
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
import com.sap.csi.authenticator.secstore.model.Application;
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
import java.util.Collections;
import java.util.List;

public class ReorderApplicationActivity extends SAPAuthenticatorBaseActivity {

	/**
	 * Stays null when extras exist but lack "accId"; in that case the filter matches no
	 * application and the list is empty.
	 */
	private String mAccountId;

	// adapter holding the reordered applications
	private ReorderApplicationListAdapter mReorderApplicationsAdapter;


	@Override
	protected void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
		setContentView(R.layout.activity_reorder);

		// obtain the selected reorder account
		final Bundle oBundle = getIntent().getExtras();
		if (oBundle != null) {
			mAccountId = oBundle.getString("accId");
		} else {
			finish();
		}
	}


	@Override
	protected void onResume() {
		super.onResume();

		// This check runs on every resume, so after LoginActivity closes the lock is tested again.
		// Once the store is open, the applications are reloaded, replacing any unsaved order.
		if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
			login();
		} else {
			// execute the async task to load applications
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
								private Application[] mApplications;
								private Application[] mFilteredApplications;
								// mFilteredIndexes[k] is the position in mApplications of the k-th
								// filtered application. The array is sized for the full list, so
								// only as many leading entries as there are matches have meaning.
								int[] mFilteredIndexes;

								@Override
								public void setData(ISecureStoreItem[] aItems) {
									// The cast needs runtime type Application[]. The filtered list
									// and index map are built here too, so this must run before
									// run.
									mApplications = (Application[]) aItems;

									final List<Application> oFilteredApplications = new ArrayList<Application>();
									mFilteredIndexes = new int[mApplications.length];
									// y counts the matches so far and is the next free slot in
									// mFilteredIndexes.
									int y = 0;

									// filter applications by account id
									for (int i = 0; i < mApplications.length; i++) {
										// The null check guards the equals call, so an application
										// with no account id never matches. Example: X (account
										// a), Y (account b) and Z (account a) with mAccountId a
										// give the filtered list [X, Z] and indexes starting 0, 2.
										if (mApplications[i].getAccountId() != null
												&& mApplications[i].getAccountId().equals(mAccountId)) {
											oFilteredApplications.add(mApplications[i]);
											mFilteredIndexes[y++] = i;
										}
									}

									mFilteredApplications = oFilteredApplications.toArray(new Application[0]);
								}

								@Override
								public void run() {
									// Both lists are copied into ArrayLists because the adapter
									// removes, inserts and swaps entries, which the fixed-size
									// Arrays.asList list does not allow. The index array is passed
									// as is, so the adapter's shifts change this same array.
									mReorderApplicationsAdapter =
											new ReorderApplicationListAdapter(
													ReorderApplicationActivity.this,
													R.layout.reorder_list_item,
													mFilteredIndexes,
													new ArrayList<Application>(Arrays.asList(mApplications)),
													new ArrayList<Application>(Arrays.asList(mFilteredApplications)));

									final ReorderListView oReorderApplicationsLayout =
											(ReorderListView) findViewById(R.id.reorderList);

									oReorderApplicationsLayout.setAdapter(mReorderApplicationsAdapter);
									oReorderApplicationsLayout.setFastScrollEnabled(true);

									RemoveListener mRemoveListener =
											new RemoveListener() {
												@Override
												public void onRemove(int which) {
													mReorderApplicationsAdapter.onRemove(which);
													oReorderApplicationsLayout.invalidateViews();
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
													// Keeps the shown list and the full list in step,
													// then redraws the rows.
													mReorderApplicationsAdapter.onSwapDrag(aFrom, aTo);
													oReorderApplicationsLayout.invalidateViews();
												}

											};

									oReorderApplicationsLayout.setRemoveListener(mRemoveListener);
									oReorderApplicationsLayout.setDragListener(mDragListener);

									// hide the progress bar
									View progressBar = findViewById(R.id.reorderProgressBar);
									progressBar.setVisibility(View.GONE);
									findViewById(R.id.reorderList).setVisibility(View.VISIBLE);
								}
							});
			task.execute(new SecureStoreItemParams(ISecureStoreItem.Type.APPLICATION));
		}
	}


	private void login() {
		// When LoginActivity closes, this activity resumes and onResume checks the lock again.
		Intent oIntent = new Intent(ReorderApplicationActivity.this, LoginActivity.class);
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
				// Leaves without saving, so the stored order stays as it was.
				finish();
			}
		});

		// set the group center
		mActionBar.setGroupCenter(getTitle().toString(), null);

		// add the "Done" icon button
		mActionBar.setIcon(1, R.drawable.sap_uex_icon_actionbar_v_up,
				getString(R.string.accessib_confreord_application), new SingleClickListener() {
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
		// Null until the load callback has built the adapter, so a tap before then does nothing.
		if (mReorderApplicationsAdapter == null) {
			return;
		}
		// Saves the full list, not the filtered one. Applications of other accounts keep their
		// slots, and only this account's slots are refilled in the new order.
		mApp.getSecureStore().updateItemsOrder(mReorderApplicationsAdapter.getAllItems(), ISecureStoreItem.Type.APPLICATION);
		mReorderApplicationsAdapter.notifyDataSetChanged();

		Common.showToast(this, getResources().getString(R.string.toast_msg_application_reordered));

		finish();
	}


	/**
	 * The filtered list is the one given to ArrayAdapter, so getItem and getCount read mContent
	 * directly. mAllContent and mFilteredIndexes are kept only to map each change back into the
	 * full list.
	 */
	private class ReorderApplicationListAdapter extends ArrayAdapter<Application> implements RemoveListener {
		private LayoutInflater mInflater;
		private ArrayList<Application> mContent;
		private ArrayList<Application> mAllContent;
		private int[] mFilteredIndexes;


		public ReorderApplicationListAdapter(Context aContext, int aResource,
				int[] aFilterdIndexes,
				ArrayList<Application> aApplications,
				ArrayList<Application> aFilteredApplications) {
			super(aContext, aResource, aFilteredApplications);
			mInflater = LayoutInflater.from(aContext);
			mContent = aFilteredApplications;
			mAllContent = aApplications;
			mFilteredIndexes = aFilterdIndexes;
		}


		@Override
		public View getView(final int aPosition, View aConvertView, ViewGroup aParent) {
			final Application oApp;
			TextView oReorderApplicationNameView;
			oApp = getItem(aPosition);

			// The name view is cached in the tag, and the icon is set only when a row is newly
			// inflated, because it is the same on every row.
			if (aConvertView == null) {
				aConvertView = mInflater.inflate(R.layout.reorder_list_item, null);

				oReorderApplicationNameView = (TextView) aConvertView.findViewById(R.id.reorder_item_name);
				aConvertView.setTag(oReorderApplicationNameView);

				final ImageView reorderApplicationImageView = (ImageView) aConvertView.findViewById(R.id.reorder_item_image);
				reorderApplicationImageView.setImageDrawable(getResources().getDrawable(R.drawable.application));
			} else {
				oReorderApplicationNameView = (TextView) aConvertView.getTag();
			}

			oReorderApplicationNameView.setText(oApp.getApplicationName());
			oReorderApplicationNameView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			return aConvertView;
		}


		/**
		 * The same move is applied to both lists. Moves are one row at a time, so in the full list
		 * the entries in the slots of aFrom and aTo trade places and mFilteredIndexes stays valid.
		 */
		public void onSwapDrag(int aFrom, int aTo) {
			Application temp = mContent.get(aFrom);
			mContent.remove(aFrom);
			mContent.add(aTo, temp);
			// Example: filtered [X, Z], full [X, Y, Z], indexes 0 and 2. Dragging from 0 to 1
			// gives filtered [Z, X], and swapping full slots 0 and 2 gives [Z, Y, X]. Y keeps its
			// place, and each filtered row still maps to its own slot.
			Collections.swap(mAllContent, mFilteredIndexes[aFrom], mFilteredIndexes[aTo]);
		}


		@Override
		public void onRemove(int aWhich) {
			if (aWhich < 0 || aWhich >= mContent.size()) {
				return;
			}

			// A removal touches only the shown list and its index map; mAllContent keeps the entry,
			// so it is still saved on "Done".
			mContent.remove(aWhich);
			// Shifts the later indexes one step left to close the gap, so the map stays aligned
			// with mContent. Example: indexes [0, 2, 5] with aWhich 0 become [2, 5, 5]. Only the
			// first mContent.size() entries are used.
			System.arraycopy(mFilteredIndexes, aWhich + 1, mFilteredIndexes, aWhich, mFilteredIndexes.length - aWhich - 1);
			Log.i(ReorderApplicationActivity.class.getSimpleName(), "onRemove(int which)  which: " + aWhich);
		}


		@Override
		public int getCount() {
			return mContent.size();
		}


		public Application[] getItems() {
			return mContent.toArray(new Application[mContent.size()]);
		}


		public Application[] getAllItems() {
			// The full list with this account's slots reordered, which is what Done saves.
			return mAllContent.toArray(new Application[mAllContent.size()]);
		}
	}
}
