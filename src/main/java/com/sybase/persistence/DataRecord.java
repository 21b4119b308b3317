package com.sybase.persistence;

/**
 * A decrypted entry of a legacy vault, handed over when the vault is migrated.
 */
class DataRecord {
	/** The plain name */
	private final String key;
	/** The plain value */
	private final byte[] value;
	/** 1 for a config entry, else the data type: 0 untyped, 2 string, 3 binary */
	private final int type;

	/**
	 * Create the record.
	 * @param key the plain name
	 * @param value the plain value
	 * @param type 1 for a config entry, else the data type
	 */
	DataRecord(final String key, final byte[] value, final int type) {
		// The array is kept as given, not copied, so a later change by the caller shows in the
		// record.
		this.key = key;
		this.value = value;
		this.type = type;
	}

	/** @return the plain name */
	String getKey() {
		return key;
	}

	/** @return the plain value; a config value is the decimal text of a long */
	byte[] getValue() {
		return value;
	}

	/** @return 1 for a config entry, else the data type: 0 untyped, 2 string, 3 binary */
	int getType() {
		return type;
	}
}
