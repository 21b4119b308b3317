/*
 * Tests the online account flow against a local ConfigurationServer, which is started before each
 * test and stopped after it. Each test can set the server's applications, trusted sites, key
 * storage entries, mandatory password flag and next failure. The add screen reads the activation
 * URL, and the confirmation screen's result is handed back through confirm or answer. The checks
 * then cover what the store holds, the stored pendingConfig and setupStep, and the screen started
 * next. Several tests interrupt the add screen, by leaving, recreating or destroying it, while the
 * server's answer is still queued.
 */
package com.sap.csi.authenticator.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.sap.csi.authenticator.AppTestCase;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.config.ConfigurationServer;
import com.sap.csi.authenticator.config.ConfigurationServer.App;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.secstore.model.TrustedSite;
import com.sap.csi.authenticator.util.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Online accounts: activation from the configuration server's URL, the confirmation code, the
 * mandatory app password, resuming a pending activation, the account's refresh and server errors.
 */
public class OnlineConfigurationTest extends AppTestCase {

  /**
   * Set up afresh in startServer for each test and stopped in stopServer.
   */
  private ConfigurationServer mServer;

  @Before
  public void startServer() throws IOException {
    // An open store with setup completed, so saveActivationUrl's launch reaches the accounts
    // screen directly.
    setUpStore(null, 0);
    mServer = new ConfigurationServer();
    // Door's URL holds an NFC data placeholder, and its NFC settings name the key storage entry
    // "door". That entry's value, set below, must end up on the stored application.
    mServer.applications.add(new App("Door", "https://door.example.com/open?u=[username]&d=[nfc.tag.data]")
        .nfc("1", new int[] {0, 1}, "A", "door"));
    mServer.applications.add(new App("Portal", "https://portal.example.com/login?u=[username]&p=[passcode]"));
    // Only the host of this site is expected to be stored.
    mServer.trustedSites.add("https://portal.example.com");
    mServer.keyStorageEntries.put("door", "A0A1A2A3A4A5");
    mServer.start(0);
  }

  @After
  public void stopServer() {
    mServer.stop();
  }

  /** The account the app forwards to after the activation, from AccountActivity's extra. */
  private Account forwardedAccount() {
    // nextIntent asserts that AccountActivity was started; its accId extra finds the account in
    // the store.
    return mApp.getSecureStore().getAccount(nextIntent(AccountActivity.class).getStringExtra("accId"));
  }

  /** Opens the account screen the activation forwarded to and taps its refresh icon. */
  private Account refresh(Intent aIntent) {
    // show records the screen, so the cleanup after the test pauses it. idle delivers the
    // refresh's answer before the account is read again.
    show(AccountActivity.class, aIntent).findViewById(R.id.ab_icon_1).performClick();
    idle();
    return mApp.getSecureStore().getAccount(aIntent.getStringExtra("accId"));
  }

  private List<String> applicationNames(Account aAccount) {
    List<String> oNames = new ArrayList<String>();
    // Names come in the store's order, which the tests compare with the order the server listed
    // them in.
    for (ISecureStoreItem oItem : mApp.getSecureStore().getItemsByType(ISecureStoreItem.Type.APPLICATION, aAccount.getId())) {
      oNames.add(((Application) oItem).getApplicationName());
    }
    return oNames;
  }

  @Test
  public void activationUrlAndRightCodeAddTheOnlineAccount() {
    // readConfiguration idles until the server's answer has arrived; confirm then types the
    // server's own code and hands the result back.
    confirm(readConfiguration(mServer), mServer.confirmationCode);

    Account oAccount = forwardedAccount();
    assertTrue(oAccount.isOnlineConfigured());
    assertEquals("alice", oAccount.getAccountName());
    // The stored secret key must equal the seed the server handed out.
    assertArrayEquals(mServer.seed, mApp.getSecureStore().readSecretKey(oAccount.getId()));
    assertEquals(Arrays.asList("Door", "Portal"), applicationNames(oAccount));
    // Index 0 is Door because the names above come in that order.
    Application oDoor = (Application) mApp.getSecureStore().getItemsByType(ISecureStoreItem.Type.APPLICATION,
        oAccount.getId())[0];
    assertEquals("A0A1A2A3A4A5", oDoor.getNFCTagData().key.value);
    ISecureStoreItem[] oSites = mApp.getSecureStore().getItemsByType(ISecureStoreItem.Type.SITE, oAccount.getId());
    assertEquals(1, oSites.length);
    assertEquals("portal.example.com", ((TrustedSite) oSites[0]).getHost());
    // Once the account is added, the pending configuration is gone and the step is back to
    // STEP_DEFAULT. The fallback -1 makes a missing step fail.
    assertNull(mApp.getConfiguraiton().getString("pendingConfig", null));
    assertEquals(SharedConst.STEP_DEFAULT, mApp.getConfiguraiton().getInt("setupStep", -1));
  }

  @Test
  public void activationAnsweredAfterTheAppWasLeftGoesOnToTheCode() {
    // The add screen is paused and stopped before its queued answer runs; after idle, the
    // confirmation screen must still be started.
    leave(saveActivationUrl(mServer));
    idle();

    nextIntent(ConfigurationConfirmationActivity.class);
  }

  @Test
  public void activationAnsweredAfterTheScreenWasRecreatedGoesOnToTheCode() {
    List<Runnable> oTasks = new ArrayList<Runnable>();
    // The executor now only collects the tasks, so the request has not run when the screen is
    // recreated.
    ShadowPausedAsyncTask.overrideExecutor(oTasks::add);
    recreate(saveActivationUrl(mServer));
    // The progress dialog outlives the recreation; texts joins the dialog's texts with newlines,
    // so its one message ends in one.
    assertEquals(mApp.getString(R.string.progress_message) + "\n", dialogText());

    // Running the collected tasks and idling delivers the answer; a null text means no dialog is
    // showing any more.
    oTasks.forEach(Runnable::run);
    idle();
    assertNull(dialogText());
    nextIntent(ConfigurationConfirmationActivity.class);
  }

  @Test
  public void activationAnsweredAfterTheScreenWasDestroyedShowsNoDialogOnItsReturn() {
    AddAccountActivity oAdd = saveActivationUrl(mServer);
    // The screen is destroyed with its state saved, and idle runs the answer while no add screen
    // exists.
    Bundle oState = destroy(oAdd);
    idle();

    // Restored from saved state, ProgressDialogFragment shows no dialog, since no task is left to
    // dismiss it.
    Robolectric.buildActivity(AddAccountActivity.class, oAdd.getIntent()).setup(oState);
    assertNull(dialogText());
  }

  @Test
  public void wrongCodeIsAskedAgain() {
    confirm(readConfiguration(mServer), "WRONG234");

    Intent oAgain = nextIntent(ConfigurationConfirmationActivity.class);
    // The add screen starts the confirmation again with the wrong code's response code; the
    // fallback 0 makes a missing extra fail.
    assertEquals(Common.RESPONSE_CODE_WRONG_PASSCODE, oAgain.getIntExtra("responseCode", 0));
    // Built from that intent, the confirmation screen shows the wrong code error.
    Robolectric.buildActivity(ConfigurationConfirmationActivity.class, oAgain).setup();
    assertTrue(dialogText().contains(mApp.getString(R.string.error_dlg_wrong_confirm_code_title)));
    // The pending configuration is kept for the next try, and no account is added.
    assertNotNull(mApp.getConfiguraiton().getString("pendingConfig", null));
    assertEquals(0, mApp.getSecureStore().getItemsByType(ISecureStoreItem.Type.ACCOUNT).length);
  }

  @Test
  public void mandatoryPasswordIsSetBeforeTheCode() {
    // With the password mandatory, the add screen first starts SettingsPasswordActivity, with
    // enforcePass set.
    mServer.passwordMandatory = true;
    AddAccountActivity oAdd = readConfiguration(mServer);

    Intent oIntent = nextIntent(SettingsPasswordActivity.class);
    assertTrue(oIntent.getBooleanExtra("enforcePass", false));
    SettingsPasswordActivity oPassword = Robolectric.buildActivity(SettingsPasswordActivity.class, oIntent).setup().get();
    enterPassword(oPassword, "secret123", "secret123");
    // answer hands the password screen's result to the add screen and idles, before the
    // confirmation code is entered.
    answer(oAdd, oIntent, oPassword);
    confirm(oAdd, mServer.confirmationCode);

    Account oAccount = forwardedAccount();
    assertTrue(Common.isAppPasswordProtected(mApp.getConfiguraiton()));
    // This account must be the only entry in the list of accounts that require the app password.
    assertEquals(Arrays.asList(oAccount.getId()), Common.getRequireAppPassword());
  }

  @Test
  public void pendingActivationResumesFromTheLauncher() {
    readConfiguration(mServer);
    // The confirmation screen is started but never shown, so the activation stays pending at
    // STEP_ADD_ONLINE_ACCOUNT.
    nextIntent(ConfigurationConfirmationActivity.class); // left without an answer
    assertEquals(SharedConst.STEP_ADD_ONLINE_ACCOUNT, mApp.getConfiguraiton().getInt("setupStep", 0));

    // With the step pending, the launcher leads to the add screen, which starts the confirmation
    // again.
    confirm(launch(AddAccountActivity.class), mServer.confirmationCode);

    assertTrue(forwardedAccount().isOnlineConfigured());
    // The accounts screen is opened beneath it, the launcher having finished.
    nextIntent(SAPAuthenticatorActivity.class);
    // Finishing the pending activation resets the step, as in the direct path.
    assertEquals(SharedConst.STEP_DEFAULT, mApp.getConfiguraiton().getInt("setupStep", -1));
  }

  @Test
  public void refreshReplacesTheApplications() {
    confirm(readConfiguration(mServer), mServer.confirmationCode);
    Intent oIntent = nextIntent(AccountActivity.class);
    // The server's list is replaced after activation, so only a refresh can bring Mail.
    mServer.applications.clear();
    mServer.applications.add(new App("Mail", "https://mail.example.com/?u=[username]&p=[passcode]"));

    Account oAccount = refresh(oIntent);
    assertEquals(mApp.getString(R.string.toast_msg_online_account_updated), toastText());
    assertEquals(Arrays.asList("Mail"), applicationNames(oAccount));
  }

  @Test
  public void refreshAnsweredWithoutConfigurationKeepsTheApplications() {
    confirm(readConfiguration(mServer), mServer.confirmationCode);
    Intent oIntent = nextIntent(AccountActivity.class);
    // A single failing answer with status 200: the refresh fails, and the applications from the
    // activation stay.
    mServer.failNext(200, "No configuration");

    Account oAccount = refresh(oIntent);
    assertEquals(mApp.getString(R.string.toast_msg_online_account_update_failed), toastText());
    assertEquals(Arrays.asList("Door", "Portal"), applicationNames(oAccount));
  }

  @Test
  public void activationAnsweredWithoutConfigurationStaysOnTheAddScreen() {
    // The same kind of failing answer during activation shows the read error, keeps the add screen
    // open and starts no other screen.
    mServer.failNext(200, "no configuration here");
    AddAccountActivity oAdd = readConfiguration(mServer);

    assertTrue(dialogText().contains(mApp.getString(R.string.error_dlg_read_config_error_title)));
    assertFalse(oAdd.isFinishing());
    assertNull(shadowOf(mApp).getNextStartedActivity());
  }

  @Test
  public void errorAnsweredWithoutBodyStaysOnTheAddScreen() {
    // A 404 without a body is shown as a missing connection.
    mServer.failNext(404, null);
    AddAccountActivity oAdd = readConfiguration(mServer);

    assertTrue(dialogText().contains(mApp.getString(R.string.error_dlg_no_connection_title)));
    assertFalse(oAdd.isFinishing());
  }

  @Test
  public void serverErrorShowsTheDialog() {
    // A 500 shows the internal error, and no pending configuration is left behind.
    mServer.failNext(500, "Internal error");
    readConfiguration(mServer);

    assertTrue(dialogText().contains(mApp.getString(R.string.error_dlg_internal_error_title)));
    assertNull(mApp.getConfiguraiton().getString("pendingConfig", null));
  }
}
