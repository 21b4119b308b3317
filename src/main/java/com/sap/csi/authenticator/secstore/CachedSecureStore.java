/*
 * Keeps an in-memory copy of accounts, applications and trusted sites in front of another
 * SecureStore, which it wraps and to which it passes every call. Each item type is loaded on first
 * read into an ordered list and an id map together. Every call that changes stored data first
 * drops all six cached collections, so the next read of any type loads it again from the wrapped
 * store. Lock, unlock, secret keys and storage checks are not cached. The model version is cached
 * separately, using -1 to mean not yet read.
 */
package com.sap.csi.authenticator.secstore;

import android.net.Uri;

import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem.Type;
import com.sap.csi.authenticator.secstore.model.TrustedSite;
import com.sap.csi.authenticator.util.ApplicationUtil;
import com.sap.csi.authenticator.util.TrustedSiteUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A lightweight caching abstraction over a {@link SecureStore} instance.
 */
class CachedSecureStore extends SecureStore {
	/**
	 * Holds the class's simple name; nothing in the shown class reads it.
	 */
	private static final String LOCATION = CachedSecureStore.class.getSimpleName();

	/**
	 * Underlying secure store.
	 */
	private SecureStore mRawSecureStore;

	/**
	 * The current secure store model version.
	 */
	private int mModelVersion;

	/**
	 * All stored {@link Account}s for faster access by Id.
	 */
	private Map<String, Account> mAccounts;

	/**
	 * Stored {@link Account}s ordered as they come from the secure store.
	 */
	private List<Account> mAccountsOrdered;

	/**
	 * All stored {@link Application}s for faster access by Id.
	 */
	private Map<String, Application> mApplications;

	/**
	 * Stored {@link Application}s ordered.
	 */
	private List<Application> mApplicationsOrdered;

	/**
	 * All stored {@link TrustedSite}s for faster access by Id.
	 */
	private Map<String, TrustedSite> mTrustedSites;

	/**
	 * Stored {@link TrustedSite}s ordered.
	 */
	private List<TrustedSite> mTrustedSitesOrdered;

	/**
	 * Starts with every cache null, so each type is loaded on its first read.
	 */
	CachedSecureStore(SecureStore aRawSecureStore) {
		mRawSecureStore = aRawSecureStore;
		mModelVersion = -1;
	}

	@Override
	public void createStorage(char[] aPassword, int aModelVersion) {
		// The cache is dropped before the write, so no later read can return items from the
		// previous storage.
		invalidateModel();
		mRawSecureStore.createStorage(aPassword, aModelVersion);
	}

	@Override
	public void deleteStorage() {
		invalidateModel();
		// Deleting storage also drops the cached version, unlike the item-only writes.
		invalidateModelVersion();
		mRawSecureStore.deleteStorage();
	}

	@Override
	public void addAccount(Account aAccount, byte[] aSecret) {
		invalidateModel();
		mRawSecureStore.addAccount(aAccount, aSecret);
	}

	@Override
	public void updateAccount(Account aAccount, byte[] aSecret) {
		invalidateModel();
		mRawSecureStore.updateAccount(aAccount, aSecret);
	}

	@Override
	public void addApplication(Application aApplication) {
		invalidateModel();
		mRawSecureStore.addApplication(aApplication);
	}

	@Override
	public void addTrustedSite(TrustedSite aTrustedSite) {
		invalidateModel();
		mRawSecureStore.addTrustedSite(aTrustedSite);
	}

	@Override
	public ChangePasswordOperationResult changePassword(char[] aOldPassword, char[] aNewPassword) {
		invalidateModel();
		return mRawSecureStore.changePassword(aOldPassword, aNewPassword);
	}

	@Override
	public int delete(ISecureStoreItem aItem) {
		invalidateModel();
		return mRawSecureStore.delete(aItem);
	}

	@Override
	public void update(ISecureStoreItem aItem) {
		invalidateModel();
		mRawSecureStore.update(aItem);
	}

	@Override
	public Account getAccount(String aId) {
		return getAccounts().get(aId);
	}

	@Override
	public Application getApplication(String aId) {
		return getApplications().get(aId);
	}

	@Override
	public TrustedSite getTrustedSite(String aId) {
		return getTrustedSites().get(aId);
	}

	@Override
	public ISecureStoreItem getItemAtPosition(Type aType, int aPosition) {

		ISecureStoreItem item;
		switch (aType) {
			case ACCOUNT:
				// An out-of-range position throws IndexOutOfBoundsException from List.get;
				// positions follow the wrapped store's order.
				item = getAccountsOrdered().get(aPosition);
				break;
			case APPLICATION:
				item = getApplicationsOrdered().get(aPosition);
				break;
			case SITE:
				item = getTrustedSitesOrdered().get(aPosition);
				break;
			default:
				throw new IllegalArgumentException("Unknown type: " + aType);
		}

		return item;
	}

	@Override
	public ISecureStoreItem[] getItemsByType(Type aType) {

		ISecureStoreItem[] items;
		switch (aType) {
			case ACCOUNT:
				// A new array is built on each call, so a caller that changes the array does not
				// change the cached list.
				items = getAccountsOrdered().toArray(new Account[0]);
				break;
			case APPLICATION:
				items = getApplicationsOrdered().toArray(new Application[0]);
				break;
			case SITE:
				items = getTrustedSitesOrdered().toArray(new TrustedSite[0]);
				break;
			default:
				throw new IllegalArgumentException("Unknown type: " + aType);
		}

		return items;

	}

	@Override
	public ISecureStoreItem[] getItemsByType(Type aType, String aAccountId) {

		// Only applications and sites can be filtered by account. Items with a null account id
		// never match. A null aAccountId gives an empty array, since equals(null) is false.
		List<ISecureStoreItem> oFilteredItems = new ArrayList<ISecureStoreItem>();
		ISecureStoreItem[] items;
		switch (aType) {
			case APPLICATION:
				List<Application> oApplications = getApplicationsOrdered();

				for (Application oApplication : oApplications) {
					if (oApplication.getAccountId() != null && oApplication.getAccountId().equals(aAccountId)) {
						oFilteredItems.add(oApplication);
					}
				}

				// The array is typed Application[] (and TrustedSite[] below), so callers can cast
				// the result to the concrete array type.
				items = oFilteredItems.toArray(new Application[0]);
				break;
			case SITE:
				List<TrustedSite> oSites = getTrustedSitesOrdered();

				for (TrustedSite oSite : oSites) {
					if (oSite.getAccountId() != null && oSite.getAccountId().equals(aAccountId)) {
						oFilteredItems.add(oSite);
					}
				}

				items = oFilteredItems.toArray(new TrustedSite[0]);
				break;
			default:
				throw new IllegalArgumentException("Unsupported type: " + aType);
		}

		return items;
	}

	/**
	 * Get the {@link TrustedSite} object for the given account identifier and site hash.
	 *
	 * @param aAccountId The account identifier.
	 * @param aHash      The trusted site hash.
	 * @return The trusted site or null if not found.
	 */
	@Override
	public TrustedSite getTrustedSite(String aAccountId, int aHash) {
		// The cast works because the SITE branch of getItemsByType builds a TrustedSite[]. If
		// several sites share the hash, the first in stored order is returned.
		TrustedSite[] oTrustedSites = (TrustedSite[]) getItemsByType(Type.SITE, aAccountId);
		for (TrustedSite site : oTrustedSites) {
			if (site.getHash() == aHash) {
				return site;
			}
		}

		return null;
	}

	@Override
	public boolean hasPersistableItem(Type aType) {
		boolean result;
		switch (aType) {
			case ACCOUNT:
				// A non-empty cache answers true without asking the wrapped store. An unloaded or
				// empty cache defers to the store and does not fill the cache.
				result = mAccounts == null || mAccounts.isEmpty() ?
						mRawSecureStore.hasPersistableItem(aType) : true;
				break;
			case APPLICATION:
				result = mApplications == null || mApplications.isEmpty() ?
						mRawSecureStore.hasPersistableItem(aType) : true;
				break;
			case SITE:
				result = mTrustedSites == null || mTrustedSites.isEmpty() ?
						mRawSecureStore.hasPersistableItem(aType) : true;
				break;
			default:
				throw new IllegalArgumentException("Unknown type: " + aType);
		}

		return result;
	}

	@Override
	public boolean hasStorage() {
		return mRawSecureStore.hasStorage();
	}

	@Override
	public byte[] readSecretKey(String aId) {
		return mRawSecureStore.readSecretKey(aId);
	}

	@Override
	public boolean isLocked() {
		return mRawSecureStore.isLocked();
	}

	@Override
	public void lock() {
		mRawSecureStore.lock();
	}

	@Override
	public UnlockOperationResult unlock(char[] aPassword) {
		return mRawSecureStore.unlock(aPassword);
	}

	@Override
	public void updateItemsOrder(ISecureStoreItem[] aItemsList, Type aItemsType) {
		invalidateModel();
		mRawSecureStore.updateItemsOrder(aItemsList, aItemsType);
	}

	private synchronized void invalidateModel() {
		mAccounts = null;
		mAccountsOrdered = null;

		mApplications = null;
		mApplicationsOrdered = null;

		mTrustedSites = null;
		mTrustedSitesOrdered = null;
	}

	private synchronized void invalidateModelVersion() {
		mModelVersion = -1;
	}

	/**
	 * The map and the ordered list for a type are always loaded together. Whichever getter misses
	 * first fills both.
	 */
	private synchronized Map<String, Account> getAccounts() {
		if (mAccounts == null) {
			readAccountsFromStorage();
		}

		return mAccounts;
	}

	private synchronized List<Account> getAccountsOrdered() {
		if (mAccountsOrdered == null) {
			readAccountsFromStorage();
		}

		return mAccountsOrdered;
	}

	private synchronized Map<String, Application> getApplications() {
		if (mApplications == null) {
			readApplicationsFromStorage();
		}

		return mApplications;
	}

	private synchronized List<Application> getApplicationsOrdered() {
		if (mApplicationsOrdered == null) {
			readApplicationsFromStorage();
		}
		return mApplicationsOrdered;
	}

	private synchronized Map<String, TrustedSite> getTrustedSites() {
		if (mTrustedSites == null) {
			readTrustedSitesFromStorage();
		}

		return mTrustedSites;
	}

	private synchronized List<TrustedSite> getTrustedSitesOrdered() {
		if (mTrustedSitesOrdered == null) {
			readTrustedSitesFromStorage();
		}
		return mTrustedSitesOrdered;
	}

	private void readAccountsFromStorage() {
		mAccountsOrdered = readItemsFromStorage(Type.ACCOUNT);
		mAccounts = getItemsAsMap(mAccountsOrdered);
	}

	private void readApplicationsFromStorage() {
		mApplicationsOrdered = readItemsFromStorage(Type.APPLICATION);
		mApplications = getItemsAsMap(mApplicationsOrdered);
	}

	private void readTrustedSitesFromStorage() {
		mTrustedSitesOrdered = readItemsFromStorage(Type.SITE);
		mTrustedSites = getItemsAsMap(mTrustedSitesOrdered);
	}

	/**
	 * The cast to T is unchecked, so an element of the wrong type only fails later, where it is
	 * used as T.
	 */
	private <T extends ISecureStoreItem> List<T> readItemsFromStorage(Type aType) {
		List<T> oResult = new ArrayList<T>();

		ISecureStoreItem[] oItems = mRawSecureStore.getItemsByType(aType);
		for (ISecureStoreItem item : oItems) {
			oResult.add((T) item);
		}

		return oResult;
	}

	private <T extends ISecureStoreItem> Map<String, T> getItemsAsMap(List<T> aItems) {
		Map<String, T> oResult = new HashMap<String, T>();

		for (T oItem : aItems) {
			// If two items share an id, the later one wins in the map, while the ordered list
			// keeps both.
			oResult.put(oItem.getId(), oItem);
		}

		return oResult;
	}

	@Override
	public int getModelVersion() {
		if (mModelVersion < 0) {
			// Read once and then served from memory until deleteStorage or migrate resets it to
			// -1.
			mModelVersion = mRawSecureStore.getModelVersion();
		}
		return mModelVersion;
	}

	@Override
	public void migrate(int aToVersion) {
		invalidateModel();
		// Migration can change both items and version, so both caches are reset before delegating.
		this.invalidateModelVersion();
		mRawSecureStore.migrate(aToVersion);
	}

	@Override
	public String getApplicationId(String aAppName, String aAppUrl, String aAccountId) {
		String oApplicationId = null;
		String oApplicationName = null;
		String oApplicationUrl = null;

		// The search covers only this account's applications and returns the id of the first one
		// whose name and URL both match, or null. A null aAppName throws NullPointerException on
		// the first application checked.
		ISecureStoreItem[] oItems = getItemsByType(Type.APPLICATION, aAccountId);
		for (ISecureStoreItem oSecureStoreItem : oItems) {
			Application oApplication = (Application) oSecureStoreItem;
			oApplicationName = oApplication.getApplicationName();
			oApplicationUrl = oApplication.getApplicationUrl();
			if (aAppName.equals(oApplicationName) && aAppUrl.equals(oApplicationUrl)) {
				oApplicationId = oApplication.getId();
				break;
			}
		}

		return oApplicationId;
	}

	@Override
	public Account[] getAccounts(Uri aTrustedLocation) {
		// Keyed by account id, so an account linked through several matching applications appears
		// once.
		Map<String, Account> oAccountsList = new HashMap<String, Account>(4);

		int oTrustedLocHash = TrustedSiteUtil.getHash(aTrustedLocation);

		List<Application> oAppsOrdered = getApplicationsOrdered();
		for (Application oApplication : oAppsOrdered) {
			String oAppUrl = oApplication.getApplicationUrl();
			if (oAppUrl != null) {
				// Hashes are compared first as a quick filter. Path and query parameters are then
				// compared to confirm the match.
				int oCachedAppHash = TrustedSiteUtil.getHash(oAppUrl);
				if (oTrustedLocHash == oCachedAppHash) {
					Uri oCachedUri = Uri.parse(oAppUrl);

					if (equalPath(oCachedUri.getPath(), aTrustedLocation.getPath())) {
						String oTrustedLocQuery = aTrustedLocation.getQuery();
						String oCachedUrlQuery = oCachedUri.getQuery();
						if (ApplicationUtil.equalQueryParams(oTrustedLocQuery, oCachedUrlQuery)) {
							Account oAccount = getAccount(oApplication.getAccountId());
							oAccountsList.put(oAccount.getId(), oAccount);
						}
					}
				}
			}
		}

		List<Account> oAccounts = new ArrayList<Account>(oAccountsList.values());
		// Sorting uses Account's natural ordering, so the output order does not depend on HashMap
		// iteration.
		Collections.sort(oAccounts);

		return oAccounts.toArray(new Account[oAccounts.size()]);
	}

	private boolean equalPath(String aCachedPath, String aRequestedPath) {
		// Null-safe comparison: two missing paths count as equal, while a null and a non-null path
		// do not.
		return aCachedPath == null ? aRequestedPath == null : aCachedPath.equals(aRequestedPath);
	}

	@Override
	public Set<String> getAccountsKeys() {
		if (mAccounts == null) {
			readAccountsFromStorage();
		}
		// The key set is backed by the cached map, which a later write replaces; a caller keeps
		// the old map's keys.
		return mAccounts.keySet();
	}
}
