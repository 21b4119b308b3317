/*
 * Drives the app from its launcher under Robolectric, with AppTestCase's helpers running
 * AsyncTasks in place and asserting the class of each screen the app starts. Tests cover first
 * setup with and without an app password, refused passwords, logging on to a locked store, the
 * reset after repeated wrong passwords, and the accounts screen's drawer. Each test starts from a
 * fresh store. setUpStore is used where a test skips the welcome path and starts past setup.
 */
package com.sap.csi.authenticator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sap.csi.authenticator.AppTestCase;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.util.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: first run, the app password setup, logging on, the reset after the store was wiped,
 * and the accounts screen's drawer, each from the launcher.
 */
public class LauncherActivityTest extends AppTestCase {

  /** Welcome, Start Setup, then the app password screen. */
  private ApplicationPasswordActivity startSetup() {
    // launch asserts that a fresh store sends the launcher to WelcomeActivity. The step is read
    // with STEP_DEFAULT as fallback, so a step that was never stored fails the check below.
    launch(WelcomeActivity.class).findViewById(R.id.start_setup).performClick();
    ApplicationPasswordActivity oSetup = next(ApplicationPasswordActivity.class);
    assertEquals(View.VISIBLE, oSetup.findViewById(R.id.passwSettigns_loginLayout).getVisibility());
    assertEquals(SharedConst.STEP_WELCOME, mApp.getConfiguraiton().getInt("setupStep", SharedConst.STEP_DEFAULT));
    return oSetup;
  }


  @Test
  public void passwordWithTimeoutCreatesTheProtectedStore() {
    ApplicationPasswordActivity oSetup = startSetup();
    // The timeout row opens a dialog whose third row is picked; the check further down expects
    // TIMEOUT_VALUES[2], so the rows follow that array's order.
    oSetup.findViewById(R.id.passSettings_timeoutLayout).performClick();
    ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contextDialog_ll_container))
        .getChildAt(2).performClick();
    // enterPassword idles after the tap, so the task that creates the store has answered before
    // the accounts screen is looked for.
    enterPassword(oSetup, "secret123", "secret123");

    SAPAuthenticatorActivity oAccounts = next(SAPAuthenticatorActivity.class);
    // Runs what the accounts screen queued when shown, so its empty list and no-accounts text are
    // in place for the checks.
    idle();
    assertTrue(mApp.getSecureStore().hasStorage());
    assertTrue(Common.isAppPasswordProtected(mApp.getConfiguraiton()));
    assertEquals(SharedConst.TIMEOUT_VALUES[2], Common.getSecStoreTimeout(mApp.getConfiguraiton()));
    assertEquals(View.VISIBLE, oAccounts.findViewById(R.id.no_acc_text).getVisibility());
    assertEquals(0, ((ListView) oAccounts.findViewById(R.id.accountsListView)).getCount());
  }

  @Test
  public void passwordSetWhileTheScreenIsRecreatedCreatesTheStore() {
    ApplicationPasswordActivity oSetup = startSetup();
    savePassword(oSetup, "secret123", "secret123");
    // The screen is recreated while the password task's answer is still queued; the store and the
    // accounts screen must come out of it all the same.
    recreate(oSetup);

    next(SAPAuthenticatorActivity.class);
    assertTrue(Common.isAppPasswordProtected(mApp.getConfiguraiton()));
    assertTrue(mApp.getSecureStore().hasStorage());
  }

  @Test
  public void shortOrMismatchingPasswordIsRefused() {
    ApplicationPasswordActivity oSetup = startSetup();
    // Seven characters are refused as short, while the nine of secret123 pass in the other tests.
    enterPassword(oSetup, "secret1", "secret1");
    assertTrue(dialogText().contains(oSetup.getString(R.string.error_dlg_short_pass_title)));
    // The done icon takes one tap a second; a second screen takes the next entry.
    oSetup = Robolectric.buildActivity(ApplicationPasswordActivity.class).setup().get();
    // Long enough, but differing in the last character, so only the mismatch check can refuse it.
    enterPassword(oSetup, "secret123", "secret124");
    assertTrue(dialogText().contains(oSetup.getString(R.string.error_dlg_pass_not_same_title)));
    // Neither refused entry may have created the store.
    assertFalse(mApp.getSecureStore().hasStorage());
  }

  @Test
  public void noPasswordCreatesAnOpenStore() {
    ApplicationPasswordActivity oSetup = startSetup();
    // With the password switched off, the done icon is tapped without typing, and idle runs the
    // task's answer.
    oSetup.findViewById(R.id.passSettings_toggle).performClick();
    oSetup.findViewById(R.id.ab_icon_1).performClick();
    idle();

    next(SAPAuthenticatorActivity.class);
    assertTrue(mApp.getSecureStore().hasStorage());
    assertFalse(mApp.getSecureStore().isLocked());
    assertFalse(Common.isAppPasswordProtected(mApp.getConfiguraiton()));
  }

  @Test
  public void protectedAppAsksForThePassword() {
    // A protected store with timeout 0, locked, so the accounts screen must send the user to
    // LoginActivity first.
    setUpStore("secret123", 0);
    mApp.getSecureStore().lock();

    SAPAuthenticatorActivity oAccounts = launch(SAPAuthenticatorActivity.class);
    LoginActivity oLogin = next(LoginActivity.class);
    EditText oPassword = (EditText) oLogin.findViewById(R.id.enterAppPassword);
    oPassword.setText("wrong-password");
    oLogin.findViewById(R.id.enterAppPasswordButton).performClick();
    // A wrong password shows the error dialog and leaves the store locked.
    assertTrue(dialogText().contains(oLogin.getString(R.string.error_dlg_wrong_pass_title)));
    assertTrue(mApp.getSecureStore().isLocked());

    oPassword.setText("secret123");
    oLogin.findViewById(R.id.enterAppPasswordButton).performClick();
    // The right password finishes the login screen and unlocks the store, while the accounts
    // screen beneath stays open.
    assertTrue(oLogin.isFinishing());
    assertFalse(mApp.getSecureStore().isLocked());
    assertFalse(oAccounts.isFinishing());
  }

  @Test
  public void storeWipedByTheRetryLimitLeadsToResetAndSetupAgain() {
    setUpStore("secret123", 0);
    mApp.getSecureStore().lock();

    launch(SAPAuthenticatorActivity.class);
    LoginActivity oLogin = next(LoginActivity.class);
    EditText oPassword = (EditText) oLogin.findViewById(R.id.enterAppPassword);
    // The loop has no cap of its own; it ends only when the login screen finishes itself after the
    // last allowed wrong password.
    while (!oLogin.isFinishing()) {
      oPassword.setText("wrong-password");
      oLogin.findViewById(R.id.enterAppPasswordButton).performClick();
    }
    // The store wiped, the reset screen follows, and its reset button leads back to the welcome
    // screen.
    ResetActivity oReset = next(ResetActivity.class);
    oReset.findViewById(R.id.reset).performClick();
    next(WelcomeActivity.class);

    // startSetup launches again from the launcher, so a second setup with a new password must work
    // on the wiped store.
    enterPassword(startSetup(), "secret456", "secret456");
    next(SAPAuthenticatorActivity.class);
    assertFalse(mApp.getSecureStore().isLocked());
  }

  @Test
  public void drawerListsItsEntries() {
    // An open store with setup completed, so the launcher goes straight to the accounts screen.
    setUpStore(null, 0);
    SAPAuthenticatorActivity oAccounts = launch(SAPAuthenticatorActivity.class);
    ListView oDrawer = (ListView) oAccounts.findViewById(R.id.left_drawer);
    String[] oEntries = oAccounts.getResources().getStringArray(R.array.drawer_menu_array);
    // Rows and entries must match in number and in order; getView is given no view to reuse, so
    // each row is built anew.
    assertEquals(oEntries.length, oDrawer.getCount());
    for (int i = 0; i < oEntries.length; i++) {
      assertEquals(oEntries[i], ((TextView) oDrawer.getAdapter().getView(i, null, oDrawer)
          .findViewById(R.id.menu_item_name)).getText().toString());
    }
  }
}
