/*
 * Stand-in for the data vault content provider of a separate provider app
 * (authority com.sybase.dataprovider.datavaultprovider), which SharedDataVault
 * stores through and which can't be had. Written from SharedDataVault's calls;
 * tests and the example register it with Robolectric.setupContentProvider.
 */
package com.sybase.dataprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Keeps the rows of all shared vaults in one SQLite table. content://AUTHORITY/v2 takes the
 * queries, inserts, updates and deletes of SharedDataVault with its selections;
 * getType of content://AUTHORITY/v2/existence/ID answers "1" if the vault has rows, else "0",
 * and of content://AUTHORITY/existence/ID always "0", as no vault of the older format is kept.
 */
public class DataVaultProvider extends ContentProvider {

  /** The authority the provider is registered under. */
  public static final String AUTHORITY = "com.sybase.dataprovider.datavaultprovider";

  private static final String TABLE = "DATA_VAULT_2";

  private SQLiteOpenHelper mHelper;

  @Override
  public boolean onCreate() {
    mHelper = new SQLiteOpenHelper(getContext(), "datavaultprovider.db", null, 1) {
      @Override
      public void onCreate(SQLiteDatabase aDb) {
        aDb.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " vault_id TEXT NOT NULL, item_key TEXT NOT NULL, item_value BLOB,"
            + " is_config INTEGER NOT NULL)");
      }

      @Override
      public void onUpgrade(SQLiteDatabase aDb, int aOld, int aNew) {
      }
    };
    return true;
  }

  /** Answers the existence URIs: "1" if the vault exists, else "0"; null for other URIs. */
  @Override
  public String getType(Uri aUri) {
    List<String> oSegments = aUri.getPathSegments();
    if (oSegments.size() == 3 && oSegments.get(0).equals("v2") && oSegments.get(1).equals("existence")) {
      long oRows = DatabaseUtils.queryNumEntries(mHelper.getReadableDatabase(), TABLE,
          "vault_id = ?", new String[] {vaultId(aUri)});
      return oRows > 0 ? "1" : "0";
    }
    if (oSegments.size() == 2 && oSegments.get(0).equals("existence")) {
      return "0";
    }
    return null;
  }

  @Override
  public Cursor query(Uri aUri, String[] aProjection, String aSelection, String[] aArgs,
      String aSortOrder) {
    checkData(aUri);
    return mHelper.getReadableDatabase().query(TABLE, aProjection, aSelection, aArgs, null, null,
        aSortOrder);
  }

  /** Inserts a row; the returned URI ends in its row id, -1 on failure. */
  @Override
  public Uri insert(Uri aUri, ContentValues aValues) {
    checkData(aUri);
    return ContentUris.withAppendedId(aUri, mHelper.getWritableDatabase().insert(TABLE, null, aValues));
  }

  @Override
  public int update(Uri aUri, ContentValues aValues, String aSelection, String[] aArgs) {
    checkData(aUri);
    return mHelper.getWritableDatabase().update(TABLE, aValues, aSelection, aArgs);
  }

  @Override
  public int delete(Uri aUri, String aSelection, String[] aArgs) {
    checkData(aUri);
    return mHelper.getWritableDatabase().delete(TABLE, aSelection, aArgs);
  }

  /** Closes the database: for tests and examples, which drop the provider. */
  @Override
  public void shutdown() {
    mHelper.close();
  }

  /** Refuses every data URI but content://AUTHORITY/v2. */
  private static void checkData(Uri aUri) {
    if (!"/v2".equals(aUri.getPath())) {
      throw new IllegalArgumentException("Unknown URI " + aUri);
    }
  }

  /** The vault ID of an existence URI, as URLEncoder encoded it into the last segment. */
  private static String vaultId(Uri aUri) {
    String oPath = aUri.getEncodedPath();
    try {
      return URLDecoder.decode(oPath.substring(oPath.lastIndexOf('/') + 1), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
