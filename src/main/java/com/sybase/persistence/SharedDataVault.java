package com.sybase.persistence;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class is the mobile SDK implementation of the SharedDataVault class. Use of
 * this class requires the presence of the DataVault Content Provider 
 */
public class SharedDataVault extends DataVault {

	private static Context context;
	private static Object lockObject = new Object();
	private static ContentResolver s_oContentResolver = null;
	private static final Set<String> LONG_CONF_KEYS = new HashSet<String>();
	private static final Set<String> BOOLEAN_CONF_KEYS = new HashSet<String>();
	private static final Set<String> RETRY_CONF_KEYS = new HashSet<String>();
	private static final Uri DATA_PROVIDER_URI = Uri.parse("content://com.sybase.dataprovider.datavaultprovider/v2");
	private static final String DATA_PROVIDER_URI_STR = "content://com.sybase.dataprovider.datavaultprovider/v2";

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

	private boolean defaultPasscodeUsed = false;
	private SecretKey valueEncryptionKey;
	private SecretKey dbKeyEncryptionKey;
	private SecretKey retryEncryptionKey;
	private byte[] ivKey = null;
	private String dataVaultID;
	private SharedDataVaultLegacy legacyVault;

	/**
	 * Initialize the SharedDataVault class for use
	 * @param context Application context
	 * @throws DataVaultException Thrown if the SharedDataVault APIs are misused
	 */
	public static void init(Context context) throws DataVaultException {

		if (context == null) {
			throw new DataVaultException("Invalid parameter", 4);
		}

		synchronized (lockObject) {
			SharedDataVault.context = context;
			s_oContentResolver = context.getContentResolver();
		}
		
		SharedDataVaultLegacy.init(context);
	}

	/* ******************************************************************** */
	/* constructor */
	/* ******************************************************************** */
	private SharedDataVault(String dataVaultID, boolean create, char password[])
			throws DataVaultException {
		if (dataVaultID == null || dataVaultID.length() == 0) {
			throw new DataVaultException("Invalid parameter", 4);
		}

		this.dataVaultID = dataVaultID;
		synchronized (lockObject) {
			checkContext();

			this.dataVaultID = dataVaultID;
			boolean vaultExists = vaultExists(dataVaultID);
			if (!create && !vaultExists) {
				throw new DataVaultException("Vault does not exist", 3);
			} 
			 
			if (create && vaultExists) {
				throw new DataVaultException("Vault already exists", 1);
			}
			
			if (!create) {
				if (vaultExistsInLegacy(dataVaultID)) {
					legacyVault = new SharedDataVaultLegacy(dataVaultID);
				} else {
					loadDataVault();
				}
			} else {
				createDataVault(password);
			}

			
		}

	}

	/**
	 * Create a Shared Data Vault with the given name and password.
	 * @param dataVaultID	Vault ID
	 * @param password		Password
	 * @param salt          Ignored
	 * @return SharedDataVault instance
	 * @throws DataVaultException Thrown if there is an authentication problem
	 * @deprecated  Replaced by {@link #createVault(String, char[])}
	 */
	@Deprecated
	public static SharedDataVault createVault(String dataVaultID, String password, String salt)
			throws DataVaultException {
		
		char[] pwdArr = null;
		if (password != null) {
			pwdArr = password.toCharArray();
		}
		return createVault(dataVaultID, pwdArr);
	}
	
	/**
	 * Create a Shared Data Vault with the given name and password.
	 * @param dataVaultID	Vault ID
	 * @param password		Password
	 * @return SharedDataVault instance
	 * @throws DataVaultException Thrown if there is an authentication problem
	 */
	public static SharedDataVault createVault(String dataVaultID, char[] password)
		throws DataVaultException {

		return new SharedDataVault(dataVaultID, true, password);
	}
	
	/**
	 * Get an already existing Shared Data Vault
	 * @param dataVaultID	Existing vault ID
	 * @return SharedDataVault instance
	 * @throws DataVaultException Thrown if there is an authentication problem
	 */
	public static SharedDataVault getVault(String dataVaultID)
		throws DataVaultException {

		return new SharedDataVault(dataVaultID, false, null);
	}
	
	/**
	 * Delete a Shared Data Vault
	 * @param vaultId Vault ID of the vault to delete
	 * @throws DataVaultException Throws a DataVaultException if there is an error deleting the vault
	 */
	public static void deleteVault(String vaultId) throws DataVaultException {
		if (vaultId == null) {
			throw new DataVaultException("Invalid parameter", 4);
		}
		
		if (vaultExistsInLegacy(vaultId)) {
			SharedDataVaultLegacy.deleteVault(vaultId);
		}

		synchronized (lockObject) {
			checkContext();
			s_oContentResolver.delete(DATA_PROVIDER_URI, "vault_id = ?", new String[] {vaultId});
		}
	}
	
	/**
	 * Determine if a legacy Shared Data Vault with the given ID exists
	 * @param vaultId A vault ID to check
	 * @return true if the vault with the given ID exists and false if not
	 * @throws DataVaultException Throws a DataVaultException if there is an error determining if the vault exists
	 */
	private static boolean vaultExistsInLegacy(String vaultId) throws DataVaultException {
		if (vaultId == null) {
			throw new DataVaultException("Invalid parameter", 4);
		}

		synchronized (lockObject) {
			checkContext();
			String uri = "content://com.sybase.dataprovider.datavaultprovider/existence/" + URLEncoder.encode(vaultId);
			
			String sResult = s_oContentResolver.getType(Uri.parse(uri));
			if (sResult == null) {
				throw new DataVaultException("Content provider not installed", 100);
			} 
			
			return sResult.charAt(0) == '1';
		}
	}
	
	/**
	 * Determine if a Shared Data Vault with the given ID exists
	 * @param vaultId A vault ID to check
	 * @return true if the vault with the given ID exists and false if not
	 * @throws DataVaultException Throws a DataVaultException if there is an error determining if the vault exists
	 */
	public static boolean vaultExists(String vaultId) throws DataVaultException {
		if (vaultId == null) {
			throw new DataVaultException("Invalid parameter", 4);
		}

		synchronized (lockObject) {
			checkContext();
			String uri = DATA_PROVIDER_URI_STR + "/existence/" + URLEncoder.encode(vaultId);
			
			String sResult = s_oContentResolver.getType(Uri.parse(uri));
			if (sResult == null) {
				throw new DataVaultException("Content provider not installed", 100);
			} 
			
			return sResult.charAt(0) == '1';
		}
	}

    /**
     * Determine whether the DataVault Content Provider is installed
     * @param context The Android context in which to check
     * @return True if the Content Provider exists; false otherwise
     */
    public static boolean isContentProviderInstalled(Context context) {
        synchronized (lockObject) {
            try {
                context.getPackageManager().getPackageInfo("com.sybase.dataprovider", 0);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            
            return true;
        }
    }
    
	/**
	 * Unlock the Data Vault with the given password
	 * @param password	The password for the vault
	 * @param salt		Salt to apply to password, allowing null
	 * @throws DataVaultException Throws a DataVaultException if there is an error unlocking the vault
	 * @deprecated Replaced by {@link #unlock(char[])}
	 */
	@Override
	@Deprecated
	public void unlock(String password, String salt) throws DataVaultException {
		synchronized (lockObject) {
			if (this.legacyVault != null) {
				char[] pwdArr = null;
				if (password != null) {
					pwdArr = password.toCharArray();
				}
				
				char[] saltArr = null;
				if (salt != null) {
					saltArr = salt.toCharArray();
				}
				
				this.legacyVault.unlock(pwdArr, saltArr, true);
				if (password != null) {
					migrateData(password.toCharArray());
				} else {
					migrateData(null);
				}
			}
		}
		
		if (password != null) {
			internalUnlock(password.toCharArray(), true);
		} else {
			internalUnlock((char[]) null, true);
		}
	}
	
	/**
	 * Unlock the Data Vault with the given password
	 * @param password	The password for the vault
	 * @throws DataVaultException Throws a DataVaultException if there is an error unlocking the vault
	 */
	@Override
	public void unlock(char[] password) throws DataVaultException {
		synchronized (lockObject) {
			if (this.legacyVault != null) {
				if (password != null) {
					this.legacyVault.unlock(password, null, true);
				} else {
					this.legacyVault.unlock((char[]) null, null, true);
				}
				migrateData(password);
			} else {
				internalUnlock(password, true);
			}
		}
	}
	
	private void migrateData(char[] password) {
		List<DataRecord> oldRecs = this.legacyVault.getDataRecords();
		this.legacyVault = null;
		
		SharedDataVaultLegacy.deleteVault(this.dataVaultID);
		
		createDataVault(password);
		
		Iterator<DataRecord> iter = oldRecs.iterator();
		while (iter.hasNext()) {
			DataRecord rec = iter.next();
			int type = rec.getType();
			switch (type) {
				case 0:
				case 2:
				case 3:
					this.internalSetValue(rec.getKey(), rec.getValue(), type);
					break;
				case 1:
					if (LONG_CONF_KEYS.contains(rec.getKey()) || BOOLEAN_CONF_KEYS.contains(rec.getKey()) || RETRY_CONF_KEYS.contains(rec.getKey())) {
						this.setConfigLong(rec.getKey(), Long.parseLong(new String(rec.getValue())));
					} else {
						Log.w("MIGRATION", "Unknown config key: " + rec.getKey());
					}
					break;
			}
		}
	}

    /**
     * Locks a Data Vault
     *
     * @throws DataVaultException Throws a DataVaultException if there is an error locking the vault
     */
    @Override
    public void lock() throws DataVaultException {
    	if (this.legacyVault == null) {
			checkDeleted();
	    	synchronized (lockObject) {
				this.valueEncryptionKey = null;
		        this.dbKeyEncryptionKey = null;
				this.defaultPasscodeUsed = false;
			}
    	}
    }

    /**
     * Determines whether a Data Vault is locked
     *
     * @throws DataVaultException Throws a DataVaultException if there is an error determining whether the vault is locked
     * @return True if the vault is locked and false if not
     */
    @Override
    public boolean isLocked() throws DataVaultException {
    	if (this.legacyVault != null) {
    		return this.legacyVault.isLocked();
    	} else {
			checkDeleted();
	        boolean locked = true;
	
	        synchronized (lockObject) {
	        	if (dbKeyEncryptionKey != null) {
		        	if (isValidDBKeyEncryptionKey(this.dbKeyEncryptionKey)) {
						if (hasTimeoutElapsed()) {
			            	lock();
			            } else {
			                locked = false;
			            }
		        	} else {
		        		this.valueEncryptionKey = null;
		        		this.defaultPasscodeUsed = false;
		        		throw new DataVaultException("Credentials have changed. Vault is now locked.", 8);
		        	}
	        	}
	        }
	
	        return locked;
    	}
    }

    /**
     * Resets the lock timeout of a Data Vault
     *
     * @throws DataVaultException Throws a DataVaultException if there is an error resetting the lock timeout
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
	 * Resets the password timeout of a Data Vault
	 *
	 * @throws DataVaultException Throws a DataVaultException if there is an error resetting the password timeout
	 */
	protected void resetPasswordTimeout() throws DataVaultException {
		checkDeleted();
	    synchronized (lockObject) {
	        checkUnlocked();
	        setLastPasswordResetTime();
	    }
	}

    /**
     * Changes the password for a Data Vault
     *
     * @param password	The new password for the vault
     * @param salt		Ignored
     * @throws DataVaultException Throws a DataVaultException if there is an error changing the password
     * @deprecated Replaced by {@link #modifyPassword(char[])}
     */
    @Override
    @Deprecated
    public void changePassword(String password, String salt) throws DataVaultException {
    	if (password != null) {
    		modifyPassword(password.toCharArray());
    	} else {
    		modifyPassword((char[])null);
    	}
    }
    
    /**
     * Changes the password for a Data Vault
     *
     * @param password	The new password for the vault
     * @throws DataVaultException Throws a DataVaultException if there is an error changing the password
     */
    @Override
    public void modifyPassword(char[] password) throws DataVaultException {
		checkDeleted();
	    synchronized (lockObject) {
	        checkUnlocked();
	
	        checkPasswordCompatibility(password, false);
	
	        SecretKey oldValueEncryptionKey = this.valueEncryptionKey;
	        SecretKey oldDBKeyEncryptionKey = this.dbKeyEncryptionKey;
	
	        SecretKey oldRetryEncryptionKey = this.retryEncryptionKey;
	
	        byte[] saltK = new byte[32];
	        SecureRandom random = new SecureRandom();
	        random.nextBytes(saltK);
	        saveSalt(saltK, dataVaultID, true);
	
	        byte[] saltV = loadSalt(dataVaultID, false);
	
	        this.valueEncryptionKey = deriveEncryptionKey(password, saltV);
	        this.dbKeyEncryptionKey = deriveEncryptionKey(password, saltK);
	        this.retryEncryptionKey = deriveEncryptionKey((this.dataVaultID + "{DDB45DB3-2637-4dd1-9031-00113148FE44}").toCharArray(), saltK);
	
	        this.defaultPasscodeUsed = password == null;
	
	        Cursor curs = null;
	        checkContext();
	
	        List<String> oldEncryptedDBKeys = new ArrayList<String>();
	        try {
	            curs = s_oContentResolver.query(DATA_PROVIDER_URI, new String[] { "item_key" }, 
	                    "vault_id = ? and is_config <> 1", new String[] {dataVaultID}, null);
	
	            boolean hasNext = curs.moveToFirst();
	            while (hasNext) {
	                String oldEncryptedDBKey = curs.getString(0);
	                oldEncryptedDBKeys.add(oldEncryptedDBKey);
	                hasNext = curs.moveToNext();
	            }
	        }
	        finally {
	            if (curs != null) {
	                curs.close();
	            }
	        }
	
	        for (int i=0; i<oldEncryptedDBKeys.size(); i++) {
	            String oldEncryptedDBKey = oldEncryptedDBKeys.get(i);
	
	            String oldDBKey = decodeString(decryptDBKey(hashKeyToByteArray(oldEncryptedDBKey), oldDBKeyEncryptionKey));
	
	            byte[] value = null;
	            int type = 0;
	
	            try {
	                curs = s_oContentResolver.query(DATA_PROVIDER_URI, new String[] { "item_value", "is_config" }, 
	                        "vault_id = ? and item_key = ? and is_config <> 1", new String[] {dataVaultID, oldEncryptedDBKey}, null);
	
	                if (curs.moveToFirst()) {
	                    value = curs.getBlob(0);
	                    type = curs.getInt(1);
	                }
	
	            }
	            finally {
	                if (curs != null) {
	                    curs.close();
	                }
	            }
	
	            s_oContentResolver.delete(DATA_PROVIDER_URI, "vault_id = ? and item_key = ? and is_config <> 1", new String[] {dataVaultID, oldEncryptedDBKey});
	
	
	            if (value != null) {
	                String newEncryptedHashKey = byteArrayToHashKey(encryptDBKey(encodeString(oldDBKey), dbKeyEncryptionKey));
	
	                byte[] newEncryptedValue = encrypt(decrypt(value, oldValueEncryptionKey), valueEncryptionKey);
	
	                s_oContentResolver.delete(DATA_PROVIDER_URI, "vault_id = ? and item_key = ? and is_config <> 1", new String[] {dataVaultID, newEncryptedHashKey});
	
	                ContentValues cv = new ContentValues();
	                cv.put("item_value", newEncryptedValue);
	                cv.put("vault_id", dataVaultID);
	                cv.put("item_key", newEncryptedHashKey);
	                cv.put("is_config", type);
	                Uri uri = s_oContentResolver.insert(DATA_PROVIDER_URI, cv);
	
	                long rowId = ContentUris.parseId(uri);
	                if (rowId == -1) {
	                    throw new DataVaultException("Error inserting row into DB", 7);
	                }
	            }
	        }
	
	        reEncryptConfigValue("LastUnlockTime", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	        reEncryptConfigValue("LockTimeout", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	        reEncryptConfigValue("PasswordTimeout", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	        reEncryptConfigValue("LastPasswordResetTime", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	        reEncryptConfigValue("VersionNumber", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	
	        reEncryptConfigValue("PasswordPolicyEnabled", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	        reEncryptConfigValue("DefaultPasswordAllowed", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	        reEncryptConfigValue("MinLength", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	        reEncryptConfigValue("HasDigits", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	        reEncryptConfigValue("HasUpper", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	        reEncryptConfigValue("HasLower", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	        reEncryptConfigValue("HasSpecial", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	        reEncryptConfigValue("MinUniqueChars", oldDBKeyEncryptionKey, dbKeyEncryptionKey, oldValueEncryptionKey, valueEncryptionKey);
	
	        reEncryptConfigValue("RetryLimit", oldRetryEncryptionKey, this.retryEncryptionKey, oldRetryEncryptionKey, this.retryEncryptionKey);
	
	
	        setLastUnlockTime();
	        setLastPasswordResetTime();
	    }
	    
	    cleanPassword(password);
    }

    /**
     * Changes the password for a Data Vault
     *
     * @param currentPassword	The current password for the vault
     * @param currentSalt		Salt to apply to the current password, allowing null
     * @param newPassword		The new password for the vault
     * @param newSalt			Ignored
     * @throws DataVaultException Throws a DataVaultException if there is an error changing the password
     * @deprecated Replaced by {@link #modifyPassword(char[], char[])}
     */
    @Override
    @Deprecated
    public void changePassword(String currentPassword, String currentSalt, String newPassword, String newSalt) throws DataVaultException {
    	synchronized (lockObject) {
    		if (this.legacyVault != null) {
    			char[] currPwdArr = null;
    			if (currentPassword != null) {
    				currPwdArr = currentPassword.toCharArray();
    			}
    			
    			char[] currSaltArr = null;
    			if (currentSalt != null) {
    				currSaltArr = currentSalt.toCharArray();
    			}
    			
    			this.legacyVault.unlock(currPwdArr, currSaltArr, true);
    			this.migrateData(newPassword != null ? newPassword.toCharArray() : null);
    		} else {
    			char[] curPwdArray = null;
    			char[] newPwdArray = null;
    			if (currentPassword != null) {
    				curPwdArray = currentPassword.toCharArray();
    			}
    			if (newPassword != null) {
    				newPwdArray = newPassword.toCharArray();
    			}
    			this.modifyPassword(curPwdArray, newPwdArray);
    		}
    	}
	}
    
    /**
     * Changes the password for a Data Vault
     *
     * @param currentPassword	The current password for the vault
     * @param newPassword		The new password for the vault
     * @throws DataVaultException Throws a DataVaultException if there is an error changing the password
     */
    @Override
    public void modifyPassword(char[] currentPassword, char[] newPassword) throws DataVaultException {
    	synchronized (lockObject) {
    		if (this.legacyVault != null) {
    			if (currentPassword != null) {
    				this.legacyVault.unlock(currentPassword, null, true);
    			} else {
    				this.legacyVault.unlock((char[]) null, null, true);
    			}
    			this.migrateData(newPassword);
    		} else {
		        internalUnlock(currentPassword, false);
		        modifyPassword(newPassword);
    		}
    	}
	}

    /**
     * Sets the password policy for the Data Vault
     *
     * @param passwordPolicy	The password policy to set
     * @throws DataVaultException Throws a DataVaultException if there is an error setting the password policy
     */
    @Override
    public void setPasswordPolicy(DVPasswordPolicy passwordPolicy) throws DataVaultException {
		checkDeleted();
	    synchronized (lockObject) {
	        checkUnlocked();
	
	        if (passwordPolicy == null) {
	            passwordPolicy = new DVPasswordPolicy();
	        }
	
	        if (passwordPolicy.getMinLength() < 0) {
	            throw new DataVaultException("Numeric argument may not be negative", 4);
	        }
	
	        if (passwordPolicy.getExpirationDays() < 0) {
	            throw new DataVaultException("Numeric argument may not be negative", 4);
	        }
	
	
	        if (passwordPolicy.getMinUniqueChars() < 0) {
	            throw new DataVaultException("Numeric argument may not be negative", 4);
	        }
	
	        if (passwordPolicy.getLockTimeout() < 0) {
	            throw new DataVaultException("Numeric argument may not be negative", 4);
	        }
	
	        if (passwordPolicy.getRetryLimit() < 0) {
	            throw new DataVaultException("Numeric argument may not be negative", 4);
	        }
	
	
	        setConfigBool("DefaultPasswordAllowed", passwordPolicy.getIsDefaultPasswordAllowed());
	
	        setConfigLong("MinLength", passwordPolicy.getMinLength());
	        setConfigBool("HasDigits", passwordPolicy.getHasDigits());
	        setConfigBool("HasUpper", passwordPolicy.getHasUpper());
	        setConfigBool("HasLower", passwordPolicy.getHasLower());
	        setConfigBool("HasSpecial", passwordPolicy.getHasSpecial());
	        setConfigLong("PasswordTimeout", passwordPolicy.getExpirationDays());
	        setConfigLong("MinUniqueChars", passwordPolicy.getMinUniqueChars());
	        setConfigLong("LockTimeout", passwordPolicy.getLockTimeout());
	        setConfigLong("RetryLimit", passwordPolicy.getRetryLimit());
	
	        lock();
	    }
    }

    /**
     * Returns the password policy for the Data Vault
     *
     * @throws DataVaultException Throws a DataVaultException if there is an error getting the password policy
     * @return the password policy for the vault
     */
    @Override
    public DVPasswordPolicy getPasswordPolicy() throws DataVaultException {
        return internalGetPasswordPolicy(true);
    }

    /**
     * Returns true if the default password is being used to access the Data Vault
     *
     * @return true if the default password is being used and false if not
     */
    @Override
    public boolean isDefaultPasswordUsed() {
    	if (this.legacyVault != null) {
    		return this.legacyVault.isDefaultPasswordUsed();
    	} else {
			checkDeleted();
	        boolean defaultPasswordUsed = true;
	
	        synchronized (lockObject) {
	        	if (valueEncryptionKey != null) {
					defaultPasswordUsed = defaultPasscodeUsed;
	        	} else {
		        	byte[] saltK = loadSalt(dataVaultID, true);
		        	if (saltK != null) {
						defaultPasswordUsed = isValidDBKeyEncryptionKey(deriveEncryptionKey(null, saltK));
					} else {
		        		defaultPasswordUsed = false;
					}
	        	}
	        }
	
	        return defaultPasswordUsed;
    	}
    }

    /**
     * Set a binary value record with the given data name
     *
     * @param name	The data name
     * @param value	The data value
     * @throws DataVaultException Throws a DataVaultException if there is an error writing the value to the vault
     */
    @Override
    public void setValue(String name, byte[] value) throws DataVaultException {
        if (getVersionNumber() > 0) {
            internalSetValue(name, value, 3);
        }
        else {
            internalSetValue(name, value, 0);
        }
    }

    /**
     * Get the binary value record with te given data name
     *
     * @param name The data name
     * @throws DataVaultException Throws a DataVaultException if there is an error getting the value
     * @return the value as a byte[]
     */
    @Override
    public byte[] getValue(String name) throws DataVaultException {
        return internalGetValue(name, 3);
    }

    /**
     * Set a string value record with the given data name
     *
     * @param name	The data name
     * @param value	The string value
     * @throws DataVaultException Throws a DataVaultException if there is an error writing the value to the vault
     */
    @Override
    public void setString(String name, String value) throws DataVaultException {
        if (getVersionNumber() > 0) {
            internalSetValue(name, encodeString(value), 2);
        }
        else {
            internalSetValue(name, encodeString(value), 0);
        }
    }
    
    /**
     * Get the string value record with te given data name
     *
     * @param name The data name
     * @throws DataVaultException Throws a DataVaultException if there is an error getting the value
     * @return the value as a String
     */
    @Override
    public String getString(String name) throws DataVaultException  {
        return decodeString(internalGetValue(name, 2));
    }

    private byte[] internalGetValue(String name, int type) throws DataVaultException {
		checkDeleted();
	    synchronized (lockObject) {
	        checkUnlocked();
	
	        if (name == null || name.length() == 0) {
	            throw new DataVaultException("Name argument may not be empty or null", 4);
	        }
	
	        String encryptedDBKey = byteArrayToHashKey(encryptDBKey(encodeString(name), dbKeyEncryptionKey));
	
	        Cursor curs = null;
	        checkContext();
	
	        try {
	            curs = s_oContentResolver.query(DATA_PROVIDER_URI, new String[] { "item_value", "is_config" }, 
	                    "vault_id = ? and item_key = ? and is_config <> 1", new String[] {dataVaultID, encryptedDBKey}, null);
	
	            if (curs.moveToFirst()) {
	                byte[] encryptedValue = curs.getBlob(0);
	                if (encryptedValue != null && getVersionNumber() > 1) {
	                    int iThisType = curs.getInt(1);
	                    if (type != 0 && iThisType != 0 && type != iThisType) {
	                        throw new DataVaultException("Name argument may not be empty or null", 12);
	                    }
	                }
	                return decrypt(encryptedValue, valueEncryptionKey);
	            }
	        }
	        finally {
	            if (curs != null) {
	                curs.close();
	            }
	        }
	
	        return null;
	    }

    }

    /**
     * Delete a data record from the Data Vault
     *
     * @param name	The name of the data record to delete
     * @throws DataVaultException Throws a DataVaultException if there is an error deleting the record from the vault
     */
    @Override
    public void deleteValue(String name) throws DataVaultException {
		checkDeleted();
	    synchronized (lockObject) {
	        checkUnlocked();
	
	        setValue(name, null);
	    }
    }

    /**
     * Get an array of DVDataName objects, which consist of a data record name and the type (binary, string, or hybrid) from the data vault
     *
     * @throws DataVaultException Throws a DataVaultException if there is an error reading the value from the vault
     * @return an array of DVDataName objects
     */
    @Override
    public DataVault.DVDataName[] getDataNames() throws DataVaultException {
        List<DataVault.DVDataName> dataNames = new ArrayList<DataVault.DVDataName>();
		checkDeleted();
	    synchronized (lockObject) {
	        checkUnlocked();
	
	        checkContext();
	        Cursor curs = null;
	        try {
	            curs = s_oContentResolver.query(DATA_PROVIDER_URI, new String[] { "item_key", "is_config" }, 
	                    "vault_id = ? and is_config <> 1", new String[] {dataVaultID}, null);
	
	
	            boolean hasNext = curs.moveToFirst();
	            while (hasNext) {
	                String encryptedHashKey = curs.getString(0);
	
	                DataVault.DVDataName dvDataName = new DataVault.DVDataName();
	                dvDataName.setName("");
	                if (encryptedHashKey != null) {
	                    dvDataName.setName(decodeString(decryptDBKey(hashKeyToByteArray(encryptedHashKey), dbKeyEncryptionKey)));
	                }
	                dvDataName.setType(curs.getInt(1));
	
	                dataNames.add(dvDataName);
	                hasNext = curs.moveToNext();
	            }
	        }
	        finally {
	            if (curs != null) {
	                curs.close();
	            }
	        }
	    }
        return dataNames.toArray(new DVDataName[dataNames.size()]);
    }

    /**
     * Set the lock timeout for the Data Vault
     *
     * @param timeoutSeconds	The timeout in seconds
     * @throws DataVaultException Throws a DataVaultException if there is an error setting the lock timeout
     */
    @Override
    public void setLockTimeout(int timeoutSeconds) throws DataVaultException {
		checkDeleted();
	    if (timeoutSeconds < 0) {
	    	throw new DataVaultException("Numeric argument may not be negative", 4);
	    }
	
	    checkUnlocked();
	
	    setConfigLong("LockTimeout", timeoutSeconds);
    }

    /**
     * Get the lock timeout for the Data Vault
     *
     * @throws DataVaultException Throws a DataVaultException if there is an error getting the lock timeout
     * @return the timeout in seconds
     */
    @Override
    public int getLockTimeout() throws DataVaultException {
        return (int)getConfigLong("LockTimeout", 0, true);
    }

    /**
     * Set the retry limit for the Data Vault
     *
     * @throws DataVaultException Throws a DataVaultException if there is an error setting the retry limit
     */
    @Override
    public void setRetryLimit(int limit) throws DataVaultException {
		checkDeleted();
	    if (limit < 0) {
	        throw new DataVaultException("Numeric argument may not be negative", 4);
	    }
	
	    checkUnlocked();
	    setConfigLong("RetryLimit", limit);
    }

    /**
     * Get the retry limit for the Data Vault
     *
     * @throws DataVaultException Throws a DataVaultException if there is an error getting the retry limit
     * @return the retry limit
     */
    @Override
    public int getRetryLimit() throws DataVaultException {
        return (int)getConfigLong("RetryLimit", 0, false);
    }

    private void internalUnlock(char[] password, boolean hardUnlock) throws DataVaultException {
    	checkDeleted();
        byte[] saltK = loadSalt(dataVaultID, true);
        if (saltK == null) {
        	throw new DataVaultException("Invalid Credentials", 4);
        }
        dbKeyEncryptionKey = deriveEncryptionKey(password, saltK);
        if (!isValidDBKeyEncryptionKey(dbKeyEncryptionKey)) {
            dbKeyEncryptionKey = null;
            int retryLimit = (int)getConfigLong("RetryLimit", 0, false);
            int curRetryCount = getRetryCount() + 1;
            if (retryLimit > 0 && curRetryCount > retryLimit) {
                deleteVault(dataVaultID);
            } else {
                setRetryCount(curRetryCount);
            }
            throw new DataVaultException("Invalid Credentials", 5);
        }

        byte[] saltV = loadSalt(dataVaultID, false);
        valueEncryptionKey = deriveEncryptionKey(password, saltV);

        defaultPasscodeUsed = password != null ? false : true;

        if (hardUnlock) {
	        try {
		        checkPasswordExpiration();
		
				checkPasswordCompatibility(password, false);
	        } catch (DataVaultException e) {
	            setRetryCount(0);
	            this.valueEncryptionKey = null;
	            this.defaultPasscodeUsed = false;
	            throw e;
	        }
        }
        setRetryCount(0);
        setLastUnlockTime();
        
        cleanPassword(password);
    }
    
    private void cleanPassword(char[] password) {
    	if (password != null) {
	    	for (int i=0; i<password.length; i++) {
	    		password[i] = 0x00;
	    	}
    	}
    	
    }

    private void internalSetValue(String name, byte[] value, int type) throws DataVaultException {
		checkDeleted();
	    synchronized (lockObject) {
	        checkUnlocked();
	
	        if (name == null || name.length() == 0) {
	            throw new DataVaultException("Name argument may not be empty or null", 4);
	        }
	
	        String encryptedDBKey = byteArrayToHashKey(encryptDBKey(encodeString(name), dbKeyEncryptionKey));
	
	        checkContext();
	
	        if (value == null) {
	            s_oContentResolver.delete(DATA_PROVIDER_URI, "vault_id = ? and item_key = ? and is_config <> 1", new String[] {dataVaultID, encryptedDBKey});
	        }
	        else {
	            ContentValues cv =  new ContentValues();
	            cv.put("item_value", encrypt(value, valueEncryptionKey));
	            if (s_oContentResolver.update(DATA_PROVIDER_URI, cv, "vault_id = ? and item_key = ? and is_config <> 1", new String[] {dataVaultID, encryptedDBKey}) == 0) {
	                cv.put("vault_id", dataVaultID);
	                cv.put("item_key", encryptedDBKey);
	                cv.put("is_config", type);
	                Uri uri = s_oContentResolver.insert(DATA_PROVIDER_URI, cv);
	                long rowId = ContentUris.parseId(uri);
	                if (rowId == -1) {
	                    throw new DataVaultException("Error inserting row into DB", 7);
	                }
	            }
	        }
	    }

    }

    private void reEncryptConfigValue(String configName, SecretKey oldDBKeyEncryptionKey, SecretKey newDBKeyEncryptionKey,
                                      SecretKey oldValueEncryptionKey, SecretKey newValueEncryptionKey) throws DataVaultException {
        String oldEncryptedDBKey = byteArrayToHashKey(encryptDBKey(encodeString(configName), oldDBKeyEncryptionKey));

        byte[] value = getConfigBlob(oldEncryptedDBKey);
        setConfigBlob(oldEncryptedDBKey, null);

        if (value != null) {
            byte[] decrytpedValue = decrypt(value, oldValueEncryptionKey);
            byte[] newEncryptedValue = encrypt(decrytpedValue, newValueEncryptionKey);
            setConfigBlob(byteArrayToHashKey(encryptDBKey(encodeString(configName), newDBKeyEncryptionKey)), newEncryptedValue);
        }
    }

    private DVPasswordPolicy internalGetPasswordPolicy(boolean checkUnlocked) throws DataVaultException {
		checkDeleted();
	    synchronized (lockObject) {
	        if (checkUnlocked) {
	            checkUnlocked();
	        }
	
	        DVPasswordPolicy passwordPolicy = new DVPasswordPolicy();
	
	        passwordPolicy.setIsDefaultPasswordAllowed(getConfigBool("DefaultPasswordAllowed", true, false));
	        passwordPolicy.setMinLength((int)getConfigLong("MinLength", 0, false));
	        passwordPolicy.setHasDigits(getConfigBool("HasDigits", false, false));
	        passwordPolicy.setHasUpper(getConfigBool("HasUpper", false, false));
	        passwordPolicy.setHasLower(getConfigBool("HasLower", false, false));
	        passwordPolicy.setHasSpecial(getConfigBool("HasSpecial", false, false));
	        passwordPolicy.setExpirationDays((int)getConfigLong("PasswordTimeout", 0, false));
	        passwordPolicy.setMinUniqueChars((int)getConfigLong("MinUniqueChars", 0, false));
	
	        passwordPolicy.setLockTimeout((int)getConfigLong("LockTimeout", 0, false));
	        passwordPolicy.setRetryLimit((int)getConfigLong("RetryLimit", 0, false));
	
	        return passwordPolicy;
	    }

    }

    private void setRetryCount(int count) throws DataVaultException {
        setConfigLong("RetryCount", count);
    }
    
    private int getRetryCount() throws DataVaultException {
        return (int)getConfigLong("RetryCount", 0, false);
    }
    
    private void setLastUnlockTime() throws DataVaultException {
        setConfigLong("LastUnlockTime", new java.util.Date().getTime());
    }

    private void setLastPasswordResetTime() throws DataVaultException {
        setConfigLong("LastPasswordResetTime", new java.util.Date().getTime());
    }

    private int getVersionNumber() throws DataVaultException {
        return (int)getConfigLong("VersionNumber", 1, true);
    }

    private void checkDeleted() throws DataVaultException {
    	if (!vaultExists(this.dataVaultID)) {
    		throw new DataVaultException("Vault deleted", 3);
    	}
    	
    	return;
    }
    
    private void setConfigLong(String dbKey, long value) throws DataVaultException {
        boolean isRetry = isRetryConfig(dbKey);

        synchronized (lockObject) {
            String encryptedDBKey = byteArrayToHashKey(encryptDBKey(encodeString(dbKey), isRetry ? retryEncryptionKey : dbKeyEncryptionKey));

            checkContext();
            ContentValues cv =  new ContentValues();

            cv.put("item_value", encrypt(Long.toString(value).getBytes(), isRetry ? retryEncryptionKey : valueEncryptionKey));

            if (s_oContentResolver.update(DATA_PROVIDER_URI, cv, "vault_id = ? and item_key = ? and is_config = 1", new String[] {dataVaultID, encryptedDBKey}) == 0) {
                cv.put("vault_id", dataVaultID);
                cv.put("item_key", encryptedDBKey);
                cv.put("is_config", 1);
                s_oContentResolver.insert(DATA_PROVIDER_URI, cv);
            }
        }
    }

    private boolean isRetryConfig(String configName) {
        return (configName.equals("RetryCount") || configName.equals("RetryLimit"));
    }

    private long getConfigLong(String dbKey, long defaultValue, boolean checkUnlocked) throws DataVaultException {
    	checkDeleted();
        boolean isRetry = isRetryConfig(dbKey);

        synchronized (lockObject) {
            if (checkUnlocked) {
                checkUnlocked();
            }

            long result = defaultValue;

            String encryptedDBKey = byteArrayToHashKey(encryptDBKey(encodeString(dbKey), isRetry ? retryEncryptionKey : dbKeyEncryptionKey));

            checkContext();
            Cursor oCurs = null;
            try {
                oCurs = s_oContentResolver.query(DATA_PROVIDER_URI, new String[] { "item_value" }, 
                        "vault_id = ? and item_key = ? and is_config = 1", new String[] {dataVaultID, encryptedDBKey}, null);
                if (oCurs.moveToFirst()) {
                    byte[] abCrypt = oCurs.getBlob(0);
                    byte[] abVal = decrypt(abCrypt, isRetry ? retryEncryptionKey : valueEncryptionKey);
                    if (abVal != null) {
                        result = Long.parseLong(new String(abVal));
                    }
                }
            }
            finally {
                if (oCurs != null) {
                    oCurs.close();
                }
            }

            return result;
        }
    }

    private void setConfigBool(String dbKey, boolean value) throws DataVaultException {
        long lValue = 0;
        if (value) {
            lValue = 1;
        }

        setConfigLong(dbKey, lValue);
    }

    private boolean getConfigBool(String dbKey, boolean defaultValue, boolean checkUnlocked) throws DataVaultException {
        long lDefault = 0;
        if (defaultValue) {
            lDefault = 1;
        }

        long lValue = getConfigLong(dbKey, lDefault, checkUnlocked);

        boolean bRet = true;
        if (lValue == 0) {
            bRet = false;
        }
        return bRet;
    }

    private void setConfigBlob(String dbKey, byte[] value) throws DataVaultException {
        synchronized (lockObject) {
            ContentValues cv =  new ContentValues();
            checkContext();
            cv.put("item_value", value);
            if (s_oContentResolver.update(DATA_PROVIDER_URI, cv, "vault_id = ? and item_key = ? and is_config = 1", new String[] {dataVaultID, dbKey}) == 0) {
                cv.put("vault_id", dataVaultID);
                cv.put("item_key", dbKey);
                cv.put("is_config", 1);

                s_oContentResolver.insert(DATA_PROVIDER_URI, cv);
            }
        }
    }

    private byte[] getConfigBlob(String dbKey) throws DataVaultException {
        synchronized (lockObject) {
            byte[] abRet = null;
            checkContext();
            Cursor oCurs = null;

            try {
                oCurs = s_oContentResolver.query(DATA_PROVIDER_URI, new String[] { "item_value" }, 
                        "vault_id = ? and item_key = ? and is_config = 1", new String[] {dataVaultID, dbKey}, null);
                if (oCurs.moveToFirst()) {
                    abRet = oCurs.getBlob(0);
                }
            }
            finally {
                if (oCurs != null) {
                    oCurs.close();
                }
            }
            return abRet;
        }
    }

    private boolean hasTimeoutElapsed() throws DataVaultException {
        boolean timedOut = true;
        int lockTimeout = (int) getConfigLong("LockTimeout", 0, false);
        if (lockTimeout > 0) {
            long now = new java.util.Date().getTime();
            long lastUnlock = getConfigLong("LastUnlockTime", 0, false);
            if (lastUnlock > now) {
                this.lock();
            } else if (now - lastUnlock > (long) lockTimeout * 1000) {
                this.lock();
            } else {
                timedOut = false;
            }
        } else {
            timedOut = false;
        }
        return timedOut;
    }

    private void checkUnlocked() throws DataVaultException {
        if (isLocked()) {
            throw new DataVaultException("Vault is locked", 8);
        }
    }

    private void checkPasswordExpiration() throws DataVaultException {
        if (hasPasswordExpired()) {
        	throw new DataVaultException("Password has expired.", 57);
        }
    }

    private void checkPasswordCompatibility(char[] password, boolean checkUnlocked) throws DataVaultException {
        DVPasswordPolicy passwordPolicy = internalGetPasswordPolicy(checkUnlocked);

        if (!passwordPolicy.getIsDefaultPasswordAllowed() && (password == null || password.length == 0)) {
            throw new DataVaultException("Password Violates set password policy", 50);
        }

        if (passwordPolicy.getIsDefaultPasswordAllowed() && (password == null || password.length == 0)) {
            return;
        }

        int iLength = password.length;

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
                hasSpecial = true;
            }

            boolean unique = true;

            for (int j = 0; j < i; j++) {
                if (password[j] == password[i]) {
                    unique = false;
                    break;
                }
            }
            if (unique) {
                uniqueCharCount++;
            }
        }

        if (passwordPolicy.getMinLength() > 0) {
            if (iLength < passwordPolicy.getMinLength()) {
                throw new DataVaultException("Password Violates set password policy", 51);
            }
        }

        if (passwordPolicy.getHasDigits()) {
            if (!hasDigits) {
                throw new DataVaultException("Password Violates set password policy", 52);
            }
        }

        if (passwordPolicy.getHasUpper()) {
            if (!hasUpper) {
                throw new DataVaultException("Password Violates set password policy", 53);
            }
        }

        if (passwordPolicy.getHasLower()) {
            if (!hasLower) {
                throw new DataVaultException("Password Violates set password policy", 54);
            }
        }

        if (passwordPolicy.getHasSpecial()) {
            if (!hasSpecial) {
                throw new DataVaultException("Password Violates set password policy", 55);
            }
        }

        if (passwordPolicy.getMinUniqueChars() > 0) {
            if (uniqueCharCount < passwordPolicy.getMinUniqueChars()) {
                throw new DataVaultException("Password Violates set password policy", 56);
            }
        }
    }

    private static void checkContext() throws DataVaultException {
        if (context == null) {
            throw new DataVaultException("Context not initialized", 4);
        }
    }

    private void loadDataVault() {

        /* load the IV */
        // load the ivKey value
        this.ivKey = loadIVKey(this.dataVaultID);


        /* derive the retryEncryptionKey */
        // load the saltK value (used for deriving the retryEncryptionKey and dbKeyEncryptionKey)
        byte[] saltK = loadSalt(this.dataVaultID, true);
        this.retryEncryptionKey = deriveEncryptionKey((this.dataVaultID + "{DDB45DB3-2637-4dd1-9031-00113148FE44}").toCharArray(), saltK);
    }

    private void createDataVault(char[] password) {
        /* Create saltK (used for deriving retryEncryptionKey and dbKeyEncryptionKey) */
        byte[] saltKey = new byte[32];
        SecureRandom random = new SecureRandom();
        random.nextBytes(saltKey);
        saveSalt(saltKey, dataVaultID, true);

        /* Create saltV (used for deriving valueEncryptionKey)  */
        byte[] saltValue = new byte[32];
        SecureRandom saltValueRandom = new SecureRandom();
        saltValueRandom.nextBytes(saltValue);
        saveSalt(saltValue, dataVaultID, false);

        /* Create IV */
        this.ivKey = new byte[16];
        SecureRandom ivRandom = new SecureRandom();
        ivRandom.nextBytes(this.ivKey);
        saveIVKey(this.ivKey, this.dataVaultID);


        this.retryEncryptionKey = deriveEncryptionKey((this.dataVaultID + "{DDB45DB3-2637-4dd1-9031-00113148FE44}").toCharArray(), saltKey);

        this.valueEncryptionKey = deriveEncryptionKey(password, saltValue);
        this.dbKeyEncryptionKey = deriveEncryptionKey(password, saltKey);

        this.defaultPasscodeUsed = password != null ? false : true;


        setConfigLong("VersionNumber", 2);
        setLastPasswordResetTime();
        setLastUnlockTime();
        
        cleanPassword(password);
    }
    
	private static final SecretKeyFactory secretKeyFactory;
	private static final Cipher aesCBCCipher;
	static {
		try {
			secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		} catch (NoSuchAlgorithmException e) {
			throw new ExceptionInInitializerError(e);
		}
		try {
			aesCBCCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

    private static SecretKeySpec deriveEncryptionKey(char[] password, byte[] saltBytes) throws DataVaultException {
		if (saltBytes == null) {
			throw new NullPointerException();
		}

		SecretKey secretKey;
		int iterationCount = 10000;
        int dkLen = 256;
		try {

			// without a password the salt itself is used as the password
			if (password == null || password.length == 0) {
				password = new char[saltBytes.length];
				for (int i=0; i<saltBytes.length; i++) {
					password[i] = (char)saltBytes[i];
				}
			}
			PBEKeySpec keySpec = new PBEKeySpec(password, saltBytes, iterationCount, dkLen);
			secretKey = secretKeyFactory.generateSecret(keySpec);
			keySpec.clearPassword();
		} catch (InvalidKeySpecException e) {
			throw new DataVaultException("Key could not be generated", 0, e);
		}
		return new SecretKeySpec(secretKey.getEncoded(), "AES");
    }

    private static byte[] loadSalt(String vaultID, boolean isSaltKey) {
        if (vaultID == null) {
            throw new DataVaultException("Invalid parameter", 4);
        }
        String dbKeyName;
        if (isSaltKey) {
            dbKeyName = "saltK";
        } else {
            dbKeyName = "saltV";
        }
        synchronized (lockObject) {
            checkContext();

            Cursor curs = null;
            try {
                curs = s_oContentResolver.query(DATA_PROVIDER_URI, new String[] { "item_value" }, 
                        "vault_id = ? and item_key = ? and is_config = 1", new String[] {vaultID, dbKeyName}, null);
                if (!curs.moveToFirst()) {
                    return null;
                }

                return curs.getBlob(curs.getColumnIndex("item_value"));
            }
            finally {
                if (curs != null) {
                    curs.close();
                }
            }

        }

    }

    private void saveSalt(byte[] saltBytes, String vaultID, boolean isSaltKey) {
    	String dbKeyName;
    	if (isSaltKey) {
    		dbKeyName = "saltK";
    	} else {
    		dbKeyName = "saltV";
    	}
        synchronized (lockObject) {
            checkContext();
            ContentValues cv = new ContentValues();
            cv.put("item_value", saltBytes);
            if (s_oContentResolver.update(DATA_PROVIDER_URI, cv, "vault_id = ? and item_key = ? and is_config = 1", new String[] {vaultID, dbKeyName}) == 0) {
                cv.put("vault_id", vaultID);
                cv.put("item_key", dbKeyName);
                cv.put("is_config", 1);

                s_oContentResolver.insert(DATA_PROVIDER_URI, cv);
            }
        }
    }

    private static byte[] loadIVKey(String vaultID) {
        if (vaultID == null) {
            throw new DataVaultException("Invalid parameter", 4);
        }

        synchronized (lockObject) {
            checkContext();
            Cursor curs = null;
            try {
            	
                curs = s_oContentResolver.query(DATA_PROVIDER_URI, new String[] { "item_value" }, 
                        "vault_id = ? and item_key = ? and is_config = 1", new String[] {vaultID, "ivKey"}, null);

                if (!curs.moveToFirst()) {
                    return null;
                }

                return curs.getBlob(curs.getColumnIndex("item_value"));
            }
            finally {
                if (curs != null) {
                    curs.close();
                }
            }

        }

    }

    private void saveIVKey(byte[] ivKey, String vaultID) {
        synchronized (lockObject) {
            checkContext();
            ContentValues cv = new ContentValues();
            cv.put("item_value", ivKey);
            if (s_oContentResolver.update(DATA_PROVIDER_URI, cv, "vault_id = ? and item_key = ? and is_config = 1", new String[] {vaultID, "ivKey"}) == 0) {
                cv.put("vault_id", vaultID);
                cv.put("item_key", "ivKey");
                cv.put("is_config", 1);

                s_oContentResolver.insert(DATA_PROVIDER_URI, cv);
            }
        }

    }

    private byte[] encrypt(byte[] plainText, SecretKey encryptionKey) throws DataVaultException {
        if (encryptionKey == null) {
            throw new DataVaultException("Vault is locked", 8);
        }

        byte[] result = null;
        if (plainText == null) {
            result = null;
        } else {
            try {
                byte[] initializationVector = new byte[16];
                SecureRandom random = new SecureRandom();
                random.nextBytes(initializationVector);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(initializationVector);

                aesCBCCipher.init(Cipher.ENCRYPT_MODE, encryptionKey, ivParameterSpec);

                byte[] hashed = calculateSHA256(plainText).getBytes();
                byte[] afterHashed = new byte[plainText.length + hashed.length];

                System.arraycopy(plainText, 0, afterHashed, 0, plainText.length);
                System.arraycopy(hashed, 0, afterHashed, plainText.length, hashed.length);

                byte[] encrypted = aesCBCCipher.doFinal(afterHashed);

                result = new byte[initializationVector.length + encrypted.length];

                System.arraycopy(initializationVector, 0, result, 0, initializationVector.length);
                System.arraycopy(encrypted, 0, result, initializationVector.length, encrypted.length);

            } catch (Exception e) {
                throw new DataVaultException(e.getMessage(), 7, e);
            }
        }
        return result;
    }

    private byte[] encryptDBKey(byte[] plainText, SecretKey encryptionKey) throws DataVaultException {
        if (encryptionKey == null) {
            throw new DataVaultException("Vault is locked", 8);
        }

        byte[] result = null;
        if (plainText == null) {
            result = null;
        } else {
            try {
                // keys use the fixed per-vault IV so the same name always maps to the same stored key
                IvParameterSpec ivParameterSpec = new IvParameterSpec(ivKey);

                aesCBCCipher.init(Cipher.ENCRYPT_MODE, encryptionKey, ivParameterSpec);

                result = aesCBCCipher.doFinal(plainText);

            } catch (Exception e) {
                throw new DataVaultException(e.getMessage(), 7, e);
            }
        }
        return result;
    }

    private boolean isValidDBKeyEncryptionKey(SecretKey dbKeyEncryptionKey) throws DataVaultException {
        synchronized (lockObject) {
            boolean valid = false;

            String dbKey = byteArrayToHashKey(encryptDBKey(encodeString("VersionNumber"), dbKeyEncryptionKey));

            Cursor curs = null;
            try {
                curs = s_oContentResolver.query(DATA_PROVIDER_URI, new String[] { "item_value" }, 
                        "vault_id = ? and item_key = ? and is_config = 1", new String[] {dataVaultID, dbKey}, null);
                if (curs.moveToFirst()) {
                    valid = true;
                }
            }
            finally {
                if (curs != null) {
                    curs.close();
                }
            }
            return valid;
        }
    }

    private boolean hasPasswordExpired() throws DataVaultException {
        boolean timedOut = false;
        int lockTimeout = (int)getConfigLong("PasswordTimeout", 0, false);
        if (lockTimeout > 0) {
            long now = new java.util.Date().getTime();
            long lastUnlock = getConfigLong("LastPasswordResetTime", 0, false);
            if (lastUnlock > now) {
                this.lock();
                timedOut = true;
            }
            else if (now - lastUnlock > (long) lockTimeout * 24 * 60 * 60 * 1000) {
                timedOut = true;
            }
        }
        return timedOut;
    }

    private byte[] decrypt(byte[] cipherText, SecretKey encryptionKey) throws DataVaultException {
        if (encryptionKey != null) {
            if (cipherText == null) {
                return null;
            }

            try {
                byte[] initializationVector = new byte[16];
                byte[] encrypted = new byte[cipherText.length - initializationVector.length];
                System.arraycopy(cipherText, 0, initializationVector, 0, initializationVector.length);
                System.arraycopy(cipherText, initializationVector.length, encrypted, 0, encrypted.length);

                IvParameterSpec ivParameterSpec = new IvParameterSpec(initializationVector);

                aesCBCCipher.init(Cipher.DECRYPT_MODE, encryptionKey, ivParameterSpec);

                byte[] decrypted = aesCBCCipher.doFinal(encrypted);

                if (decrypted.length < 64) {
                    throw new DataVaultException("No hash code in data record!", 0);
                }

                byte[] hash = new byte[64];
                byte[] plain = new byte[decrypted.length - 64];
                System.arraycopy(decrypted, decrypted.length - 64, hash, 0, 64);
                System.arraycopy(decrypted, 0, plain, 0, decrypted.length - 64);

                String ashCalc = calculateSHA256(plain);
                String hashRead = new String(hash);
                if (!ashCalc.equals(hashRead)) {
                	throw new DataVaultException("Corrupt data record!", 0);
                }

                return plain;

            } catch (Exception e) {
                throw new DataVaultException(e.getMessage(), 6, e);
            }
        }
        else {
            // a missing key is reported as a decryption error
            throw new DataVaultException("Vault is locked", 6, new DataVaultException("Vault is locked", 8));
        }
    }

    private byte[] decryptDBKey(byte[] cipherText, SecretKey encryptionKey) throws DataVaultException {
        if (encryptionKey != null) {
            if (cipherText == null) {
                return null;
            }

            try {
                IvParameterSpec ivParameterSpec = new IvParameterSpec(ivKey);

                aesCBCCipher.init(Cipher.DECRYPT_MODE, encryptionKey, ivParameterSpec);

                return aesCBCCipher.doFinal(cipherText);

            } catch (Exception e) {
                throw new DataVaultException(e.getMessage(), 6, e);
            }
        }
        else {
            // a missing key is reported as a decryption error
            throw new DataVaultException("Vault is locked", 6, new DataVaultException("Vault is locked", 8));
        }
    }
}
