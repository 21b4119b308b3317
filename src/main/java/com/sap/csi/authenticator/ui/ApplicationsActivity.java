package com.sap.csi.authenticator.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.secstore.LoadSecureStoreItemAsyncTask;
import com.sap.csi.authenticator.secstore.OnPostExecuteRunnable;
import com.sap.csi.authenticator.secstore.SecureStoreItemParams;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem.Type;
import com.sap.csi.authenticator.secstore.model.KeyValuePair;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.ui.components.ActionMenu;
import com.sap.csi.authenticator.ui.components.ActionMenu.ActionMenuItem;
import com.sap.csi.authenticator.ui.misc.SingleClickListener;
import com.sap.csi.authenticator.util.Common;
import com.sap.maf.uicontrols.view.MAFButton;

/**
 * Displays list of configured applications for selected account
 */
public class ApplicationsActivity extends SAPAuthenticatorBaseActivity {
	private static final String LOCATION = ApplicationsActivity.class.getSimpleName();

	/**
	 * Account ID
	 */
	private String mAccountId;
	private Account mAccount;

	/**
	 * Object that allows working with application list as with adapter view
	 */
	private ApplicationListAdapter mApplicationAdapter;
	/**
	 * The task for loading the applications for an account.
	 */
	private LoadSecureStoreItemAsyncTask mTask;
	
	/**
	 * Action menu object used to instantiate action menu elements
	 */
	private ActionMenu mActionMenu;

	/**
	 * Is called when activity is created
	 */
	@Override
	protected void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
		setContentView(R.layout.activity_applications);

		Bundle oExtras = getIntent().getExtras();
		if (oExtras != null) {
			mAccountId = oExtras.getString("accId");
			initApplicationList();
			initActionMenu();
		} else {
			finish();
		}
	}

	/**
	 * Is called when activity comes to foreground. Displays all applications
	 * for selected account
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (Common.isAppPasswordProtected(mApp.getConfiguraiton())
				&& mApp.getSecureStore().isLocked()) {
			login();
		} else {
			// Reloaded on every resume, so changes made in the add, delete, reorder or edit
			// screens show up on return. A null result here would throw, since the account ID is
			// not checked against the store.
			mAccount = mApp.getSecureStore().getAccount(mAccountId);
			// Need to hide add/delete/reorder features when the account is
			// online mode
			if (mAccount.isOnlineConfigured()) {
				mActionMenu.hideItem(ActionMenuItem.DELETE);
				mActionMenu.hideItem(ActionMenuItem.ADD);
				mActionMenu.hideItem(ActionMenuItem.REORDER);
			}

			// The task is kept in mTask so onPause can cancel it. The first runnable runs before
			// loading and shows the progress bar in place of the list.
			mTask = new LoadSecureStoreItemAsyncTask(new Runnable() {
				@Override
				public void run() {
					findViewById(R.id.appsLoadingProgressBar).setVisibility(
							View.VISIBLE);
					findViewById(R.id.applicationsList).setVisibility(View.GONE);
				}
			}, new OnPostExecuteRunnable() {
				// Filled by setData before run() is called. The cast in setData assumes the task
				// returns an Application[] for Type.APPLICATION; any other array type throws
				// ClassCastException.
				private Application[] aApplications;

				@Override
				public void run() {
					// Display account name
					((TextView) findViewById(R.id.acc_name)).setText(mAccount.getDisplayName());
					// Cleared before refilling, so repeated resumes never duplicate rows.
					mApplicationAdapter.clear();

					for (Application oApplication : aApplications) {
						mApplicationAdapter.add(oApplication);
					}
					mApplicationAdapter.notifyDataSetChanged();

					// If there are no applications yet, show appropriate text
					// and "Add application" button
					// and hide applications list
					TextView oEmptyText = (TextView) findViewById(R.id.no_app_text);
					MAFButton oAddApplicationBtn = (MAFButton) findViewById(R.id.add_app_btn);
					Common.setTextSize(getResources(), oAddApplicationBtn);

					// An empty list swaps the list for the empty text and the add button, and
					// focus goes to the button. Delete, reorder and shortcut are disabled because
					// they have nothing to act on.
					if (mApplicationAdapter.isEmpty()) {
						oEmptyText.setVisibility(View.VISIBLE);
						oAddApplicationBtn.setVisibility(View.VISIBLE);
						oAddApplicationBtn.requestFocus();
						findViewById(R.id.applicationsList).setVisibility(View.GONE);
						disableActionMenuItems(true);
					} else { 
						oEmptyText.setVisibility(View.GONE);
						oAddApplicationBtn.setVisibility(View.GONE);
						findViewById(R.id.applicationsList).setVisibility(View.VISIBLE);
						disableActionMenuItems(false);
					}
					
					// Cleared once finished, so onPause does not cancel a task that has already
					// completed.
					mTask = null;

					findViewById(R.id.appsLoadingProgressBar).setVisibility(View.GONE);
				}

				@Override
				public void setData(ISecureStoreItem[] aItems) {
					aApplications = (Application[]) aItems;
				}
			});

			// The account ID filters the loaded applications to this account only.
			mTask.execute(new SecureStoreItemParams(Type.APPLICATION, mAccountId));
		}
	}

	/**
	 * Enables or disables the action menu items.
	 * 
	 * @param aDisable
	 *            - true if action menu shall be disabled, false - otherwise
	 */
	protected void disableActionMenuItems(final boolean aDisable) {
		// Add is never touched here. Items hidden in onResume for online-configured accounts stay
		// hidden; this only changes their enabled state.
		if (aDisable) {
			mActionMenu.disableItem(ActionMenuItem.DELETE);
			mActionMenu.disableItem(ActionMenuItem.REORDER);
			mActionMenu.disableItem(ActionMenuItem.SHORTCUT);
		} else {
			mActionMenu.enableItem(ActionMenuItem.DELETE);
			mActionMenu.enableItem(ActionMenuItem.SHORTCUT);
			// Reorder needs at least two rows. For example, a count of 1 disables it even though
			// the list is shown.
			if (mApplicationAdapter.getCount() > 1) {
				mActionMenu.enableItem(ActionMenuItem.REORDER);
			} else {
				mActionMenu.disableItem(ActionMenuItem.REORDER);
			}
		}
	}

	/**
	 * Is called when activity goes to background
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (mTask != null) {
			// Passing false lets a running load finish without interruption. Dropping the
			// reference means a later onResume always starts a fresh task.
			mTask.cancel(false);
			mTask = null;
		}
		// When the screen is locked, the rows are dropped from memory so application names are not
		// kept while the device is locked.
		if (isScreenLocked()) {
			mApplicationAdapter.clear();
		}
	}

	/**
	 * Handles the "add app" on click event.
	 * 
	 * @param aView
	 */
	public void onAddApplicationClick(View aView) {
		Common.forward(this, AddApplicationActivity.class, new KeyValuePair("accId", mAccountId));
	}

	/**
	 * Opens loginActivity for password login.
	 */
	private void login() {
		Intent oIntent = new Intent(this, LoginActivity.class);
		// Request code 100 is not handled in onActivityResult. The next onResume reloads the list
		// once the store is unlocked.
		startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
	}

	/**
	 * Sets click listener to list items. On each item click scheme launching is
	 * executed.
	 */
	private void initApplicationList() {
		mApplicationAdapter = new ApplicationListAdapter(this, R.layout.application_row);
		ListView oApplicationsList = (ListView) findViewById(R.id.applicationsList);
		oApplicationsList.setAdapter(mApplicationAdapter);
		oApplicationsList.setFastScrollEnabled(true);
		oApplicationsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> aParent, View aView, int aPosition, long aId) {
				// The row's URL decides whether an NFC tag must be read before the scheme is
				// launched.
				prepareSchemeIfExist(aPosition, mApplicationAdapter.getItem(aPosition).getApplicationUrl());
			}
		});
	}

	/**
	 * If scheme exist, START building scheme
	 * 
	 * @param aPosition
	 *            selected element
	 * @param aUrl
	 *            application's url
	 */
	private void prepareSchemeIfExist(final int aPosition, final String aUrl) {

		boolean oIsTagIdRequired = Common.isTagIdRequired(aUrl);
		boolean oIsTagDataRequired = Common.isTagDataRequired(aUrl);

		if (oIsTagIdRequired || oIsTagDataRequired) {
			// Go to read tag screen
			Intent oIntent = new Intent(this, ReadNFCCardActivity.class);
			// Only the application ID is passed. The result handler looks the application up again
			// and reads its URL from the store, not from this list.
			oIntent.putExtra("selectedAppId", mApplicationAdapter.getItem(aPosition).getId());
			// Each flag is sent only when it is needed, and ReadNFCCardActivity is expected to
			// return it. onActivityResult reads the tag ID and tag data only when the matching
			// flag comes back true.
			if (oIsTagIdRequired) {
				oIntent.putExtra("nfcTagIdRequired", true);
			}
			if (oIsTagDataRequired) {
				oIntent.putExtra("nfcTagDataRequired", true);
			}
			// Request code 140 must match the check in onActivityResult.
			startActivityForResult(oIntent, SharedConst.READ_NFC_CARD_CODE);

		} else {
			Common.buildURLAndLaunchScheme(this, mAccount, aUrl);
		}

	}

	/**
	 * Called on return from {@link ReadNFCCardActivity}.
	 * 
	 * @param aRequestCode
	 *            - the request code resulted in this activity result.
	 * @param aResultCode
	 *            - the result code.
	 * @param aData
	 *            - the data that may be sent from other activity.
	 */
	@Override
	protected void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
		super.onActivityResult(aRequestCode, aResultCode, aData);
		// When came from read tag screen
		if (aRequestCode == SharedConst.READ_NFC_CARD_CODE) {
			switch (aResultCode) {
			case RESULT_OK: {
				// aData is assumed non-null whenever the result is RESULT_OK.
				String oAppId = aData.getStringExtra("selectedAppId");

				if (oAppId != null) {
					String oTagId = null;
					String oTagData = null;
					
					Application oApp = mApp.getSecureStore().getApplication(oAppId);
					
					// The application may have been removed from the store while the tag was being
					// read.
					if (oApp == null) {
						Common.showMessageDialog(ApplicationsActivity.this,
								R.string.error_dlg_app_launch_problem_title,
								R.string.error_dlg_app_launch_problem_no_nfc_text, false);
						break;
					}
					
					String oAppUrl = oApp.getApplicationUrl();
					
					String oError = aData.getStringExtra("nfcTagDataReadingError");
						
					// A reading error takes priority, and nothing is launched in that case.
					if (oError != null) {
						Common.showProperErrorMessage(this,
								oError, false);
						break;
					}

					if (aData.getBooleanExtra("nfcTagIdRequired", false)) {
						oTagId = aData.getStringExtra("nfcCardTagId");
					}

					if (aData.getBooleanExtra("nfcTagDataRequired", false)) {
						oTagData = aData.getStringExtra("nfcCardTagData");
					}

					Common.buildURLAndLaunchScheme(this, mAccount, oAppUrl, oTagId, oTagData);
				}
				break;
			}
			// Result code 2 is handled by the shared NFC exception handler, which reads its
			// details from aData.
			case RESULT_EXCEPTION: {
				Common.handleExceptionFromNFCardRead(this, aData, false);
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Opens {@link EditApplicationActivity} for application editing.
	 * 
	 * @param aApplicationId
	 *            - the application
	 */
	private void editApplication(final String aApplicationId) {
		Intent oIntent = new Intent(this, EditApplicationActivity.class);
		oIntent.putExtra("accId", mAccountId);
		oIntent.putExtra("appId", aApplicationId);
		// The extra is added only for online-configured accounts, where it is always true. Its
		// absence therefore signals offline configuration.
		if (mAccount.isOnlineConfigured()) {
			oIntent.putExtra("onlineConfig", mAccount.isOnlineConfigured());
		}
		startActivity(oIntent);
	}

	/**
	 * Initialize action bar for this activity.<br>
	 * Schedules actions for the action bar buttons:<br>
	 * - "Back" button: finishes this activity<br>
	 * - "Menu" button: shows/hides action menu
	 */
	@Override
	protected void initActionBar() {
		mActionBar = new ActionBar(this);
		mActionBar.setGroupCenter(getTitle().toString(), null);
		mActionBar.setGroupLeftListener(true, new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}

		});
		mActionBar.setIcon(1, R.drawable.sap_uex_icon_actionbar_overflow_up,
				this.getResources().getString(R.string.accessib_action_menu), new SingleClickListener() {

					@Override
					public void onClick(final View aView) {
						// SingleClickListener.isClickable() is checked so that quick repeated taps
						// do not toggle the menu twice.
						if (isClickable()) {
							if (mActionMenu.isShowing()) {
								mActionMenu.dismiss();
							} else {
								mActionMenu.show();
							}
						}
					}
				});
	}

	/**
	 * Initialize action menu for this activity.<br>
	 * Schedules actions for the following buttons:<br>
	 * - "Add" button: shows {@link AddApplicationActivity}<br>
	 * - "Delete" button: shows {@link DeleteApplicationActivity}<br>
	 * - "Reorder" button: shows {@link ReorderApplicationActivity}<br>
	 * - "Shortcut" button: shows startup settings screen {@link ShortcutApplicationActivity}<br>
	 */
	private void initActionMenu() {
		mActionMenu = new ActionMenu(this);
		mActionMenu.setOnAddItemListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Common.forward(ApplicationsActivity.this, AddApplicationActivity.class,
						new KeyValuePair("accId", mAccountId));
				mActionMenu.dismiss();
			}
		});

		mActionMenu.setOnDeleteItemListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Common.forward(ApplicationsActivity.this, DeleteApplicationActivity.class,
						new KeyValuePair("accId", mAccountId));
				mActionMenu.dismiss();
			}
		});

		mActionMenu.setOnReorderItemLIstener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Common.forward(ApplicationsActivity.this, ReorderApplicationActivity.class,
						new KeyValuePair("accId", mAccountId));
				mActionMenu.dismiss();
			}
		});

		mActionMenu.setOnShortcutItemLIstener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Common.forward(ApplicationsActivity.this, ShortcutApplicationActivity.class,
						new KeyValuePair("accId", mAccountId));
				mActionMenu.dismiss();
			}
		});
	}

	/**
	 * Adapter that shows an application row with its name and an edit button.
	 */
	private class ApplicationListAdapter extends ArrayAdapter<Application> {
		public ApplicationListAdapter(Context aContext, int aResource) {
			super(aContext, aResource);
		}

		public ApplicationListAdapter(Context aContext, int aResource, Application[] aObjects) {
			super(aContext, aResource, aObjects);
		}

		@Override
		public View getView(int aPosition, View aConvertView, ViewGroup aParent) {
			Application oApp = getItem(aPosition);

			LayoutInflater oInflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			View oView = aConvertView;

			if (oView == null) {
				oView = oInflater.inflate(R.layout.application_row, aParent, false);
			}

			TextView oAppName = (TextView) oView.findViewById(R.id.application_name);
			LinearLayout oEditAppImgLayout = (LinearLayout) oView.findViewById(R.id.editAppImgLayout);
			// A fresh listener is set on every bind because recycled rows are reused. The position
			// comes from the tag set below, not from a captured variable, so the listener always
			// follows the row's current position.
			oEditAppImgLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(final View aView) {
					// The row position is stored in the view's tag
					final Integer oRealPosition = (Integer) aView.getTag();
					editApplication(mApplicationAdapter.getItem(oRealPosition).getId());
				}
			});

			oEditAppImgLayout.setContentDescription(String.format(getResources().getString(
					R.string.accessib_edit_application), oApp.getApplicationName()));
			// This must be updated on each bind, or a recycled row would open the edit screen of
			// the application it showed before.
			oEditAppImgLayout.setTag(Integer.valueOf(aPosition));
			oAppName.setText(oApp.getApplicationName());
			ImageView oAppImage = (ImageView) oView.findViewById(R.id.application_img);
			oAppImage.setContentDescription(oApp.getApplicationName());
			oAppName.setContentDescription(getResources().getString(
					R.string.accessib_list_item_application));
			return oView;
		}
	}
}
