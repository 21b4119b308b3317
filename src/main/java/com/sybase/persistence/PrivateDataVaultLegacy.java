package com.sybase.persistence;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A private vault of the older format, kept in the table DATA_VAULT of the
 * vault database. PrivateDataVault takes a vault found only there as legacy and
 * migrates it on the first unlock or password change. This library writes no
 * such vault and holds no reader of its records: a legacy vault yields none, so
 * the migration leaves a new empty vault and removes the old rows.
 */
class PrivateDataVaultLegacy {
	/** The context used to reach the vault database */
	private static Context context = null;

	/**
	 * Initialize the class with a valid context.
	 * @param context the context
	 */
	static void init(final Context context) {
		// Must run before deleteVault, which reaches the database through this context; with none
		// set, getInstance fails on the null context.
		PrivateDataVaultLegacy.context = context;
	}

	/**
	 * Open the legacy vault with the given ID.
	 * @param dataVaultID the ID of the vault
	 */
	PrivateDataVaultLegacy(final String dataVaultID) {
		// The records are not read, so nothing is kept
	}

	/**
	 * Delete the rows of a legacy vault; the callers have found the table.
	 * @param vaultId the ID of the vault
	 */
	static void deleteVault(final String vaultId) throws DataVaultException {
		// Removes only this vault's rows from DATA_VAULT. The table must exist, or SQLite reports
		// an error.
		PrivateVaultDatabase.getInstance(context).getDb().delete("DATA_VAULT",
				"vault_id = ?", new String[] { vaultId });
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
		// A new empty list on each call: the migration copies nothing and the new vault starts
		// without records.
		return new ArrayList<DataRecord>();
	}

	/**
	 * @return true: the legacy vault is migrated when unlocked and never opens itself
	 */
	boolean isLocked() {
		// Never false, so every unlock goes through the migration instead of opening this vault.
		return true;
	}

	/**
	 * @return false: no password of a legacy vault is checked
	 */
	boolean isDefaultPasswordUsed() {
		// Never true, so no caller treats a legacy vault as using the default password.
		return false;
	}
}
