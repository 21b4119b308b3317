/*
 * Upgrades items already read from a SecureStore and writes each change back through that store,
 * keeping only the store reference between calls. migrateAccounts fills empty display names and
 * resets the online-configured flag. migrateApplications replaces each application that has no
 * account with one copy per account. addSitesBasedOnMigratedApplications then adds a trusted site
 * for each application's URL and account id as it stands, so it should get applications read after
 * migrateApplications. deleteMobileSSOItem removes the given items.
 */
package com.sap.csi.authenticator.secstore.migration;

import android.net.Uri;

import com.sap.csi.authenticator.secstore.SecureStore;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.secstore.model.TrustedSite;
import com.sap.csi.authenticator.util.AccountUtil;
import com.sap.csi.authenticator.util.TrustedSiteUtil;

public class Version1Migrator
{
	private SecureStore mStorage = null;

	public Version1Migrator(SecureStore aStorage)
	{
		mStorage = aStorage;
	}

	public void migrateAccounts(ISecureStoreItem[] oAccounts)
	{
		for (ISecureStoreItem aItem : oAccounts)
		{
			Account oAccount = (Account) aItem;
			// Only a null or empty display name is replaced with AccountUtil's text; any other
			// name is kept.
			if (oAccount.getDisplayName() == null || oAccount.getDisplayName().equals(""))
			{
				oAccount.updateDisplayName(AccountUtil.getAccountDisplayText(oAccount));
			}
			// Every account is marked as not configured online and saved, whether or not its name
			// changed.
			oAccount.updateOnlineConfigured("false");
			mStorage.update(oAccount);
		}
	}

	public void migrateApplications(ISecureStoreItem[] oApplications, ISecureStoreItem[] oAccounts)
	{
		for (ISecureStoreItem aItem : oApplications)
		{
			Application oApp = (Application) aItem;
			// Only applications with a null or empty account id are touched; the rest stay as
			// stored.
			if (oApp.getAccountId() == null || oApp.getAccountId().equals(""))
			{
				setDefaultAccount(oApp, oAccounts);
			}
		}
	}

	public void addSitesBasedOnMigratedApplications(ISecureStoreItem[] aApplications)
	{
		for (ISecureStoreItem aItem : aApplications)
		{
			Application oApp = (Application) aItem;
			Uri oUri = Uri.parse(oApp.getApplicationUrl());
			// Sites are looked up by this URI hash plus the account id, and one is added only when
			// that lookup finds none.
			int oHash = TrustedSiteUtil.getHash(oUri);
			if (!hasTrustedSite(oHash, oApp.getAccountId()))
			{
				TrustedSite oSite = TrustedSiteUtil.createTrustedSite(oUri, oApp.getAccountId());
				mStorage.addTrustedSite(oSite);
			}
		}
	}

	private boolean hasTrustedSite(int aHash, String aAccountId)
	{
		TrustedSite oSite = mStorage.getTrustedSite(aAccountId, aHash);
		if (oSite != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * Fans one unassigned application out into a clone per account; each clone gets a fresh UUID
	 * from Application.clone and that account's id, then the original is deleted. With an empty
	 * account array no clone is added, but the original is still deleted.
	 */
	private void setDefaultAccount(Application aApp, ISecureStoreItem[] aAccounts)
	{
		for (ISecureStoreItem aAcc : aAccounts)
		{
			try
			{
				Application oApp = (Application) aApp.clone();
				oApp.updateAccountId(aAcc.getId());
				mStorage.addApplication(oApp);
			}
			catch (CloneNotSupportedException aCloneNotSupportedException)
			{
				// do nothing
			}
		}

		mStorage.delete(aApp);
	}

	/**
	 * Deletes the given items one at a time; the integer results of delete are ignored.
	 */
	public void deleteMobileSSOItem(ISecureStoreItem[] aMobileSSOItems)
	{
		for (ISecureStoreItem aItem : aMobileSSOItems)
		{
			mStorage.delete(aItem);
		}

	}
}
