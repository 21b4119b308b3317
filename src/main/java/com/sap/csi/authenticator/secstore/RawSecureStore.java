/*
 * Keeps accounts, applications and trusted sites in one password-protected DataVault, each item's
 * bytes stored under its own id and, for accounts, a secret under a separate prefixed key. The
 * order of each type is held in its own vault entry: a serialized list of ids. Inserts push an id
 * to the front of that list, deletes remove it by position, and the read methods walk the list and
 * load each item through getItem. The vault handle is opened by the constructor when the vault
 * already exists, or made by createStorage, and almost every operation dereferences it. unlock
 * handles both salted and unsalted storage using a salt kept by Common, and migrate upgrades
 * stored data to model version 1.
 */
package com.sap.csi.authenticator.secstore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.sap.csi.authenticator.SAPAuthenticatorApplication;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.secstore.migration.Version1Migrator;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.secstore.model.TrustedSite;
import com.sap.csi.authenticator.util.Common;
import com.sybase.persistence.DataVault;
import com.sybase.persistence.DataVaultException;
import com.sybase.persistence.PrivateDataVault;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implementation of the secure store on top of the DataVault.
 */
public final class RawSecureStore extends SecureStore {

	/**
	 * Log tag for init.
	 */
	private static final String LOCATION = RawSecureStore.class
			.getSimpleName();

	/**
	 * createVault, getVault, vaultExists and deleteVault all use this name, so every existence
	 * check refers to the same vault.
	 */
	private static final String DATA_VAULT_NAME = "TFA";

	/* Maintaining lists of store items */
	private static final String STORED_ACCOUNTS_LIST = "accountsList";

	/**
	 * Vault key of the serialized id list for applications, in the format written by
	 * serializeList.
	 */
	private static final String STORED_APPLICATIONS_LIST = "applicationsList";

	/**
	 * Vault key of the serialized id list for trusted sites.
	 */
	private static final String STORED_SITES_LIST = "sitesList";
	
	/**
	 * Vault key holding the model version as a decimal string, written by setModelVersion and
	 * parsed by getModelVersion.
	 */
	private static final String DATA_MODEL_VERSION = "Version";

	/**
	 * Secrets live under this prefix plus the account id, so account "42" keeps its bytes under
	 * "42" and its secret under "secret_key_42".
	 */
	private static final String SECRET_KEY_PREFIX = "secret_key_";

	/**
	 * Edit applied to an id list by updateItemList.
	 */
	private enum ItemAction {
		INSERT, DELETE
	}

	@SuppressLint("TrulyRandom")
	private static final SecureRandom RANDOM = new SecureRandom();

	private Context mContext = null;

	/**
	 * Null until a vault exists or is created, and again after deleteStorage; hasStorage,
	 * isLocked, getModelVersion and getStoredItemsNames test for null before using it.
	 */
	private PrivateDataVault mDataVault = null;

	/* Package-private */RawSecureStore(Context aContext) {

		mContext = aContext;
		// Opens the vault only if it already exists; otherwise createStorage must run before items
		// can be stored.
		init();
	}

	/**
	 * Order matters: the vault is created, any salt is cleared, the policy is set, the vault is
	 * unlocked, and only then is the model version written into it. The password is copied first,
	 * so unlock receives its own array, separate from the one given to createVault.
	 */
	@Override
	public void createStorage(char[] aPassword, int aModelVersion) {

		PrivateDataVault.init(mContext);
		
		char[] oUnlockPassword = null;
		if(aPassword != null) {
			oUnlockPassword = new char[aPassword.length];
			System.arraycopy(aPassword, 0, oUnlockPassword, 0, aPassword.length);			
		}
		mDataVault = PrivateDataVault.createVault(DATA_VAULT_NAME, aPassword);
		storeSalt(new byte[0]); 
		mDataVault.setPasswordPolicy(generatePasswordPolicy());
		mDataVault.unlock(oUnlockPassword);
		setModelVersion(aModelVersion);
	}

	@Override
	public void deleteStorage() {

		PrivateDataVault.deleteVault(DATA_VAULT_NAME);
		// Clearing the handle makes hasStorage return false and isLocked return false afterwards.
		mDataVault = null;
	}
	
	/**
	 * The item bytes and the list entry go through insertObject, and the secret is stored
	 * afterwards; insertSecretKey passes aSecret to Common.reset, so callers should treat the
	 * array as consumed.
	 */
	@Override
	public void addAccount(Account aAccount, byte[] aSecret) {
		insertObject(aAccount.getId(), aAccount.getBytes(), aAccount.getType());
		insertSecretKey(aAccount.getId(), aSecret);
	}

	/**
	 * Only overwrites the stored bytes, so the account keeps its place in the list; a null secret
	 * leaves the stored secret as it is.
	 */
	@Override
	public void updateAccount(Account aAccount, byte[] aSecret) {
		update(aAccount);
		if(aSecret != null) {			
			insertSecretKey(aAccount.getId(), aSecret);
		}
	}
	
	@Override
	public void addApplication(Application aApplication) {
		insertObject(aApplication.getId(), aApplication.getBytes(), aApplication.getType());
	}

	@Override
	public void addTrustedSite(TrustedSite aTrustedSite) {
		insertObject(aTrustedSite.getId(), aTrustedSite.getBytes(), aTrustedSite.getType());
	}

	/**
	 * setValue overwrites any earlier secret under the same key, which is how updateAccount
	 * replaces it.
	 */
	private void insertSecretKey(String aId, byte[] aSecret) {
		String key = SECRET_KEY_PREFIX + aId;
		mDataVault.setValue(key, aSecret);
		
		// Reset the contents of the secret byte array from memory as soon as
		// possible
		Common.reset(aSecret);
	}
	
	/**
	 * Reads the value written by insertSecretKey for the same account id.
	 */
	@Override
	public byte[] readSecretKey(String aAccountId) {
		String key = SECRET_KEY_PREFIX + aAccountId;
		return mDataVault.getValue(key);
	}

	/**
	 * Returns -1 for a null item, for an id missing from its type's list, or when the vault or
	 * list I/O fails. Otherwise it returns the number of ids left in that list, or 0 for a type
	 * with no list. For example, deleting "b" from [c, b, a] finds position 1, leaves [c, a] and
	 * returns 2.
	 */
	@Override
	public int delete(ISecureStoreItem aItem) {
		int i;
		if (aItem == null) {
			i = -1;
		} else {
			try {
				i = 0;
				List<String> oItemsList = getItemsList(aItem.getType());

				if (oItemsList.contains(aItem.getId())) {
					// The index found here is the position that the list updater removes.
					int oItemPosition = oItemsList.indexOf(aItem.getId());

					switch (aItem.getType()) {
					case ACCOUNT:
						i = updateAccountsList(aItem.getId(), oItemPosition,
								ItemAction.DELETE);
						break;
					case APPLICATION:
						i = updateApplicationsList(aItem.getId(),
								oItemPosition, ItemAction.DELETE);
						break;
					case SITE:
						i = updateSitesList(aItem.getId(), oItemPosition,
								ItemAction.DELETE);
						break;
					default:
						break;
					}

					// The list entry is removed first and the item's bytes second; for accounts
					// the prefixed secret is deleted as well.
					mDataVault.deleteValue(aItem.getId());
					if (aItem.getType() == ISecureStoreItem.Type.ACCOUNT) {
						String key = SECRET_KEY_PREFIX + aItem.getId();
						mDataVault.deleteValue(key);
					}
				} else {
					i = -1;
				}
			} catch (DataVaultException e) {
				i = -1;
			} catch (IOException e) {
				i = -1;
			}
		}

		return i;
	}

	@Override
	public Account getAccount(String aId) {
		return (Account) getItem(aId, ISecureStoreItem.Type.ACCOUNT);
	}

	@Override
	public TrustedSite getTrustedSite(String aId) {
		return (TrustedSite) getItem(aId, ISecureStoreItem.Type.SITE);
	}

	@Override
	public Application getApplication(String aId) {
		return (Application) getItem(aId, ISecureStoreItem.Type.APPLICATION);
	}

	/**
	 * Reads the raw bytes under the id and hands them to the constructor of the requested model
	 * class; an unknown type yields null.
	 */
	private ISecureStoreItem getItem(String aId, ISecureStoreItem.Type aType) {

		byte[] oItemBytes = mDataVault.getValue(aId);
		ISecureStoreItem oItem = null;
		switch (aType) {
		case ACCOUNT:
			oItem = new Account(oItemBytes);
			break;
		case APPLICATION:
			oItem = new Application(oItemBytes);
			break;
		case SITE:
			oItem = new TrustedSite(oItemBytes);
			break;
		default:
			break;
		}

		return oItem;
	}

	/**
	 * The array is created with the concrete class (Account[], Application[], TrustedSite[]), so
	 * callers such as the filtered overload can cast the result. Elements follow the stored id
	 * order, newest first unless updateItemsOrder rewrote it.
	 */
	@Override
	public ISecureStoreItem[] getItemsByType(ISecureStoreItem.Type aType) {

		ISecureStoreItem[] oItems = null;

		List<String> oItemsList = getStoredItemsNames(aType);

		switch (aType) {
		case ACCOUNT:
			oItems = new Account[oItemsList.size()];
			break;
		case APPLICATION:
			oItems = new Application[oItemsList.size()];
			break;
		case SITE:
			oItems = new TrustedSite[oItemsList.size()];
			break;
		default:
			break;
		}

		for (int i = 0; i < oItemsList.size(); i++) {
			oItems[i] = getItem(oItemsList.get(i), aType);
		}

		return oItems;
	}

	/**
	 * Loads every item of the type and keeps those whose accountId equals aAccountId; items with
	 * no accountId are skipped. Only APPLICATION and SITE are accepted, and any other type throws
	 * IllegalArgumentException.
	 */
	@Override
	public ISecureStoreItem[] getItemsByType(ISecureStoreItem.Type aType, String aAccountId) {
		List<ISecureStoreItem> oFilteredItems = new ArrayList<ISecureStoreItem>();
		ISecureStoreItem[] items; 
		switch(aType) {
		case APPLICATION:
			Application[] oApplications = (Application[])getItemsByType(ISecureStoreItem.Type.APPLICATION);
			for(Application oApplication : oApplications) {
				if(oApplication.getAccountId() != null && 
						oApplication.getAccountId().equals(aAccountId)) {
					oFilteredItems.add(oApplication);
				}
			}
			items = oFilteredItems.toArray(new Application[0]);
			break;
		case SITE:
			TrustedSite[] oSites = (TrustedSite[])getItemsByType(ISecureStoreItem.Type.SITE);
			for(TrustedSite oSite : oSites) {
				if(oSite.getAccountId() != null &&
						oSite.getAccountId().equals(aAccountId)) {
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
	 * Returns the first site of the account whose hash equals aHash, or null when none matches.
	 */
	@Override
	public TrustedSite getTrustedSite(String aAccountId, int aHash) {
		TrustedSite[] oTrustedSites = (TrustedSite[]) getItemsByType(ISecureStoreItem.Type.SITE, aAccountId);
		for(TrustedSite oSite : oTrustedSites) {
			if(oSite.getHash() == aHash) {
				return oSite;
			}
		}
		return null;
	}
	
	/**
	 * True only when the type's stored id list has at least one entry; with no vault the list is
	 * empty, so the result is false.
	 */
	@Override
	public boolean hasPersistableItem(ISecureStoreItem.Type aType) {

		boolean oRet = false;

		List<String> oItemsList = getStoredItemsNames(aType);

		if (oItemsList != null && oItemsList.size() > 0) {
			oRet = true;
		}

		return oRet;
	}

	/**
	 * Gives an empty list when there is no vault handle or the vault no longer exists. An
	 * IOException is rethrown wrapped, while any other exception is swallowed and leaves the empty
	 * list assigned before the try, because list is only replaced after deserialization succeeds.
	 */
	private List<String> getStoredItemsNames(ISecureStoreItem.Type aType) {

		List<String> list;
		if (mDataVault == null || !PrivateDataVault.vaultExists(DATA_VAULT_NAME)) {
			list = new ArrayList<String>();
		} else {

			list = new ArrayList<String>();
			try {
				switch (aType) {
				case ACCOUNT:
					list = deserializeList(mDataVault
							.getValue(STORED_ACCOUNTS_LIST));
					break;
				case APPLICATION:
					list = deserializeList(mDataVault
							.getValue(STORED_APPLICATIONS_LIST));
					break;
				case SITE:
					list = deserializeList(mDataVault
							.getValue(STORED_SITES_LIST));
					break;
				default:
					break;
				}

			} catch(IOException ioe) {
				throw new RuntimeException("Cannot read items of type: " + aType.toString(), ioe);
			} catch (Exception e) {
			}

		}

		return list;
	}

	/**
	 * Unlike getStoredItemsNames, this checks neither the handle nor the vault's existence.
	 * aPosition must lie within the stored list, or List.get throws IndexOutOfBoundsException.
	 */
	@Override
	public ISecureStoreItem getItemAtPosition(ISecureStoreItem.Type aType,
			int aPosition) {

		ISecureStoreItem oItem = null;
		List<String> oItemsList = null;
		try {
			switch (aType) {
			case ACCOUNT:
				oItemsList = deserializeList(mDataVault
						.getValue(STORED_ACCOUNTS_LIST));
				break;
			case APPLICATION:
				oItemsList = deserializeList(mDataVault
						.getValue(STORED_APPLICATIONS_LIST));
				break;
			case SITE:
				oItemsList = deserializeList(mDataVault
						.getValue(STORED_SITES_LIST));
				break;
			default:
				break;
			}
		} catch(IOException ioe) {
			throw new RuntimeException("Failed to read item list for type " + aType.toString(), ioe);
		}

		if (oItemsList != null) {
			String oItemId = oItemsList.get(aPosition);
			oItem = getItem(oItemId, aType);
		}

		return oItem;
	}

	/**
	 * Overwrites only the item bytes and leaves the id lists alone, so an id that was never
	 * inserted is stored but not listed.
	 */
	@Override
	public void update(ISecureStoreItem aItem) {
		if(aItem != null) {
			mDataVault.setValue(aItem.getId(), aItem.getBytes());
		}
	}

	@Override
	public boolean hasStorage() {
		return mDataVault != null;
	}

	/**
	 * A missing vault counts as unlocked.
	 */
	@Override
	public boolean isLocked() {
		return mDataVault == null ? false : mDataVault.isLocked();
	}

	/**
	 * Synchronized together with lock, so unlocking and locking of this instance are serialized.
	 */
	@Override
	public synchronized UnlockOperationResult unlock(char[] aPassword) {
		UnlockOperationResult oResult = UnlockOperationResult.UNLOCKED;
		try {
			final String oSalt = getExistingSalt();
			if("".equals(oSalt)) {
				// Storage without salt
				mDataVault.unlock(aPassword);
			} else {
				// Salted storage
				if(aPassword == null) {
					// The salted unlock takes the password as a String, so a null password is
					// passed through as null rather than converted.
					mDataVault.unlock(null, oSalt);
				} else {
					mDataVault.unlock(String.valueOf(aPassword), oSalt);
				}
				// Reset salt
				storeSalt(new byte[0]);
			}
			
		} catch (DataVaultException e) {
			// A failed unlock is reported as DELETED when the vault has disappeared, and as
			// INVALID_CREDENTIALS when it still exists.
			if (!PrivateDataVault.vaultExists(DATA_VAULT_NAME)) {
				oResult = UnlockOperationResult.DELETED;
			} else {
				oResult = UnlockOperationResult.INVALID_CREDENTIALS;
			}
		}
		return oResult;
	}

	@Override
	public synchronized void lock() {
		if (PrivateDataVault.vaultExists(DATA_VAULT_NAME)) {
			mDataVault.lock();
		}

	}

	/**
	 * The old password is copied before unlock receives aOldPassword, so modifyPassword gets its
	 * own array. An already unlocked vault skips the unlock but still checks the old password in
	 * modifyPassword, where a failure maps to the same DELETED or INVALID_CREDENTIALS results.
	 */
	@Override
	public ChangePasswordOperationResult changePassword(char[] aOldPassword, char[] aNewPassword) {
		ChangePasswordOperationResult oResult = ChangePasswordOperationResult.PASSWORD_CHANGED;
		char[] oUnlockPassword = null;
		if(aOldPassword != null) {
			oUnlockPassword = new char[aOldPassword.length];
			System.arraycopy(aOldPassword, 0, oUnlockPassword, 0, aOldPassword.length);			
		}
		try {
			UnlockOperationResult oUnlockResult = UnlockOperationResult.UNLOCKED;
			if(isLocked()) {
				oUnlockResult = unlock(aOldPassword);
			}
			if(UnlockOperationResult.UNLOCKED == oUnlockResult) {
				mDataVault.modifyPassword(oUnlockPassword, aNewPassword);
			} else if(UnlockOperationResult.DELETED == oUnlockResult) {
				oResult = ChangePasswordOperationResult.DELETED;
			} else if(UnlockOperationResult.INVALID_CREDENTIALS == oUnlockResult) {
				oResult = ChangePasswordOperationResult.INVALID_CREDENTIALS;				
			}
		} catch (DataVaultException e) {
			if(!PrivateDataVault.vaultExists(DATA_VAULT_NAME)) {
				oResult = ChangePasswordOperationResult.DELETED;
			} else {
				oResult = ChangePasswordOperationResult.INVALID_CREDENTIALS;
			}
		}
		
		return oResult;
	}

	/**
	 * Binds the vault library to the context before any existence check, then opens the existing
	 * vault if there is one.
	 */
	private void init() {

		PrivateDataVault.init(mContext);
		if (PrivateDataVault.vaultExists(DATA_VAULT_NAME)) {
			mDataVault = PrivateDataVault.getVault(DATA_VAULT_NAME);
		}
		Log.i(LOCATION, "mdata : " + mDataVault);
	}

	/**
	 * Writes the item bytes first and then prepends the id to the list of its type. If either step
	 * fails, the bytes are deleted again and false is returned. Inserting an id that is already
	 * listed adds a second list entry, because updateItemList does not check for duplicates.
	 */
	private boolean insertObject(String aObjId, byte[] aObject,
			ISecureStoreItem.Type aType) {

		boolean ret = true;
		try {
			mDataVault.setValue(aObjId, aObject);
			switch (aType) {
			case ACCOUNT:
				updateAccountsList(aObjId, 0, ItemAction.INSERT);
				break;
			case APPLICATION:
				updateApplicationsList(aObjId, 0, ItemAction.INSERT);
				break;
			case SITE:
				updateSitesList(aObjId, 0, ItemAction.INSERT);
				break;
			default:
				break;
			}

		} catch (DataVaultException e) {
			// Roll back the stored value
			try {
				mDataVault.deleteValue(aObjId);
			} catch (DataVaultException e1) {
			}
			ret = false;
		} catch (IOException e) {
			// Roll back the stored value
			try {
				mDataVault.deleteValue(aObjId);
			} catch (DataVaultException e1) {
			}
			ret = false;
		}

		return ret;
	}

	/**
	 * Returns null for an unknown type, and an empty list when the type has no stored list entry
	 * yet.
	 */
	private List<String> getItemsList(ISecureStoreItem.Type aType)
	throws DataVaultException, IOException {

		List<String> oItemsList = null;

		switch (aType) {
		case ACCOUNT:
			oItemsList = deserializeList(mDataVault
					.getValue(STORED_ACCOUNTS_LIST));
			break;
		case APPLICATION:
			oItemsList = deserializeList(mDataVault
					.getValue(STORED_APPLICATIONS_LIST));
			break;
		case SITE:
			oItemsList = deserializeList(mDataVault.getValue(STORED_SITES_LIST));
			break;
		default:
			break;
		}

		return oItemsList;
	}

	/**
	 * Does a read-modify-write of the stored account id list: a missing entry starts an empty
	 * list, the edit is applied, and the list is written back. aPosition is used only for DELETE,
	 * and the new size is returned.
	 */
	private int updateAccountsList(String aId, int aPosition, ItemAction aAction)
	throws DataVaultException, IOException {

		byte[] oAccData = mDataVault.getValue(STORED_ACCOUNTS_LIST);
		List<String> oAccStrList;
		if (oAccData == null) {
			oAccStrList = new ArrayList<String>(4);
		} else {
			oAccStrList = deserializeList(oAccData);
		}

		updateItemList(aId, oAccStrList, aPosition, aAction);

		oAccData = serializeList(oAccStrList);
		mDataVault.setValue(STORED_ACCOUNTS_LIST, oAccData);

		return oAccStrList.size();
	}

	/**
	 * Same read-modify-write as updateAccountsList, applied to the application id list.
	 */
	private int updateApplicationsList(String aId, int aPosition,
			ItemAction aAction) throws DataVaultException, IOException {
		byte[] oAppBytes = mDataVault.getValue(STORED_APPLICATIONS_LIST);
		List<String> oAppStrList;
		if (oAppBytes == null) {
			oAppStrList = new ArrayList<String>(4);
		} else {
			oAppStrList = deserializeList(oAppBytes);
		}

		updateItemList(aId, oAppStrList, aPosition, aAction);

		oAppBytes = serializeList(oAppStrList);
		mDataVault.setValue(STORED_APPLICATIONS_LIST, oAppBytes);

		return oAppStrList.size();
	}
	
	/**
	 * Replaces the stored id list of ACCOUNT or APPLICATION with the ids of aItemsList in array
	 * order; SITE and any other type return without writing. Storage failures are ignored, leaving
	 * the old order.
	 */
	@Override
	public void updateItemsOrder(ISecureStoreItem[] aItemsList, ISecureStoreItem.Type aItemsType) {
		List<String> oIdsList = new ArrayList<String>(aItemsList.length);
		String aStoredListType;
		switch(aItemsType) {
		case ACCOUNT:
			aStoredListType = STORED_ACCOUNTS_LIST;
			break;
		case APPLICATION:
			aStoredListType = STORED_APPLICATIONS_LIST;
			break;
		case SITE:
		default: return;
		}
		
		for(ISecureStoreItem item : aItemsList) {
			oIdsList.add(item.getId());
		}
		
		try {		
			byte[] oItemsBytes = serializeList(oIdsList);
			mDataVault.setValue(aStoredListType, oItemsBytes);
		} catch (DataVaultException e) {
		} catch (IOException e) {
		}
	}
	
	/**
	 * Same read-modify-write as updateAccountsList, applied to the trusted-site id list.
	 */
	private int updateSitesList(String aId, int aPosition, ItemAction aAction)
	throws DataVaultException, IOException {

		byte[] oSitesBytes = mDataVault.getValue(STORED_SITES_LIST);
		List<String> oSitesStrList;
		if (oSitesBytes == null) {
			oSitesStrList = new ArrayList<String>(4);
		} else {
			oSitesStrList = deserializeList(oSitesBytes);
		}

		updateItemList(aId, oSitesStrList, aPosition, aAction);

		oSitesBytes = serializeList(oSitesStrList);
		mDataVault.setValue(STORED_SITES_LIST, oSitesBytes);

		return oSitesStrList.size();
	}

	/**
	 * INSERT ignores aPosition; DELETE removes by index, not by id, so the position must come from
	 * the same list.
	 */
	private void updateItemList(String aId, List<String> aItemList,
			int aPosition, ItemAction aAction) {

		switch (aAction) {
		case INSERT:
			// New items go to the front of the list
			aItemList.add(0, aId);
			break;
		case DELETE:
			aItemList.remove(aPosition);
			break;
		default:
			break;
		}
	}

	/**
	 * The format is a 4-byte big-endian count, then, for each id, a 4-byte byte length and its
	 * UTF-8 bytes. For example, ["ab"] becomes 00 00 00 01, 00 00 00 02, 61 62, which is 10 bytes.
	 * The buffer starts sized at 50 bytes per item and grows as needed.
	 */
	private byte[] serializeList(List<String> aList) throws IOException {

		ByteArrayOutputStream oByteOutStream = null;
		DataOutputStream oDataOutStream = null;

		byte[] oBytes;
		try {
			oByteOutStream = new ByteArrayOutputStream(aList.size() * 50);
			oDataOutStream = new DataOutputStream(oByteOutStream);

			oDataOutStream.writeInt(aList.size());

			for (String item : aList) {
				// The prefix written is the UTF-8 byte count of the bytes that follow;
				// deserializeList reads that many bytes. An id "ab" writes 2 then 2 bytes; an id
				// with a two-byte character writes 2 then 2 bytes.
				byte[] oItemBytes = item.getBytes("UTF-8");
				oDataOutStream.writeInt(oItemBytes.length);
				oDataOutStream.write(oItemBytes);
			}

			oDataOutStream.flush();
			oBytes = oByteOutStream.toByteArray();

		} finally {
			try {
				if (oDataOutStream != null)
					oDataOutStream.close();
				if (oByteOutStream != null)
					oByteOutStream.close();
			} catch (IOException e) {
			}
		}

		return oBytes;
	}

	/**
	 * Reverses serializeList. A null input, meaning the vault has no value under the key, gives an
	 * empty list instead of an exception.
	 */
	private List<String> deserializeList(byte[] aBytes) throws IOException {

		List<String> oItems = new ArrayList<String>();

		if (aBytes != null) {

			ByteArrayInputStream oByteInStream = null;
			DataInputStream oDataInStream = null;

			try {
				oByteInStream = new ByteArrayInputStream(aBytes);
				oDataInStream = new DataInputStream(oByteInStream);

				int oCount = oDataInStream.readInt();

				for (int i = 0; i < oCount; i++) {
					int oLength = oDataInStream.readInt();
					byte[] oItemBytes = new byte[oLength];
					oDataInStream.read(oItemBytes, 0, oLength);
					oItems.add(new String(oItemBytes, "UTF-8"));
				}
			} finally {
				try {
					if (oDataInStream != null)
						oDataInStream.close();
					if (oByteInStream != null)
						oByteInStream.close();
				} catch (IOException e) {
				}
			}

		}

		return oItems;
	}

	/**
	 * Fetches the salt bytes via Common from the application configuration and decodes them as
	 * UTF-8 for the salted unlock call.
	 */
	private String getExistingSalt() {
		byte[] oSalt = Common.getSalt(SAPAuthenticatorApplication.getInstance().getConfiguraiton());
		return getSaltAsString(oSalt);
	}
	
	/**
	 * Hands the salt to Common; this class stores it only in cleared form, as an empty byte array.
	 */
	private void storeSalt(byte[] oSalt) {
		Common.setSalt(oSalt);
	}

	private String getSaltAsString(byte[] oSalt) {
		try {
			return new String(oSalt, "UTF-8");

		} catch (UnsupportedEncodingException uee) {
			throw new RuntimeException("UTF-8 encoding is not supported", uee);
		}
	}
	
	/**
	 * Sets the minimum length and the retry limit from SharedConst. It requires no character
	 * classes and sets no expiry, unique-character minimum or lock timeout, all of which are 0 or
	 * false, and it allows the default password.
	 */
	private DataVault.DVPasswordPolicy generatePasswordPolicy() {
		DataVault.DVPasswordPolicy oPolicy = new DataVault.DVPasswordPolicy();
		oPolicy.setIsDefaultPasswordAllowed(true);
		oPolicy.setMinLength(SharedConst.PASSWORD_LENGTH);
		oPolicy.setHasDigits(false);
		oPolicy.setHasUpper(false);
		oPolicy.setHasLower(false);
		oPolicy.setHasSpecial(false);
		oPolicy.setExpirationDays(0);
		oPolicy.setMinUniqueChars(0);
		oPolicy.setLockTimeout(0);
		oPolicy.setRetryLimit(SharedConst.PASSWORD_POLICY_RETRY_LIMIT);
		return oPolicy;
	}

	/**
	 * Gives 0 when there is no vault or no stored version. A stored value such as "1" parses to 1.
	 */
	@Override
	public int getModelVersion() {
		String oVersion = "0"; // pre-versioning models are assumed to be at version "0"
		if(mDataVault != null && PrivateDataVault.vaultExists(DATA_VAULT_NAME)) {
			oVersion = mDataVault.getString(DATA_MODEL_VERSION);
			if(oVersion == null) {
				oVersion = "0";
			}
		}
		return Integer.parseInt(oVersion);
	}
	
	private void setModelVersion(int aVersion) {
		mDataVault.setString(DATA_MODEL_VERSION, String.valueOf(aVersion));
	}
	
	/**
	 * Only MODEL_VERSION_1 has a migration; other targets do nothing and leave the stored version
	 * unchanged.
	 */
	@Override
	public void migrate(int aToVersion) {
		switch(aToVersion) {
		case SharedConst.MODEL_VERSION_1:
			doVersion1Migration();
			break;
		default:
			break;
		}
	}

	/**
	 * Trusted sites are always deleted. Without accounts, applications are deleted too, since they
	 * cannot be linked to one. With accounts, the accounts are migrated, applications get their
	 * accountId, and the applications are then re-read so that sites are built from their migrated
	 * state. The version is written last.
	 */
	private void doVersion1Migration() {
		Version1Migrator oMigrator = new Version1Migrator(this);
		ISecureStoreItem[] oAccounts = getItemsByType(ISecureStoreItem.Type.ACCOUNT);
		ISecureStoreItem[] oApplications = getItemsByType(ISecureStoreItem.Type.APPLICATION);
		ISecureStoreItem[] oSites = getItemsByType(ISecureStoreItem.Type.SITE);
		
		if(oSites.length != 0) {
			// Delete the stored trusted sites
			oMigrator.deleteMobileSSOItem(oSites);
		}

		if(oAccounts.length == 0) {
			if(oApplications.length != 0) {
				// Delete application entries since they don't have accounts
				oMigrator.deleteMobileSSOItem(oApplications);
			}
		} else {
			// We have accounts --> can migrate
			oMigrator.migrateAccounts(oAccounts);
			
			// Fill the accountId property in Application objects
			oMigrator.migrateApplications(oApplications, oAccounts);
					
			// Re-read the applications after their migration and add sites for them
			oApplications = getItemsByType(ISecureStoreItem.Type.APPLICATION);
			oMigrator.addSitesBasedOnMigratedApplications(oApplications);
		}
		setModelVersion(SharedConst.MODEL_VERSION_1);
	}

	/**
	 * Always returns null in this store.
	 */
	@Override
	public String getApplicationId(String aAppName, String aAppUrl, String aAccountId) {
		return null;
	}
	
	@Override
	public Account[] getAccounts(Uri aTrustedLocation) {
		return null;
	}

	@Override
	public Set<String> getAccountsKeys() {
		return null;
	}	
}
