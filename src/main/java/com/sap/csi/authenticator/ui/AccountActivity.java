package com.sap.csi.authenticator.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SAPAuthenticatorApplication;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.crypto.CryptoUtil;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.ui.components.ContextDialog;
import com.sap.csi.authenticator.ui.config.OnlineConfigurationManager;
import com.sap.csi.authenticator.ui.config.json.Configuration;
import com.sap.csi.authenticator.ui.config.json.model.EncryptedKeyStorageEntry;
import com.sap.csi.authenticator.ui.config.json.model.Response;
import com.sap.csi.authenticator.ui.config.task.AsyncTaskResult;
import com.sap.csi.authenticator.ui.config.task.OnPostLoadResult;
import com.sap.csi.authenticator.ui.config.task.UpdateAccountAsyncTask;
import com.sap.csi.authenticator.ui.misc.OnSwipeTouchListener;
import com.sap.csi.authenticator.ui.misc.SingleClickListener;
import com.sap.csi.authenticator.util.AccountUtil;
import com.sap.csi.authenticator.util.Common;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Displays Account details including the account Passcode
 * 
 */
public class AccountActivity extends SAPAuthenticatorBaseActivity {

	private static final String LOCATION = AccountActivity.class.getSimpleName();
	// index of this Account in the AccountManager (keep the position because
	// the account can be changed!)
	private int mAccPosition = -1;
	// or the account iD
	private String mAccountId;
	// current account
	private Account mAccount;
	private OnlineConfigurationManager mConfigurationManager;
	// progress bar
	private ProgressBar mProgressBar = null;
	// Handlers
	private Handler mProgressHandler = new Handler();
	private Handler mAccountsHandler = new Handler();
	// passcode value view item
	private TextView mPasscodeView;
	// timer
	private Timer mTimer;
	// if the passcode data should be stored
	private boolean mHasToPersistPasscodeData;
	// configuration for the account update
	private Configuration mUpdateConfig;
	// the interval data
	private IntervalData mIntervalData;
	// next state
	private boolean mIsNextPasscode;

	// the values according to which the progress bar should be refreshed
	private final static int PROGRESS_BAR_REFRESH_PERIOD = 2;
	// index of context Menu item for copy passcode
	private final static int CONTEXT_MENU_COPY_OPTION = 0;

	/*********************************** Super overridden methods ********************************************/

	@Override
	protected void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
		setContentView(R.layout.activity_account_details);
		Bundle oExtras = getIntent().getExtras();

		// without extras there is no account to show
		if (oExtras == null) {
			finish();
		} else {
			mIntervalData = new IntervalData();
			mConfigurationManager = mApp.getOnlineConfigurationManager();
			mProgressBar = (ProgressBar) findViewById(R.id.acc_progress_bar);

			mAccPosition = oExtras.getInt("accPos");
			mAccountId = oExtras.getString("accId");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// login() clears this flag, so onPause skips persisting state while the store is locked
		// and mAccount may not be loaded.
		mHasToPersistPasscodeData = true;

		// Check if application needs password and it is protected by password
		if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
			login();
		} else {
			// init account
			initAccount();
			// set last used account
			String oAccountId = mAccount.getId();
			Common.setLastUsedAccount(oAccountId);
			// display title
			setTitle(mAccount.getDisplayName());
			// get Text Views
			mPasscodeView = (TextView) findViewById(R.id.acc_passcode_value);
			setOnTouchListener(R.id.acc_passcode_layout);
			setOnClickListener(R.id.acc_edit_details_layout);
			setOnClickListener(R.id.acc_applications_layout);
			// start refreshing the progress bar
			startProgress();
			// set account name in action bar
			String oActivityTitle = mAccount.getDisplayName();
			mActionBar.setGroupCenter(oActivityTitle, null);
			// restore state
			mIsNextPasscode = Common.isNextPasscodeEnabled(oAccountId, mApp.getConfiguraiton());
			// get time inteval
			long oPasscodeTimeInterval = Common.getPasscodeInterval(oAccountId, mApp.getConfiguraiton());
			// get current time interval
			long oCurrentTimeInterval = mIntervalData.refresh().mCurInterval;

			// set next passcode if we have next passcode and passcode was not
			// expired
			if (mIsNextPasscode && oPasscodeTimeInterval > oCurrentTimeInterval) {
				showNextPasscode();
			} else {
				showCurrentPasscode();
			}
			// set the Applications count
			updateApplicationsCount();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// The timer thread must stop before the activity leaves the foreground; onResume creates a
		// new timer each time.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer.purge();
			mTimer = null;
		}

		if (mHasToPersistPasscodeData) {
			persistPasscodeData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		Common.deleteLastUsedAccount();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		Common.deleteLastUsedAccount();
		finish();
	}

	/*************************************************************************************************************************************************************/

	private void startProgress() {
		mTimer = new Timer();
		TimerTask oTimerTask = new TimerTask() {
			public void run() {
				// Runs on the timer thread; progress and passcode changes are posted to the main
				// thread through the handlers.
				mIntervalData.refresh();
				// prepare progress view
				mProgressHandler.post(new Runnable() {
					public void run() {
						mProgressBar.setProgress(mIntervalData.mElapsedSeconds);
					}
				});

				if (mIntervalData.mHasIntervalChange) {
					mAccountsHandler.post(new Runnable() {
						public void run() {
							showCurrentPasscode();
						}
					});

					// The content description is changed on the main thread through a handler.
					final int oRemainingSeconds = 30 - mIntervalData.mElapsedSeconds;
					mProgressHandler.post(new Runnable() {
						public void run() {
							if (mProgressBar != null) {
								mProgressBar.setContentDescription(String.format(
										SAPAuthenticatorApplication.getInstance().getString(R.string.accessib_progress_bar),
										oRemainingSeconds));
								mProgressBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
							}
						}
					});
				} else {
					mProgressHandler.post(new Runnable() {
						public void run() {
							if (mProgressBar != null) {
								mProgressBar.setContentDescription("");
							}
						}
					});
				}
			};
		};
		// start the task after every 2 seconds
		mTimer.schedule(oTimerTask, 0, (PROGRESS_BAR_REFRESH_PERIOD * 1000));
	}

	private class IntervalData {
		private long mCurInterval;
		private int mElapsedSeconds;
		private boolean mHasIntervalChange;
		private long mPrevInterval;

		IntervalData() {
			refresh();
		}

		/**
		 * Calculate and set OTP interval's properties
		 * 
		 * @return reference to self
		 */
		private IntervalData refresh() {
			// Every caller of refresh (timer, showNext/Current, persist) shares this state, so a
			// refresh from one caller can use up the change flag another one expected.
			mHasIntervalChange = false;

			long oCurrentTime = System.currentTimeMillis();

			// get seconds elapsed within a 30 seconds interval
			mElapsedSeconds = (int) (oCurrentTime % (30 * 1000)) / 1000;
			// get the ordinal number of the currently elapsing 30 seconds
			// interval
			mCurInterval = oCurrentTime / (30 * 1000);

			// whether the OTP code should be updated
			mHasIntervalChange = (mCurInterval > mPrevInterval);

			if (mHasIntervalChange) {
				mPrevInterval = mCurInterval;
			}

			return this;
		}
	}

	protected void showNextPasscode() {
		mIsNextPasscode = true;
		long oNextPasscodeInterval = mIntervalData.refresh().mCurInterval + 1;
		String oFormatedCode = getFormatedPasscode(oNextPasscodeInterval);

		setPasscodeDescription(R.string.acc_next_passcode);
		setPasscode(oFormatedCode);
		setPasscodeColor(getResources().getColor(R.color.otp_next_passcode_text_color));
		setPasscodeImage(R.drawable.grey_blue);
	}

	protected void showCurrentPasscode() {
		mIsNextPasscode = false;
		long oPasscodeInterval = mIntervalData.refresh().mCurInterval;
		String oFormatedCode = getFormatedPasscode(oPasscodeInterval);

		setPasscodeDescription(R.string.acc_passcode);
		setPasscode(oFormatedCode);
		setPasscodeColor(getResources().getColor(R.color.sap_uex_dark_gray));
		setPasscodeImage(R.drawable.blue_grey);
	}
	
	private void setPasscodeColor(int aResId) {
		mPasscodeView.setTextColor(aResId);
	}
	
	private void setPasscode(String aPasscode) {
		mPasscodeView.setText(aPasscode);
	}
	
	private void setPasscodeImage(int aResId) {
		ImageView oPasscodeImg = (ImageView) findViewById(R.id.acc_passcode_img);
		oPasscodeImg.setImageResource(aResId);
	}
	
	private void setPasscodeDescription(int aResId) {
		TextView oPasscodeDescr = (TextView) findViewById(R.id.acc_token_descr);
		oPasscodeDescr.setText(aResId);
	}
	
	private void setOnTouchListener(int aResourceId) {
		View oView = findViewById(aResourceId);
		if (null != oView) {
			oView.setOnTouchListener(new OnSwipeTouchListener(this) {
				@Override
				public boolean onSwipeLeft() {
					showNextPasscode();
					return true;
				}

				@Override
				public boolean onSwipeRight() {
					showCurrentPasscode();
					return true;
				}

				@Override
				public void onLongClick() {
					List<String> oMenuItems = new ArrayList<String>();
					oMenuItems.add(getString(R.string.copy_contextmenu_item_text));

					// init Context Dialog Object
					ContextDialog oCtxDialog = new ContextDialog(AccountActivity.this, oMenuItems);
					// set dialog title
					oCtxDialog.setTitle(mAccount.getDisplayName());
					// no "OK" button should be available
					oCtxDialog.setButtons(null, getString(R.string.cancel_dialog_btn_text));
					// subscribe for selection event
					oCtxDialog.setOnItemSelectedListener(new ContextDialog.OnItemSelectedListener<String>() {
						public void onItemSelected(String aSelectedItem, int aPosition) {
							switch (aPosition) {
							case CONTEXT_MENU_COPY_OPTION:
								copy(mPasscodeView.getText().toString());
								break;
							}
						}
					}, false);

					oCtxDialog.show();
				}
			});
		}
	}

	private void setOnClickListener(int aResourceId) {

		View oView = findViewById(aResourceId);
		if (null != oView) {
			oView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View aView) {
					String oViewTag = (String) aView.getTag();

					if (oViewTag.equals("EDIT_ACCOUNT")) {

						Intent oEditAccountIntent = new Intent(AccountActivity.this, AddAccountActivity.class);
						// position of account to be edited
						oEditAccountIntent.putExtra("accPos", mAccPosition);

						// indication that the activity is started in edit mode
						oEditAccountIntent.putExtra("activityMode", "edit");

						// start AddAccountActivity in edit mode
						AccountActivity.this.startActivity(oEditAccountIntent);
					} else if (oViewTag.equals("ACCOUNT_APPLICATIONS")) {
						Intent oShowApplicationsIntent = new Intent(AccountActivity.this, ApplicationsActivity.class);
						oShowApplicationsIntent.putExtra("accId", mAccount.getId());

						startActivity(oShowApplicationsIntent);
					}
				}
			});
		}
	}

	private void persistPasscodeData() {
		String oAccountId = mAccount.getId();
		Common.nextPasscodeEnabled(oAccountId, mIsNextPasscode);

		long oTimeInterval = mIntervalData.refresh().mCurInterval;
		if (mIsNextPasscode) {
			// The saved interval marks the window the shown code belongs to, one ahead when the
			// next passcode is displayed; onResume compares against it.
			oTimeInterval++;
		}
		Common.setPasscodeInterval(oAccountId, oTimeInterval);
	}

	private void login() {
		mHasToPersistPasscodeData = false;
		Intent oIntent = new Intent(this, LoginActivity.class);
		startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
	}

	/**
	 * Callback when returning from an Activity
	 * 
	 * @param aRequestCode
	 *            - The integer request code originally supplied to startActivityForResult(), allowing you to identify who this result came from.
	 * @param aResultCode
	 *            - The integer result code returned by the child activity through its setResult().
	 * @param aData
	 *            - An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
	 */
	@Override
	protected void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
		super.onActivityResult(aRequestCode, aResultCode, aData);

		switch (aResultCode) {
		case Activity.RESULT_OK:
			switch (aRequestCode) {
			// Request 160 comes from enforceAppPassword; the update is applied only after the user
			// has set the password. Any other result leaves mUpdateConfig unapplied.
			case SharedConst.ENFORCE_APP_PASS_CODE:
				// set require App password flag
				Common.setRequireAppPassword(mAccount.getId());
				// apply configuration
				mConfigurationManager.applyUpdateAccountConfiguration(mUpdateConfig, mAccount.getId());
				// finalize the account update
				finalizeAccountUpdate();
				break;
			}
		}
	}

	@Override
	protected void initActionBar() {
		mActionBar = new ActionBar(this);
		mActionBar.setGroupLeftListener(true, new View.OnClickListener() {
			@Override
			public void onClick(View aView) {
				Common.deleteLastUsedAccount();
				AccountActivity.this.finish();
			}
		});

		// initActionBar can run before onResume, so the account is loaded here too; initAccount
		// does nothing once mAccount is set.
		initAccount();
		if (mAccount.isOnlineConfigured()) {
			mActionBar.setIcon(1, R.drawable.sap_uex_icon_inline_refresh_white,
					getString(R.string.accessib_update_acc), new SingleClickListener() {
						@Override
						public void onClick(View aView) {
							if (isClickable()) {
								onUpdateAccountClick(aView);
							}
						}
					});
		}
	}

	private void onUpdateAccountClick(View aView) {
		// Saves passcode state before the update runs in the background.
		persistPasscodeData();

		UpdateAccountAsyncTask oUpdate = new UpdateAccountAsyncTask(new OnPostLoadResult() {
			public void setResult(AsyncTaskResult aResult) {
				onUpdateResult(aResult);
			}

			public void onPostLoad() {
				onPostUpdate();
			}
		}, this);

		oUpdate.execute(mAccount);
	}

	private void onUpdateResult(AsyncTaskResult aResult) {
		if (!aResult.hasException()) {
			Response oRawResponse = aResult.getConfiguration();

			try {
				// decrypt the received configuration
				String oJsonUpdateCfg = mConfigurationManager.decryptJsonConfiguration(aResult.getKeyPair(),
						oRawResponse);

				mUpdateConfig = mConfigurationManager.parseConfiguration(oJsonUpdateCfg);

				Set<EncryptedKeyStorageEntry> oKeyStorageEntries = mUpdateConfig.getKeyStorageEntries();
				Map<String, String> oDecryptedKeyStorageEntries = CryptoUtil.decryptKeyStorageEntries(
						oKeyStorageEntries, mAccount.getSecret());

				AccountUtil.updateApplications(oDecryptedKeyStorageEntries, mUpdateConfig.getApplications());
			} catch (Exception e) {
				mUpdateConfig = null;
				Common.showToast(this, getResources().getString(R.string.toast_msg_online_account_update_failed));
			}
		} else {
			Throwable oThrowable = aResult.getThrowable();

			if (oThrowable instanceof IOException) {
				Integer oResponseCode = aResult.getResponseCode();

				// An HTTP 401 is reported as an authentication failure, any other response code as
				// an internal error, and an IOException with no response code as a network
				// problem.
				if (oResponseCode != null && oResponseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
					Common.showToast(this,
							getResources().getString(R.string.toast_msg_online_account_authentication_failed));
				} else if (oResponseCode != null) {
					Common.showToast(this, getResources().getString(R.string.error_dlg_internal_error_text));
				} else {
					Common.showToast(this, getResources().getString(R.string.toast_msg_online_account_network_problem));
				}
			} else if (oThrowable instanceof GeneralSecurityException || oThrowable instanceof IllegalStateException) {
				Common.showToast(this, getResources().getString(R.string.toast_msg_online_account_wrong_configuration));
			} else {
				Common.showToast(this, getResources().getString(R.string.toast_msg_online_account_general_error));
			}
		}
	}

	private void onPostUpdate() {
		// Runs after each update the server answered; an answer that could not be read left
		// mUpdateConfig null and has shown its toast.
		if (mUpdateConfig == null) {
			return;
		}
		if (mUpdateConfig.isPasswordMandatory()) {
			// Check if the app is password protected
			if (!Common.isAppPasswordProtected(mApp.getConfiguraiton())) {
				// With a mandatory password and no app password, applying the update waits for
				// SettingsPasswordActivity, which continues in onActivityResult.
				this.enforceAppPassword();
			} else {
				mConfigurationManager.applyUpdateAccountConfiguration(mUpdateConfig, mAccount.getId());
				Common.setRequireAppPassword(mAccount.getId());
				// finalize the account update
				finalizeAccountUpdate();
			}
		} else {
			// password is no longer mandatory for this account
			if (Common.isAppPasswordProtected(mApp.getConfiguraiton())) {
				mConfigurationManager.applyUpdateAccountConfiguration(mUpdateConfig, mAccount.getId());
				Common.deleteRequireAppPassword(mAccount.getId());
				// finalize the account update
				finalizeAccountUpdate();
			} else {
				mConfigurationManager.applyUpdateAccountConfiguration(mUpdateConfig, mAccount.getId());
				// finalize the account update
				finalizeAccountUpdate();
			}
		}
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private void copy(String aPasscode) {
		// Spaces added for display are removed before the passcode goes to the clipboard.
		String oFormattedPasscode = Common.formatCodeRemoveSpaces(aPasscode);
		// Versions below 11 use the older text clipboard; newer ones use ClipData.
		if (SharedConst.OS_VERSION < SharedConst.PRE_API_11_OS_VERSION) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(oFormattedPasscode);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("Passcode", oFormattedPasscode);
			clipboard.setPrimaryClip(clip);
		}
		Common.showToast(this, getResources().getString(R.string.toast_msg_copy));
	}

	/**
	 * Update the Applications's count
	 */
	private void updateApplicationsCount() {
		int oApplicationsCount = mApp.getSecureStore()
				.getItemsByType(ISecureStoreItem.Type.APPLICATION, mAccount.getId()).length;
		TextView oApplicationsName = (TextView) findViewById(R.id.acc_applications_text);
		oApplicationsName.setText(String.format(getResources().getString(R.string.mi_acc_applications),
				String.valueOf(oApplicationsCount)));

		// disable applications layout for online configured accounts with 0
		// applications
		if (oApplicationsCount == 0 && mAccount.isOnlineConfigured()) {
			findViewById(R.id.acc_applications_layout).setEnabled(false);
		} else {
			findViewById(R.id.acc_applications_layout).setEnabled(true);
		}
	}

	/**
	 * Initialize current Account
	 */
	private void initAccount() {
		if (mAccount == null) {
			// An account ID passed in the extras takes precedence over the list position.
			if (mAccountId != null && !mAccountId.equals("")) {
				mAccount = mApp.getSecureStore().getAccount(mAccountId);
				mAccPosition = Arrays.asList(getAccounts()).indexOf(mAccount);
			} else {
				mAccount = (Account) mApp.getSecureStore().getItemAtPosition(
						ISecureStoreItem.Type.ACCOUNT, mAccPosition);
			}
		}
	}

	/**
	 * Called to finalize Account update after the applied updates
	 */
	private void finalizeAccountUpdate() {
		updateApplicationsCount();
		mUpdateConfig = null;
		Common.showToast(this, getResources().getString(R.string.toast_msg_online_account_updated));
	}

	/**
	 * Enforce application password through showing of SettingsPassword Activity
	 */
	private void enforceAppPassword() {
		Intent oForward = new Intent(this, SettingsPasswordActivity.class);
		oForward.putExtra("enforcePass", true);

		// we call the SettingsPasswordActivity in the result mode
		startActivityForResult(oForward, SharedConst.ENFORCE_APP_PASS_CODE);
	}
	
	private String getFormatedPasscode(long aTimeInterval) {
		String oFormatedCode = null;
		try {
			int oValidCodeVal = Common.getValidCode(mAccount, aTimeInterval);
			String oValidCode = Common.formatCode(oValidCodeVal, mAccount.getDigits());
			oFormatedCode = Common.formatCodeWithSpace(oValidCode, mAccount.getDigits());
		} catch (InvalidKeyException | NoSuchAlgorithmException e) {
			// hide passcode 
		}
		
		return oFormatedCode;
	}
}
