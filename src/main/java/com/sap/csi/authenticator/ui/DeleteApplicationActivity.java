/*
 * Lists the applications of one account with checkboxes and deletes the checked ones, along with
 * trusted sites that no remaining application of that account uses. The account id comes from the
 * intent extra "accId" and scopes both the load and the trusted-site lookup. Loading follows the
 * same gate as the accounts screen: a locked, password-protected store sends the user to
 * LoginActivity, otherwise a LoadSecureStoreItemAsyncTask fills the list behind a progress bar.
 * Row taps toggle mChecksState and mDeleteApps, which drive the checkboxes and the confirm icon.
 * Confirming deletes straight away on the UI thread, with no dialog, and then finishes.
 */
package com.sap.csi.authenticator.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.sap.csi.authenticator.secstore.model.TrustedSite;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.ui.misc.SingleClickListener;
import com.sap.csi.authenticator.util.Common;
import com.sap.csi.authenticator.util.TrustedSiteUtil;
import com.sap.maf.uicontrols.view.MAFCheckBox;

import java.util.ArrayList;
import java.util.List;

public class DeleteApplicationActivity extends SAPAuthenticatorBaseActivity {

	private DeleteApplicationListAdapter mDeleteAppsAdapter;
	private List<Application> mDeleteApps;
	/**
	 * Stays null when the intent carries no extras; it is passed as given to the load and the
	 * trusted-site lookup.
	 */
	private String mAccountId;
	/**
	 * One flag per adapter position; flag i tells whether row i is checked, and getView indexes it
	 * directly.
	 */
	private ArrayList<Boolean> mChecksState = new ArrayList<Boolean>();

	@Override
	protected void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
		setContentView(R.layout.activity_deleteapplication);

		Bundle oExtras = getIntent().getExtras();
		if (oExtras != null) {
			mAccountId = oExtras.getString("accId");
		}

		mDeleteApps = new ArrayList<Application>(4);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When locked, the load is skipped and the store is unlocked through LoginActivity; the
		// next onResume loads the list.
		if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
			login();
		} else {

			// The first runnable runs before loading and shows the progress bar; the second gets
			// the items through setData and then builds the list.
			LoadSecureStoreItemAsyncTask oTask = new LoadSecureStoreItemAsyncTask(new Runnable() {
				@Override
				public void run() {

					findViewById(R.id.deleteApplicationsProgressBar).setVisibility(View.VISIBLE);
					findViewById(R.id.deleteApplicationsList).setVisibility(View.GONE);

				}
			}, new OnPostExecuteRunnable() {

				private Application[] mApplications;

				@Override
				public void run() {

					mDeleteAppsAdapter = new DeleteApplicationListAdapter(DeleteApplicationActivity.this, R.layout.application_delete_row);
					ListView oDelAppsLayout = (ListView) findViewById(R.id.deleteApplicationsList);
					oDelAppsLayout.setAdapter(mDeleteAppsAdapter);
					oDelAppsLayout.setFastScrollEnabled(true);

					for (Application oApp : this.mApplications) {
						mDeleteAppsAdapter.add(oApp);
					}

					// Adds one false flag per loaded application, so each position 0 to count-1
					// has a flag.
					for (int i = 0; i < mDeleteAppsAdapter.getCount(); i++) {
						mChecksState.add(false);
					}

					oDelAppsLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

							MAFCheckBox oCheckBox = (MAFCheckBox) view.findViewById(R.id.delete_app_cb);
							// The tag holds the position getView bound this row to. Example:
							// tapping the row tagged 0 while its flag is true clears the flag and
							// removes adapter item 0 from mDeleteApps.
							Integer oRealPosition = (Integer) oCheckBox.getTag();

							if (mChecksState.get(oRealPosition)) {

								mChecksState.set(oRealPosition, false);
								mDeleteApps.remove(mDeleteAppsAdapter.getItem(oRealPosition));

							} else {

								mChecksState.set(oRealPosition, true);
								mDeleteApps.add(mDeleteAppsAdapter.getItem(oRealPosition));

							}

							// Rebuilds the action bar so the confirm icon follows whether anything
							// is selected.
							initActionBar();
							mDeleteAppsAdapter.notifyDataSetChanged();

						}
					});

					findViewById(R.id.deleteApplicationsProgressBar).setVisibility(View.GONE);
					findViewById(R.id.deleteApplicationsList).setVisibility(View.VISIBLE);

				}

				@Override
				public void setData(ISecureStoreItem[] aItems) {
					// The cast relies on the task, asked for type APPLICATION, returning an
					// Application array.
					this.mApplications = (Application[]) aItems;
				}
			});

			// Restricts the load to applications of mAccountId.
			oTask.execute(new SecureStoreItemParams(ISecureStoreItem.Type.APPLICATION, mAccountId));

		}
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
		mActionBar.setIcon(1, R.drawable.sap_uex_icon_actionbar_v_up, getString(R.string.accessib_confdel_application), new SingleClickListener() {
			@Override
			public void onClick(View aView) {
				if (isClickable()) {
					onDoneClick(aView);
				}
			}
		});
		// A null list counts as an empty selection, so the confirm icon stays hidden.
		if (mDeleteApps != null && mDeleteApps.size() > 0) {
			mActionBar.setVisibility(1, true);
		} else {
			mActionBar.setVisibility(1, false);
		}
	}

	@Override
	protected void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
		super.onActivityResult(aRequestCode, aResultCode, aData);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops the loaded applications from the list when the screen is locked; onResume loads
		// them again.
		if (isScreenLocked() && mDeleteAppsAdapter != null) {
			mDeleteAppsAdapter.clear();
		}
	}

	private void onDoneClick(View aView) {
		// Deletes each selected application in tap order on the calling thread.
		for (int i = 0; i < mDeleteApps.size(); i++) {
			mApp.getSecureStore().delete(mDeleteApps.get(i));
		}
		// Has to run after the deletions, so that the store lookup inside returns only the
		// applications that remain.
		deleteTrustedSites(mDeleteApps);
		Common.showToast(DeleteApplicationActivity.this, getResources().getString(R.string.toast_msg_application_deleted));
		finish();
	}

	// removes the trusted sites of deleted applications unless a remaining application still uses the same site
	private void deleteTrustedSites(List<Application> aDeleteApps) {
		List<TrustedSite> oSitesForDeletion = new ArrayList<TrustedSite>();
		// Read after the deletions, so this array holds only the surviving applications of this
		// account.
		Application[] oRemainedApps = (Application[]) mApp.getSecureStore().getItemsByType(ISecureStoreItem.Type.APPLICATION, mAccountId);

		for (Application oDeleteApp : aDeleteApps) {
			boolean toBeDeleted = true;
			// A site is matched by the TrustedSiteUtil hash of the parsed application URL.
			// Example: if deleted app A and remaining app B both hash to h, toBeDeleted becomes
			// false and the site for h is kept.
			int oDeleteAppHash = TrustedSiteUtil.getHash(Uri.parse(oDeleteApp.getApplicationUrl()));
			for (Application oRemainedApp : oRemainedApps) {
				int oRemainedAppHash = TrustedSiteUtil.getHash(Uri.parse(oRemainedApp.getApplicationUrl()));
				if (oDeleteAppHash == oRemainedAppHash) {
					toBeDeleted = false;
				}
			}
			if (toBeDeleted) {
				// getTrustedSite may return null when no site matches the hash; those entries are
				// skipped below.
				oSitesForDeletion.add(mApp.getSecureStore().getTrustedSite(mAccountId, oDeleteAppHash));
			}
		}

		for (TrustedSite oSiteForDeletion : oSitesForDeletion) {
			if (oSiteForDeletion != null) {
				mApp.getSecureStore().delete(oSiteForDeletion);
			}
		}
	}

	private class DeleteApplicationListAdapter extends ArrayAdapter<Application> {

		public DeleteApplicationListAdapter(Context context, int resource) {
			super(context, resource);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Application oApp = getItem(position);

			LayoutInflater oInflater = getLayoutInflater();
			View oView = convertView;

			if (oView == null) {
				oView = oInflater.inflate(R.layout.application_delete_row, null);
			}

			TextView oDelAppNameView = (TextView) oView.findViewById(R.id.delete_application_name);
			oDelAppNameView.setText(oApp.getApplicationName());

			MAFCheckBox oCheckBox = (MAFCheckBox) oView.findViewById(R.id.delete_app_cb);
			// The position tag lets the click listener find this row's flag and application.
			oCheckBox.setTag(position);

			// The checkbox is set from mChecksState on every bind, since a reused row keeps the
			// old row's state.
			if (mChecksState.get(position)) {

				oCheckBox.setChecked(true);

			} else {

				oCheckBox.setChecked(false);

			}

			return oView;
		}
	}

	private void login() {
		Intent oIntent = new Intent(this, LoginActivity.class);
		// The result only reaches the base class in onActivityResult; the list is loaded on the
		// following onResume.
		startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
	}
}
