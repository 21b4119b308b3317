package com.sybase.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A DataVault is a SQLite database which stores data under a name in an
 * encrypted format. A DataVault must be unlocked before using. A DataVault
 * relocks itself automatically if it has been idle for a certain amount of
 * time. The class supports strings and byte arrays.
 *
 */
public class PrivateDataVault extends DataVault {	
	/** The lock object used to lock on */
	private static Object lockObject = new Object();
	/** The context used to access data from DB */
	private static Context context = null;
	
	/** The set of config keys with long values */
	private static final Set<String> LONG_CONF_KEYS = new HashSet<String>();
	/** The set of config keys with boolean values */
	private static final Set<String> BOOLEAN_CONF_KEYS = new HashSet<String>();
	/** The set of config keys with an encryption pasword based on retry key */
	private static final Set<String> RETRY_CONF_KEYS = new HashSet<String>();

	static {
		LONG_CONF_KEYS.add("LastUnlockTime");
		LONG_CONF_KEYS.add("LockTimeout");
		LONG_CONF_KEYS.add("PasswordTimeout");
		LONG_CONF_KEYS.add("LastPasswordResetTime");
		LONG_CONF_KEYS.add("VersionNumber");
		LONG_CONF_KEYS.add("MinLength");
		LONG_CONF_KEYS.add("MinUniqueChars");
		
		BOOLEAN_CONF_KEYS.add("PasswordPolicyEnabled");
		BOOLEAN_CONF_KEYS.add("DefaultPasswordAllowed");
		BOOLEAN_CONF_KEYS.add("HasDigits");
		BOOLEAN_CONF_KEYS.add("HasUpper");
		BOOLEAN_CONF_KEYS.add("HasLower");
		BOOLEAN_CONF_KEYS.add("HasSpecial");
		
		RETRY_CONF_KEYS.add("RetryLimit");
		RETRY_CONF_KEYS.add("RetryCount");
	}
	
	/** The Legacy vault implementation for handling legacy data */
	private PrivateDataVaultLegacy legacyVault;

	/** The data vault encryption keys */
	private SecretKey valueEncryptionKey, dbKeyEncryptionKey, retryEncryptionKey;	
	/** Whether the vault was unlocked with the default passcode */
	private boolean defaultPasscodeUsed = false;

	/** The AESCBC cipher */
	private static final Cipher aesCBCCipher;	
	/** The Secret key factory */
	private static final SecretKeyFactory secretKeyFactory;
	/** The IV key */
	private byte[] ivKey = null;

	/** The data vault unique identifier */
	private String dataVaultID;

	/**
	 * Instantiates a new private data vault, either creating it or opening
	 * an existing one.
	 * 
	 * @param dataVaultID
	 *            : The dataVaultID of the vault
	 * @param create
	 *            : true to create a new vault, false to open an existing one
	 * @param password
	 *            : password used in key generation when creating the vault
	 * @throws DataVaultException
	 */
	private PrivateDataVault(final String dataVaultID, 
			final boolean create, final char[] password)
		throws DataVaultException {
		if (dataVaultID == null || dataVaultID.length() == 0) {
			throw new DataVaultException("Invalid parameter", 4);
		}
		this.dataVaultID = dataVaultID;
		
		// lockObject is static, so all vaults share one monitor and one database. The nested
		// synchronized calls are reentrant.
		synchronized (lockObject) {
			checkContext();
			this.dataVaultID = dataVaultID;
			boolean vaultExists = vaultExists(dataVaultID);
			
			// Error codes: 3 means the vault does not exist and 1 means it already exists. Legacy
			// vaults are detected by having no row in DATA_VAULT_2.
			if (!create && !vaultExists) {
				throw new DataVaultException("Vault does not exist", 3);
			} else if (create && vaultExists) {
				throw new DataVaultException("Vault already exists", 1);
			} else if (!create) {				
				// GET
				// Test for the data vault's existence under the new scheme
				if (!vaultExists(dataVaultID, "DATA_VAULT_2")) {
					// Initialize legacy vault
					legacyVault = new PrivateDataVaultLegacy(dataVaultID);				
				} else {
					// An existing vault opens locked, with only the IV and retry key loaded.
					loadDataVault();
				}
			} else {
				// CREATE
				createDataVault(password);
			}
		}
	}

	/** Initialize the class */
	static {
		// The class cannot load without PBKDF2WithHmacSHA1 and AES/CBC/PKCS5Padding.
		try {
			secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		} catch (NoSuchAlgorithmException e) {
			throw new ExceptionInInitializerError(e);
		}
		try {
			aesCBCCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		} catch (Exception x) {
			throw new ExceptionInInitializerError(x);
		}
	}	

	/**
	 * Initialize the DataVault class with a valid context. This must be
	 * invoked before using the datavault API.
	 * 
	 * @param context
	 *            : The context invoking this call
	 * @throws DataVaultException
	 *             on error
	 */
	public static void init(final Context context)
		throws DataVaultException {
		if (context == null) {
			throw new DataVaultException("Invalid parameter", 4);
		} else {
			// The context is static and shared by every vault. It must be set before any vault
			// call, or checkContext throws code 4.
			synchronized (lockObject) {
				PrivateDataVault.context = context;
			}
		}
		PrivateDataVaultLegacy.init(context);
	}

	/**
	 * Create a new DataVault with the specified name and password. The salt
	 * is ignored. If the password is null, a key derived from the stored salt
	 * is used (default password). Note that modifying the password must use
	 * the corresponding API.
	 * 
	 * @param dataVaultID
	 *            : The dataVaultID of the vault
	 * @param password
	 *            : password used in key generation for the vault
	 * @param salt
	 *            : unused
	 * @return DataVault
	 * @throws DataVaultException
	 */
	@Deprecated
	public static PrivateDataVault createVault(final String dataVaultID, 
			final String password, final String salt)
		throws DataVaultException {
		char[] pwdChars = null;
		if (password != null) {
			pwdChars = password.toCharArray();
		}
		return PrivateDataVault.createVault(dataVaultID, pwdChars);
	}

	/**
	 * Create a new DataVault with the specified name and password. If the
	 * password is null, a key derived from the stored salt is used (default
	 * password). Note that modifying the password must use the corresponding
	 * API.
	 * 
	 * @param dataVaultID
	 *            : The ID of the vault
	 * @param password
	 *            : password used in key generation for the vault
	 * @return DataVault
	 * @throws DataVaultException
	 */
	public static PrivateDataVault createVault(final String dataVaultID, 
			final char[] password)
		throws DataVaultException {		
		return new PrivateDataVault(dataVaultID, true, password);
	}

	/**
	 * Retrieve the vault for the specified vaultID. The vault must be
	 * created beforehand using the createVault API.
	 * 
	 * @param dataVaultID
	 *            : The vaultID of the vault
	 * @return DataVault
	 * @throws DataVaultException
	 *             on error
	 */
	public static PrivateDataVault getVault(final String dataVaultID)
		throws DataVaultException {		
		return new PrivateDataVault(dataVaultID, false, null);
	}

	/**
	 * Delete a vault with the specified vault ID in the corresponding
	 * database.
	 * 
	 * @param vaultId
	 *            : The vaultID of the vault to be deleted
	 * 
	 * @throws DataVaultException
	 */
	public static void deleteVault(final String vaultId)
		throws DataVaultException {
		if (vaultId == null) {
			throw new DataVaultException("Invalid parameter", 4);
		}
		
		// Delete from legacy table if needed
		if (PrivateDataVault.isTable("DATA_VAULT")) {
			PrivateDataVaultLegacy.deleteVault(vaultId);
		}
				
		synchronized (lockObject) {
			checkContext();
			
			// Delete from new table
			PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
			// This removes every row of the vault, including salts, IV and config. Open instances
			// then fail checkDeleted with code 3.
			db.getDb().delete("DATA_VAULT_2",
					"vault_id = ?", new String[] { vaultId });
		}
	}

	/**
	 * Check if the underlying vault for the PrivateDataVault object still
	 * exists.
	 * @param vaultId the ID of the vault
	 * @return true if the specified vaultID exists in the database
	 * @throws DataVaultException on internal error.
	 */
	public static boolean vaultExists(final String vaultId) 
		throws DataVaultException {
		// Check for new table
		boolean isThere = PrivateDataVault.vaultExists(vaultId, "DATA_VAULT_2");				
		
		// If not there, check for legacy table
		if (!isThere && PrivateDataVault.isTable("DATA_VAULT")) {
			// The legacy table is consulted only when present and only when the new table has no
			// row.
			isThere = PrivateDataVault.vaultExists(vaultId, "DATA_VAULT");			
		}
		
		return isThere;
	}
	
	/**
	 * Internal use only. Check if the underlying vault for the given vault ID exists.
	 * @param vaultId the ID of the vault
	 * @param table the table to look in
	 * @return true if the specified vaultID exists in the database
	 * @throws DataVaultException on internal error.
	 */
	private static boolean vaultExists(final String vaultId, final String table) 
		throws DataVaultException {
		if (vaultId == null) {
			throw new DataVaultException("Invalid parameter", 4);
		}

		synchronized (lockObject) {
			checkContext();
			PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
			Cursor curs = db.getDb().query(table,
					new String[] { "vault_id" }, "vault_id = ? ",
					new String[] { vaultId }, null, null, null);
			try {
				return curs.moveToFirst();
			} finally {
				curs.close();
			}
		}
	}
	
	/**
	 * Check if given table exists in the new database.
	 * @param table Table to be checked for existence.
	 * @return True if the table exists, false otherwise.
	 */
	private static boolean isTable(final String table) {
		// Query new database
		PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
		Cursor curs = db.getDb().rawQuery(
				"SELECT name FROM sqlite_master WHERE type='table' AND name=?",
				new String[] { table });

		// Return existence
		return curs.moveToFirst();
	}

	/**
	 * Checks if the container app is installed on the device
	 *
	 * @param context The context through which the package manager is obtained
	 * @return boolean true if the container app is installed.
	 */
	public static boolean isContentProviderInstalled(final Context context) {
		boolean installed = false;
		synchronized (lockObject) {
			try {
				context.getPackageManager().getPackageInfo(
						"com.sybase.dataprovider", 0);
				installed = true;
			} catch (PackageManager.NameNotFoundException e) {
				// Not installed
			}
		}
		return installed;
	}

	/**
	 * Unlock the data vault with the password used earlier.
	 * 
	 * @param password
	 *            : password used to unlock the vault
	 * @param salt
	 *            : salt used to unlock a legacy vault
	 * @throws DataVaultException
	 *             on error
	 * @deprecated use unlock(char[] password)
	 */
	@Override
	@Deprecated
	public void unlock(final String password, final String salt)
			throws DataVaultException {
		synchronized (lockObject) {
			if (legacyVault != null) {
				char[] pwdArr = null;
				if (password != null) {
					pwdArr = password.toCharArray();
				}
				
				char[] saltArr = null;
				if (salt != null) {
					saltArr = salt.toCharArray();
				}
				
				// Migration calls createDataVault, which zeroes the array it receives.
				// internalUnlock below therefore gets its own fresh copy of the password.
				legacyVault.unlock(pwdArr, saltArr, true);
				if (password != null) {
					migrateData(password.toCharArray());
				} else {
					migrateData(null);
				}
			}
				
			// Now invoke new method.
			if (password != null) {
				internalUnlock(password.toCharArray(), true);
			} else {
				internalUnlock(null, true);
			}
		}
	}
	
	/**
	 * Unlock the data vault with the vault passcode used earlier.
	 * 
	 * @param password
	 *            : password used to unlock the vault
	 * @throws DataVaultException
	 *             on error
	 */
	@Override
	public void unlock(final char[] password) throws DataVaultException {	
		// After migration the vault is already unlocked with keys from createDataVault, so
		// internalUnlock is not called on that path.
		synchronized (lockObject) {
			// If in legacy mode, migrate it first
			if (legacyVault != null) {
				// First unlock legacy vault
				if (password != null) {
					legacyVault.unlock(password, null, true);		
				} else {
					legacyVault.unlock(null, null, true);
				}
				
				// Migrate the vault
				migrateData(password);								
			} else {
				// Not in legacy mode - normal unlock procedure
				internalUnlock(password, true);
			}
		}
	}
	
	/**
	 * Move the records of the legacy vault into a newly created vault.
	 * 
	 * @param password
	 *            : password for the new vault
	 */
	private void migrateData(final char[] password) {
        // Migration runs in one transaction, so a failure while re-inserting records rolls back
        // the new rows and the legacy deletion together.
        final PrivateVaultDatabase oDb = PrivateVaultDatabase.getInstance(context);
        final SQLiteDatabase db = oDb.getDb();
        db.beginTransaction();
        
        try {
	        // Collect all the existing rows in the vault
        	List<DataRecord> oldRecs = legacyVault.getDataRecords();
	    	
	    	// Clear legacy vault
		    legacyVault = null;
		    // legacyVault is cleared before createDataVault so this instance works in the new
		    // scheme from here on. The legacy rows are removed inside the same transaction.
		    PrivateDataVaultLegacy.deleteVault(dataVaultID);
	        
	        // Initialize new vault
	        createDataVault(password);
	        
	        // Now import the rows back into the vault
	        for (DataRecord rec : oldRecs) {
	        	final int type = rec.getType();	
			
				switch (type) {
				// Types 0, 2 and 3 are data records and are stored unchanged under the new keys.
				// Their type is kept in the is_config column.
				case 0 :
				case 2 :
				case 3 :	
					// Save key/value as is
					internalSetValue(rec.getKey(), rec.getValue(), type);
					break;
					
				// Legacy config values are decimal strings, and booleans are stored as 0 or 1.
				// They all pass through setConfigLong, which also routes RetryCount and RetryLimit
				// to the retry key.
				case 1 :				
					// Config value
					if (LONG_CONF_KEYS.contains(rec.getKey())
							|| BOOLEAN_CONF_KEYS.contains(rec.getKey()) 
							|| RETRY_CONF_KEYS.contains(rec.getKey())) {					
						// Long type config value
						setConfigLong(rec.getKey(), Long.parseLong(new String(rec.getValue())));
					} else {
						// Config names outside the three sets are not migrated and are lost with
						// the legacy vault.
						Log.w("MIGRATION", "Unknown config key: " + rec.getKey());
					}					
					break;					
					
				// Records of any other type are dropped without a log entry.
				default :					
				}
	        }
	        
	        // Finally, set success to commit the transaction
	        db.setTransactionSuccessful();
        } finally {
	        db.endTransaction();
        }
	}
	
	/** Lock the vault. Any further operations will fail after this */
	@Override
	public void lock() throws DataVaultException {
		// The IV and retry key survive a lock, so retry config stays accessible while locked.
		if (legacyVault == null) {
			checkDeleted();
			synchronized (lockObject) {
				// Do not clear ivKey or saltKey, just the encryption key
				valueEncryptionKey = null;
				dbKeyEncryptionKey = null;
				defaultPasscodeUsed = false;
			}
		}
	}

	/**
	 * Returns the lock status of the vault i.e whether it is unlocked/locked.
	 * @return boolean true if locked
	 * @throws DataVaultException on internal error.
	 */
	@Override
	public boolean isLocked() throws DataVaultException {
		boolean locked = true;
		
		if (legacyVault != null) {
			locked = legacyVault.isLocked();
		} else {
			checkDeleted();
			synchronized (lockObject) {
				// The key is revalidated on each check, so a password change or recreation by
				// another instance locks this one, signalled with code 8. Only dbKeyEncryptionKey
				// decides the locked state here.
				if (dbKeyEncryptionKey != null) {
					if (!isValidDBKeyEncryptionKey(dbKeyEncryptionKey)) {
						// Something happened to the encryption credentials?
						valueEncryptionKey = null;
						defaultPasscodeUsed = false;
						throw new DataVaultException(
								"Credentials have changed. Vault is now locked.", 8);
					}
					// Timeout expiry locks the vault as a side effect and reports it as locked.
					if (!hasTimeoutElapsed()) {
						locked = false;
					} else {
						lock();
					}
				}
			}
		}
		return locked;
	}

	/**
	 * Reset the lock timeout of the vault to start from now.
	 * @throws DataVaultException on internal error.
	 */
	@Override
	public void resetLockTimeout() throws DataVaultException {
		checkDeleted();
		synchronized (lockObject) {
			checkUnlocked();
			setLastUnlockTime();
		}
	}

	/**
	 * Reset the password timeout of the vault. Used when the password is
	 * reset.
	 * @throws DataVaultException on internal error.
	 */
	protected void resetPasswordTimeout() throws DataVaultException {
		checkDeleted();
		synchronized (lockObject) {
			checkUnlocked();
			setLastPasswordResetTime();
		}
	}

	/**
	 * Change the password used for unlocking the underlying data
	 * vault. Any further unlocks MUST use the new credentials.
	 * 
	 * @param password
	 *            : password used for the vault
	 * @param salt
	 *            : unused
	 * @deprecated use modifyPassword(char[] password)
	 * @throws DataVaultException on internal error.
	 */
	@Override
	@Deprecated
	public void changePassword(final String password, final String salt)
			throws DataVaultException {
		if (password != null) {
			modifyPassword(password.toCharArray());
		} else {
			modifyPassword(null);
		}
	}
		
	/**
	 * Change the vault key used for unlocking the underlying data
	 * vault. Any further unlocks MUST use the new credentials.
	 * 
	 * @param password
	 *            : password used for the vault
	 * @throws DataVaultException on internal error.
	 */
	@Override
	public void modifyPassword(final char[] password) throws DataVaultException {
		checkDeleted();
		
		synchronized (lockObject) {
		// Everything below runs in one transaction. If any step throws, endTransaction runs
		// without success and the new salt, the re-encrypted rows and the deletions are all rolled
		// back together.
		final PrivateVaultDatabase pvd = PrivateVaultDatabase.getInstance(context);
        final SQLiteDatabase db = pvd.getDb();
        db.beginTransaction();
        try {		
				checkUnlocked();
		
				checkPasswordCompatibility(password, false);
		
				// backup old keys
				SecretKey oldValueEncryptionKey = valueEncryptionKey;
				SecretKey oldDbKeyEncryptionKey = dbKeyEncryptionKey;
				SecretKey oldRetryEncryptionKey = retryEncryptionKey;
		
				// save new salt
				byte[] saltK = new byte[32];
				SecureRandom random = new SecureRandom();
				random.nextBytes(saltK);
				saveSalt(saltK, dataVaultID, true);
		
				// generate new encryption keys (from new password)
				byte[] saltV = loadSalt(dataVaultID, false);
				valueEncryptionKey = PrivateDataVault.deriveEncryptionKey(password, saltV);
				dbKeyEncryptionKey = PrivateDataVault.deriveEncryptionKey(password, saltK);
				// The retry key is derived from the vault ID and the new saltK, so it changes
				// along with the password. RetryLimit is re-encrypted below with the old and new
				// retry keys for that reason.
				retryEncryptionKey = PrivateDataVault.deriveEncryptionKey((dataVaultID + "{DDB45DB3-2637-4dd1-9031-00113148FE44}").toCharArray(), saltK);
		
				defaultPasscodeUsed = (password == null);
		
				// re-encrypt key/values with new keys
				checkContext();		
		
				// Copy all the old keys to memory to ensure that they are all
				// read before transaction completes
				List<String> oldEncryptedDBKeys = new ArrayList<String>();				
				// All old item keys are read into memory first, because the loop below deletes and
				// inserts rows in the same table it would otherwise be iterating.
				Cursor curs = pvd.getDb().query("DATA_VAULT_2",
							new String[] { "item_key" },
							"vault_id = ? and is_config <> 1",
							new String[] { dataVaultID }, null, null, null);
				try {				
					for (boolean found = curs.moveToFirst(); found; found = curs.moveToNext()) {
						oldEncryptedDBKeys.add(curs.getString(0));						
					}
				} finally {
					curs.close();
				}
				
				// DB is still in transaction and will not be destroyed yet as next
				// step is to delete keys as they are processed from the same table.
		
				// Now enumerate over each key
				for (int i = 0; i < oldEncryptedDBKeys.size(); i++) {
					// Decrypt the key using the DBKey encryption key
					String oldEncryptedDBKey = oldEncryptedDBKeys.get(i);
					// The old name is recovered with the old DBKey key before the old row is
					// deleted. The item key is only a ciphertext of the name, so it cannot be
					// re-keyed directly.
					String oldDBKey = decodeString(decryptDBKey(
							hashKeyToByteArray(oldEncryptedDBKey),
							oldDbKeyEncryptionKey));
									
					// Then read the corresponding value and type and delete
					// the old row
					byte[] value = null;
					int type = 0;				
					curs = pvd.getDb().query("DATA_VAULT_2",
								new String[] { "item_value", "is_config" },
								"vault_id = ? and item_key = ? and is_config <> 1",
								new String[] { dataVaultID, oldEncryptedDBKey },
								null, null, null);
					try {
				        if (curs.moveToFirst()) {
				        	value = curs.getBlob(0);
				        	type = curs.getInt(1);
				        }
					} finally {
						curs.close();
					}
					pvd.getDb().delete("DATA_VAULT_2", "vault_id = ? and item_key = ? and is_config <> 1",
						new String[] { dataVaultID, oldEncryptedDBKey });
			        
			        // If needed, add new entry under new keys
			        if (value != null) {		        
				        // Decrypt the key and value using the old keys, then
				        // encrypt both of them using the new keys
				        String newEncryptedHashKey = byteArrayToHashKey(
				        		encryptDBKey(encodeString(oldDBKey), dbKeyEncryptionKey));
						byte[] newEncryptedValue = encrypt(decrypt(value,
								oldValueEncryptionKey), valueEncryptionKey);
				
						// Insert the new encrypted entry
				        pvd.getDb().delete("DATA_VAULT_2", "vault_id = ? and item_key = ? and is_config <> 1", new String[] { dataVaultID, newEncryptedHashKey });
				        
				        ContentValues cv = new ContentValues();
				        cv.put("item_value", newEncryptedValue);			        
						cv.put("vault_id", dataVaultID);
						cv.put("item_key", newEncryptedHashKey);
						// The stored type is carried over, so string and byte-array entries keep
						// their type check after the password change.
						cv.put("is_config", type);
						long n = pvd.getDb().insert("DATA_VAULT_2", null, cv);
						if (n == -1) {
							throw new DataVaultException(
									"Error inserting row into DB", 7);
						}
			        }
				}
		
				// Now, re-encrypt each of the special configuration keys
				reEncryptConfigValue("LastUnlockTime", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				// Config values are re-keyed by name, one call each. A config name added elsewhere
				// must also be added here, or it becomes unreadable after a password change.
				// "VersionNumber" in particular must stay in this list for
				// isValidDBKeyEncryptionKey.
				reEncryptConfigValue("LockTimeout", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				reEncryptConfigValue("PasswordTimeout", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				reEncryptConfigValue("LastPasswordResetTime", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				reEncryptConfigValue("VersionNumber", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				reEncryptConfigValue("PasswordPolicyEnabled", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				reEncryptConfigValue("DefaultPasswordAllowed", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				reEncryptConfigValue("MinLength", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				reEncryptConfigValue("HasDigits", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				reEncryptConfigValue("HasUpper", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				reEncryptConfigValue("HasLower", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				reEncryptConfigValue("HasSpecial", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				reEncryptConfigValue("MinUniqueChars", oldDbKeyEncryptionKey,
						dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
				// RetryLimit uses the retry key for both the item key and the value, matching
				// setConfigLong.
				reEncryptConfigValue("RetryLimit", oldRetryEncryptionKey,
						retryEncryptionKey, oldRetryEncryptionKey, retryEncryptionKey);
		
				// Set the last unlock time to now
				setLastUnlockTime();
				// Set the last password reset
				setLastPasswordResetTime();
			// The caller's new password array is zeroed here and must not be reused after this
			// call.
			cleanPassword(password);
			db.setTransactionSuccessful();
        } finally {
	        db.endTransaction();
        }
		}
	}
	
	/**
	 * Change the password used for unlocking the underlying data
	 * vault. Any further unlocks MUST use the new credentials.
	 * 
	 * @param currentPassword
	 *            : The current password used for the vault
	 * @param currentSalt
	 *            : The current salt used for a legacy vault
	 * @param newPassword
	 *            : The new password for the vault
	 * @param newSalt
	 *            : unused
	 * @deprecated use modifyPassword(char[] currentPassword, char[] newPassword)
	 * @throws DataVaultException on internal error.
	 */
	@Override
	@Deprecated
	public void changePassword(final String currentPassword,
			final String currentSalt, final String newPassword,
			final String newSalt) 
		throws DataVaultException {
		synchronized (lockObject) {
			if (legacyVault != null) {
				char[] currPwdArr = null;
				if (currentPassword != null) {
					currPwdArr = currentPassword.toCharArray();
				}
				
				char[] currSaltArr = null;
				if (currentSalt != null) {
					currSaltArr = currentSalt.toCharArray();
				}
				
				legacyVault.unlock(currPwdArr, currSaltArr, true);
				migrateData(newPassword != null ? newPassword.toCharArray() : null);
			} else {
				char[] curPwdArray = null, newPwdArray = null;
				if (currentPassword != null) {
					curPwdArray = currentPassword.toCharArray();
				}
				if (newPassword != null) {
					newPwdArray = newPassword.toCharArray();
				}		
				
				modifyPassword(curPwdArray, newPwdArray);
			}
		}
	}
		
	/**
	 * Change the vault key used for unlocking the underlying data
	 * vault. Any further unlocks MUST use the new credentials.
	 * 
	 * @param currentPassword
	 *            : The current password used for the vault
	 * @param newPassword
	 *            : The new password for the vault
	 * @throws DataVaultException on internal error.
	 */
	@Override
	public void modifyPassword(final char[] currentPassword,
			final char[] newPassword) 
		throws DataVaultException {
		synchronized (lockObject) {
			if (legacyVault != null) {
				if (currentPassword != null) {
					legacyVault.unlock(currentPassword, null, true);		
				} else {
					legacyVault.unlock(null, null, true);
				}
				
				migrateData(newPassword);
			} else {
				// The soft unlock verifies the current password, counts a failure against the
				// retry limit, and zeroes currentPassword.
				internalUnlock(currentPassword, false);
				modifyPassword(newPassword);
			}
		}
	}

	/**
	 * Set the password policy for the vault. This clears out any previous
	 * policy set for the vault. Any further unlocks MUST adhere to the new
	 * policies set.
	 * 
	 * @param passwordPolicy
	 *            : The password policies to be applied for the vault
	 * @throws DataVaultException on general error
	 */
	@Override
	public void setPasswordPolicy(DVPasswordPolicy passwordPolicy)
			throws DataVaultException {
		checkDeleted();
		synchronized (lockObject) {
			checkUnlocked();
			if (passwordPolicy == null) {
				// Use the default password policy if the input is invalid
				passwordPolicy = new DVPasswordPolicy();
			}
			// Every value is validated before anything is written, so a negative value leaves the
			// old policy intact.
			if (passwordPolicy.getMinLength() < 0) {
				throw new DataVaultException(
						"Numeric argument may not be negative", 4);
			}
			if (passwordPolicy.getExpirationDays() < 0) {
				throw new DataVaultException(
						"Numeric argument may not be negative", 4);
			}
			if (passwordPolicy.getMinUniqueChars() < 0) {
				throw new DataVaultException(
						"Numeric argument may not be negative", 4);
			}
			if (passwordPolicy.getLockTimeout() < 0) {
				throw new DataVaultException(
						"Numeric argument may not be negative", 4);
			}
			if (passwordPolicy.getRetryLimit() < 0) {
				throw new DataVaultException(
						"Numeric argument may not be negative", 4);
			}

			setConfigBool("DefaultPasswordAllowed",
					passwordPolicy.getIsDefaultPasswordAllowed());
			setConfigLong("MinLength", passwordPolicy.getMinLength());
			setConfigBool("HasDigits", passwordPolicy.getHasDigits());
			setConfigBool("HasUpper", passwordPolicy.getHasUpper());
			setConfigBool("HasLower", passwordPolicy.getHasLower());
			setConfigBool("HasSpecial", passwordPolicy.getHasSpecial());
			setConfigLong("PasswordTimeout", passwordPolicy.getExpirationDays());
			setConfigLong("MinUniqueChars", passwordPolicy.getMinUniqueChars());
			setConfigLong("LockTimeout", passwordPolicy.getLockTimeout());
			// The vault is locked after the policy is written, so the next unlock runs the new
			// policy against the password.
			setConfigLong("RetryLimit", passwordPolicy.getRetryLimit());
			
			// Lock the vault
			lock();
		}
	}

	/**
	 * Get the password policies for the vault.
	 * 
	 * @return The vault password policies
	 * @throws DataVaultException
	 *             on error
	 */
	@Override
	public DVPasswordPolicy getPasswordPolicy() throws DataVaultException {
		return internalGetPasswordPolicy(true);
	}

	/**
	 * Returns whether the default password is being used or not.
	 * @return boolean true if the default password is being used
     */
	@Override
	public boolean isDefaultPasswordUsed() {
		boolean defaultPasswordUsed;
		
		if (legacyVault != null) {
			defaultPasswordUsed = legacyVault.isDefaultPasswordUsed();
		} else {
			checkDeleted();
			synchronized (lockObject) {
				defaultPasswordUsed = true;
				if (valueEncryptionKey != null) {
					defaultPasswordUsed = defaultPasscodeUsed;
				} else {
					// While locked, this tests whether the default-password key finds the
					// VersionNumber record. A vault without saltK reports false.
					byte[] saltK = loadSalt(dataVaultID, true);
					if (saltK == null) {
						defaultPasswordUsed = false;
					} else {
						// Generate the DB Key encryption key
						SecretKey dbKeyEncryptionKey = PrivateDataVault
								.deriveEncryptionKey(null, saltK);
		
						// Check if corresponding record exists in DB
						if (!isValidDBKeyEncryptionKey(dbKeyEncryptionKey)) {
							defaultPasswordUsed = false;
						}
					}
				}
			}
		}
		return defaultPasswordUsed;
	}

	/**
	 * Set a new key/value pair in the vault. If the key already exist, its
	 * value is overwritten. Note that the vault must be unlocked for this call
	 * to succeed. If the value is null, the corresponding key, if existing, is
	 * deleted.
	 * 
	 * @param name
	 *            : The name of the vault entry
	 * @param value
	 *            : The byte array value of the vault entry
	 * @throws DataVaultException
	 *             on error
	 */
	@Override
	public void setValue(final String name, final byte[] value)
			throws DataVaultException {
		// New entries get type 3 (byte array) in versioned vaults and type 0 (untyped) otherwise.
		// The type is only written on insert, so overwriting an existing name keeps its original
		// type.
		if (PrivateDataVault.this.getVersionNumber() > 0) {
			internalSetValue(name, value, 3);
		} else {
			internalSetValue(name, value, 0);
		}
	}

	/**
	 * Get the byte array value corresponding to the given key.
	 * 
	 * @param name
	 *            : The name to lookup in the vault
	 * @return byte[] The byte array value for the corresponding name
	 * @throws DataVaultException
	 *             on error
	 */
	@Override
	public byte[] getValue(final String name) throws DataVaultException {
		return internalGetValue(name, 3);
	}

	/**
	 * Set a new key/string pair in the vault. If the key already exist, its
	 * value is overwritten. Note that the vault must be unlocked for this
	 * call to succeed. If the value is null, the corresponding key, if
	 * existing, is deleted.
	 * 
	 * @param name
	 *            : The name of the vault entry
	 * @param value
	 *            : The string value of the vault entry
	 * @throws DataVaultException
	 *             on error
	 */
	@Override
	public void setString(final String name, final String value)
			throws DataVaultException {
		if (PrivateDataVault.this.getVersionNumber() > 0) {
			internalSetValue(name, encodeString(value), 2);
		} else {
			internalSetValue(name, encodeString(value), 0);
		}
	}

	/**
	 * Get the String value corresponding to the given key
	 * 
	 * @param name
	 *            : The name to lookup in the vault
	 * @return String The string value for the corresponding name
	 * @throws DataVaultException
	 *             on error
	 */
	@Override
	public String getString(final String name) throws DataVaultException {
		return decodeString(internalGetValue(name, 2));
	}

	/**
	 * Get the byte array value corresponding to the given key, checking
	 * that the stored type matches the requested one.
	 * 
	 * @param name
	 *            : The name to lookup in the vault
	 * @param type
	 *            : The requested data type
	 * @return byte[] The byte array value for the corresponding name
	 * @throws DataVaultException
	 *             on error
	 */
	private byte[] internalGetValue(final String name, final int type)
			throws DataVaultException {
		checkDeleted();
		synchronized (lockObject) {
			checkUnlocked();
			if (name == null || name.length() == 0) {
				throw new DataVaultException(
						"Name argument may not be empty or null", 4);
			}

			// Generate the DBKey for the corresponding name
			String encryptedDBKey = byteArrayToHashKey(
					encryptDBKey(encodeString(name), dbKeyEncryptionKey));

			checkContext();
			PrivateVaultDatabase oDb = PrivateVaultDatabase.getInstance(context);
			Cursor oCurs = oDb.getDb().query("DATA_VAULT_2",
					new String[] { "item_value", "is_config" },
					"vault_id = ? and item_key = ? and is_config <> 1",
					new String[] { dataVaultID, encryptedDBKey }, null, null,
					null);
			try {				
		        if (!oCurs.moveToFirst()) {
		        	return null;
		        }
		        
		        byte[] encryptedValue = oCurs.getBlob(0);
		        // getVersionNumber defaults to 1 when the record is missing, so type checking
		        // applies only to vaults created at version 2.
		        if ((encryptedValue != null) && (PrivateDataVault.this.getVersionNumber() > 1)) {
		        	// Check data types
		        	int iThisType = oCurs.getInt(1);
		        	// Type 0 entries, and type 0 requests, match anything. Otherwise a string read
		        	// of a byte-array entry, or the reverse, fails with code 12. Vaults at version
		        	// 1 or lower skip this check.
		        	if (type == 0 || iThisType == 0 || type == iThisType) {
		        		// Can get value - types are the same or general case
		        	} else {
		        		// Cannot get value
		        		throw new DataVaultException(
				        		"Name argument may not be empty or null", 12);
		        	}
		        }
		        
		        return decrypt(encryptedValue, valueEncryptionKey);
			} finally {
				oCurs.close();
			}
		}
	}

	/**
	 * Delete a key value pair in the vault with the specified name.
	 * 
	 * @param name
	 *            : The name of the entry to be deleted
	 * @throws DataVaultException
	 */
	@Override
	public void deleteValue(final String name) throws DataVaultException {
		checkDeleted();
		synchronized (lockObject) {
			checkUnlocked();
			setValue(name, null);
		}
	}

	/**
	 * Gets an array of entry names of type DVDataName in the vault
	 * @return DVDataName[] An array of DataVault entry names of type DVDataName
	 * @throws DataVaultException on internal error.
	 */
	@Override
	public DVDataName[] getDataNames() throws DataVaultException {
		final List<DVDataName> datavaultNames = new ArrayList<DVDataName>();
		checkDeleted();
		synchronized (lockObject) {
			checkUnlocked();
			
			checkContext();
			PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);

			Cursor curs = db.getDb().query("DATA_VAULT_2",
					new String[] { "item_key", "is_config" },
					"vault_id = ? and is_config <> 1",
					new String[] { dataVaultID }, null, null, null);
			try {
				for (boolean hasNext = curs.moveToFirst(); hasNext; hasNext = curs.moveToNext()) {
					String encryptedHashKey = curs.getString(0);
					DVDataName dvDataName = new DVDataName();
					// The name starts as empty so a row with a null item key still yields an entry
					// instead of being skipped.
					dvDataName.setName("");
					if (encryptedHashKey != null) {						
						dvDataName.setName(
								decodeString(decryptDBKey(
										hashKeyToByteArray(encryptedHashKey),
										dbKeyEncryptionKey)));
					}
					// The type is the raw is_config value, so callers see 0, 2 or 3.
					dvDataName.setType(curs.getInt(1));
					datavaultNames.add(dvDataName);
				}
			} finally {
				curs.close();
			}
		}
		return datavaultNames.toArray(new DVDataName[0]);
	}

	/**
	 * Set the lock timeout of the vault
	 * 
	 * @param timeoutSeconds
	 *            : The timeout in seconds after which the vault locks
	 * @throws DataVaultException
	 *             on error
	 */
	@Override
	public void setLockTimeout(final int timeoutSeconds)
			throws DataVaultException {
		checkDeleted();
		if (timeoutSeconds < 0) {
			throw new DataVaultException(
					"Numeric argument may not be negative", 4);
		}
		
		checkUnlocked();
		setConfigLong("LockTimeout", timeoutSeconds);		
	}

	/**
	 * Gets the lock timeout of the vault in seconds
	 * @return int The lock timeout of the vault in seconds
	 * @throws DataVaultException on internal error.
	 */
	@Override
	public int getLockTimeout() throws DataVaultException {		
		// Values are stored as long and narrowed to int. Setters only accept int, so the narrowing
		// is lossless for values written here.
		return (int)getConfigLong("LockTimeout", 0L, true);
	}

	/**
	 * Set the retry limit for the vault i.e. number of retries before the vault
	 * gets destroyed
	 * 
	 * @param limit
	 *            : The number of retries
	 * @throws DataVaultException
	 *             on error
	 */
	@Override
	public void setRetryLimit(final int limit) throws DataVaultException {
		checkDeleted();
		if (limit < 0) {
			throw new DataVaultException(
					"Numeric argument may not be negative", 4);
		}
		
		checkUnlocked();
		setConfigLong("RetryLimit", limit);		
	}
	
	@Override
    public int getRetryLimit() throws DataVaultException {
		// RetryLimit is readable while locked because it uses the retry key.
		return (int)getConfigLong("RetryLimit", 0L, false);		
    }

	/**
	 * Unlock the data vault with the vault key used earlier.
	 * 
	 * @param password
	 *            : password used to unlock the vault
	 * @param hardUnlock
	 *            : whether to check password expiration and policy
	 * @throws DataVaultException
	 *             on error
	 */
	private void internalUnlock(final char[] password, final boolean hardUnlock)
			throws DataVaultException {
		checkDeleted();
		// Unlocking needs saltK. A vault without it reports invalid credentials with code 4,
		// separate from a wrong password (code 5).
		byte[] saltK = loadSalt(dataVaultID, true);
		if (saltK == null) {
			throw new DataVaultException("Invalid Credentials", 4);
		}
		
		// Generate the db key encryption key
		dbKeyEncryptionKey = PrivateDataVault.deriveEncryptionKey(password, saltK);

		// Check if corresponding record exists in DB
		if (!isValidDBKeyEncryptionKey(dbKeyEncryptionKey)) {
			// Invalid credentials
			dbKeyEncryptionKey = null;
			
			// Increment the retry count or destroy the vault if the retry limit is reached
			int retryLimit = (int)getConfigLong("RetryLimit", 0L, false);
			// The count is stored before the exception, so failures add up across instances and
			// restarts. With a limit of 3, failures one to three store counts 1 to 3, and the
			// fourth (count 4) deletes the vault. A limit of 0 means unlimited retries.
			int curRetryCount = getRetryCount() + 1;
			if (retryLimit > 0 && (curRetryCount > retryLimit)) {
				// Delete the vault
				deleteVault(dataVaultID);
			} else {
				// Increment the retry count
				setRetryCount(curRetryCount);
			}
			
			// Now throw the exception back
			throw new DataVaultException("Invalid Credentials", 5);
		}

		// Generate the value encryption key
		byte[] saltV = loadSalt(dataVaultID, false);
		// The value key must be derived before the policy check below. Policy values are config
		// rows encrypted with this key, so internalGetPasswordPolicy cannot read them without it.
		valueEncryptionKey = PrivateDataVault.deriveEncryptionKey(password, saltV);
		
		// Set the default password flag
		defaultPasscodeUsed = (password != null) ? false : true;
				
		// Check the expiration and password policy
		if (hardUnlock) {
			// Soft unlocks (hardUnlock false, used when changing the password) skip expiry and
			// policy checks, so an expired password can still be replaced.
			try {
				checkPasswordExpiration();
				checkPasswordCompatibility(password, false);
			} catch (DataVaultException e) {
				// The credentials were correct at this point, so the retry count is cleared even
				// though the unlock is refused for an expired or non-compliant password.
				setRetryCount(0);
				valueEncryptionKey = null;
				defaultPasscodeUsed = false;
				throw e;
			}
		}

		// Reset the retry count
		setRetryCount(0);

		// Set the last unlock time to now
		setLastUnlockTime();
		
		// Clean out the password before returning
		cleanPassword(password);
	}
	
	/**
	 * Clean password
	 * @param password The password to clean
	 */
	private void cleanPassword(final char[] password) {
		// This zeroes the caller's array in place.
		if (password != null) {
			for (int i = 0; i < password.length; i++) {
				password[i] = 0;
			}
		}
	}

	/**
	 * Set a key/value pair in the vault. If the key already exist, its value is
	 * overwritten. Note that the vault must be unlocked for this call to
	 * succeed. If the value is null, the corresponding key, if existing, is
	 * deleted.
	 * 
	 * @param name
	 *            : The name of the vault entry
	 * @param value
	 *            : The byte array value of the vault entry
	 * @param type
	 *            : The data type stored with a new entry
	 * @throws DataVaultException
	 *             on error
	 */
	private void internalSetValue(final String name, final byte[] value, final int type)
			throws DataVaultException {
		checkDeleted();
		synchronized (lockObject) {
			checkUnlocked();
			if (name == null || name.length() == 0) {
				throw new DataVaultException(
						"Name argument may not be empty or null", 4);
			}

			String encryptedDBKey = byteArrayToHashKey(encryptDBKey(
					encodeString(name), dbKeyEncryptionKey));
			
			// Now, lookup the item key to check if it exists
			checkContext();
			PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
			// A null value deletes the entry, which is how deleteValue works.
			if (value == null) {
				db.getDb().delete("DATA_VAULT_2",
						"vault_id = ? and item_key = ? and is_config <> 1",
						new String[] { dataVaultID, encryptedDBKey });
			} else {
				ContentValues cv = new ContentValues();
				cv.put("item_value", encrypt(value, valueEncryptionKey));					
				// Update first and insert only if no row matched. This keeps one row per vault and
				// item key without a unique constraint being relied on here.
				if (db.getDb().update("DATA_VAULT_2", cv,
						"vault_id = ? and item_key = ? and is_config <> 1",
						new String[] { dataVaultID, encryptedDBKey }) == 0) {
					cv.put("vault_id", dataVaultID);
					cv.put("item_key", encryptedDBKey);
					// The is_config column doubles as the entry type. Type 1 marks config rows, so
					// data queries filter with "is_config <> 1" to keep config out of reach of
					// setValue and getValue.
					cv.put("is_config", type);
					long n = db.getDb().insert("DATA_VAULT_2", null, cv);
					if (n == -1) {
						throw new DataVaultException(
								"Error inserting row into DB", 7);
					}
				}
			}
		}
	}

	/**
	 * Helper method to re-encrypt a configuration value with a new key.
	 * 
	 * @param configName The configuration name to re-encrypt
	 * @param oldDBKeyEncryptionKey The old DBKey encryption key
	 * @param newDBKeyEncryptionKey The new DBKey encryption key
	 * @param oldValueEncryptionKey The old value encryption key
	 * @param newValueEncryptionKey The new value encryption key
	 */
	private void reEncryptConfigValue(final String configName,
			final SecretKey oldDBKeyEncryptionKey, final SecretKey newDBKeyEncryptionKey,
			final SecretKey oldValueEncryptionKey, final SecretKey newValueEncryptionKey)
			throws DataVaultException {
		// Get the old encrypted key
		final String oldEncryptedDBKey = byteArrayToHashKey(
				encryptDBKey(encodeString(configName), oldDBKeyEncryptionKey));

		// Get the old value
		byte[] value = getConfigBlob(oldEncryptedDBKey);

		// Remove the old value
		setConfigBlob(oldEncryptedDBKey, null);

		// Re-encrypt the value with the new keys and store it
		if (value != null) {
			// Re-encrypt the value
			byte[] newEncryptedValue = encrypt(
					decrypt(value, oldValueEncryptionKey), newValueEncryptionKey);

			// Store the new encrypted value
			setConfigBlob(
					byteArrayToHashKey(encryptDBKey(encodeString(configName), newDBKeyEncryptionKey)),
					newEncryptedValue);
		}
	}
	
	/**
	 * Get the password policies for the vault. No checks are done if
	 * checkUnlocked is false.
	 * 
	 * @param checkUnlocked
	 *            : Whether to check if vault is unlocked or not
	 * @return The vault password policies
	 * @throws DataVaultException
	 *             on error
	 */
	private DVPasswordPolicy internalGetPasswordPolicy(boolean checkUnlocked)
			throws DataVaultException {
		checkDeleted();
		synchronized (lockObject) {
			if (checkUnlocked) {
				checkUnlocked();
			}
			DVPasswordPolicy passwordPolicy = new DVPasswordPolicy();
			// Defaults apply when a row is missing: the default password is allowed, and all other
			// limits are off (false or 0). Non-retry values are decrypted with the value key, so
			// reading them requires an unlocked or half-unlocked vault.
			passwordPolicy.setIsDefaultPasswordAllowed(getConfigBool(
					"DefaultPasswordAllowed", true, false));
			passwordPolicy.setMinLength((int) getConfigLong("MinLength", 0L,
					false));
			passwordPolicy.setHasDigits(getConfigBool("HasDigits", false, false));
			passwordPolicy.setHasUpper(getConfigBool("HasUpper", false, false));
			passwordPolicy.setHasLower(getConfigBool("HasLower", false, false));
			passwordPolicy
					.setHasSpecial(getConfigBool("HasSpecial", false, false));
			passwordPolicy.setExpirationDays((int) getConfigLong(
					"PasswordTimeout", 0L, false));
			passwordPolicy.setMinUniqueChars((int) getConfigLong(
					"MinUniqueChars", 0L, false));
			passwordPolicy.setLockTimeout((int) getConfigLong("LockTimeout", 0L, false));
			passwordPolicy.setRetryLimit((int)getConfigLong("RetryLimit", 0L, false));
			
			return passwordPolicy;
		}
	}
	
	/**
	 * Set the retry count for the vault i.e. number of authentication retries
	 * @param count : The number of retries
	 * @throws DataVaultException on internal error.
	 */
	private void setRetryCount(final int count)	throws DataVaultException {
		// Stored with the retry key, so failed unlocks can update it while locked.
		setConfigLong("RetryCount", count);
	}

	/**
	 * Get the retry count for the vault i.e. number of authentication retries
	 * @return int The number of retries
	 * @throws DataVaultException on internal error.
	 */
	private int getRetryCount() throws DataVaultException {
		return ((int) getConfigLong("RetryCount", 0L, false));
	}

	/**
	 * Set the last unlocked time of the vault to the current time in milliseconds
	 * @throws DataVaultException on internal error.
	 */
	private void setLastUnlockTime() throws DataVaultException {
		// Times are milliseconds since the epoch, read by the timeout checks.
		setConfigLong("LastUnlockTime", new Date().getTime());
	}

	/**
	 * Set the last password reset time of the vault to the current time in milliseconds
	 * @throws DataVaultException on internal error.
	 */
	private void setLastPasswordResetTime() throws DataVaultException {
		setConfigLong("LastPasswordResetTime", new Date().getTime());
	}

	/**
	 * Get the version of the data vault including the data contents (not
	 * metadata)
	 * 
	 * @return int The version number of the data vault
	 * @throws DataVaultException
	 * 
	 */
	private int getVersionNumber() throws DataVaultException {
		// This defaults to 1 when missing and requires an unlocked vault.
		return (int) getConfigLong("VersionNumber", 1L, true);
	}

	/** Check if this DataVault is still valid for use
	 * @throws DataVaultException
	 *             on internal error
	 */
	private void checkDeleted() throws DataVaultException {
		// Nearly every operation begins here, so any instance becomes unusable once its vault is
		// deleted, including deletion on reaching the retry limit.
		if (!vaultExists(dataVaultID)) {
			throw new DataVaultException("Vault deleted", 3);
		}
	}

	/**
	 * Internal method to set a long config value in the vault.
	 * 
	 * @param dbKey
	 *            : string key to set
	 * @param value
	 *            : long value
	 * @throws DataVaultException
	 *             on error
	 */
	private void setConfigLong(final String dbKey, final long value)
			throws DataVaultException {
		checkDeleted();
		
		// RetryCount and RetryLimit use the retry key for both the item key and the value. Every
		// other config name uses the password-derived keys. getConfigLong must make the same
		// choice, or the row is not found.
		final boolean isRetry = isRetryConfig(dbKey);
		synchronized (lockObject) {
			String s = byteArrayToHashKey(encryptDBKey(encodeString(dbKey),
					(isRetry ? retryEncryptionKey : dbKeyEncryptionKey)));

			checkContext();			
			PrivateVaultDatabase oDb = PrivateVaultDatabase.getInstance(context);

			ContentValues cv = new ContentValues();
			
			SecretKey key = (isRetry ? retryEncryptionKey : valueEncryptionKey);
			// Config values are stored as encrypted decimal text, so 300 is stored as the bytes of
			// "300".
			cv.put("item_value", encrypt(Long.toString(value).getBytes(),
					key));
			
			if (oDb.getDb().update("DATA_VAULT_2", cv,
					"vault_id = ? and item_key = ? and is_config = 1",
					new String[] { dataVaultID, s }) == 0) {
				cv.put("vault_id", dataVaultID);
				cv.put("item_key", s);
				cv.put("is_config", 1);
				oDb.getDb().insert("DATA_VAULT_2", null, cv);
			}
		}
	}
	
	/**
	 * Check whether the config is retry config
	 * @param	configName	Name of the config
	 * @return true if is retry config
	 */
	private boolean isRetryConfig(final String configName) {
		return (configName.equals("RetryCount") || configName.equals("RetryLimit"));
	}
	
	/**
	 * Internal method to get a long config value from the vault. No checks are
	 * done if checkUnlocked is set to false.
	 * 
	 * @param dbKey
	 *            : Name of the value to get
	 * @param defaultValue
	 *            : default value to use
	 * @param checkUnlocked
	 *            : whether to check if vault is unlocked or not
	 * @return long value
	 * @throws DataVaultException
	 *             on error
	 */
	private long getConfigLong(final String dbKey, final long defaultValue,
			final boolean checkUnlocked) throws DataVaultException {
		checkDeleted();
		final boolean isRetry = isRetryConfig(dbKey);
		synchronized (lockObject) {
			if (checkUnlocked) {
				checkUnlocked();
			}
			long result = defaultValue;
			String s = byteArrayToHashKey(encryptDBKey(encodeString(dbKey),
					(isRetry ? retryEncryptionKey : dbKeyEncryptionKey)));
			checkContext();
			PrivateVaultDatabase oDb = PrivateVaultDatabase.getInstance(context);
			Cursor oCurs = oDb.getDb().query("DATA_VAULT_2",
					new String[] { "item_value" },
					"vault_id = ? and item_key = ? and is_config = 1",
					new String[] { dataVaultID, s }, null, null, null);
			try {
				if (oCurs.moveToFirst()) {
					byte[] abCrypt = oCurs.getBlob(0);
					// A null blob leaves the default in place. A row that fails to decrypt throws
					// instead.
					byte[] abVal = decrypt(abCrypt, 
							(isRetry ? retryEncryptionKey : valueEncryptionKey));
					if (abVal != null) {
						result = Long.parseLong(new String(abVal));
					}
				}
			} finally {
				oCurs.close();
			}
			return result;
		}
	}

	/**
	 * Internal method to set a boolean config value in the vault.
	 * 
	 * @param dbKey
	 *            : Name of the config to set
	 * @param value
	 *            : boolean value
	 * @throws DataVaultException
	 *             on error
	 */
	private void setConfigBool(final String dbKey, final boolean value)
			throws DataVaultException {
		// Booleans are stored as 1 or 0 through the long path. Any non-zero value reads back as
		// true.
		setConfigLong(dbKey, value ? 1L : 0L);
	}

	/**
	 * Internal method to get a boolean config value from the vault. No checks
	 * are done if checkUnlocked is false.
	 * 
	 * @param dbKey
	 *            : name of value to check
	 * @param defaultValue
	 *            : default value to use
	 * @param checkUnlocked
	 *            : whether to check if vault is unlocked or not
	 * @return boolean config value
	 * @throws DataVaultException
	 *             on error
	 */
	private boolean getConfigBool(final String dbKey, final boolean defaultValue,
			final boolean checkUnlocked) throws DataVaultException {
		long lDefault = (defaultValue ? 1L : 0L);
		long lValue = getConfigLong(dbKey, lDefault, checkUnlocked);
		return lValue != 0L;
	}

	/**
	 * Set the value of a config blob
	 * 
	 * @param dbKey
	 *            : name of value to set
	 * @param value
	 *            : value to set
	 * @throws DataVaultException
	 *             on error
	 */
	private void setConfigBlob(final String dbKey, final byte[] value)
			throws DataVaultException {
		synchronized (lockObject) {
			checkContext();
			PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
			ContentValues cv = new ContentValues();
			cv.put("item_value", value);
			// The blob is stored as given, without encryption. Callers pass already-encrypted
			// values or null.
			if (db.getDb().update("DATA_VAULT_2", cv,
					"vault_id = ? and item_key = ? and is_config = 1",
					new String[] { dataVaultID, dbKey }) == 0) {				
				cv.put("vault_id", dataVaultID);
				cv.put("item_key", dbKey);
				cv.put("is_config", 1);
				db.getDb().insert("DATA_VAULT_2", null, cv);
			}
		}
	}

	/**
	 * Gets the blob value of a config.
	 * 
	 * @param dbKey
	 *            : Name of the value to get
	 * @return byte[] : blob value of config
	 * @throws DataVaultException
	 *             on error
	 */
	private byte[] getConfigBlob(final String dbKey) throws DataVaultException {
		synchronized (lockObject) {
			checkContext();
			PrivateVaultDatabase oDb = PrivateVaultDatabase.getInstance(context);
			Cursor oCurs = oDb.getDb().query("DATA_VAULT_2",
					new String[] { "item_value" },
					"vault_id = ? and item_key = ? and is_config = 1",
					new String[] { dataVaultID, dbKey }, null, null, null);
			try {
				if (!oCurs.moveToFirst()) {
					return null;
				}
				return oCurs.getBlob(0);
			} finally {
				oCurs.close();
			}
		}
	}
	
	/** Check if current time is past lock timeout of vault
	 * @return true if current time is past lock timeout of vault
	 * @throws DataVaultException on internal error.
	 */
	private boolean hasTimeoutElapsed() throws DataVaultException {
		boolean expired = false;
		int lockTimeout = (int) getConfigLong("LockTimeout", 0L, false);
		if (lockTimeout > 0) {
			long now = new Date().getTime();
			long lastUnlock = getConfigLong("LastUnlockTime", 0L, false);
			// A last unlock time in the future, for example after the clock was set back, counts
			// as expired rather than extending the session.
			if (lastUnlock > now) {
				// Last unlock lies in the future: lock the vault 
				lock();
				expired = true;
			} else if ((now - lastUnlock) > ((long) lockTimeout * 1000)) {
				lock();
				expired = true;
			}
		}
		return expired;
	}

	/**
	 * Throw an exception if the vault is locked.
	 * @throws DataVaultException if the vault is locked or on internal error.
	 */
	private void checkUnlocked() throws DataVaultException {
		if (isLocked()) {
			throw new DataVaultException("Vault is locked", 8);
		}
	}

	/**
	 * Checks if the password has expired in the vault. If it has, a
	 * DataVaultException is thrown.
	 * @throws DataVaultException on internal error.
	 */
	private void checkPasswordExpiration()
		throws DataVaultException {
		if (hasPasswordExpired()) {
			throw new DataVaultException("Password has expired.", 57);
		}
	}

	/**
	 * Checks if a given passcode is compatible (satisfies) the password policy
	 * for the vault.
	 * 
	 * @param password
	 *            : The password to check
	 * @param checkUnlocked
	 *            : whether to check if vault is unlocked or not
	 * @throws DataVaultException
	 *             on any error
	 */
	private void checkPasswordCompatibility(final char[] password,
			final boolean checkUnlocked) throws DataVaultException {
		// Get the password policy
		DVPasswordPolicy passwordPolicy = internalGetPasswordPolicy(checkUnlocked);

		// Check if set to not allow default password
		if (passwordPolicy.getIsDefaultPasswordAllowed() == false
				&& (password == null || password.length == 0)) {
			// A null or empty password is the default password. It is rejected only when the
			// policy disallows it.
			throw new DataVaultException(
					"Password Violates set password policy", 50);
		} else if (passwordPolicy.getIsDefaultPasswordAllowed() == false
				|| (password != null && password.length != 0)) {
			// Get the parameters of the password
			final int iLength = password.length;
			boolean hasDigits = false;
			boolean hasUpper = false;
			boolean hasLower = false;
			boolean hasSpecial = false;
			int uniqueCharCount = 0;

			for (int i = 0; i < password.length; i++) {
				char c = password[i];
				if (c >= '0' && c <= '9') {
					hasDigits = true;
				} else if (c >= 'A' && c <= 'Z') {
					hasUpper = true;
				} else if (c >= 'a' && c <= 'z') {
					hasLower = true;
				} else {
					// Only ASCII digits and letters are classified. Every other character,
					// including non-ASCII letters and spaces, counts as special.
					hasSpecial = true;
				}
				
				// Get count of unique chars
				boolean unique = true;
				// A character counts as unique only the first time it appears, so "aabb" has 2
				// unique characters. The loop is quadratic in the password length.
				for (int k = 0; k < i; k++) {
					if (password[k] == password[i]) {
						unique = false;
						break;
					}
				}
				if (unique) {
					uniqueCharCount++;
				}
			}

			// Validate the password using the parameters
			if (passwordPolicy.getMinLength() > 0 
				&& iLength < passwordPolicy.getMinLength()) {
				// A minimum of 0 disables the length and unique-character checks. Violations
				// report codes 51 to 56, one per rule, and only the first failing rule is
				// reported.
				throw new DataVaultException(
						"Password Violates set password policy", 51);
			} else if (passwordPolicy.getHasDigits() && !hasDigits) {
				throw new DataVaultException(
						"Password Violates set password policy", 52);
			} else if (passwordPolicy.getHasUpper() && !hasUpper) {
				throw new DataVaultException(
						"Password Violates set password policy", 53);
			} else if (passwordPolicy.getHasLower() && !hasLower) {
				throw new DataVaultException(
						"Password Violates set password policy", 54);
			} else if (passwordPolicy.getHasSpecial() && !hasSpecial) {
				throw new DataVaultException(
						"Password Violates set password policy", 55);
			} else if (passwordPolicy.getMinUniqueChars() > 0
					&& uniqueCharCount < passwordPolicy.getMinUniqueChars()) {
				throw new DataVaultException(
						"Password Violates set password policy", 56);
			}
		}
	}
	
	/**
	 * Check the context and throw an error if it is not initialized
	 * @throws DataVaultException
	 */
	private static void checkContext() throws DataVaultException {
    	if (PrivateDataVault.context == null) {
    		throw new DataVaultException(
    				"Context not initialized", 4);
    	}
	}
	
	/**
	 * Helper method to load data vault in memory
	 */
	private void loadDataVault() {
		// Get the iv key
		ivKey = loadIVKey(dataVaultID);		
        
        // Get the retry encryption key
		byte[] saltKey = PrivateDataVault.this.loadSalt(dataVaultID, true);
		// Retry config is encrypted with a key derived only from the vault ID and saltK.
		// RetryCount and RetryLimit can therefore be read and written while the vault is locked,
		// which a failed unlock needs. The password-derived keys stay null until unlock.
		retryEncryptionKey = PrivateDataVault.deriveEncryptionKey((dataVaultID + "{DDB45DB3-2637-4dd1-9031-00113148FE44}").toCharArray(), saltKey);
	}
	
	/**
	 * Helper method to create data vault
	 */
	private void createDataVault(final char[] password) {
		// Generate salt for DBKeys
		byte[] saltKey = new byte[32];
		// Two independent 32-byte salts: saltK for item keys and retry config, saltV for values.
		SecureRandom random = new SecureRandom();
		random.nextBytes(saltKey);
		saveSalt(saltKey, dataVaultID, true);
		
		// Generate salt for values
		byte[] saltValue = new byte[32];
		SecureRandom valueRandom = new SecureRandom();
		valueRandom.nextBytes(saltValue);
		saveSalt(saltValue, dataVaultID, false);
		
		// Generate IV key
		this.ivKey = new byte[16];
		// The IV must be saved before any encryptDBKey call, since every item key depends on it.
		// It is 16 bytes to match the AES block size.
		SecureRandom ivRandom = new SecureRandom();
		ivRandom.nextBytes(this.ivKey);
		saveIVKey(this.ivKey, dataVaultID);

		// Get the retry encryption key
		this.retryEncryptionKey = PrivateDataVault.deriveEncryptionKey(
				(dataVaultID + "{DDB45DB3-2637-4dd1-9031-00113148FE44}").toCharArray(), saltKey);
		
		// Compute the encryption key
		valueEncryptionKey = PrivateDataVault.deriveEncryptionKey(password,
				saltValue);
		// The keys must be set before the VersionNumber record is written, because that record is
		// what later unlocks test against.
		dbKeyEncryptionKey = PrivateDataVault.deriveEncryptionKey(password,
				saltKey);
		
		// A null password means the default password, derived from the salt.
		defaultPasscodeUsed = (password != null) ? false : true;
		
		// Set the version number
		setConfigLong("VersionNumber", 2L);
		
		// Set the password change and unlock time to now
		setLastPasswordResetTime();
		setLastUnlockTime();
		
		// The caller's array is zeroed here, so callers that still need the password must pass a
		// copy.
		cleanPassword(password);
	}
	
	/**
	 * Derive Encryption key from password and salt
	 * 
	 * @param password
	 *            : The password to derive the key from
	 * @param saltBytes
	 *            : The salt to use for key derivation
	 * @return SecretKey The encryption key derived from the password and salt
	 */
	private static SecretKeySpec deriveEncryptionKey(char[] password, final byte[] saltBytes)
			throws DataVaultException {
		// Both salts must already be stored. A vault row missing saltK or saltV fails here rather
		// than deriving a key from nothing.
		if (saltBytes == null) {
			throw new NullPointerException();
		}

		// PBKDF2 with HMAC-SHA1 at 1000 iterations, producing 256 bits. The result is used as an
		// AES-256 key. Changing either number changes every derived key, and existing vaults stop
		// unlocking.
		final int iterationCount = 1000;
		final int dkLen = 256;
		SecretKey secretKey;
		
		try {
			// Create the secret key using PBEKeySpec
			// If password is null or empty, use the salt bytes as the password
			if (password == null || password.length == 0) {
				// A null or empty password becomes the "default password": the salt bytes widened
				// to chars. Anyone holding the salt row can derive this key. The caller's array is
				// not touched because only the local reference is reassigned.
				password = new char[saltBytes.length];
				for (int i = 0; i < saltBytes.length; i++) {
					password[i] = (char) saltBytes[i];
				}
			}
			
			PBEKeySpec keySpec = new PBEKeySpec(password, saltBytes, iterationCount, dkLen);
			secretKey = secretKeyFactory.generateSecret(keySpec);
			// This clears the copy held by the key spec. Clearing the caller's array is left to
			// cleanPassword.
			keySpec.clearPassword();
		} catch (InvalidKeySpecException e) {
			// Convert into a datavault exception
			throw new DataVaultException("Key could not be generated", 0, e);
		}

		// Return the SecretKey wrapped in a SecretKeySpec
		return new SecretKeySpec(secretKey.getEncoded(), "AES");
	}

	/**
	 * Load salt for the vault from the database
	 * 
	 * @param vaultID
	 *            : Name of the vault
	 * @param isSaltKey
	 *            : true for the DBKey salt, false for the value salt
	 * @return byte[] The salt value
	 */
	private static byte[] loadSalt(final String vaultID, final boolean isSaltKey) {
		if (vaultID == null) {
			throw new DataVaultException(
					"Invalid parameter", 4);
		}

		// Salts and the IV are stored under plain item keys with is_config 1, so they can be read
		// before any key exists. They cannot collide with encrypted item keys, which are never
		// these literal names.
		final String dbKeyName = (isSaltKey ? "saltK" : "saltV");
		
		synchronized (lockObject) {
			checkContext();
			PrivateVaultDatabase od = PrivateVaultDatabase.getInstance(context);
			Cursor curs = od.getDb().query("DATA_VAULT_2",
					new String[] { "item_value" },
					"vault_id = ? and item_key = ? and is_config = 1",
					new String[] { vaultID, dbKeyName }, null, null, null);
			try {
				if (!curs.moveToFirst()) {
					return null;
				}
				return curs.getBlob(curs.getColumnIndex("item_value"));
			} finally {
				curs.close();
			}
		}
	}

	/**
	 * Save salt for the vault to the database
	 * 
	 * @param saltBytes
	 *            : The salt value to save
	 * @param vaultID
	 *            : The vault name
	 * @param isSaltKey
	 *            : true for the DBKey salt, false for the value salt
	 */
	private void saveSalt(final byte[] saltBytes, final String vaultID,
			final boolean isSaltKey) {
		final String dbKeyName = (isSaltKey ? "saltK" : "saltV");
		
		synchronized (lockObject) {
			checkContext();
			PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);			
			ContentValues cv = new ContentValues();
			cv.put("item_value", saltBytes);
			if (db.getDb().update("DATA_VAULT_2", cv,
					"vault_id = ? and item_key = ? and is_config = 1",
					new String[] { vaultID, dbKeyName }) == 0) {				
				cv.put("vault_id", vaultID);
				cv.put("item_key", dbKeyName);
				cv.put("is_config", 1);
				db.getDb().insert("DATA_VAULT_2", null, cv);
			}
		}
	}

	/**
	 * Load IV key for the vault from the database
	 * 
	 * @param vaultID
	 *            : Name of the vault
	 * @return byte[] The iv key
	 */
	private static byte[] loadIVKey(final String vaultID) {
		if (vaultID == null) {
			throw new DataVaultException("Invalid parameter", 4);
		}

		final String dbKeyName = "ivKey";
		synchronized (lockObject) {
			checkContext();
			PrivateVaultDatabase od = PrivateVaultDatabase.getInstance(context);
			Cursor curs = od.getDb().query("DATA_VAULT_2",
					new String[] { "item_value" },
					"vault_id = ? and item_key = ? and is_config = 1",
					new String[] { vaultID, dbKeyName }, null, null, null);
			try {
				if (!curs.moveToFirst()) {
					return null;
				}
				return curs.getBlob(curs.getColumnIndex("item_value"));
			} finally {
				curs.close();
			}
		}
	}

	/**
	 * Save IV key for the vault to the database
	 * 
	 * @param ivKey
	 *            : The iv key value to save
	 * @param vaultID
	 *            : The vault name
	 */
	private void saveIVKey(final byte[] ivKey, final String vaultID) {
		final String dbKeyName = "ivKey";

		synchronized (lockObject) {
			checkContext();
			PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);			
			ContentValues cv = new ContentValues();
			cv.put("item_value", ivKey);
			if (db.getDb().update("DATA_VAULT_2", cv,
					"vault_id = ? and item_key = ? and is_config = 1",
					new String[] { vaultID, dbKeyName }) == 0) {				
				cv.put("vault_id", vaultID);
				cv.put("item_key", dbKeyName);
				cv.put("is_config", 1);
				db.getDb().insert("DATA_VAULT_2", null, cv);
			}
		}
	}

	/**
	 * Encrypts data with the Data Vault encryption key.
	 * 
	 * @param plainText
	 *            : The plain data to be encrypted
	 * @param encryptionKey
	 *            : The encryption key to use
	 * @return byte[] The encrypted data generated with the encryption key
	 */
	private byte[] encrypt(final byte[] plainText, final SecretKey encryptionKey)
			throws DataVaultException {
		// A null key means the vault is locked, reported with code 8. A null plaintext encrypts to
		// null.
		if (encryptionKey == null) {
			throw new DataVaultException("Vault is locked", 8);
		}
		byte[] result;
		if (plainText == null) {
			result = null;
		} else {
			try {
				// Values get a fresh 16-byte IV on each call, and the IV is stored in front of the
				// ciphertext. Two writes of the same value therefore differ, unlike item keys.
				final byte[] initializationVector = new byte[16];
				// Generate the initialization vector
				final SecureRandom random = new SecureRandom();
				random.nextBytes(initializationVector);
				final IvParameterSpec ivParameterSpec = new IvParameterSpec(initializationVector);

				// Set the Cipher to encrypt mode
				aesCBCCipher.init(Cipher.ENCRYPT_MODE, encryptionKey, ivParameterSpec);

				// Compute the SHA-256 checksum and append it to the data
				final byte[] digest = calculateSHA256(
						plainText).getBytes();
				
				// Layout before encryption is plaintext followed by the SHA-256 digest string.
				// decrypt strips exactly 64 bytes, so the encoded digest must stay 64 bytes long.
				// Example: a 10-byte value plus a 64-byte digest is 74 bytes, PKCS5 pads it to 80,
				// and the stored blob is 16 + 80 = 96 bytes.
				final byte[] input = new byte[plainText.length + digest.length];
				System.arraycopy(plainText, 0, input, 0, plainText.length);
				System.arraycopy(digest, 0, input, plainText.length, digest.length);

				// Get the encrypted bytes
				byte[] encrypted = aesCBCCipher.doFinal(input);

				// Copy the IV and encrypted bytes into the encrypted array
				result = new byte[initializationVector.length + encrypted.length];
				System.arraycopy(initializationVector, 0, result, 0, 16);
				System.arraycopy(encrypted, 0, result, 16, encrypted.length);
			} catch (Exception e) {
				throw new DataVaultException(e.getMessage(), 7, e);
			}
		}
		return result;
	}
	
	/**
	 * Encrypts DBKey with the Data Vault encryption key.
	 * 
	 * @param plainText
	 *            : The plain data to be encrypted
	 * @param encryptionKey
	 *            : The encryption key to use
	 * @return byte[] The encrypted data generated with the encryption key
	 */
	private byte[] encryptDBKey(final byte[] plainText, final SecretKey encryptionKey)
			throws DataVaultException {
		// Also used with the retry key, which is non-null while locked.
		if (encryptionKey == null) {
			throw new DataVaultException("Vault is locked", 8);
		}
		byte[] encrypted;
		if (plainText == null) {
			encrypted = null;
		} else {
			// The IV is fixed per vault so that the same name under the same key always gives the
			// same ciphertext. Item keys can then be found with an equality query on item_key. A
			// random IV here would make every stored name unreachable.
			try {
				// Use the fixed IV key so the result is deterministic
				final IvParameterSpec ivParameterSpec = new IvParameterSpec(ivKey);

				// Set the Cipher to encrypt mode
				aesCBCCipher.init(Cipher.ENCRYPT_MODE, encryptionKey, ivParameterSpec);

				// Get the encrypted bytes
				encrypted = aesCBCCipher.doFinal(plainText);
			} catch (Exception e) {
				throw new DataVaultException(e.getMessage(), 7, e);
			}
		}
		return encrypted;
	}
	
	/**
	 * Check if the specified DBKey encryption key is valid
	 * @param	dbKeyEncryptionKey	The key to check
	 * @return true if the key finds the vault's version number record
	 * @throws DataVaultException on internal error.
	 */
	private boolean isValidDBKeyEncryptionKey(SecretKey dbKeyEncryptionKey)
			throws DataVaultException {
		synchronized (lockObject) {
			// A candidate DBKey encryption key is accepted only if it maps "VersionNumber" to an
			// existing config row. No password hash is stored, so this row is the only proof of a
			// correct password. It must exist in every vault and must be re-encrypted whenever the
			// keys change.
			String dbKey = byteArrayToHashKey(encryptDBKey(encodeString("VersionNumber"),
					dbKeyEncryptionKey));
			PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
			Cursor curs = db.getDb().query("DATA_VAULT_2",
					new String[] { "item_value" },
					"vault_id = ? and item_key = ? and is_config = 1",
					new String[] { dataVaultID, dbKey }, null, null, null);
			try {
				if (curs.moveToFirst()) {
					return true;
				} else {
					return false;
				}
			} finally {
				curs.close();
			}
		}
	}

	/**
	 * PasswordTimeout is in days and is measured from LastPasswordResetTime. A value of 0 disables
	 * expiry.
	 */
	private boolean hasPasswordExpired() throws DataVaultException {
		int lockTimeout = (int) getConfigLong("PasswordTimeout", 0L, false);
		if (lockTimeout > 0) {
			long now = new Date().getTime();
			long lastUnlock = getConfigLong("LastPasswordResetTime", 0L, false);
			// A reset time in the future locks the vault and reports expiry.
			if (lastUnlock > now) {
				// Last reset lies in the future: lock the vault 
				lock();
				return true;
			}
			int secondToMillseconds = 1000;
			int minuteToSeconds = 60;
			int hourToMinutes = 60;
			int dayToHours = 24;
			// The long cast must come first because the product overflows int. Thirty days is 30 ×
			// 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which is above Integer.MAX_VALUE.
			if ((now - lastUnlock) > ((long) lockTimeout *
					dayToHours * hourToMinutes * minuteToSeconds * secondToMillseconds)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Decrypts data with the Data Vault encryption key.
	 * 
	 * @param cipherText
	 *            : The encrypted data to be decrypted
	 * @param encryptionKey
	 *            : The encryption key to use
	 * @return byte[] The decrypted data generated with the given encryption key
	 */
	private byte[] decrypt(final byte[] cipherText, final SecretKey encryptionKey)
			throws DataVaultException {
		// Any exception raised below, the locked check and the hash checks included, is rethrown
		// with code 6.
		try {
			// Fail if the vault is locked
			if (encryptionKey == null) {
				throw new DataVaultException("Vault is locked", 8);
			}
			byte[] data = null;
			if (cipherText == null) {
				return data;
			}

			// The first 16 bytes are the IV written by encrypt. A blob shorter than 16 bytes fails
			// on the negative array size and surfaces as code 6.
			final byte[] initializationVector = new byte[16];
			final byte[] encryptedBytes = new byte[cipherText.length - 16];
			System.arraycopy(cipherText, 0, initializationVector, 0, 16);
			System.arraycopy(cipherText, 16, encryptedBytes, 0, encryptedBytes.length);

			// Wrap the stored initialization vector
			final IvParameterSpec ivParameterSpec = new IvParameterSpec(initializationVector);

			// Set the Cipher to decrypt mode
			aesCBCCipher.init(Cipher.DECRYPT_MODE, encryptionKey, ivParameterSpec);

			// Decrypt the data
			final byte[] decrypted = aesCBCCipher.doFinal(encryptedBytes);

			// Take the decrypted data excluding the hash code
			if (decrypted.length < 64) {
				// A correctly decrypted record always holds at least the 64-byte digest, even for
				// an empty value.
				throw new DataVaultException(
						"No hash code in data record!", 0);
			}
			byte[] hash = new byte[64];
			data = new byte[decrypted.length - 64];
			System.arraycopy(decrypted, decrypted.length - 64, hash, 0, 64);
			System.arraycopy(decrypted, 0, data, 0, decrypted.length - 64);

			// Check the hash in the data record
			String ashCalc = calculateSHA256(data);
			// The trailing digest is compared with a digest recomputed over the recovered bytes. A
			// wrong key usually fails earlier on padding, and this check catches the rest.
			String hashRead = new String(hash);
			if (!ashCalc.equals(hashRead)) {
				throw new DataVaultException("Corrupt data record!", 0);
			}
			return data;
		} catch (Exception e) {
			// Convert to DataVaultException
			throw new DataVaultException(e.getMessage(), 6, e);
		}
	}
	
	/**
	 * Decrypts DBKey with the Data Vault encryption key.
	 * 
	 * @param cipherText
	 *            : The encrypted data to be decrypted
	 * @param encryptionKey
	 *            : The encryption key to use
	 * @return byte[] The decrypted data generated with the given encryption key
	 */
	private byte[] decryptDBKey(final byte[] cipherText, final SecretKey encryptionKey)
			throws DataVaultException {
		// Decrypting with the fixed vault IV reverses encryptDBKey. Failures surface as code 6.
		try {
			// Fail if the vault is locked
			if (encryptionKey == null) {
				throw new DataVaultException("Vault is locked", 8);
			}
			byte[] decrypted = null;
			if (cipherText == null) {
				return decrypted;
			}

			// Use the fixed IV key
			final IvParameterSpec ivParameterSpec = new IvParameterSpec(ivKey);

			// Set the Cipher to decrypt mode
			aesCBCCipher.init(Cipher.DECRYPT_MODE, encryptionKey, ivParameterSpec);

			// Decrypt the data
			decrypted = aesCBCCipher.doFinal(cipherText);
			return decrypted;
		} catch (Exception e) {
			// Convert to DataVaultException
			throw new DataVaultException(e.getMessage(), 6, e);
		}
	}
}
