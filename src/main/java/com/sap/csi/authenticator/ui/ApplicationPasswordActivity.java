/*
 * Lets the user turn app password protection on or off and pick the secure-store timeout. The
 * toggle shows or hides the password and preference sections. The done icon either validates the
 * new password and its confirmation or takes the disabled path. In both cases the secure store is
 * recreated in a background task behind a progress dialog. When that task finishes,
 * onDoneClickCommon saves the protection flag and timeout, marks setup complete on first use and
 * moves on to the accounts screen.
 */
package com.sap.csi.authenticator.ui;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.ui.components.ContextDialog;
import com.sap.csi.authenticator.ui.components.ProgressDialogFragment;
import com.sap.csi.authenticator.ui.misc.SingleClickListener;
import com.sap.csi.authenticator.util.Common;
import com.sap.csi.authenticator.util.SetupUtil;
import com.sap.maf.uicontrols.MAFUIFactory;
import com.sap.maf.uicontrols.view.MAFEditText;
import com.sap.maf.uicontrols.view.MAFToggleButton;

import java.util.Arrays;
import java.util.List;

/**
 * Application password settings activity
 * 
 */
public class ApplicationPasswordActivity extends SAPAuthenticatorBaseActivity {

  /**
   * Starts true, so pressing done without touching the toggle takes the password-enable path.
   */
  private boolean mIsPassEnabled = true;
  /**
   * Changed only by the timeout dialog, reset to 0 when protection is disabled, and saved by
   * onDoneClickCommon.
   */
  private int mTimeout = 0;

  private LinearLayout mLoginLayout;
  private LinearLayout mPreferencesLayout;

  @Override
  protected void onCreate(Bundle aSavedInstanceState) {
    super.onCreate(aSavedInstanceState);
    setContentView(R.layout.settings_pasword);

    /* hide old password field in ApplicationPasswordActivity */
    findViewById(R.id.pass_change_old).setVisibility(View.GONE);

    mLoginLayout = (LinearLayout)findViewById(R.id.passwSettigns_loginLayout);
    mPreferencesLayout =
        (LinearLayout)findViewById(R.id.passSettigns_preferencesLayout);

    TextView mTimeoutText = (TextView)findViewById(R.id.passSettings_timeoutSeleted);
    // The label starts at the first timeout item. That is the same item the dialog preselects when
    // mTimeout is not found in TIMEOUT_VALUES.
    mTimeoutText.setText(getResources().getStringArray(R.array.settings_timeout_items)[0].toString());

    MAFUIFactory.getInstance().reskinUI(this);

    findViewById(R.id.passSettings_timeoutLayout).setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(android.view.View aView) {
        showTimeoutDialog();
      }
    });
  }

  /**
   * Handler for switch control click events
   * 
   * @param aView
   *          the toggle button view
   */
  public void onPassSettingdToggleClick(View aView) {
    // Only records the choice and shows or hides the sections; nothing is stored until done is
    // pressed.
    if (((MAFToggleButton)aView).isChecked()) {
      mIsPassEnabled = true;
      mLoginLayout.setVisibility(View.VISIBLE);
      mPreferencesLayout.setVisibility(View.VISIBLE);
    } else {
      mIsPassEnabled = false;
      mLoginLayout.setVisibility(View.GONE);
      mPreferencesLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Navigate to the account overview screen (finish current activity) *
   * 
   */
  private void accounts() {
    Common.forwardAndFinish(this, SAPAuthenticatorActivity.class);
    Common.hideSoftKeyboard(this);
    finish();
  }

  /**
   * Used to set app setup into completed state
   */
  private void setupComplete() {
    // Writes only on the first completed setup; later visits to this screen leave setupStep and
    // setupCompleted untouched.
    if (!SetupUtil.isSetupCompleted(mApp.getConfiguraiton())) {
      SharedPreferences.Editor oEditor = mApp.getEditableconfiguration();
      oEditor.putInt("setupStep", SharedConst.STEP_ADD_PASSWORD);
      oEditor.putBoolean("setupCompleted", true);
      // commit writes synchronously, so the values are saved before configurationUpdated is
      // called.
      oEditor.commit();
      mApp.configurationUpdated();
    }
  }

  /**
   * The handler for the done button that saves the changes made to the password and navigates to the accounts screen
   * 
   * @param aView
   */
  private void onDoneClick(View aView) {
    boolean hasToReset = true;
    if (!mIsPassEnabled) {
      CreatePasswordAsyncTask oDisablePasswordTask = new CreatePasswordAsyncTask() {

        @Override
        protected void onPostExecute(Void aResult) {
          super.onPostExecute(aResult);
          mTimeout = 0; // resets the timeout value because password protection is disabled
          onDoneClickCommon();
          // toast that password protection is off
          Common.showToast(ApplicationPasswordActivity.this, R.string.pass_off);
        }
      };
      // Declared as char[] so that execute wraps it as a single element. doInBackground then gets
      // a null password in aParams[0] rather than a null params array.
      char[] aEmptyPass = null;
      oDisablePasswordTask.execute(aEmptyPass);
    } else {
      MAFEditText oAppPass = (MAFEditText)findViewById(R.id.pass_change_new);
      MAFEditText oAppPassConfirm = (MAFEditText)findViewById(R.id.pass_change_confirm);
      char[] oAppPassVal = Common.getChars(oAppPass.getText());
      char[] oAppPassConfirmVal = Common.getChars(oAppPassConfirm.getText());

      boolean isPassEqual = Arrays.equals(oAppPassVal, oAppPassConfirmVal);
      // Only the confirmation's length is tested. That is enough because this value is used only
      // when both arrays are equal; a confirmation shorter than SharedConst.PASSWORD_LENGTH is
      // rejected.
      boolean isPolicyValid =
          oAppPassConfirmVal.length < SharedConst.PASSWORD_LENGTH ? false : true;

      // A mismatch between two non-empty entries clears both fields and focuses the first. An
      // empty field keeps the other entry and focuses the first empty field.
      if (oAppPassVal.length == 0 || oAppPassConfirmVal.length == 0 || !isPassEqual) {
        if (!isPassEqual && oAppPassVal.length != 0 && oAppPassConfirmVal.length != 0) {
          Common.showMsgDialog(this,
              R.string.error_dlg_pass_not_same_title, R.string.error_dlg_error_text);
          oAppPass.setText("");
          oAppPassConfirm.setText("");
          oAppPass.requestFocus();
        } else {
          Common.showMsgDialog(this,
              R.string.error_dlg_empty_field_title, R.string.error_dlg_empty_pass_text);
          if (oAppPassVal.length == 0) {
            oAppPass.requestFocus();
          } else {
            oAppPassConfirm.requestFocus();
          }
        }
      } else {
        if (!isPolicyValid) {
          Common.showMsgDialog(this,
              R.string.error_dlg_short_pass_title, R.string.error_dlg_short_pass_text);
          return;
        } else {
          CreatePasswordAsyncTask oEnablePasswordTask = new CreatePasswordAsyncTask() {

            @Override
            protected void onPostExecute(Void aResult) {
              super.onPostExecute(aResult);
              onDoneClickCommon();
              // toast that password protection is on
              Common.showToast(ApplicationPasswordActivity.this, R.string.pass_on);
            }
          };
          // The confirmation array goes to the background task, which reads it later on another
          // thread. It therefore must not be passed to Common.reset here.
          hasToReset = false;
          oEnablePasswordTask.execute(oAppPassConfirmVal);
        }
      }
      // Reached after a mismatch, an empty field or starting the task. The confirmation is reset
      // only when no task has taken it.
      Common.reset(oAppPassVal);
      if (hasToReset) {
        Common.reset(oAppPassConfirmVal);
      }
    }
  }

  private void onDoneClickCommon() {
    // Runs on the UI thread only after the store has been recreated, so the saved flag and timeout
    // match the new store. accounts() then leaves this screen.
    Common.setAppPasswordProtected(mIsPassEnabled);
    Common.setSecStoreTimeout(mTimeout);
    setupComplete();
    accounts();
  }

  protected void showTimeoutDialog() {
    final List<String> oMenuItems =
        Arrays.asList(getResources().getStringArray(R.array.settings_timeout_items));
    // binarySearch requires TIMEOUT_VALUES to be sorted ascending. For example, a timeout equal to
    // TIMEOUT_VALUES[2] preselects item 2, and a result of -1 preselects item 0.
    int i = Arrays.binarySearch(SharedConst.TIMEOUT_VALUES, mTimeout) ==
        -1 ? 0 : Arrays.binarySearch(SharedConst.TIMEOUT_VALUES, mTimeout);
    ContextDialog oCtxDialog = new ContextDialog(this, oMenuItems);

    oCtxDialog.setTitle(getString(R.string.settings_timeout));
    oCtxDialog.setButtons(null, getString(R.string.cancel_dialog_btn_text));
    oCtxDialog.setOnItemSelectedListener(new ContextDialog.OnItemSelectedListener<String>() {

      @Override
      public void onItemSelected(String aSelectedItem, int aPosition) {
        // The selected position indexes straight into TIMEOUT_VALUES, so settings_timeout_items
        // must list the same timeouts in the same order.
        mTimeout = SharedConst.TIMEOUT_VALUES[aPosition];
        ((TextView)findViewById(R.id.passSettings_timeoutSeleted)).setText(aSelectedItem);
      }

    }, true);

    oCtxDialog.show(i);
  }

  /**
   * Both subclasses override onPostExecute and call super first, so the progress dialog is
   * dismissed before the flags are saved and the screen moves on.
   */
  private abstract class CreatePasswordAsyncTask extends AsyncTask<char[], Void, Void> {

    protected DialogFragment mProgressDialog;
    private static final String DIALOG_TAG = "dialog";

    @Override
    protected void onPreExecute() {
      // The user cannot leave before the storage has been created.
      mProgressDialog = ProgressDialogFragment.newInstance(R.string.progress_message);
      mProgressDialog.show(getSupportFragmentManager(), DIALOG_TAG);
    }

    @Override
    protected Void doInBackground(char[]... aParams) {
      // aParams[0] is null on the disable path and the confirmed password otherwise. The store is
      // created with model version SharedConst.MODEL_VERSION_1.
      mApp.getSecureStore().createStorage(aParams[0], SharedConst.MODEL_VERSION_1);
      return null;
    };

    @Override
    protected void onPostExecute(Void aResult) {
      // An activity destroyed and not recreated has taken the dialog with it.
      if (mProgressDialog.isAdded()) {
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // once the activity's state has been saved.
        mProgressDialog.dismissAllowingStateLoss();
      }
    }
  }

  /**
   * Hides the soft keyboard when paused.
   * 
   */
  @Override
  protected void onPause() {
    super.onPause();
    Common.hideSoftKeyboard(this);
  }

  /**
   * Init the action bar of the ActionBar component
   * 
   */
  @Override
  protected void initActionBar() {
    mActionBar = new ActionBar(this);
    mActionBar.setGroupCenter(getTitle().toString(), null);
    mActionBar.setIcon(1, R.drawable.sap_uex_icon_actionbar_v_up,
        getString(R.string.accessib_save_pass_settings), new SingleClickListener() {
          @Override
          public void onClick(View aView) {
            if (isClickable()) {
              onDoneClick(aView);
            }
          }
        });
    mActionBar.setVisibility(0, false);
  }
}
