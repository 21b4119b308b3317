/*
 * Drives the applications screens of one account under Robolectric by tapping their real views,
 * then reads the outcome back from the secure store: the stored order, the order shown and whether
 * each URL's trusted site exists. Each test first opens a store and adds accounts seeded with the
 * shared secret. The tests reach the applications list through the account screen, as a user
 * would. Launch checks compute the expected passcodes independently with OTPGenerator. They accept
 * the step read before or after the launch, so crossing a 30 second boundary mid-test does not
 * fail. account, passcodes, step, assertLaunches and tapRow are package-visible, and AccountsTest
 * reuses step.
 */
package com.sap.csi.authenticator.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sap.csi.authenticator.AppTestCase;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SAPAuthenticatorApplication;
import com.sap.csi.authenticator.otp.OTPGenerator;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem.Type;
import com.sap.csi.authenticator.util.AccountUtil;
import com.sap.csi.authenticator.util.ApplicationUtil;
import com.sap.csi.authenticator.util.TrustedSiteUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The applications of an account: adding them by hand and by QR code, editing, deleting,
 * reordering, launching one with the passcode, and its home-screen shortcut.
 */
public class ApplicationsTest extends AppTestCase {

  /** The RFC 6238 test secret. */
  static final byte[] SECRET = "12345678901234567890".getBytes(StandardCharsets.US_ASCII);

  /**
   * The launch tests expect [username] to be replaced by the account's name and [passcode] by the
   * two passcodes.
   */
  static final String URL = "https://portal.example.com/sso?user=[username]&code=[passcode]";

  /**
   * Differs from URL, so the two applications get different trusted-site hashes.
   */
  static final String MAIL_URL = "https://mail.example.com/?u=[username]&p=[passcode]";

  /** A six-digit SHA1 account in the store. */
  static Account account(String aName) {
    // The display name given last is what the applications screen shows in its header, as in
    // "alice at ACME"; the 6 digits and SHA1 match what passcodes computes.
    Account oAccount = AccountUtil.createAccount(aName, "ACME", "6", "SHA1", aName + " at ACME");
    // Stored with SECRET, the same bytes passcodes uses.
    SAPAuthenticatorApplication.getInstance().getSecureStore().addAccount(oAccount, SECRET);
    return oAccount;
  }

  /** The two consecutive passcodes the app sends in the given time step. */
  static String passcodes(long aStep) throws Exception {
    // The code of the previous step comes first, then the current one, each padded with zeros to
    // six digits; for step 100, the codes of steps 99 and 100 form one 12-digit string.
    return String.format(Locale.ENGLISH, "%06d%06d", OTPGenerator.generateTOTP(SECRET, aStep - 1, "6"),
        OTPGenerator.generateTOTP(SECRET, aStep, "6"));
  }

  static long step() {
    // For example, 65000 ms gives step 2.
    return System.currentTimeMillis() / 30000;
  }

  /**
   * Runs the launch and asserts that it opened a chooser for the URL with the account name and
   * the passcodes of the step of the launch.
   */
  static void assertLaunches(Runnable aLaunch, String aExpected) throws Exception {
    // Reading the step on both sides of the launch lets the check accept either step if the launch
    // crossed a 30 second boundary.
    long oBefore = step();
    aLaunch.run();
    long oAfter = step();
    // The launch must have started a chooser, with the VIEW intent for the filled-in URL nested in
    // its EXTRA_INTENT.
    Intent oChooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, oChooser.getAction());
    Intent oView = oChooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_VIEW, oView.getAction());
    String oUrl = oView.getDataString();
    // When the before-step URL does not match, the after-step URL must, and any failure reports
    // that after-step expectation.
    if (!oUrl.equals(aExpected.replace("[passcode]", passcodes(oBefore)))) {
      assertEquals(aExpected.replace("[passcode]", passcodes(oAfter)), oUrl);
    }
  }

  /** The applications screen of the account, opened from the account's screen. */
  private ActivityController<ApplicationsActivity> openApplications(Account aAccount) {
    // accId tells the account screen which stored account to show.
    Intent oIntent = new Intent(mApp, AccountActivity.class).putExtra("accId", aAccount.getId());
    ActivityController<AccountActivity> oAccount = Robolectric.buildActivity(AccountActivity.class, oIntent).setup();
    oAccount.get().findViewById(R.id.acc_applications_layout).performClick();
    // Covered by the next screen, the account's screen stops its passcode timer.
    oAccount.pause().stop();
    // Built from the intent the account screen really started, so the applications screen gets the
    // same extras.
    return Robolectric.buildActivity(ApplicationsActivity.class, nextIntent(ApplicationsActivity.class))
        .setup();
  }

  /** Adds an application as typed on a fresh add screen of the account. */
  private void addApplication(Account aAccount, String aName, String aUrl) {
    AddApplicationActivity oAdd = Robolectric.buildActivity(AddApplicationActivity.class,
        new Intent(mApp, AddApplicationActivity.class).putExtra("accId", aAccount.getId())).setup().get();
    save(oAdd, aName, aUrl);
  }

  private static void save(AddApplicationActivity aAdd, String aName, String aUrl) {
    ((EditText) aAdd.findViewById(R.id.addAppName)).setText(aName);
    ((EditText) aAdd.findViewById(R.id.addAppUrl)).setText(aUrl);
    aAdd.findViewById(R.id.ab_icon_1).performClick();
    // Confirms the entry passed the screen's checks and closed it; a refused entry fails here.
    assertTrue(aAdd.isFinishing());
  }

  /** Taps the row at the given position of a laid out list. */
  static void tapRow(ListView aList, int aPosition) {
    // idle() comes first so the list the helper's comment calls laid out is ready before the tap.
    idle();
    shadowOf(aList).performItemClick(aPosition);
  }

  /** The names of the account's applications, in the stored order. */
  private String[] storedNames(Account aAccount) {
    // Fetched by type and account id, so other accounts' applications are left out and the array
    // keeps the stored order.
    Application[] oApps =
        (Application[]) mApp.getSecureStore().getItemsByType(Type.APPLICATION, aAccount.getId());
    String[] oNames = new String[oApps.length];
    for (int i = 0; i < oApps.length; i++) {
      oNames[i] = oApps[i].getApplicationName();
    }
    return oNames;
  }

  private static String[] shownNames(ListView aList) {
    // Reads the adapter's items rather than views, so rows outside the visible area still count.
    String[] oNames = new String[aList.getCount()];
    for (int i = 0; i < oNames.length; i++) {
      oNames[i] = ((Application) aList.getItemAtPosition(i)).getApplicationName();
    }
    return oNames;
  }

  private boolean trusted(Account aAccount, String aUrl) {
    // The trusted site is looked up by account id and the hash of the URL; null means there is
    // none.
    return mApp.getSecureStore().getTrustedSite(aAccount.getId(), TrustedSiteUtil.getHash(aUrl)) != null;
  }

  @Test
  public void addsApplicationsByHandAndFromAQrCode() {
    setUpStore(null, 0);
    Account oAccount = account("alice");
    ActivityController<ApplicationsActivity> oApps = openApplications(oAccount);
    // The empty-list hint shows before anything is added.
    assertEquals(View.VISIBLE, oApps.get().findViewById(R.id.no_app_text).getVisibility());

    // The first application comes from the empty list's button; the second, below, comes from the
    // menu and a QR scan.
    oApps.get().findViewById(R.id.add_app_btn).performClick();
    save(next(AddApplicationActivity.class), "Portal", URL);

    menu(oApps.get(), R.id.am_add_layout);
    AddApplicationActivity oAdd = next(AddApplicationActivity.class);
    oAdd.findViewById(R.id.scanQRCode).performClick();
    // Confirms the scan button started the scanner before a result is handed back.
    nextIntent(CodeScannerActivity.class);
    // The scanned text carries the name after appname= and before the bar, and the URL after it.
    Intent oScan = new Intent().putExtra("SCAN_RESULT", "appname=Mail|" + MAIL_URL)
        .putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
    // Delivers the result as if the scanner had returned OK to the add screen.
    shadowOf(oAdd).receiveResult(new Intent(oAdd, CodeScannerActivity.class), Activity.RESULT_OK, oScan);
    assertEquals("Mail", ((EditText) oAdd.findViewById(R.id.addAppName)).getText().toString());
    oAdd.findViewById(R.id.ab_icon_1).performClick();

    // Pausing and resuming the screen, then idling, is what brings both new applications into its
    // list here.
    oApps.pause().resume();
    idle();
    // Added applications go first.
    ListView oList = (ListView) oApps.get().findViewById(R.id.applicationsList);
    // Portal was added first and Mail second, so the list shows Mail, Portal.
    assertArrayEquals(new String[] {"Mail", "Portal"}, shownNames(oList));
    assertEquals(MAIL_URL, ((Application) oList.getItemAtPosition(0)).getApplicationUrl());
    assertEquals(View.GONE, oApps.get().findViewById(R.id.no_app_text).getVisibility());
    assertEquals("alice at ACME", ((TextView) oApps.get().findViewById(R.id.acc_name)).getText().toString());
    // Saving through either path also records the URL as a trusted site of the account.
    assertTrue(trusted(oAccount, URL));
    assertTrue(trusted(oAccount, MAIL_URL));
  }

  @Test
  public void editsAnApplicationAndMovesItsTrustedSite() {
    setUpStore(null, 0);
    Account oAccount = account("alice");
    addApplication(oAccount, "Portal", URL);
    ApplicationsActivity oApps = openApplications(oAccount).get();
    // Lets the list lay out so its first child row exists.
    idle();
    ((ListView) oApps.findViewById(R.id.applicationsList)).getChildAt(0)
        .findViewById(R.id.editAppImgLayout).performClick();

    EditApplicationActivity oEdit = next(EditApplicationActivity.class);
    // The edit screen opens filled in with the stored URL.
    assertEquals(URL, ((EditText) oEdit.findViewById(R.id.editAppUrl)).getText().toString());
    ((EditText) oEdit.findViewById(R.id.editAppName)).setText("Intranet");
    ((EditText) oEdit.findViewById(R.id.editAppUrl)).setText(MAIL_URL);
    oEdit.findViewById(R.id.ab_icon_1).performClick();

    assertTrue(oEdit.isFinishing());
    // Index 0 is the only application in the store.
    Application oApp = (Application) mApp.getSecureStore().getItemsByType(Type.APPLICATION)[0];
    assertEquals("Intranet", oApp.getApplicationName());
    assertEquals(MAIL_URL, oApp.getApplicationUrl());
    // Changing the URL moves the trust from the old URL to the new one.
    assertTrue(trusted(oAccount, MAIL_URL));
    assertFalse(trusted(oAccount, URL));
  }

  @Test
  public void deletesTheChosenApplicationAndItsTrustedSite() {
    setUpStore(null, 0);
    Account oAccount = account("alice");
    addApplication(oAccount, "Portal", URL);
    addApplication(oAccount, "Mail", MAIL_URL);
    menu(openApplications(oAccount).get(), R.id.am_delete_layout);

    DeleteApplicationActivity oDelete = next(DeleteApplicationActivity.class);
    // Mail shows first because it was added later, so row 1 is Portal.
    tapRow((ListView) oDelete.findViewById(R.id.deleteApplicationsList), 1);
    oDelete.findViewById(R.id.ab_icon_1).performClick();

    assertTrue(oDelete.isFinishing());
    assertEquals(oDelete.getString(R.string.toast_msg_application_deleted), toastText());
    // Only Mail remains, and its trusted site stays.
    assertArrayEquals(new String[] {"Mail"}, storedNames(oAccount));
    assertFalse(trusted(oAccount, URL));
    assertTrue(trusted(oAccount, MAIL_URL));
  }

  @Test
  public void reordersApplicationsByDragging() {
    setUpStore(null, 0);
    Account oAccount = account("alice");
    addApplication(oAccount, "Portal", URL);
    addApplication(oAccount, "Mail", MAIL_URL);
    menu(openApplications(oAccount).get(), R.id.am_reorder_layout);

    ReorderApplicationActivity oReorder = next(ReorderApplicationActivity.class);
    // The list shows Mail, Portal; dragging row 0 onto row 1 gives Portal, Mail, and saving stores
    // that order.
    drag((ListView) oReorder.findViewById(R.id.reorderList), 0, 1);
    oReorder.findViewById(R.id.ab_icon_1).performClick();

    assertTrue(oReorder.isFinishing());
    assertEquals(oReorder.getString(R.string.toast_msg_application_reordered), toastText());
    assertArrayEquals(new String[] {"Portal", "Mail"}, storedNames(oAccount));
  }

  @Test
  public void secondMoveKeepsOtherAccountsApplicationsInPlace() {
    setUpStore(null, 0);
    Account oAda = account("Ada");
    Account oBen = account("Ben");
    addApplication(oAda, "Red", URL);
    addApplication(oBen, "Bee1", URL);
    addApplication(oAda, "Green", URL);
    addApplication(oBen, "Bee2", URL);
    addApplication(oAda, "Blue", URL);
    menu(openApplications(oAda).get(), R.id.am_reorder_layout);

    ReorderApplicationActivity oReorder = next(ReorderApplicationActivity.class);
    ListView oList = (ListView) oReorder.findViewById(R.id.reorderList);
    // Ada's list shows Blue, Green, Red. Dragging 0 to 2 gives Green, Red, Blue, and then 0 to 1
    // gives Red, Green, Blue.
    drag(oList, 0, 2);
    drag(oList, 0, 1);
    oReorder.findViewById(R.id.ab_icon_1).performClick();

    assertArrayEquals(new String[] {"Red", "Green", "Blue"}, storedNames(oAda));
    // Ben's applications keep their own latest-first order, untouched by Ada's reorder.
    assertArrayEquals(new String[] {"Bee2", "Bee1"}, storedNames(oBen));
  }

  /** Presses a row at its right end, beside the name, and drags it row by row onto another. */
  private static void drag(ListView aList, int aFrom, int aTo) {
    // Row geometry is read only after the list has laid out.
    idle();
    // Presses 10 pixels inside the right edge, where the javadoc places the drag spot beside the
    // name.
    int oX = aList.getWidth() - 10;
    touch(aList, MotionEvent.ACTION_DOWN, oX, middle(aList, aFrom));
    // A move is sent over each row in between, so the drag passes row by row rather than jumping
    // to the target.
    for (int i = aFrom + 1; i <= aTo; i++) {
      touch(aList, MotionEvent.ACTION_MOVE, oX, middle(aList, i));
    }
    touch(aList, MotionEvent.ACTION_UP, oX, middle(aList, aTo));
  }

  private static int middle(ListView aList, int aRow) {
    View oRow = aList.getChildAt(aRow);
    // Coordinates are relative to the list, because touch dispatches straight to the list and not
    // to the window.
    return oRow.getTop() + oRow.getHeight() / 2;
  }

  private static void touch(View aView, int aAction, int aX, int aY) {
    long oNow = SystemClock.uptimeMillis();
    // Each event is stamped with its own current time as both down time and event time.
    aView.dispatchTouchEvent(MotionEvent.obtain(oNow, oNow, aAction, aX, aY, 0));
  }

  @Test
  public void launchingAnApplicationOpensItsUrlWithTheNameAndPasscodes() throws Exception {
    setUpStore(null, 0);
    Account oAccount = account("alice");
    addApplication(oAccount, "Portal", URL);
    ApplicationsActivity oApps = openApplications(oAccount).get();

    // Tapping the row both launches and finishes the screen, and [username] becomes alice.
    assertLaunches(() -> tapRow((ListView) oApps.findViewById(R.id.applicationsList), 0),
        "https://portal.example.com/sso?user=alice&code=[passcode]");
    assertTrue(oApps.isFinishing());
  }

  @Test
  public void signedUrlCarriesTheHmacOfItsQuery() throws Exception {
    setUpStore(null, 0);
    Account oAccount = account("alice");
    // Added straight to the store, so the add screen's checks are not involved.
    mApp.getSecureStore().addApplication(ApplicationUtil.createApplication("Signed",
        "https://portal.example.com/sso?user=[username]&sig=[signature]", oAccount.getId()));
    ApplicationsActivity oApps = openApplications(oAccount).get();
    // The query is signed with the signature placeholder still in it, keyed by the account's seed.
    Mac oMac = Mac.getInstance("HmacSHA1");
    oMac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
    // The Base64 text is URL-encoded because it may hold characters such as + / = that are not
    // safe in a query.
    String oSignature = URLEncoder.encode(Base64.getEncoder().encodeToString(
        oMac.doFinal("user=alice&sig=[signature]".getBytes(StandardCharsets.UTF_8))), "UTF-8");

    assertLaunches(() -> tapRow((ListView) oApps.findViewById(R.id.applicationsList), 0),
        "https://portal.example.com/sso?user=alice&sig=" + oSignature);
  }

  @Test
  public void homeScreenShortcutOpensTheApplication() throws Exception {
    setUpStore(null, 0);
    Account oAccount = account("alice");
    addApplication(oAccount, "Portal", URL);
    // The shortcut screen is opened from the applications screen's menu.
    menu(openApplications(oAccount).get(), R.id.am_shortcut_layout);

    ShortcutApplicationActivity oShortcut = next(ShortcutApplicationActivity.class);
    tapRow((ListView) oShortcut.findViewById(R.id.shortcutApplicationsList), 0);
    oShortcut.findViewById(R.id.ab_icon_1).performClick();
    assertTrue(oShortcut.isFinishing());

    // Exactly one shortcut, labelled with the application's name, must have been pinned.
    List<ShortcutInfo> oPinned = mApp.getSystemService(ShortcutManager.class).getPinnedShortcuts();
    assertEquals(1, oPinned.size());
    assertEquals("Portal", oPinned.get(0).getShortLabel().toString());
    // Opening the pinned shortcut's own intent must produce the same chooser as tapping the row
    // would.
    assertLaunches(() -> Robolectric.buildActivity(LaunchApplicationShortcutActivity.class,
        oPinned.get(0).getIntent()).setup(),
        "https://portal.example.com/sso?user=alice&code=[passcode]");
  }
}
