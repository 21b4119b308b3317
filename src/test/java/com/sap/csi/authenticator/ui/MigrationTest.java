/*
 * Writes a store of model version 0 straight through SecureStore, then launches the accounts
 * screen, which migrates it to MODEL_VERSION_1 and shows a toast. Accounts, applications and
 * trusted sites are then read back and turned into strings in TreeSets, so the checks do not
 * depend on the order the store returns them in. The test ends by checking the rows the accounts
 * list shows.
 */
package com.sap.csi.authenticator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.sap.csi.authenticator.AppTestCase;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.secstore.SecureStore;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.secstore.model.TrustedSite;
import com.sap.csi.authenticator.util.Common;

import org.junit.Test;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * The data model migration the accounts screen runs on a store the first version of the app left.
 */
public class MigrationTest extends AppTestCase {

  /**
   * The id is the name plus "-id", for example "alice-id". No display name is set; the migration
   * has to fill it in.
   */
  private static Account account(String aName, String aIssuer) {
    return new Account.AccountBuilder().id(aName + "-id").accountName(aName).issuer(aIssuer)
        .digits("6").algorithm("SHA1").build();
  }

  /**
   * A null or empty account id models an application of the old model, which belonged to no
   * account.
   */
  private static Application application(String aName, String aUrl, String aAccountId) {
    return new Application.ApplicationBuilder().id(aName + "-id").applicationName(aName)
        .applicationUrl(aUrl).accountId(aAccountId).build();
  }

  @Test
  public void version0StoreIsMigratedAndListed() {
    // A store of model version 0: accounts without display names, applications without an
    // account and sites of their own.
    SecureStore oStore = mApp.getSecureStore();
    oStore.createStorage(null, 0);
    // Together with the completed-setup flag, this marks the app as already set up and without an
    // app password before the accounts screen opens.
    Common.setAppPasswordProtected(false);
    mApp.getEditableconfiguration().putBoolean(SharedConst.SETUP_COMPLETED, true).commit();
    oStore.addAccount(account("alice", "Acme"), "12345678901234567890".getBytes());
    // An account with no issuer; its display name becomes just its name.
    oStore.addAccount(account("bob", null), "09876543210987654321".getBytes());
    oStore.addApplication(application("Mail", "https://mail.example.com/inbox", null));
    // An empty account id counts as none, just like the null one above, so Wiki is copied to every
    // account as well.
    oStore.addApplication(application("Wiki", "https://mail.example.com/wiki", ""));
    // This application has an account and keeps it. Its http scheme and port 8080 carry over to
    // its site.
    oStore.addApplication(application("Shop", "http://shop.example.com:8080/cart", "bob-id"));
    // An old site with an empty port and no account; the migration removes it.
    oStore.addTrustedSite(new TrustedSite.TrustedSiteBuilder().id("old-site").scheme("https")
        .host("old.example.com").port("").build());
    // Read before the migration, as a launch from another app would: the cache must not keep it.
    assertEquals(3, oStore.getItemsByType(ISecureStoreItem.Type.APPLICATION).length);

    SAPAuthenticatorActivity oAccounts = launch(SAPAuthenticatorActivity.class);
    // Runs the work the screen posted so the migration has finished before the checks.
    idle();

    assertEquals(SharedConst.MODEL_VERSION_1, oStore.getModelVersion());
    assertEquals(oAccounts.getString(R.string.toast_msg_app_data_migrated), toastText());
    Set<String> oAccountTexts = new TreeSet<String>();
    for (ISecureStoreItem oItem : oStore.getItemsByType(ISecureStoreItem.Type.ACCOUNT)) {
      Account oAccount = (Account) oItem;
      oAccountTexts.add(oAccount.getDisplayName() + " " + oAccount.isOnlineConfigured());
    }
    // The display name is name, " : ", issuer. An account with no issuer shows the bare name.
    // Neither account is online-configured after the migration.
    assertEquals(new TreeSet<String>(Arrays.asList("alice : Acme false", "bob false")), oAccountTexts);

    // Each account-less application is copied to every account; the one with an account stays.
    Set<String> oApps = new TreeSet<String>();
    for (ISecureStoreItem oItem : oStore.getItemsByType(ISecureStoreItem.Type.APPLICATION)) {
      Application oApp = (Application) oItem;
      oApps.add(oApp.getAccountId() + " " + oApp.getApplicationName() + " " + oApp.getApplicationUrl());
    }
    assertEquals(new TreeSet<String>(Arrays.asList(
        "alice-id Mail https://mail.example.com/inbox", "bob-id Mail https://mail.example.com/inbox",
        "alice-id Wiki https://mail.example.com/wiki", "bob-id Wiki https://mail.example.com/wiki",
        "bob-id Shop http://shop.example.com:8080/cart")), oApps);
    // 5 = two copies each of Mail and Wiki, plus Shop. The store must not return the 3 it gave
    // before the migration.
    assertEquals(5, oStore.getItemsByType(ISecureStoreItem.Type.APPLICATION).length);

    // The old sites are gone; there is one per account and application host.
    Set<String> oSites = new TreeSet<String>();
    for (ISecureStoreItem oItem : oStore.getItemsByType(ISecureStoreItem.Type.SITE)) {
      TrustedSite oSite = (TrustedSite) oItem;
      oSites.add(oSite.getAccountId() + " " + oSite.getShceme() + "://" + oSite.getHost() + ":" + oSite.getPort());
    }
    // Mail and Wiki share mail.example.com, so each account gets one site for that host, not two.
    // An https URL without a port gives an empty port. Shop gives bob's http site on port 8080,
    // which makes three sites in all.
    assertEquals(new TreeSet<String>(Arrays.asList("alice-id https://mail.example.com:",
        "bob-id https://mail.example.com:", "bob-id http://shop.example.com:8080")), oSites);

    ListView oList = (ListView) oAccounts.findViewById(R.id.accountsListView);
    assertEquals(2, oList.getCount());
    // Passing a null convertView makes the adapter build fresh rows; texts gathers each row's
    // text.
    String oListed = texts(oList.getAdapter().getView(0, null, oList))
        + texts(oList.getAdapter().getView(1, null, oList));
    // Passes the whole listed text as the failure message, so a mismatch shows what the rows held.
    assertTrue(oListed, oListed.contains("alice : Acme\n") && oListed.contains("bob\n"));
  }
}
