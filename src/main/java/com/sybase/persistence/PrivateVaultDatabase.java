package com.sybase.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQLite database behind PrivateDataVault. Its table DATA_VAULT_2 holds the
 * rows of all vaults: the vault ID, the encrypted name (item_key), the
 * encrypted value and whether the row is a config row (is_config 1) or the
 * data type of a value (0 untyped, 2 string, 3 binary).
 */
class PrivateVaultDatabase extends SQLiteOpenHelper {
	/** The name of the database file */
	private static final String DATABASE_NAME = "PrivateDataVault.db";
	/** The version of the schema */
	private static final int DATABASE_VERSION = 1;

	/** The single instance */
	private static PrivateVaultDatabase instance = null;
	/** The application context the instance was opened with */
	private final Context appContext;

	/**
	 * Create the database helper.
	 * @param appContext the application context
	 */
	private PrivateVaultDatabase(final Context appContext) {
		super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
		this.appContext = appContext;
	}

	/**
	 * Get the database of the application.
	 * @param context a context of the application
	 * @return the single instance for its application context
	 */
	static synchronized PrivateVaultDatabase getInstance(final Context context) {
		final Context appContext = context.getApplicationContext();
		// A different application context gets a new helper; otherwise every caller shares one
		// helper and its one open database.
		if (instance == null || instance.appContext != appContext) {
			instance = new PrivateVaultDatabase(appContext);
		}
		return instance;
	}

	/**
	 * Get the open database; every call returns the same one.
	 * @return the writable database
	 */
	SQLiteDatabase getDb() {
		// SQLiteOpenHelper calls onCreate when the file is first opened, so DATA_VAULT_2 exists
		// before any query runs on it.
		return getWritableDatabase();
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		// There is no key or unique constraint, so nothing here stops a vault_id and item_key pair
		// from appearing twice.
		db.execSQL("CREATE TABLE DATA_VAULT_2 (vault_id TEXT NOT NULL, item_key TEXT NOT NULL, "
				+ "item_value BLOB, is_config INTEGER NOT NULL)");
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		// Only one version exists
	}
}
