/*
 * Robolectric tests that drive the settings screens by clicking and typing, then check the results
 * in the app's secure store and configuration. Each test first calls setUpStore with an optional
 * app password and a timeout taken from SharedConst.TIMEOUT_VALUES. The screen is then reached
 * either through the accounts drawer or by clicking the password entry on SettingsActivity. After
 * a save, lockAndUnlock shows which password the store accepts. The auto-lock test waits in real
 * time because the lock timer runs on its own thread.
 */
package com.sap.csi.authenticator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.sap.csi.authenticator.AppTestCase;
import com.sap.csi.authenticator.IVersion;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.secstore.SecureStore;
import com.sap.csi.authenticator.util.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings from the drawer: the app password on, changed and off, the lock timeout, the auto-lock
 * after leaving the app, About and Troubleshooting.
 */
public class SettingsTest extends AppTestCase {

  /** Opens the drawer entry at the given position on the accounts screen. */
  private void openDrawerItem(int aPosition) {
    SAPAuthenticatorActivity oAccounts = launch(SAPAuthenticatorActivity.class);
    ListView oDrawer = (ListView) oAccounts.findViewById(R.id.left_drawer);
    // performItemClick needs a row view, so the adapter builds one for the position without a
    // recycled view; the position also serves as the item id. The tests use position 0 for
    // settings, 1 for troubleshooting and 2 for about.
    oDrawer.performItemClick(oDrawer.getAdapter().getView(aPosition, null, oDrawer), aPosition, aPosition);
  }

  /** The app password screen, opened as SettingsActivity opens it. */
  private SettingsPasswordActivity passwordSettings() {
    // setup() takes the activity through create, start and resume, so its views exist before the
    // click.
    Robolectric.buildActivity(SettingsActivity.class).setup().get()
        .findViewById(R.id.settings_pwd_settings).performClick();
    return next(SettingsPasswordActivity.class);
  }

  private static void type(Activity aActivity, int aId, String aText) {
    ((EditText) aActivity.findViewById(aId)).setText(aText);
  }

  private static void save(Activity aActivity) {
    // The save action sits on the first action-bar icon; idle() then runs pending main-thread work
    // so toasts, dialogs and store changes are in place before any assertion.
    aActivity.findViewById(R.id.ab_icon_1).performClick();
    idle();
  }

  private SecureStore.UnlockOperationResult lockAndUnlock(String aPassword) {
    // Locking first makes each unlock check the stored password against the argument instead of
    // finding the store already open; a null password is passed on as null, not as an empty array.
    mApp.getSecureStore().lock();
    return mApp.getSecureStore().unlock(aPassword == null ? null : aPassword.toCharArray());
  }

  /** Waits in real time, for the lock timer's thread. */
  private static void sleepRealTime(long aMillis) {
    try {
      Thread.sleep(aMillis);
    } catch (InterruptedException e) {
      // An interrupted wait fails the test instead of being ignored.
      throw new AssertionError(e);
    }
  }

  @Test
  public void passwordTurnedOnFromTheDrawer() {
    // A null password leaves the store unprotected, which is why the login layout is expected to
    // be hidden.
    setUpStore(null, SharedConst.TIMEOUT_VALUES[0]);
    openDrawerItem(0);
    next(SettingsActivity.class).findViewById(R.id.settings_pwd_settings).performClick();
    SettingsPasswordActivity oSettings = next(SettingsPasswordActivity.class);
    assertEquals(View.GONE, oSettings.findViewById(R.id.passwSettigns_loginLayout).getVisibility());

    oSettings.findViewById(R.id.passSettings_toggle).performClick();
    // With no password set there is no old one to ask for, so that field stays hidden.
    assertEquals(View.GONE, oSettings.findViewById(R.id.pass_change_old).getVisibility());
    enterPassword(oSettings, "secret123", "secret123");

    assertEquals(oSettings.getString(R.string.pass_new), toastText());
    assertTrue(oSettings.isFinishing());
    assertTrue(Common.isAppPasswordProtected(mApp.getConfiguraiton()));
    // Once protection is on, the store refuses to unlock with no password.
    assertEquals(SecureStore.UnlockOperationResult.INVALID_CREDENTIALS, lockAndUnlock(null));
    assertEquals(SecureStore.UnlockOperationResult.UNLOCKED, lockAndUnlock("secret123"));
  }

  @Test
  public void changedPasswordReplacesTheOldOne() {
    setUpStore("secret123", SharedConst.TIMEOUT_VALUES[1]);
    SettingsPasswordActivity oSettings = passwordSettings();
    type(oSettings, R.id.pass_change_old, "secret123");
    enterPassword(oSettings, "secret456", "secret456");

    assertEquals(oSettings.getString(R.string.pass_changed), toastText());
    assertEquals(SecureStore.UnlockOperationResult.INVALID_CREDENTIALS, lockAndUnlock("secret123"));
    assertEquals(SecureStore.UnlockOperationResult.UNLOCKED, lockAndUnlock("secret456"));
  }

  @Test
  public void passwordChangedWhileTheScreenIsRecreated() {
    setUpStore("secret123", SharedConst.TIMEOUT_VALUES[1]);
    SettingsPasswordActivity oSettings = passwordSettings();
    type(oSettings, R.id.pass_change_old, "secret123");
    // The save is started and the screen is recreated right after, so the change must survive
    // recreation and leave no dialog behind.
    savePassword(oSettings, "secret456", "secret456");
    recreate(oSettings);

    assertNull(dialogText());
    assertEquals(oSettings.getString(R.string.pass_changed), toastText());
    assertEquals(SecureStore.UnlockOperationResult.UNLOCKED, lockAndUnlock("secret456"));
  }

  @Test
  public void wrongOldPasswordChangesNothing() {
    setUpStore("secret123", SharedConst.TIMEOUT_VALUES[1]);
    SettingsPasswordActivity oSettings = passwordSettings();
    // The old password does not match, so an error dialog appears, the screen stays open and the
    // first password still unlocks.
    type(oSettings, R.id.pass_change_old, "secret999");
    enterPassword(oSettings, "secret456", "secret456");

    assertTrue(dialogText().contains(oSettings.getString(R.string.error_dlg_wrong_pass_title)));
    assertFalse(oSettings.isFinishing());
    assertEquals(SecureStore.UnlockOperationResult.UNLOCKED, lockAndUnlock("secret123"));
  }

  @Test
  public void passwordTurnedOffWithTheCurrentOne() {
    setUpStore("secret123", SharedConst.TIMEOUT_VALUES[1]);
    SettingsPasswordActivity oSettings = passwordSettings();
    // With a password set, the toggle turns protection off and asks for the current password.
    oSettings.findViewById(R.id.passSettings_toggle).performClick();
    assertEquals(View.VISIBLE, oSettings.findViewById(R.id.pass_current).getVisibility());
    type(oSettings, R.id.pass_current, "secret123");
    save(oSettings);

    assertEquals(oSettings.getString(R.string.pass_off), toastText());
    assertFalse(Common.isAppPasswordProtected(mApp.getConfiguraiton()));
    // A locked store now opens without asking.
    mApp.getSecureStore().lock();
    launch(SAPAuthenticatorActivity.class);
    assertFalse(mApp.getSecureStore().isLocked());
  }

  @Test
  public void timeoutChangedAlone() {
    setUpStore("secret123", SharedConst.TIMEOUT_VALUES[0]);
    SettingsPasswordActivity oSettings = passwordSettings();
    // The timeout row opens a dialog with one child per choice; the assertion below expects child
    // 3 to be stored as TIMEOUT_VALUES[3].
    oSettings.findViewById(R.id.passSettings_timeoutLayout).performClick();
    ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contextDialog_ll_container))
        .getChildAt(3).performClick();
    save(oSettings);

    assertEquals(oSettings.getString(R.string.timeout_changed), toastText());
    assertEquals(SharedConst.TIMEOUT_VALUES[3], Common.getSecStoreTimeout(mApp.getConfiguraiton()));
    // Changing only the timeout leaves the password as it was.
    assertEquals(SecureStore.UnlockOperationResult.UNLOCKED, lockAndUnlock("secret123"));
  }

  @Test
  public void leftLongerThanTheTimeoutLocksAndAsksForThePassword() {
    // The shortest timeout locks as soon as the 2 s transition delay after leaving has passed.
    setUpStore("secret123", SharedConst.TIMEOUT_VALUES[0]);
    ActivityController<SAPAuthenticatorActivity> oAccounts =
        Robolectric.buildActivity(SAPAuthenticatorActivity.class).setup();

    // Back within the delay: the timer is stopped and nothing is asked.
    oAccounts.pause().stop();
    oAccounts.restart().resume();
    // Waiting 3000 ms, longer than the 2 s delay, shows that coming back stopped the timer.
    sleepRealTime(3000);
    assertFalse(mApp.getSecureStore().isLocked());
    // No activity was started, so no login was asked for.
    assertNull(shadowOf(mApp).getNextStartedActivity());

    oAccounts.pause().stop();
    // The loop polls every 100 ms for at most 6 s and ends as soon as the store locks, instead of
    // using one fixed sleep.
    long oEnd = System.currentTimeMillis() + 6000;
    while (!mApp.getSecureStore().isLocked() && System.currentTimeMillis() < oEnd) {
      sleepRealTime(100);
    }
    assertTrue(mApp.getSecureStore().isLocked());
    oAccounts.restart().resume();
    // Resuming while the store is locked must start LoginActivity.
    nextIntent(LoginActivity.class);
  }

  @Test
  public void aboutShowsTheVersion() {
    setUpStore(null, SharedConst.TIMEOUT_VALUES[0]);
    openDrawerItem(2);
    SettingsAboutActivity oAbout = next(SettingsAboutActivity.class);
    String oText = texts(oAbout.findViewById(R.id.about_view));
    // The collected text is the failure message, so a mismatch shows what was displayed.
    assertTrue(oText, oText.contains(IVersion.VERSION));
    // The About title must appear somewhere in the window's view tree, not only in the about view.
    assertTrue(texts(oAbout.getWindow().getDecorView()).contains(oAbout.getString(R.string.settings_about)));
  }

  @Test
  public void troubleshootingShowsItsContent() {
    setUpStore(null, SharedConst.TIMEOUT_VALUES[0]);
    openDrawerItem(1);
    SettingsTroubleshootingActivity oHelp = next(SettingsTroubleshootingActivity.class);
    // Only the screen's title string is checked, searched across the whole window.
    assertTrue(texts(oHelp.getWindow().getDecorView()).contains(oHelp.getString(R.string.troubleshooting)));
  }
}
