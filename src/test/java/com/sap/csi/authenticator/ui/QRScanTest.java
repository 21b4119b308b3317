/*
 * Drives the scan flow from the empty accounts screen. openScanner taps "scan QR code" on "add
 * account" and builds the scanner from the intent it was started with. A test then puts a code in
 * front of the camera with QRFrames.show, and returnScan hands the scanner's result back. The
 * three fields are shared between these helpers, so openScanner must run first in every test.
 */
package com.sap.csi.authenticator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.sap.csi.authenticator.AppTestCase;
import com.sap.csi.authenticator.QRFrames;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.secstore.model.Account;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Scanning a QR code from "add account": the scanner screen, its camera (the stand-in hands it a
 * frame showing the code) and the result going back to the screen that asked for it.
 */
public class QRScanTest extends AppTestCase {

  private AddAccountActivity mAddAccount;
  private ShadowActivity.IntentForResult mScan;
  private ActivityController<CodeScannerActivity> mScanner;

  /** From the empty accounts screen to "add account", then a tap on "scan QR code". */
  private void openScanner() {
    setUpStore(null, 0);
    // With the camera permission already granted, the scanner opens without a permission prompt.
    shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA);
    launch(SAPAuthenticatorActivity.class).findViewById(R.id.add_acc_btn).performClick();
    mAddAccount = next(AddAccountActivity.class);
    mAddAccount.findViewById(R.id.scanQRCode).performClick();
    // The app-wide scanning flag is set when the scan starts; the tests check it is cleared once
    // the result is back.
    assertTrue(mApp.isScanning());
    // The captured request lets returnScan route the result to the same request.
    mScan = shadowOf(mAddAccount).getNextStartedActivityForResult();
    assertEquals(CodeScannerActivity.class.getName(), mScan.intent.getComponent().getClassName());
    mScanner = Robolectric.buildActivity(CodeScannerActivity.class, mScan.intent).setup();
  }

  /** Hands the scanner's result back to "add account", as the system does when it finishes. */
  private void returnScan() {
    answer(mAddAccount, mScan.intent, mScanner.get());
    // Runs the scanner through the rest of its lifecycle in order, so it releases what it holds
    // once its result has been taken.
    mScanner.pause().stop().destroy();
  }

  private String field(int aId) {
    return ((EditText) mAddAccount.findViewById(aId)).getText().toString();
  }

  @Test
  public void scannedOtpauthCodeAddsTheAccount() throws Exception {
    openScanner();
    // The code carries an issuer, SHA256 and 8 digits, so the stored account shows whether these
    // fields survive, not only the name.
    QRFrames.show("otpauth://totp/ACME:alice?secret=JBFHX9CSUMMI2IFV&issuer=ACME&algorithm=SHA256&digits=8");
    returnScan();
    // The display name is built as name, " : ", issuer.
    assertEquals("alice : ACME", field(R.id.addAccDisplayName));

    // Saving opens AccountActivity, whose accId extra finds the new account in the store.
    mAddAccount.findViewById(R.id.ab_icon_1).performClick();
    Account oAccount = mApp.getSecureStore().getAccount(nextIntent(AccountActivity.class).getStringExtra("accId"));
    assertEquals("alice", oAccount.getAccountName());
    assertEquals("ACME", oAccount.getIssuer());
    assertEquals("SHA256", oAccount.getAlgorithm());
    assertEquals("8", oAccount.getDigits());
    assertFalse(mApp.isScanning());
  }

  @Test
  public void codeThatIsNoAccountShowsTheWrongCodeMessage() throws Exception {
    openScanner();
    // Text that is no otpauth URI.
    QRFrames.show("hello");
    returnScan();
    assertTrue(dialogText().contains(mAddAccount.getString(R.string.wring_qr_dlg_msg_text)));
    // A rejected code fills no field.
    assertEquals("", field(R.id.addAccName));
  }

  @Test
  public void cancelledScanLeavesTheScreenUnchanged() {
    openScanner();
    ((EditText) mAddAccount.findViewById(R.id.addAccDisplayName)).setText("typed");
    // Back cancels the scan, so the scanner's result is RESULT_CANCELED.
    mScanner.get().onBackPressed();
    returnScan();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(mScanner.get()).getResultCode());
    assertEquals("typed", field(R.id.addAccDisplayName));
    assertEquals("", field(R.id.addCode));
    // A cancelled scan shows no dialog, unlike a wrong code.
    assertNull(dialogText());
    assertFalse(mApp.isScanning());
  }
}
