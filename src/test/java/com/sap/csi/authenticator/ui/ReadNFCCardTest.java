package com.sap.csi.authenticator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.widget.ListView;

import com.sap.csi.authenticator.AppTestCase;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.config.ConfigurationServer;
import com.sap.csi.authenticator.config.ConfigurationServer.App;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.ui.nfc.MifareClassicCard;
import com.sap.csi.authenticator.ui.nfc.ShadowMifareClassic;
import com.sap.csi.authenticator.util.AccountUtil;
import com.sap.csi.authenticator.util.ApplicationUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.IOException;

/**
 * Launching an application whose URL needs an NFC card: ReadNFCCardActivity reads the card's id or
 * its MIFARE Classic blocks into the URL, or tells why it can't.
 */
@Config(shadows = ShadowMifareClassic.class)
public class ReadNFCCardTest extends AppTestCase {

  private static final byte[] ID = { 0x04, (byte) 0xA2, 0x3B, 0x1C };
  private static final byte[] KEY_A = { (byte) 0xA0, (byte) 0xA1, (byte) 0xA2, (byte) 0xA3, (byte) 0xA4, (byte) 0xA5 };
  private static final byte[] KEY_B = { (byte) 0xB0, (byte) 0xB1, (byte) 0xB2, (byte) 0xB3, (byte) 0xB4, (byte) 0xB5 };
  private static final byte[] BLOCK_0 = "door 17, floor 3".getBytes();
  private static final byte[] BLOCK_1 = "until 2031-12-31".getBytes();

  private final Tag mCard = new MifareClassicCard(ID).setKeys(2, KEY_A, KEY_B)
      .setBlock(2, 0, BLOCK_0).setBlock(2, 1, BLOCK_1).toTag();

  private ConfigurationServer mServer;

  @After
  public void stopServer() {
    if (mServer != null) {
      mServer.stop();
    }
  }

  /** An offline account with one application of the given URL; its applications screen. */
  private ApplicationsActivity offlineApplication(String aUrl) {
    setUpStore(null, 0);
    Account oAccount = AccountUtil.createAccount("alice", "ACME", "6", "SHA1", null);
    mApp.getSecureStore().addAccount(oAccount, "12345678901234567890".getBytes());
    mApp.getSecureStore().addApplication(ApplicationUtil.createApplication("Badge", aUrl, oAccount.getId()));
    return applications(oAccount.getId());
  }

  /**
   * An online account activated from the configuration server, whose application "Door" reads
   * blocks 0 and 1 of sector 2 with key A, the key storage entry "door" of the given hex value;
   * its applications screen.
   */
  private ApplicationsActivity onlineDoor(String aKey) throws IOException {
    setUpStore(null, 0);
    mServer = new ConfigurationServer();
    mServer.applications.add(new App("Door", "https://door.example.com/open?d=[nfc.tag.data]")
        .nfc("2", new int[] {0, 1}, "A", "door"));
    mServer.keyStorageEntries.put("door", aKey);
    mServer.start(0);
    confirm(readConfiguration(mServer), mServer.confirmationCode);
    return applications(nextIntent(AccountActivity.class).getStringExtra("accId"));
  }

  /** The applications screen of the account, as the account screen opens it. */
  private ApplicationsActivity applications(String aAccountId) {
    Intent oIntent = new Intent(mApp, ApplicationsActivity.class).putExtra("accId", aAccountId);
    ApplicationsActivity oApplications = Robolectric.buildActivity(ApplicationsActivity.class, oIntent).setup().get();
    idle();
    return oApplications;
  }

  /** Taps the first application; the read card screen it starts, with its request. */
  private IntentForResult tapApplication(ApplicationsActivity aApplications) {
    shadowOf((ListView) aApplications.findViewById(R.id.applicationsList)).performItemClick(0);
    IntentForResult oStarted = shadowOf(aApplications).getNextStartedActivityForResult();
    assertEquals(ReadNFCCardActivity.class.getName(), oStarted.intent.getComponent().getClassName());
    assertEquals(SharedConst.READ_NFC_CARD_CODE, oStarted.requestCode);
    return oStarted;
  }

  /** Holds the card to the reader of the read card screen and hands its answer back. */
  private void readCard(ApplicationsActivity aApplications, Tag aTag) {
    readCard(aApplications, aTag, false);
  }

  /** As readCard, the screen recreated, as a turn of the device does, if asked, while it reads. */
  private void readCard(ApplicationsActivity aApplications, Tag aTag, boolean aRecreated) {
    IntentForResult oStarted = tapApplication(aApplications);
    ActivityController<ReadNFCCardActivity> oRead =
        Robolectric.buildActivity(ReadNFCCardActivity.class, oStarted.intent).setup();
    // The system delivers the tag through the foreground dispatch's pending intent.
    NfcAdapter oAdapter = NfcAdapter.getDefaultAdapter(mApp);
    Intent oTagIntent = new Intent(shadowOf(shadowOf(oAdapter).getIntent()).getSavedIntent())
        .putExtra(NfcAdapter.EXTRA_TAG, aTag);
    oRead.newIntent(oTagIntent);
    // The reading screen sets its answer; the recreated one takes its place.
    ReadNFCCardActivity oReading = oRead.get();
    if (aRecreated) {
      oRead.recreate();
    }
    idle();
    answer(aApplications, oStarted.intent, oReading);
  }

  /** Gives the device an NFC reader, switched on or off. */
  private void nfc(boolean aOn) {
    shadowOf(mApp.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(mApp)).setEnabled(aOn);
  }

  @Test
  public void tagIdFillsTheUrl() throws Exception {
    ApplicationsActivity oApplications = offlineApplication("https://badge.example.com/in?id=[tagid]");
    nfc(true);
    ApplicationsTest.assertLaunches(() -> readCard(oApplications, mCard), "https://badge.example.com/in?id=04A23B1C");
    assertTrue(oApplications.isFinishing());
  }

  @Test
  public void tagIdReadWhileTheScreenIsRecreatedFillsTheUrl() throws Exception {
    ApplicationsActivity oApplications = offlineApplication("https://badge.example.com/in?id=[tagid]");
    nfc(true);
    ApplicationsTest.assertLaunches(() -> readCard(oApplications, mCard, true), "https://badge.example.com/in?id=04A23B1C");
  }

  @Test
  public void tagDataReadWithTheConfiguredKeyFillsTheUrl() throws Exception {
    ApplicationsActivity oApplications = onlineDoor("A0A1A2A3A4A5");
    nfc(true);
    ApplicationsTest.assertLaunches(() -> readCard(oApplications, mCard),
        "https://door.example.com/open?d=646F6F722031372C20666C6F6F722033756E74696C20323033312D31322D3331");
  }

  @Test
  public void wrongKeyShowsTheKeyError() throws IOException {
    // The card's key B configured as its key A.
    ApplicationsActivity oApplications = onlineDoor("B0B1B2B3B4B5");
    nfc(true);
    readCard(oApplications, mCard);

    String oText = dialogText();
    assertTrue(oText.contains(mApp.getString(R.string.error_dlg_card_cannot_be_read_title)));
    assertTrue(oText.contains(mApp.getString(R.string.error_dlg_wrong_nfc_configuration)));
    assertFalse(oApplications.isFinishing());
  }

  /** Taps the application; the read card screen finishes in onCreate, neither started nor resumed. */
  private void tapWithoutReader(ApplicationsActivity aApplications) {
    IntentForResult oStarted = tapApplication(aApplications);
    answer(aApplications, oStarted.intent, Robolectric.buildActivity(ReadNFCCardActivity.class, oStarted.intent).create().get());
  }

  @Test
  public void noAdapterShowsTheNoNfcMessage() {
    // Without FEATURE_NFC the device has no adapter.
    tapWithoutReader(offlineApplication("https://badge.example.com/in?id=[nfc.tag.id]"));

    String oText = dialogText();
    assertTrue(oText.contains(mApp.getString(R.string.error_dlg_app_launch_problem_title)));
    assertTrue(oText.contains(mApp.getString(R.string.error_dlg_app_launch_problem_no_nfc_text)));
  }

  @Test
  public void nfcSwitchedOffShowsTheTurnedOffMessage() {
    ApplicationsActivity oApplications = offlineApplication("https://badge.example.com/in?id=[nfc.tag.id]");
    nfc(false);
    tapWithoutReader(oApplications);

    assertTrue(dialogText().contains(mApp.getString(R.string.error_dlg_app_launch_problem_nfc_turned_off_text)));
  }
}
