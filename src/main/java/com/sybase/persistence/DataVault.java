package com.sybase.persistence;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The base of the data vaults: the operations every vault offers, the types
 * they hand out and the encoding helpers they share. PrivateDataVault keeps its
 * data in a local database, SharedDataVault in the data vault content provider.
 */
public abstract class DataVault {
	/** The charset of names and string values */
	private static final Charset UTF8 = Charset.forName("UTF-8");
	/** The digits of the hexadecimal form */
	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * The name and data type of a vault entry.
	 */
	public static class DVDataName {
		/** The name of the entry */
		private String name;
		/** The data type: 0 untyped, 2 string, 3 binary */
		private int type;

		/**
		 * Get the name of the entry
		 * @return the name
		 */
		public String getName() {
			return name;
		}

		/**
		 * Set the name of the entry
		 * @param name the name
		 */
		public void setName(final String name) {
			this.name = name;
		}

		/**
		 * Get the data type of the entry
		 * @return 0 untyped, 2 string, 3 binary
		 */
		public int getType() {
			return type;
		}

		/**
		 * Set the data type of the entry
		 * @param type 0 untyped, 2 string, 3 binary
		 */
		public void setType(final int type) {
			// Any int is kept here. No range check is made.
			this.type = type;
		}
	}

	/**
	 * The password policy of a vault. A new policy allows the default password
	 * and sets no other rule, as a vault does that has none stored.
	 */
	public static class DVPasswordPolicy {
		/** Whether the vault may be used without a password */
		private boolean isDefaultPasswordAllowed = true;
		/** The minimum password length, 0 for none */
		private int minLength;
		/** Whether the password needs a digit */
		private boolean hasDigits;
		/** Whether the password needs an upper case letter */
		private boolean hasUpper;
		/** Whether the password needs a lower case letter */
		private boolean hasLower;
		/** Whether the password needs a special character */
		private boolean hasSpecial;
		/** The days after which the password expires, 0 for never */
		private int expirationDays;
		/** The minimum number of distinct characters, 0 for none */
		private int minUniqueChars;
		/** The idle seconds after which the vault locks, 0 for never */
		private int lockTimeout;
		/** The failed unlocks after which the vault is deleted, 0 for no limit */
		private int retryLimit;

		/** @return whether the vault may be used without a password */
		public boolean getIsDefaultPasswordAllowed() {
			return isDefaultPasswordAllowed;
		}

		/** @param isDefaultPasswordAllowed whether the vault may be used without a password */
		public void setIsDefaultPasswordAllowed(final boolean isDefaultPasswordAllowed) {
			// Nothing is checked by the setters of this class. A policy object takes any values
			// until it reaches setPasswordPolicy.
			this.isDefaultPasswordAllowed = isDefaultPasswordAllowed;
		}

		/** @return the minimum password length, 0 for none */
		public int getMinLength() {
			return minLength;
		}

		/** @param minLength the minimum password length, 0 for none */
		public void setMinLength(final int minLength) {
			// A negative value is kept here. setPasswordPolicy is documented to reject it.
			this.minLength = minLength;
		}

		/** @return whether the password needs a digit */
		public boolean getHasDigits() {
			return hasDigits;
		}

		/** @param hasDigits whether the password needs a digit */
		public void setHasDigits(final boolean hasDigits) {
			this.hasDigits = hasDigits;
		}

		/** @return whether the password needs an upper case letter */
		public boolean getHasUpper() {
			return hasUpper;
		}

		/** @param hasUpper whether the password needs an upper case letter */
		public void setHasUpper(final boolean hasUpper) {
			this.hasUpper = hasUpper;
		}

		/** @return whether the password needs a lower case letter */
		public boolean getHasLower() {
			return hasLower;
		}

		/** @param hasLower whether the password needs a lower case letter */
		public void setHasLower(final boolean hasLower) {
			this.hasLower = hasLower;
		}

		/** @return whether the password needs a special character */
		public boolean getHasSpecial() {
			return hasSpecial;
		}

		/** @param hasSpecial whether the password needs a special character */
		public void setHasSpecial(final boolean hasSpecial) {
			this.hasSpecial = hasSpecial;
		}

		/** @return the days after which the password expires, 0 for never */
		public int getExpirationDays() {
			return expirationDays;
		}

		/** @param expirationDays the days after which the password expires, 0 for never */
		public void setExpirationDays(final int expirationDays) {
			this.expirationDays = expirationDays;
		}

		/** @return the minimum number of distinct characters, 0 for none */
		public int getMinUniqueChars() {
			return minUniqueChars;
		}

		/** @param minUniqueChars the minimum number of distinct characters, 0 for none */
		public void setMinUniqueChars(final int minUniqueChars) {
			this.minUniqueChars = minUniqueChars;
		}

		/** @return the idle seconds after which the vault locks, 0 for never */
		public int getLockTimeout() {
			return lockTimeout;
		}

		/** @param lockTimeout the idle seconds after which the vault locks, 0 for never */
		public void setLockTimeout(final int lockTimeout) {
			this.lockTimeout = lockTimeout;
		}

		/** @return the failed unlocks after which the vault is deleted, 0 for no limit */
		public int getRetryLimit() {
			return retryLimit;
		}

		/** @param retryLimit the failed unlocks after which the vault is deleted, 0 for no limit */
		public void setRetryLimit(final int retryLimit) {
			this.retryLimit = retryLimit;
		}
	}

	/**
	 * Encode a string into the bytes the vault encrypts.
	 * @param value the string, may be null
	 * @return its UTF-8 bytes, or null for null
	 */
	protected static byte[] encodeString(final String value) {
		// Null stays null rather than becoming an empty array, so null and "" stay apart: "" gives
		// a zero-length array.
		return (value == null ? null : value.getBytes(UTF8));
	}

	/**
	 * Decode bytes written by encodeString.
	 * @param value the bytes, may be null
	 * @return the string, or null for null
	 */
	protected static String decodeString(final byte[] value) {
		// Bytes that are not valid UTF-8 become replacement characters rather than an error.
		return (value == null ? null : new String(value, UTF8));
	}

	/**
	 * Turn an encrypted name into the text key it is stored under.
	 * @param value the encrypted name, may be null
	 * @return its lower case hexadecimal form, or null for null
	 */
	protected static String byteArrayToHashKey(final byte[] value) {
		if (value == null) {
			return null;
		}
		// There are two digits per byte, high nibble first: byte 0x3a gives "3a", and an empty
		// array gives "".
		final char[] hex = new char[value.length * 2];
		for (int i = 0; i < value.length; i++) {
			// The mask drops the sign bits that shifting a negative byte brings in: -1 >> 4 is -1,
			// and -1 & 0x0f is 15, "f".
			hex[2 * i] = HEX_DIGITS[(value[i] >> 4) & 0x0f];
			hex[2 * i + 1] = HEX_DIGITS[value[i] & 0x0f];
		}
		return new String(hex);
	}

	/**
	 * Turn a stored text key back into the encrypted name.
	 * @param hashKey a key written by byteArrayToHashKey, may be null
	 * @return the encrypted name, or null for null
	 */
	protected static byte[] hashKeyToByteArray(final String hashKey) {
		if (hashKey == null) {
			return null;
		}
		// An even length is expected. A trailing odd digit is ignored: "abc" gives one byte, 0xab.
		final byte[] value = new byte[hashKey.length() / 2];
		for (int i = 0; i < value.length; i++) {
			// parseInt of two hex digits gives 0 to 255, and the cast wraps 255 to -1, undoing
			// byteArrayToHashKey. A non-hex digit throws NumberFormatException.
			value[i] = (byte) Integer.parseInt(hashKey.substring(2 * i, 2 * i + 2), 16);
		}
		return value;
	}

	/**
	 * Calculate the SHA-256 checksum a vault appends to each value.
	 * @param data the data to hash
	 * @return the 64 lower case hexadecimal digits of the hash
	 * @throws DataVaultException if the platform lacks SHA-256
	 */
	protected static String calculateSHA256(final byte[] data) throws DataVaultException {
		try {
			// A new MessageDigest is made on each call, so callers on different threads share no
			// digest. The 32-byte hash gives 64 digits.
			return byteArrayToHashKey(MessageDigest.getInstance("SHA-256").digest(data));
		} catch (NoSuchAlgorithmException e) {
			// The cause is kept with the DataVaultException.
			throw new DataVaultException("SHA-256 not available", 0, e);
		}
	}

	/**
	 * Unlock the vault; the salt is used for a legacy vault only.
	 * @param password the password, null for the default password
	 * @param salt the salt of a legacy vault, may be null
	 * @throws DataVaultException on a wrong password or error
	 * @deprecated use unlock(char[] password)
	 */
	@Deprecated
	public abstract void unlock(String password, String salt) throws DataVaultException;

	/**
	 * Unlock the vault. The password array is cleared.
	 * @param password the password, null for the default password
	 * @throws DataVaultException on a wrong password or error
	 */
	public abstract void unlock(char[] password) throws DataVaultException;

	/**
	 * Lock the vault.
	 * @throws DataVaultException on error
	 */
	public abstract void lock() throws DataVaultException;

	/**
	 * @return true if the vault is locked
	 * @throws DataVaultException on error
	 */
	public abstract boolean isLocked() throws DataVaultException;

	/**
	 * Restart the lock timeout from now.
	 * @throws DataVaultException if locked or on error
	 */
	public abstract void resetLockTimeout() throws DataVaultException;

	/**
	 * Change the password of the unlocked vault.
	 * @param password the new password
	 * @param salt unused
	 * @throws DataVaultException if locked, on a policy violation or error
	 * @deprecated use modifyPassword(char[] password)
	 */
	@Deprecated
	public abstract void changePassword(String password, String salt) throws DataVaultException;

	/**
	 * Change the password of the unlocked vault. The password array is cleared.
	 * @param password the new password, null for the default password
	 * @throws DataVaultException if locked, on a policy violation or error
	 */
	public abstract void modifyPassword(char[] password) throws DataVaultException;

	/**
	 * Change the password of the vault.
	 * @param currentPassword the current password
	 * @param currentSalt the salt of a legacy vault, may be null
	 * @param newPassword the new password
	 * @param newSalt unused
	 * @throws DataVaultException on a wrong password, a policy violation or error
	 * @deprecated use modifyPassword(char[] currentPassword, char[] newPassword)
	 */
	@Deprecated
	public abstract void changePassword(String currentPassword, String currentSalt,
			String newPassword, String newSalt) throws DataVaultException;

	/**
	 * Change the password of the vault.
	 * @param currentPassword the current password
	 * @param newPassword the new password
	 * @throws DataVaultException on a wrong password, a policy violation or error
	 */
	public abstract void modifyPassword(char[] currentPassword, char[] newPassword)
			throws DataVaultException;

	/**
	 * Set the password policy of the unlocked vault; the vault locks.
	 * @param passwordPolicy the policy, null for the default one
	 * @throws DataVaultException if locked, on a negative number or error
	 */
	public abstract void setPasswordPolicy(DVPasswordPolicy passwordPolicy) throws DataVaultException;

	/**
	 * @return the password policy of the unlocked vault
	 * @throws DataVaultException if locked or on error
	 */
	public abstract DVPasswordPolicy getPasswordPolicy() throws DataVaultException;

	/**
	 * @return true if the vault is used with the default password
	 */
	public abstract boolean isDefaultPasswordUsed();

	/**
	 * Store a byte array; null deletes the entry.
	 * @param name the name of the entry
	 * @param value the value, may be null
	 * @throws DataVaultException if locked or on error
	 */
	public abstract void setValue(String name, byte[] value) throws DataVaultException;

	/**
	 * @param name the name of the entry
	 * @return the byte array stored under the name, null if none
	 * @throws DataVaultException if locked, on a type mismatch or error
	 */
	public abstract byte[] getValue(String name) throws DataVaultException;

	/**
	 * Store a string; null deletes the entry.
	 * @param name the name of the entry
	 * @param value the value, may be null
	 * @throws DataVaultException if locked or on error
	 */
	public abstract void setString(String name, String value) throws DataVaultException;

	/**
	 * @param name the name of the entry
	 * @return the string stored under the name, null if none
	 * @throws DataVaultException if locked, on a type mismatch or error
	 */
	public abstract String getString(String name) throws DataVaultException;

	/**
	 * Delete an entry.
	 * @param name the name of the entry
	 * @throws DataVaultException if locked or on error
	 */
	public abstract void deleteValue(String name) throws DataVaultException;

	/**
	 * @return the names and types of all entries
	 * @throws DataVaultException if locked or on error
	 */
	public abstract DVDataName[] getDataNames() throws DataVaultException;

	/**
	 * @param timeoutSeconds the idle seconds after which the vault locks, 0 for never
	 * @throws DataVaultException if locked, on a negative number or error
	 */
	public abstract void setLockTimeout(int timeoutSeconds) throws DataVaultException;

	/**
	 * @return the idle seconds after which the vault locks, 0 for never
	 * @throws DataVaultException if locked or on error
	 */
	public abstract int getLockTimeout() throws DataVaultException;

	/**
	 * @param limit the failed unlocks after which the vault is deleted, 0 for no limit
	 * @throws DataVaultException if locked, on a negative number or error
	 */
	public abstract void setRetryLimit(int limit) throws DataVaultException;

	/**
	 * @return the failed unlocks after which the vault is deleted, 0 for no limit
	 * @throws DataVaultException on error
	 */
	public abstract int getRetryLimit() throws DataVaultException;
}
