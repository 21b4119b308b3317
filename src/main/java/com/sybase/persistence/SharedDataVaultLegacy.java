package com.sybase.persistence;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A shared vault of the older format, which the data vault content provider
 * reports through its existence URI without /v2. SharedDataVault migrates it on
 * the first unlock or password change. This library holds no reader of its
 * records: a legacy vault yields none, so the migration leaves a new empty
 * vault. No URI of the provider names the old store, so it is not deleted.
 */
class SharedDataVaultLegacy {

	/**
	 * Initialize the class.
	 * @param context the context
	 */
	static void init(final Context context) {
		// The legacy store is not reached, so no context is kept
	}

	/**
	 * Open the legacy vault with the given ID.
	 * @param dataVaultID the ID of the vault
	 */
	SharedDataVaultLegacy(final String dataVaultID) {
		// The records are not read, so nothing is kept
	}

	/**
	 * Delete a legacy vault: the provider offers no URI for it, so nothing is done.
	 * @param vaultId the ID of the vault
	 */
	static void deleteVault(final String vaultId) {
		// No URI of the provider names the legacy store
	}

	/**
	 * Unlock the legacy vault. The password is left as it is: the caller
	 * creates the new vault with it.
	 * @param password the password, may be null
	 * @param salt the salt, may be null
	 * @param migrate always true
	 */
	void unlock(final char[] password, final char[] salt, final boolean migrate) {
		// No records are read, so there is nothing to decrypt
	}

	/**
	 * Get the records of the vault.
	 * @return none: the records of the older format are not read
	 */
	List<DataRecord> getDataRecords() {
		// A fresh empty list: migrating copies nothing, and the new vault starts with no records.
		return new ArrayList<DataRecord>();
	}

	/**
	 * @return true: the legacy vault is migrated when unlocked and never opens itself
	 */
	boolean isLocked() {
		// Always true, so an unlock always goes through the migration and never reads this store.
		return true;
	}

	/**
	 * @return false: no password of a legacy vault is checked
	 */
	boolean isDefaultPasswordUsed() {
		// Always false, so no caller treats a legacy vault as using the default password.
		return false;
	}
}
