/*
 * Tests that links opened from other apps reach CustomSchemeLauncherActivity and are either
 * launched or refused. Each test starts from an empty store and creates accounts with
 * ApplicationsTest.account. It trusts sites by writing them straight into the secure store through
 * trust, then delivers the link with open. It checks the outcome through the intent
 * ApplicationsTest.assertLaunches catches, the account list shown when several accounts share a
 * site, or the error dialog.
 */
package com.sap.csi.authenticator.ui;

import static com.sap.csi.authenticator.ui.ApplicationsTest.account;
import static com.sap.csi.authenticator.ui.ApplicationsTest.assertLaunches;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.sap.csi.authenticator.AppTestCase;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.util.TrustedSiteUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Links from other apps: a sapauthenticator:// link to a trusted site opens the site with the
 * passcode, and one to any other site is refused.
 */
public class CustomSchemeLauncherTest extends AppTestCase {

  /**
   * Its host, portal.example.com, is the one the tests trust. The [username] placeholder is the
   * part the expected URLs show filled in with the chosen account's name.
   */
  private static final String LINK = "sapauthenticator://portal.example.com/sso?user=[username]&code=[passcode]";

  /** Trusts the site of the URL for the account, as adding an application of that URL does. */
  private void trust(Account aAccount, String aUrl) {
    // The site comes from the parsed URL and is tied to one account id, so trusting one host for
    // two accounts makes two entries.
    mApp.getSecureStore().addTrustedSite(TrustedSiteUtil.createTrustedSite(Uri.parse(aUrl), aAccount.getId()));
  }

  /** Opens the link as the system does: the app's activity that takes it, started with it. */
  private CustomSchemeLauncherActivity open(String aLink) {
    // BROWSABLE is the category a browser adds to a link it hands over, so the resolution check
    // below proves the manifest accepts links clicked in a browser, not only direct starts.
    Intent oIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(aLink)).addCategory(Intent.CATEGORY_BROWSABLE);
    assertEquals(CustomSchemeLauncherActivity.class.getName(),
        mApp.getPackageManager().resolveActivity(oIntent, 0).activityInfo.name);
    // setup() takes the activity through create, start and resume, and the activity acts on the
    // link during these steps.
    return Robolectric.buildActivity(CustomSchemeLauncherActivity.class, oIntent).setup().get();
  }

  @Test
  public void linkToATrustedSiteOpensItWithThePasscode() throws Exception {
    setUpStore(null, 0);
    Account oAccount = account("alice");
    trust(oAccount, "https://portal.example.com/");
    // The myapp site must be trusted as well, because the callback scheme below turns the launched
    // URL into a myapp one.
    trust(oAccount, "myapp://portal.example.com/");

    // With one account for the site, the URL opens straight away with no list to pick from.
    assertLaunches(() -> open(LINK), "https://portal.example.com/sso?user=alice&code=[passcode]");
    // A callback scheme given in the link replaces https.
    assertLaunches(() -> open(LINK + "&x-callback-scheme=myapp"),
        "myapp://portal.example.com/sso?user=alice&code=[passcode]");
  }

  @Test
  public void severalAccountsOfTheSiteLetTheUserPick() throws Exception {
    setUpStore(null, 0);
    trust(account("alice"), "https://portal.example.com/");
    trust(account("bob"), "https://portal.example.com/");

    CustomSchemeLauncherActivity oLauncher = open(LINK);
    // Two accounts trust the site, so nothing may start until the user picks one.
    assertNull(shadowOf(mApp).getNextStartedActivity());
    ListView oList = (ListView) oLauncher.findViewById(R.id.custom_accounts_listView);
    ApplicationsTest.tapRow(oList, 0); // the header, which picks no account
    assertFalse(oLauncher.findViewById(R.id.custom_login).isEnabled());
    // getChildAt counts header views as children, so the second account's child index is its data
    // position 1 plus the header count; with one header that is 2.
    int oBobRow = 1 + oList.getHeaderViewsCount();
    assertEquals("bob at ACME", ((TextView) oList.getChildAt(oBobRow).findViewById(R.id.custom_signin_account_name))
        .getText().toString());
    ApplicationsTest.tapRow(oList, oBobRow);
    assertTrue(oLauncher.findViewById(R.id.custom_login).isEnabled());

    // The URL is filled in with the picked account's name, not the first account's.
    assertLaunches(() -> oLauncher.findViewById(R.id.custom_login).performClick(),
        "https://portal.example.com/sso?user=bob&code=[passcode]");
  }

  @Test
  public void linkToASiteThatIsNotTrustedIsRefused() {
    setUpStore(null, 0);
    trust(account("alice"), "https://portal.example.com/");

    // No account trusts this host.
    CustomSchemeLauncherActivity oLauncher = open("sapauthenticator://evil.example.org/sso?code=[passcode]");
    // dialogText joins the title, the message and the button text, each followed by a newline.
    assertEquals(oLauncher.getString(R.string.error_dlg_not_trusted_site_title) + "\n"
        + oLauncher.getString(R.string.error_dlg_not_trusted_site_text) + "\n"
        + oLauncher.getString(R.string.ok_dialog_btn_text) + "\n", dialogText());
    assertNull(shadowOf(mApp).getNextStartedActivity());

    find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
        oLauncher.getString(R.string.ok_dialog_btn_text)).performClick();
    // Tapping OK finishes the launcher and opens LauncherActivity instead of leaving the user on
    // an empty screen.
    assertTrue(oLauncher.isFinishing());
    nextIntent(LauncherActivity.class);
  }
}
