/*
 * Adds an application, a name and a URL, to the account named in the "accId" extra. The fields are
 * either typed or filled from a scanned QR code. The done icon in the action bar validates both
 * fields, stores the application in the secure store, adds a trusted site for the URL unless the
 * account already has one with the same hash, and closes the screen. On every resume, a locked
 * password-protected store first sends the user to LoginActivity.
 */
package com.sap.csi.authenticator.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.TrustedSite;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.ui.misc.SingleClickListener;
import com.sap.csi.authenticator.util.ApplicationUtil;
import com.sap.csi.authenticator.util.Common;
import com.sap.csi.authenticator.util.TrustedSiteUtil;
import com.sap.csi.authenticator.util.qr.QRCodeScanner;
import com.sap.maf.uicontrols.view.MAFButton;
import com.sap.maf.uicontrols.view.MAFEditText;

/**
 * Add application activity
 * 
 */
public class AddApplicationActivity extends SAPAuthenticatorBaseActivity {

  MAFEditText mAppName;
  MAFEditText mUrl;
  /**
   * Null when the starting intent carries no extras. It is passed unchanged to the new
   * application, the trusted-site lookup and the new trusted site.
   */
  private String mAccountId;

  private MAFButton mScanQRCodeButton;

  /**
   * Becomes true the first time the scan button gains focus. Until then, losing focus leaves the
   * button focusable in touch mode.
   */
  private boolean mHasFocused = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_addapplication);

    Bundle oExtras = getIntent().getExtras();
    if (oExtras != null) {
      mAccountId = oExtras.getString("accId");
    }

    initFields();
    initScanButton();
  }

  @Override
  protected void onResume() {
    super.onResume();

    /* check if application paassword is protected and is locked */
    if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
      login();
    }
  }

  @Override
  protected void onActivityResult(int aRequestCode, int aResultCode, Intent aIntent) {
    super.onActivityResult(aRequestCode, aResultCode, aIntent);
    // Cleared for every returned result, before the request code is checked, so the scanning flag
    // does not stay set after any result.
    mApp.setIsScanning(false);
    switch (aRequestCode) {
      case IntentIntegrator.REQUEST_CODE:
        // Only RESULT_OK is handled; a cancelled scan returns without a dialog or any field
        // change.
        switch (aResultCode) {
          case Activity.RESULT_OK:
            IntentResult oScanResult =
                IntentIntegrator.parseActivityResult(aRequestCode, aResultCode, aIntent);
            if (oScanResult != null) {
              String oContents = oScanResult.getContents();
              String oFormat = oScanResult.getFormatName();
              // Short-circuiting means the format is compared only when the contents are
              // non-empty. A non-empty result in any format other than QR_CODE is treated as a
              // wrong code.
              if (oContents != null && !oContents.equals("") && oFormat.equals("QR_CODE")) {
                // Scanned values only fill the two fields; nothing is stored until the done icon
                // is pressed.
                ApplicationUtil.ApplicationContent oAppContent = ApplicationUtil.parseApplicationContent(oContents);
                mAppName.setText(oAppContent.mApplicationName);
                mUrl.setText(oAppContent.mApplicationUrl);
              } else {
                Log.i(AddApplicationActivity.class.getSimpleName(),
                    "Intent result is not the right type.");
                showWrongQRCodeDlg();
              }
            } else {
              Log.i(AddApplicationActivity.class.getSimpleName(), "No IntentResult returned from scanning.");
              showWrongQRCodeDlg();
            }
            break;
        }
        break;
    }
  }

  /*
   * Handler for the QR code scan button
   * 
   * @param aView
   */
  public void onScanQRCodeClick(View aView) {
    QRCodeScanner.scanQRCode(this, mApp);
  }

  /**
   * The handler for the done button that will add the application *
   * 
   * @param aView
   */
  private void onDoneClick(View aView) {
    String oAppNameText = mAppName.getText().toString().trim();
    String oUrlText = mUrl.getText().toString().trim();
    // Checks run in order: name present, URL present, URL scheme valid. The first failure shows
    // its dialog, focuses its field and skips the remaining checks. Because values are trimmed, a
    // name of only spaces counts as empty.
    if ("".equals(oAppNameText)) {
      Common.showMsgDialog(this, R.string.error_dlg_empty_app_name_title,
          R.string.error_dlg_empty_app_name_text);
      mAppName.requestFocus();
    } else if ("".equals(oUrlText)) {
      Common.showMsgDialog(this, R.string.error_dlg_missing_app_url_title,
          R.string.error_dlg_missing_app_url_text);
      mUrl.requestFocus();
    } else if (!Common.isValidScheme(oUrlText)) {
      Common.showMsgDialog(this, R.string.error_dlg_invalid_app_url_title,
          R.string.error_dlg_invalid_app_url_text);
      mUrl.requestFocus();
    } else {
      Application oApplication = ApplicationUtil.createApplication(oAppNameText, oUrlText, mAccountId);
      // The application is stored before the trusted site. finish is reached only on this branch,
      // so an invalid entry keeps the screen open for correction.
      insertApplication(oApplication);
      createTrustedSiteIfNotExist(oUrlText);
      finish();
    }
  }

  private void createTrustedSiteIfNotExist(String aUrl) {
    Uri oUri = Uri.parse(aUrl);
    // Sites are looked up by account id plus this hash, so a second application whose URL yields
    // the same hash for the same account adds no further trusted site.
    int oHash = TrustedSiteUtil.getHash(oUri);
    if (!hasTrustedSite(oHash)) {
      TrustedSite oSite = TrustedSiteUtil.createTrustedSite(oUri, mAccountId);
      mApp.getSecureStore().addTrustedSite(oSite);
    }
  }

  private boolean hasTrustedSite(int aHash) {
    return mApp.getSecureStore().getTrustedSite(mAccountId, aHash) != null;
  }

  @Override
  protected void onPause() {
    super.onPause();
    Common.hideSoftKeyboard(this);
  }

  private void insertApplication(Application aApplication) {
    mApp.getSecureStore().addApplication(aApplication);
  }

  /**
   * Invoke login activity
   */
  private void login() {
    Intent oIntent = new Intent(this, LoginActivity.class);
    // The result comes back through onActivityResult, which acts only on the QR scan request code.
    startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
  }

  private void showWrongQRCodeDlg() {
    Common.showMsgDialog(this, R.string.wrong_qr_dlg_title_text, R.string.wring_qr_dlg_msg_text);
  }

  private void initFields() {
    mAppName = (MAFEditText)findViewById(R.id.addAppName);
    mUrl = (MAFEditText)findViewById(R.id.addAppUrl);
    mScanQRCodeButton = (MAFButton)findViewById(R.id.scanQRCode);

    Common.setTextSize(getResources(), mAppName, mUrl, mScanQRCodeButton);
  }

  private void initScanButton() {
    mScanQRCodeButton.setTypeface(Typeface.DEFAULT);
    // Making the button focusable in touch mode lets it hold the initial focus even on a touch
    // screen.
    mScanQRCodeButton.setFocusableInTouchMode(true);
    mScanQRCodeButton.requestFocus();

    mScanQRCodeButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {

      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if ((!hasFocus) && mHasFocused) {
          // Once the button has held focus, losing it removes touch-mode focusability, so a later
          // tap clicks the button instead of only focusing it.
          mScanQRCodeButton.setFocusableInTouchMode(false);
        }

        // Regaining focus restores touch-mode focusability and keeps the focus on the button.
        if (hasFocus) {
          mHasFocused = true;
          mScanQRCodeButton.setFocusableInTouchMode(true);
          mScanQRCodeButton.requestFocus();
        }
      }
    });
  }

  /**
   * Init the action bar of the ActionBar component
   * 
   */
  @Override
  protected void initActionBar() {
    mActionBar = new ActionBar(this);
    mActionBar.setGroupLeftListener(true, new View.OnClickListener() {
      @Override
      public void onClick(View aView) {
        // The left action-bar group closes the screen without saving.
        AddApplicationActivity.this.finish();
      }
    });
    mActionBar.setGroupCenter(getTitle().toString(), null);
    mActionBar.setIcon(1, R.drawable.sap_uex_icon_actionbar_v_up,
        getString(R.string.accessib_save_application), new SingleClickListener() {
          @Override
          public void onClick(View aView) {
            // onDoneClick runs only when the listener's isClickable() returns true.
            if (isClickable()) {
              onDoneClick(aView);
            }
          }
        });
  }

}
