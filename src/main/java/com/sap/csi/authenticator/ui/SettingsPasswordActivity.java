/*
 * Settings screen where the user turns the app password on or off, changes it and picks the
 * secure-store timeout. onCreate sets the starting toggle and field visibility, the toggle handler
 * keeps them in step, and the action-bar save icon routes to handlePasswordEnabled or
 * handlePasswordDisabled depending on mIsPassEnabled. Password work on the secure store runs in an
 * AsyncTask subclass whose onPostExecute persists the settings via onSaveSettingsCommon and
 * finishes on success. When started with the "enforcePass" extra (online activation), the screen
 * forces a new password and reports RESULT_OK to its caller.
 */
package com.sap.csi.authenticator.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.secstore.SecureStore;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.ui.components.ContextDialog;
import com.sap.csi.authenticator.ui.components.ProgressDialogFragment;
import com.sap.csi.authenticator.ui.misc.SingleClickListener;
import com.sap.csi.authenticator.util.Common;
import com.sap.maf.uicontrols.view.MAFDialog;
import com.sap.maf.uicontrols.view.MAFEditText;
import com.sap.maf.uicontrols.view.MAFToggleButton;

import java.util.Arrays;
import java.util.List;

public class SettingsPasswordActivity extends SAPAuthenticatorBaseActivity {

	private static final String LOCATION = SettingsPasswordActivity.class.getSimpleName();

	/**
	 * Sets or changes the password; params are (old, new), and old is null when no password
	 * existed before.
	 */
	private class ChangePasswordAsyncTask extends ModifyPasswordAsyncTask {
		private ChangePasswordAsyncTask() {
			super();
		}

		@Override
		protected void onPostExecute(SecureStore.ChangePasswordOperationResult aResult) {
			super.onPostExecute(aResult);
			// The toast wording uses mPassChangeEnabled, which is true only when an old password
			// had to be entered.
			switch (aResult) {
				case PASSWORD_CHANGED:
					SettingsPasswordActivity.this.onSaveSettingsCommon();
					if (SettingsPasswordActivity.this.mPassChangeEnabled) {
						Common.showToast(SettingsPasswordActivity.this, R.string.pass_changed);
					} else {
						Common.showToast(SettingsPasswordActivity.this, R.string.pass_new);
					}
					break;
				case INVALID_CREDENTIALS:
					Common.showMsgDialog(SettingsPasswordActivity.this, R.string.error_dlg_wrong_pass_title, R.string.error_dlg_wrong_pass_text);
					// Only the old-password field is cleared, so the new and confirm entries
					// survive for a retry.
					MAFEditText oPassOld = (MAFEditText) SettingsPasswordActivity.this.findViewById(R.id.pass_change_old);
					if (oPassOld != null) {
						oPassOld.setText("");
						oPassOld.requestFocus();
					}
					break;
				// DELETED hands the user over to ResetActivity and closes this screen.
				case DELETED:
					Common.forwardAndFinish(SettingsPasswordActivity.this, ResetActivity.class);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Removes the password; it is run with (current, null), so the store gets no new password.
	 */
	private class DisablePasswordAsyncTask extends ModifyPasswordAsyncTask {
		private DisablePasswordAsyncTask() {
			super();
		}

		@Override
		protected void onPostExecute(SecureStore.ChangePasswordOperationResult aResult) {
			super.onPostExecute(aResult);
			switch (aResult) {
				case PASSWORD_CHANGED:
					SettingsPasswordActivity.this.onSaveSettingsCommon();
					// These fields are set after onSaveSettingsCommon has already stored mTimeout.
					SettingsPasswordActivity.this.mCurrentTimeout = 1;
					SettingsPasswordActivity.this.mTimeout = SettingsPasswordActivity.this.mCurrentTimeout;
					Common.showToast(SettingsPasswordActivity.this, R.string.pass_off);
					break;
				case INVALID_CREDENTIALS:
					Common.showMsgDialog(SettingsPasswordActivity.this, R.string.error_dlg_wrong_pass_title, R.string.error_dlg_wrong_pass_text);
					SettingsPasswordActivity.this.mCurrentPass.setText("");
					break;
				case DELETED:
					Common.forwardAndFinish(SettingsPasswordActivity.this, ResetActivity.class);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Shared base: shows a progress dialog, calls SecureStore.changePassword off the UI thread
	 * with aParams[0] as the old and aParams[1] as the new password, then dismisses the dialog;
	 * subclasses call super.onPostExecute first so the dialog is gone before they react.
	 */
	private abstract class ModifyPasswordAsyncTask extends AsyncTask<char[], Void, SecureStore.ChangePasswordOperationResult> {
		private static final String DIALOG_TAG = "dialog";
		protected DialogFragment mProgressDialog;

		@Override
		protected void onPreExecute() {
			// The user cannot leave the screen while the store is being rewritten.
			mProgressDialog = ProgressDialogFragment.newInstance(R.string.progress_message);
			mProgressDialog.show(SettingsPasswordActivity.this.getSupportFragmentManager(), DIALOG_TAG);
		}

		@Override
		protected SecureStore.ChangePasswordOperationResult doInBackground(char[]... aParams) {
			return SettingsPasswordActivity.this.mApp.getSecureStore().changePassword(aParams[0], aParams[1]);
		}

		@Override
		protected void onPostExecute(SecureStore.ChangePasswordOperationResult aResult) {
			// An activity destroyed and not recreated has taken the dialog with it.
			if (mProgressDialog.isAdded()) {
				mProgressDialog.dismissAllowingStateLoss();
			}

		}
	};

	private MAFToggleButton mToggleBtn;
	private LinearLayout mPreferencesLayout;
	private LinearLayout mLoginLayout;
	/**
	 * Index into SharedConst.TIMEOUT_VALUES and the parallel R.array.settings_timeout_items, kept
	 * in the same order.
	 */
	private int mTimeoutSelectedIndex;
	private MAFEditText mCurrentPass;
	private boolean mIsPassEnabled;
	private TextView mTimeoutText;
	/**
	 * Timeout chosen on this screen; mCurrentTimeout holds the stored value so a change can be
	 * detected on save.
	 */
	private int mTimeout;
	/**
	 * True when the old password must be given, i.e. a password already protects the store.
	 */
	private boolean mPassChangeEnabled;
	private TextView mLoginCredentialsText;
	/**
	 * Set from the "enforcePass" extra; changes back navigation, the action bar and whether
	 * RESULT_OK is returned.
	 */
	private boolean mIsOnlineActivation;
	private TextView mRequireAppPassText;
	private int mCurrentTimeout;

	public SettingsPasswordActivity() {
		mIsPassEnabled = true;
		mPassChangeEnabled = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_pasword);

		initLayouts();

		mCurrentTimeout = Common.getSecStoreTimeout(mApp.getConfiguraiton());
		mTimeout = mCurrentTimeout;
		// binarySearch needs TIMEOUT_VALUES sorted ascending; a result of -1 (value absent and
		// below every entry) selects the first item.
		int oSearchIndex = Arrays.binarySearch(SharedConst.TIMEOUT_VALUES, mTimeout);
		if (oSearchIndex == -1) {
			oSearchIndex = 0;
		}
		mTimeoutSelectedIndex = oSearchIndex;
		mTimeoutText.setText(getResources().getStringArray(R.array.settings_timeout_items)[mTimeoutSelectedIndex].toString());

		Bundle oBundle = getIntent().getExtras();
		// Online activation: a password is required, and since mPassChangeEnabled stays false, no
		// old password is asked for.
		if (null != oBundle && oBundle.getBoolean("enforcePass", false)) {
			mToggleBtn.setChecked(true);
			findViewById(R.id.pass_change_old).setVisibility(View.GONE);
			mRequireAppPassText.setVisibility(View.VISIBLE);
			mIsOnlineActivation = true;
			if (oBundle.getInt("errorCode") == Common.ERROR_CODE_TIME_DIFFERENCE) {
				Common.showMsgDialog(this, R.string.error_dlg_time_difference_title, R.string.error_dlg_time_difference_text);
			}
		} else {
			if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) == true) {
				mIsPassEnabled = true;
				mToggleBtn.setChecked(true);
				
				// When a password is mandatory the toggle is locked on, so only change is
				// possible.
				if(Common.hasRequireAppPassword())
				{
					mToggleBtn.setEnabled(false);
				}
				mPassChangeEnabled = true;
				mLoginLayout.setVisibility(View.VISIBLE);
				mPreferencesLayout.setVisibility(View.VISIBLE);
				mRequireAppPassText.setVisibility(View.GONE);
				mLoginCredentialsText.setText((getResources().getString(R.string.settings_loginLabelChange)));

			} else {
				mIsPassEnabled = false;
				mToggleBtn.setChecked(false);
				
				mPassChangeEnabled = false;
				mLoginLayout.setVisibility(View.GONE);
				mPreferencesLayout.setVisibility(View.GONE);
				mRequireAppPassText.setVisibility(View.GONE);
			}
		}

		findViewById(R.id.passSettings_timeoutLayout).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showTimeoutDialog();
			}
		});

	}

	private void initLayouts() {
		mToggleBtn = (MAFToggleButton) findViewById(R.id.passSettings_toggle);
		mRequireAppPassText = (TextView) findViewById(R.id.require_app_pass);
		mLoginLayout = (LinearLayout) findViewById(R.id.passwSettigns_loginLayout);
		mPreferencesLayout = (LinearLayout) findViewById(R.id.passSettigns_preferencesLayout);
		mTimeoutText = (TextView) findViewById(R.id.passSettings_timeoutSeleted);
		mCurrentPass = (MAFEditText) findViewById(R.id.pass_current);
		mLoginCredentialsText = (TextView) findViewById(R.id.settings_loginLabelId);
	}

	/**
	 * Entry point of the save icon; branches on the toggle state, not on the stored configuration.
	 */
	private void onSaveSettings() {

		if (mIsPassEnabled == false) {
			handlePasswordDisabled();
		} else {
			handlePasswordEnabled();
		}

	}

	/**
	 * Persists the protection flag and timeout, then closes; RESULT_OK is set only for the
	 * online-activation caller.
	 */
	private void onSaveSettingsCommon() {
		Common.setAppPasswordProtected(mIsPassEnabled);
		Common.setSecStoreTimeout(mTimeout);
		if (mIsOnlineActivation) {
			Intent oIntent = new Intent();
			setResult(RESULT_OK, oIntent);
		}
		finish();
	}

	protected void showTimeoutDialog() {
		List<String> oMenuItems = Arrays.asList(getResources().getStringArray(R.array.settings_timeout_items));
		// The preselected row follows mTimeout, so reopening the dialog shows the last unsaved
		// pick.
		int oSearchIndex = Arrays.binarySearch(SharedConst.TIMEOUT_VALUES, mTimeout);
		if (oSearchIndex == -1) {
			oSearchIndex = 0;
		}
		mTimeoutSelectedIndex = oSearchIndex;
		ContextDialog oContextDialog = new ContextDialog(this, oMenuItems);
		oContextDialog.setTitle(getString(R.string.settings_timeout));
		oContextDialog.setButtons(null, getString(R.string.cancel_dialog_btn_text));
		oContextDialog.setOnItemSelectedListener(new ContextDialog.OnItemSelectedListener<String>() {

			@Override
			public void onItemSelected(String aSelectedItem, int aPosition) {
				// Only the in-memory value changes; it is persisted when the user saves.
				mTimeout = SharedConst.TIMEOUT_VALUES[aPosition];
				mTimeoutText.setText(aSelectedItem);
			}
		}, true);
		oContextDialog.show(mTimeoutSelectedIndex);
	}

	/**
	 * When switching on without an existing password, the old field is hidden and no old password
	 * is needed; when switching off an existing password, the current-password field is shown
	 * because disabling requires it.
	 */
	public void onPassSettingdToggleClick(View aView) {
		if (((MAFToggleButton) aView).isChecked()) {
			mLoginLayout.setVisibility(View.VISIBLE);
			mPreferencesLayout.setVisibility(View.VISIBLE);
			mIsPassEnabled = true;
			mPassChangeEnabled = true;
			if (!Common.isAppPasswordProtected(mApp.getConfiguraiton())) {
				findViewById(R.id.pass_change_old).setVisibility(View.GONE);
				mPassChangeEnabled = false;
			}
			mCurrentPass.setVisibility(View.GONE);
		} else {
			mIsPassEnabled = false;
			mPassChangeEnabled = false;
			mLoginLayout.setVisibility(View.GONE);
			mPreferencesLayout.setVisibility(View.GONE);
			if (Common.isAppPasswordProtected(mApp.getConfiguraiton())) {
				mCurrentPass.setVisibility(View.VISIBLE);
				mCurrentPass.requestFocus();

			}
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Returning to a protected app with a locked store sends the user to LoginActivity before
		// any settings are touched.
		if (Common.isAppPasswordProtected(mApp.getConfiguraiton())) {
			if (mApp.getSecureStore().isLocked()) {
				login();
			}
		}
	}

	private void login() {
		Intent oIntent = new Intent(this, LoginActivity.class);
		startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
	}

	@Override
	protected void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
		super.onActivityResult(aRequestCode, aResultCode, aData);
	}

	@Override
	public void onBackPressed() {
		// During online activation back goes to the home screen instead of just closing this
		// screen.
		if (mIsOnlineActivation) {
			Common.forwardToHomeScreen(this);
		} else {
			finish();
		}
	}

	@Override
	protected void initActionBar() {
		mActionBar = new ActionBar(this);
		// No back arrow is offered during online activation, only the app title.
		if (mIsOnlineActivation) {
			mActionBar.setGroupCenter(getResources().getString(R.string.app_title), null);
		} else {
			mActionBar.setGroupLeftListener(true, new View.OnClickListener() {

				@Override
				public void onClick(View aV) {
					finish();
				}
			});
			mActionBar.setGroupCenter(getTitle().toString(), null);
		}

		mActionBar.setIcon(1, R.drawable.sap_uex_icon_actionbar_v_up, getString(R.string.accessib_save_pass_settings), new SingleClickListener() {

			@Override
			public void onClick(View aV) {
				// SingleClickListener's isClickable gate keeps the save handler from being entered
				// for a second tap.
				if (isClickable()) {
					onSaveSettings();
				}
			}
		});
	}

	private void handlePasswordDisabled() {
		char[] oPassCurrentValue = Common.getChars(mCurrentPass.getText());

		// Disabling an existing password needs the current one; an empty field stops with a dialog
		// before any task starts.
		if (Common.isAppPasswordProtected(mApp.getConfiguraiton())) {
			if (0 == oPassCurrentValue.length) {
				Common.showMsgDialog(this, R.string.error_dlg_pass_required, R.string.error_dlg_empty_pass_text);
			} else {
				AsyncTask<char[], Void, SecureStore.ChangePasswordOperationResult> disablePasswordTask = new DisablePasswordAsyncTask();
				disablePasswordTask.execute(oPassCurrentValue, null);
			}
		} else {
			// No password was set and the toggle is off: nothing is persisted; in online
			// activation the user confirms leaving without a password and the screen closes
			// without RESULT_OK.
			if (mIsOnlineActivation) {
				MAFDialog oDialog = new MAFDialog(this);
				oDialog.setTitle(getResources().getString(R.string.error_dlg_pass_off_title));
				oDialog.setMessage(getResources().getString(R.string.error_dlg_pass_off_text));
				oDialog.setNegativeButton(getResources().getString(R.string.cancel_dialog_btn_text), null);
				oDialog.setPositiveButton(getResources().getString(R.string.ok_dialog_btn_text), new View.OnClickListener() {

					@Override
					public void onClick(View aView) {
						finish();
					}
				});
				Common.updateButtonsStyle(oDialog.getWindow().getDecorView());
				oDialog.show();
			} else {
				finish();
			}
		}
	}

	protected void onPause() {
		super.onPause();
		// Keeps the soft keyboard from staying up after this screen leaves the foreground.
		Common.hideSoftKeyboard(this);
	}

	private void handlePasswordEnabled() {
		MAFEditText oPassNew, oPassConfirm, oPassOld = null;
		char[] oPassNewValue, oPassConfirmValue, oPassOldValue = null;
		// Cleared when a change task is started, because that task still reads the old and confirm
		// arrays in the background.
		boolean hasToReset = true;

		oPassNew = (MAFEditText) findViewById(R.id.pass_change_new);
		oPassConfirm = (MAFEditText) findViewById(R.id.pass_change_confirm);
		oPassNewValue = Common.getChars(oPassNew.getText());
		oPassConfirmValue = Common.getChars(oPassConfirm.getText());

		if (mPassChangeEnabled) {
			oPassOld = (MAFEditText) findViewById(R.id.pass_change_old);
			oPassOldValue = Common.getChars(oPassOld.getText());
		}
		boolean isAllPassEntered = true;

		// isAllPassEntered is false only when every shown field is empty; in change mode that
		// means only the timeout was edited.
		if ((0 == oPassNewValue.length) && (0 == oPassConfirmValue.length) && (!mPassChangeEnabled || 0 == oPassOldValue.length)) {
			isAllPassEntered = false;
		}

		if (!isAllPassEntered && mPassChangeEnabled) {
			// Example: stored 5, picked 10 with all fields empty stores 10, shows a toast and
			// closes; with no change it just closes.
			if (mCurrentTimeout != mTimeout) {
				Common.setSecStoreTimeout(mTimeout);
				Common.showToast(this, R.string.timeout_changed);
			}
			finish();
		} else {
			// Example: new "abc" and confirm "abd" are unequal, so a mismatch dialog clears both
			// fields; new and confirm both empty with no old field shows the empty-field dialog
			// and focuses the new field.
			boolean isPassEqual = Arrays.equals(oPassNewValue, oPassConfirmValue);
			boolean isPolicyValid;
			// Length is checked on the confirm value, which at this point equals the new value.
			if (oPassConfirmValue.length >= SharedConst.PASSWORD_LENGTH) {
				isPolicyValid = true;
			} else {
				isPolicyValid = false;
			}
			if ((0 == oPassNewValue.length) || (0 == oPassConfirmValue.length) || !isPassEqual) {
				if (oPassOldValue != null && oPassOldValue.length == 0) {
					Common.showMsgDialog(this, R.string.error_dlg_pass_required, R.string.error_dlg_empty_pass_text);
					oPassOld.requestFocus();
				} else {
					if ((!isPassEqual) && (0 != oPassNewValue.length) && (0 != oPassConfirmValue.length)) {
						Common.showMsgDialog(this, R.string.error_dlg_pass_not_same_title, R.string.error_dlg_error_text);
						oPassNew.setText("");
						oPassConfirm.setText("");
						oPassNew.requestFocus();
					} else {
						Common.showMsgDialog(this, R.string.error_dlg_empty_field_title, R.string.error_dlg_empty_pass_text);
						if (0 == oPassNewValue.length) {
							oPassNew.requestFocus();
						} else {
							oPassConfirm.requestFocus();
						}
					}
				}
			} else {
				if (!isPolicyValid) {
					Common.showMsgDialog(this, R.string.error_dlg_short_pass_title, R.string.error_dlg_short_pass_text);
					oPassNew.requestFocus();
					return;
				} else {
					hasToReset = false;
					AsyncTask<char[], Void, SecureStore.ChangePasswordOperationResult> passwordChangeTask = new ChangePasswordAsyncTask();
					// The confirmed value is the new password; oPassOldValue is null when setting
					// a first password.
					passwordChangeTask.execute(oPassOldValue, oPassConfirmValue);
				}
			}
		}

		// The new-value array is always wiped; it is a separate array from the confirm value that
		// the task receives.
		Common.reset(oPassNewValue);
		if (hasToReset) {
			Common.reset(oPassOldValue);
			Common.reset(oPassConfirmValue);
		}
	}
}
