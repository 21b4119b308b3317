package com.sap.csi.authenticator.ui;

import static org.junit.Assert.assertEquals;
import static com.sap.csi.authenticator.ui.ApplicationsTest.step;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sap.csi.authenticator.AppTestCase;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.otp.Base32;
import com.sap.csi.authenticator.otp.OTPGenerator;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.util.AccountUtil;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The account jobs: adding by hand and from an otpauth URI, the current and next passcode, copying
 * it, editing, deleting and reordering, each from the accounts list.
 */
public class AccountsTest extends AppTestCase {

  /** RFC 6238's 20 byte seed: SHA1, 6 digits when typed in. */
  private static final String SEED20 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
  /** RFC 6238's 32 byte seed: SHA256, 8 digits when typed in. */
  private static final String SEED32 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZA====";

  /** The RFC 6238 passcode of the Base32 secret for the given 30 second step. */
  private static String totp(String aSecret, String aAlgorithm, int aDigits, long aStep) throws Exception {
    // %0Nd pads with leading zeros to the digit count, so 1234 at 6 digits becomes "001234". The
    // algorithm becomes a Mac name such as "HmacSHA256".
    return String.format("%0" + aDigits + "d",
        OTPGenerator.generateTOTP(Base32.decode(aSecret), aStep, String.valueOf(aDigits), "Hmac" + aAlgorithm));
  }

  /**
   * Asserts the shown passcode is the secret's one for the step aAhead after the current one, the
   * current step being aSince (read before the screen computed it) or the one now.
   */
  private static void assertPasscode(AccountActivity aAccount, String aSecret, String aAlgorithm, int aDigits,
      long aSince, int aAhead) throws Exception {
    // The screen groups the digits with spaces, so the spaces are removed before comparing.
    String oShown = ((TextView) aAccount.findViewById(R.id.acc_passcode_value)).getText().toString().replace(" ", "");
    // A 30 s boundary may pass between reading aSince and the screen's computation. The current
    // step is compared only when the earlier one does not match.
    if (!oShown.equals(totp(aSecret, aAlgorithm, aDigits, aSince + aAhead))) {
      assertEquals(totp(aSecret, aAlgorithm, aDigits, step() + aAhead), oShown);
    }
  }

  /** The accounts list of an open store. */
  private SAPAuthenticatorActivity accounts() {
    setUpStore(null, 0);
    return launch(SAPAuthenticatorActivity.class);
  }

  /** Fills in the add screen and taps its done icon. */
  private static void save(AddAccountActivity aAdd, String aDisplayName, String aName, String aSecret) {
    ((EditText) aAdd.findViewById(R.id.addAccDisplayName)).setText(aDisplayName);
    ((EditText) aAdd.findViewById(R.id.addAccName)).setText(aName);
    ((EditText) aAdd.findViewById(R.id.addCode)).setText(aSecret);
    aAdd.findViewById(R.id.ab_icon_1).performClick();
  }

  /** Adds two accounts by hand: the first from the empty list's button, the second from the menu. */
  private void addTwo(SAPAuthenticatorActivity aAccounts) {
    aAccounts.findViewById(R.id.add_acc_btn).performClick();
    // Saving opens the new account's screen, and its left action bar group returns to the list.
    save(next(AddAccountActivity.class), "Alice", "alice", SEED20);
    next(AccountActivity.class).findViewById(R.id.ab_group_left).performClick();
    // The list is no longer empty, so the second account is added from the menu.
    menu(aAccounts, R.id.am_add_layout);
    save(next(AddAccountActivity.class), "Bob", "bob", SEED32);
  }

  /** Stores accounts by display name and secret, as AddAccountActivity does: the last one first. */
  private void store(String... aNamesAndSecrets) throws Exception {
    setUpStore(null, 0);
    for (int i = 0; i < aNamesAndSecrets.length; i += 2) {
      // The login name is the lower-cased display name, with an empty second field, 6 digits and
      // SHA1.
      mApp.getSecureStore().addAccount(AccountUtil.createAccount(aNamesAndSecrets[i].toLowerCase(), "", "6", "SHA1",
          aNamesAndSecrets[i]), Base32.decode(aNamesAndSecrets[i + 1]));
    }
  }

  private Account[] stored() {
    // The cast holds only while the store returns an Account[] for ACCOUNT.
    return (Account[]) mApp.getSecureStore().getItemsByType(ISecureStoreItem.Type.ACCOUNT);
  }

  /** Taps the row of the accounts list the app starts with; the account screen it opens. */
  private AccountActivity open(int aRow) {
    // Rows follow the stored order, the last stored first.
    shadowOf(list(launch(SAPAuthenticatorActivity.class), R.id.accountsListView)).performItemClick(aRow);
    return next(AccountActivity.class);
  }

  private static ListView list(Activity aActivity, int aId) {
    return (ListView) aActivity.findViewById(aId);
  }

  /** A touch at the centre of the view, moved by aDx, sent to its window as the screen does. */
  private static void touch(View aView, int aAction, long aDownTime, long aTime, int aDx) {
    int[] oXY = new int[2];
    aView.getLocationInWindow(oXY);
    // The coordinates are window coordinates. The event goes to the root view so that the parents'
    // touch handling sees it as a real touch would.
    aView.getRootView().dispatchTouchEvent(MotionEvent.obtain(aDownTime, aTime, aAction,
        oXY[0] + aView.getWidth() / 2 + aDx, oXY[1] + aView.getHeight() / 2, 0));
  }

  /** A quick horizontal swipe over the view, by aDx pixels. */
  private static void swipe(View aView, int aDx) {
    long oTime = SystemClock.uptimeMillis();
    touch(aView, MotionEvent.ACTION_DOWN, oTime, oTime, 0);
    // Down, halfway and full distance all fall within 40 ms, so the swipe is quick.
    touch(aView, MotionEvent.ACTION_MOVE, oTime, oTime + 20, aDx / 2);
    touch(aView, MotionEvent.ACTION_UP, oTime, oTime + 40, aDx);
  }

  @Test
  public void addedAccountsShowTheirPasscodes() throws Exception {
    addTwo(accounts());
    // The step is read before the account screen is fetched. assertPasscode accepts the later step
    // too.
    long oStep = step();
    AccountActivity oBob = next(AccountActivity.class);
    assertPasscode(oBob, SEED32, "SHA256", 8, oStep, 0);
    oBob.findViewById(R.id.ab_group_left).performClick();

    ListView oList = list(launch(SAPAuthenticatorActivity.class), R.id.accountsListView);
    // Bob, added last, is listed first.
    assertEquals("Bob\nAlice\n", texts(oList));
    // Row 1 is Alice, with the 6-digit SHA1 secret.
    shadowOf(oList).performItemClick(1);
    oStep = step();
    assertPasscode(next(AccountActivity.class), SEED20, "SHA1", 6, oStep, 0);
  }

  @Test
  public void secretWithWrongPaddingOrTooShortIsRefused() {
    setUpStore(null, 0);
    AddAccountActivity oAdd = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
    // 16 characters plus one '=' make padding that Base32 refuses.
    save(oAdd, "Alice", "alice", "JBSWY3DPEHPK3PXP=");
    assertTrue(dialogText().contains(oAdd.getString(R.string.wrong_secret_padding_dlg_msg_text)));
    // The done icon takes one tap a second; a second screen takes the next entry.
    oAdd = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
    // 15 characters are a valid unpadded length (75 bits, 9 bytes). This entry is reported as too
    // short, not as badly padded.
    save(oAdd, "Alice", "alice", "JBSWY3DPEHPK3PX");
    assertTrue(dialogText().contains(oAdd.getString(R.string.error_dlg_short_secret_title)));
    // Neither refused entry reached the store.
    assertEquals(0, stored().length);
  }

  @Test
  public void swipeLeftShowsTheNextPasscodeAndRightTheCurrent() throws Exception {
    store("Alice", SEED20);
    AccountActivity oAccount = open(0);
    View oPasscode = oAccount.findViewById(R.id.acc_passcode_layout);
    long oStep = step();
    // A left swipe of 300 px shows the passcode of the following step.
    swipe(oPasscode, -300);
    assertPasscode(oAccount, SEED20, "SHA1", 6, oStep, 1);
    // The label changes to the next-passcode text.
    assertTrue(texts(oPasscode).startsWith(oAccount.getString(R.string.acc_next_passcode)));
    oStep = step();
    swipe(oPasscode, 300);
    assertPasscode(oAccount, SEED20, "SHA1", 6, oStep, 0);
  }

  @Test
  public void editChangesTheShownAccount() throws Exception {
    store("Alice", SEED20, "Bob", SEED20);
    // Row 1 is Alice, because Bob, stored last, is listed first.
    open(1);
    // Reopened, the list shows the account last shown again, handing on its id.
    launch(SAPAuthenticatorActivity.class);
    next(AccountActivity.class).findViewById(R.id.acc_edit_details_layout).performClick();
    AddAccountActivity oEdit = next(AddAccountActivity.class);
    EditText oDisplayName = (EditText) oEdit.findViewById(R.id.addAccDisplayName);
    assertEquals("Alice", oDisplayName.getText().toString());
    oDisplayName.setText("Carol");
    oEdit.findViewById(R.id.ab_icon_1).performClick();

    // The edited account keeps its place in the store.
    assertEquals("Bob", stored()[0].getDisplayName());
    assertEquals("Carol", stored()[1].getDisplayName());
  }

  @Test
  public void deleteRemovesTheCheckedAccount() throws Exception {
    store("Alice", SEED20, "Bob", SEED20);
    // The list shows Bob and then Alice, so checking row 0 picks Bob.
    menu(launch(SAPAuthenticatorActivity.class), R.id.am_delete_layout);
    DeleteAccountsActivity oDelete = next(DeleteAccountsActivity.class);
    shadowOf(list(oDelete, R.id.deleteAccountsList)).performItemClick(0);
    oDelete.findViewById(R.id.ab_icon_1).performClick();
    ArrayList<View> oOk = new ArrayList<>();
    // The OK button of the confirmation dialog is found by its text.
    ShadowDialog.getLatestDialog().getWindow().getDecorView()
        .findViewsWithText(oOk, oDelete.getString(R.string.ok_dialog_btn_text), View.FIND_VIEWS_WITH_TEXT);
    oOk.get(0).performClick();

    assertEquals(1, stored().length);
    assertEquals("Alice", stored()[0].getDisplayName());
  }

  @Test
  public void deleteScreensPausedForTheLoginBeforeTheirListLoads() {
    // E.g. brought back from the recent apps while the store is locked.
    setUpStore("secret123", 0);
    mApp.getSecureStore().lock();
    // Pausing right after setup covers a screen paused before its list loaded. The locked store
    // must send it to LoginActivity.
    Robolectric.buildActivity(DeleteAccountsActivity.class).setup().pause();
    nextIntent(LoginActivity.class);
    Robolectric.buildActivity(DeleteApplicationActivity.class, new Intent().putExtra("accId", "id")).setup().pause();
    nextIntent(LoginActivity.class);
  }

  @Test
  public void accountsScreenRestoredFromItsStateShowsOneList() throws Exception {
    // E.g. after the system ended the app's process in the background.
    store("Alice", SEED20);
    ActivityController<SAPAuthenticatorActivity> oAccounts =
        Robolectric.buildActivity(SAPAuthenticatorActivity.class).setup().recreate();
    idle();
    // Exactly one Alice: the restored screen must not show the list twice.
    assertEquals("Alice\n", texts(oAccounts.get().findViewById(R.id.content_frame)));
    oAccounts.pause();
  }

  @Test
  public void reorderedAccountsKeepTheirOrder() throws Exception {
    store("Alice", SEED20, "Bob", SEED20);
    menu(launch(SAPAuthenticatorActivity.class), R.id.am_reorder_layout);
    ReorderAccountActivity oReorder = next(ReorderAccountActivity.class);
    ListView oList = list(oReorder, R.id.reorderList);
    long oTime = SystemClock.uptimeMillis();
    touch(oList.getChildAt(0), MotionEvent.ACTION_DOWN, oTime, oTime, 0);
    // The drag view is read by the field name "mDragView", so renaming that field breaks this
    // test.
    View oDragged = ReflectionHelpers.getField(oList, "mDragView");
    // The dragged row is drawn in the 3D gray color.
    assertEquals(oReorder.getColor(R.color.sap_uex_3d_gray), ((ColorDrawable) oDragged.getBackground()).getColor());
    // Moving onto row 1 and releasing there turns Bob, Alice into Alice, Bob.
    touch(oList.getChildAt(1), MotionEvent.ACTION_MOVE, oTime, oTime + 100, 0);
    touch(oList.getChildAt(1), MotionEvent.ACTION_UP, oTime, oTime + 200, 0);
    oReorder.findViewById(R.id.ab_icon_1).performClick();

    assertEquals("Alice\nBob\n", texts(list(launch(SAPAuthenticatorActivity.class), R.id.accountsListView)));
  }

  @Test
  public void longPressCopiesThePasscode() throws Exception {
    store("Alice", SEED20);
    AccountActivity oAccount = open(0);
    View oPasscode = oAccount.findViewById(R.id.acc_passcode_layout);
    long oTime = SystemClock.uptimeMillis();
    touch(oPasscode, MotionEvent.ACTION_DOWN, oTime, oTime, 0);
    // The looper runs 1 s while the finger is down, longer than the long-press timeout.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    touch(oPasscode, MotionEvent.ACTION_UP, oTime, oTime + 1000, 0);
    ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contextDialog_ll_container)).getChildAt(0)
        .performClick();

    ClipboardManager oClipboard = (ClipboardManager) oAccount.getSystemService(Context.CLIPBOARD_SERVICE);
    // The clipboard holds the digits without the spaces the screen shows.
    assertEquals(((TextView) oAccount.findViewById(R.id.acc_passcode_value)).getText().toString().replace(" ", ""),
        oClipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(oAccount.getString(R.string.toast_msg_copy), toastText());
  }
}
