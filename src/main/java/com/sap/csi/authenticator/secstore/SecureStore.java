package com.sap.csi.authenticator.secstore;

import android.content.Context;
import android.net.Uri;

import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.secstore.model.TrustedSite;

import java.util.Set;

/**
 * Abstract front for the encrypted item store; getInstance returns the single shared
 * implementation.
 */
public abstract class SecureStore
{
	private static SecureStore mSecureStore = null;

	/**
	 * Outcomes of unlock: wrong password, storage removed, or storage opened.
	 */
	public enum UnlockOperationResult
	{
		INVALID_CREDENTIALS,

		DELETED,

		UNLOCKED

	}

	/**
	 * Outcomes of changePassword, mirroring UnlockOperationResult with PASSWORD_CHANGED on
	 * success.
	 */
	public enum ChangePasswordOperationResult
	{
		INVALID_CREDENTIALS,

		DELETED,

		PASSWORD_CHANGED

	}

	/**
	 * Package-private so only implementations in this package can extend it.
	 */
	SecureStore()
	{
	}

	/**
	 * Synchronized so concurrent first calls build only one instance; later calls ignore aContext
	 * and return the instance bound to the first context given.
	 */
	public static synchronized SecureStore getInstance(Context aContext)
	{
		if (null == mSecureStore)
		{
			// The raw store is wrapped in a caching layer, so all callers share one cache.
			mSecureStore = new CachedSecureStore(new RawSecureStore(aContext));
		}

		return mSecureStore;
	}

	/**
	 * reads the version of the existing storage
	 * 
	 * @return the version of the storage
	 * 
	 */
	public abstract int getModelVersion();

	/**
	 * creates secure storage with provided password and version.
	 * 
	 * @param aPassword
	 *            - the password for lock and unlock
	 * @param aVersion
	 *            - the version of the storage
	 */
	public abstract void createStorage(char[] aPassword, int aVersion);

	/**
	 * deletes the existing storage
	 */
	public abstract void deleteStorage();

	/**
	 * checks is storage present
	 * 
	 * @return true if present
	 */
	public abstract boolean hasStorage();

	/***
	 * checks is the storage locked
	 * 
	 * @return true if locked
	 */
	public abstract boolean isLocked();

	/**
	 * @param aPassword
	 *            - the password for unlocking the storage
	 * 
	 * @return the result of the unlock operation, possible results are enumerated in
	 *         UnlockOperationResult
	 */
	public abstract UnlockOperationResult unlock(char[] aPassword);

	/**
	 * changes the password of the secure storage
	 * 
	 * @param aCurrentPassword
	 *            - the current password of the storage
	 * @param aNewPassword
	 *            - the new password of the storage
	 * 
	 * @return the result of the password change operation, possible results are
	 *         enumerated in ChangePasswordOperationResult
	 */
	public abstract ChangePasswordOperationResult changePassword(char[] aCurrentPassword, char[] aNewPassword);
	
	/**
	 * locks the storage
	 */
	public abstract void lock();
	
	/**
	 * migrate the storage to latest version
	 * 
	 * @param aToVersion - the version to migrate to
	 */
	public abstract void migrate(int aToVersion);

	/****************************************** Accounts *****************************************/
	public abstract Account getAccount(String aUuid);
	/**
	 * Secrets are read separately from the Account record, keyed by account id.
	 */
	public abstract byte[] readSecretKey(String aAccId);
	public abstract Account[] getAccounts(Uri aUri);
	public abstract Set<String> getAccountsKeys();
	/**
	 * The credential is passed apart from the account, so it is not part of the account's
	 * serialized fields.
	 */
	public abstract void addAccount(Account aAccount, byte[] aCredential);
	public abstract void updateAccount(Account aAccount, byte[] aSecretKey);

	/****************************************** Applications *************************************/
	public abstract Application getApplication(String aAppUuid);
	/**
	 * Looks up an application id from its name, URL and account.
	 */
	public abstract String getApplicationId(String aAppName, String aAppUrl, String aAccountId);
	public abstract void addApplication(Application aNewApp);


	/****************************************** Trusted sites ************************************/
	public abstract TrustedSite getTrustedSite(String aAccountId, int aHash);
	public abstract TrustedSite getTrustedSite(String aTrustedSiteId);
	public abstract void addTrustedSite(TrustedSite aTrustedSite);

	/****************************************** Common *******************************************/
	public abstract int delete(ISecureStoreItem aItem);
	public abstract ISecureStoreItem[] getItemsByType(ISecureStoreItem.Type aType, String aAccountId);
	public abstract ISecureStoreItem[] getItemsByType(ISecureStoreItem.Type aType);
	/**
	 * aPosition indexes items of one type in their stored order, which updateItemsOrder sets.
	 */
	public abstract ISecureStoreItem getItemAtPosition(ISecureStoreItem.Type aType, int aPosition);
	public abstract void updateItemsOrder(ISecureStoreItem[] aOrderedItems, ISecureStoreItem.Type aType);
	public abstract void update(ISecureStoreItem aSecStorItem);
	public abstract boolean hasPersistableItem(ISecureStoreItem.Type aType);
}
