/*
 * Holds one application entry (id, name, URL, owning account id and optional NFC tag data) and
 * converts it to and from SecureStoreItem's key-value byte format. Stored bytes are parsed through
 * init and setAttribute, while new entries come from ApplicationBuilder. The NFC data is kept as
 * an object, stored as its toString text and read back with NFCTagDataMifareClassic.fromJson.
 * clone gives each copy a new random id, which lets Version1Migrator store one copy per account.
 */
package com.sap.csi.authenticator.secstore.model;

import com.sap.csi.authenticator.ui.config.json.model.nfc.NFCTagDataMifareClassic;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Application extends SecureStoreItem implements IMobileSSOItem
{
	private static final long serialVersionUID = 4618956976053514951L;
	/**
	 * These stored key names differ from Account's; renaming any of them breaks reading existing
	 * entries.
	 */
	private static final String IDENTIFIER_KEY = "ID";
	private static final String NAME_KEY = "Title";
	private static final String URL_KEY = "URL";
	private static final String DEFAULT_ACCOUNT_KEY = "DefaultAccount";
	private static final String NFC_TAG_DATA = "NFCTagData";
	private static final int VERSION = 3;
	@SuppressWarnings("unused")
	private static final String LOCATION = Application.class.getSimpleName();

	private String mId;
	private String mAppName;
	private String mAppUrl;
	private String mAccountId;
	private NFCTagDataMifareClassic mNFCTagData;


	/**
	 * Unlike Account, no defaults are applied, so absent fields stay null after parsing.
	 */
	public Application(byte[] aApplicationData)
	{
		super(Type.APPLICATION);

		try
		{
			init(aApplicationData);
		}
		catch (IOException aEx)
		{
			throw new RuntimeException("Failed to read application from the storage", aEx);
		}
	}

	private Application(ApplicationBuilder aBuilder)
	{
		super(Type.APPLICATION);
		this.mId = aBuilder.mId;
		this.mAppName = aBuilder.mAppName;
		this.mAppUrl = aBuilder.mAppUrl;
		this.mAccountId = aBuilder.mAccountId;
		this.mNFCTagData = aBuilder.mNFCTagData;
		// Built entries are stamped with the current version, which writeSelf writes first.
		this.mVersion = VERSION;
	}

	public void updateApplicationName(String aAppName)
	{
		mAppName = aAppName;
	}

	public void updateApplicationUrl(String aAppUrl)
	{
		mAppUrl = aAppUrl;
	}

	@Override
	public void updateAccountId(String aAccountId)
	{
		mAccountId = aAccountId;
	}

	private void updateId(String aId)
	{
		mId = aId;
	}

	@Override
	public String getId()
	{
		return mId;
	}

	public String getApplicationName()
	{
		return mAppName;
	}

	public String getApplicationUrl()
	{
		return mAppUrl;
	}

	public NFCTagDataMifareClassic getNFCTagData()
	{
		return mNFCTagData;
	}

	@Override
	public String getAccountId()
	{
		return mAccountId;
	}

	@Override
	public int getVersion()
	{
		// Returns mVersion, so a parsed entry reports the version it was stored with, while a
		// built entry reports VERSION.
		return mVersion;
	}

	@Override
	protected void setAttribute(KeyValuePair aAttr)
	{
		String oAttrKey = aAttr.getKey();

		if (NAME_KEY.equals(oAttrKey))
		{
			mAppName = aAttr.getValue();
		}
		else if (DEFAULT_ACCOUNT_KEY.equals(oAttrKey))
		{
			mAccountId = aAttr.getValue();
		}
		else if (URL_KEY.equals(oAttrKey))
		{
			mAppUrl = aAttr.getValue();
		}
		else if (IDENTIFIER_KEY.equals(oAttrKey))
		{
			mId = aAttr.getValue();
		}
		else if (NFC_TAG_DATA.equals(oAttrKey))
		{
			// The value is parsed as JSON here, while writeSelf stores toString(), so the two must
			// stay in step for the tag data to survive a save and reload.
			mNFCTagData = NFCTagDataMifareClassic.fromJson(aAttr.getValue());
		}
		else
		{
			// Any other key aborts the whole parse with a RuntimeException.
			throw new RuntimeException("Unknown attribute " + oAttrKey);
		}
	}

	@Override
	protected void writeSelf(DataOutputStream aOutStream) throws IOException
	{
		// The version is written before the pairs are collected; the layout matches Account's:
		// version, count, pairs.
		aOutStream.writeInt(mVersion);
		List<KeyValuePair> oPairs = new ArrayList<KeyValuePair>(5);

		if (null != mId)
		{
			oPairs.add(new KeyValuePair(IDENTIFIER_KEY, mId));
		}

		if (null != mAppName)
		{
			oPairs.add(new KeyValuePair(NAME_KEY, mAppName));
		}

		if (null != mAppUrl)
		{
			oPairs.add(new KeyValuePair(URL_KEY, mAppUrl));
		}

		if (null != mAccountId)
		{
			oPairs.add(new KeyValuePair(DEFAULT_ACCOUNT_KEY, mAccountId));
		}

		if (null != mNFCTagData)
		{
			oPairs.add(new KeyValuePair(NFC_TAG_DATA, mNFCTagData.toString()));
		}

		// The count covers only the non-null fields added above, so it matches the pairs writeAll
		// emits.
		aOutStream.writeInt(oPairs.size());
		writeAll(aOutStream, oPairs);
	}

	/**
	 * Object.clone makes a shallow copy, so the NFC tag data object is shared with the original;
	 * only the id is replaced, with a random UUID, so the copy can be stored as a separate entry.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		Application oApp = (Application) super.clone();
		oApp.updateId(UUID.randomUUID().toString());

		return oApp;
	}

	/**
	 * Each fluent setter returns the builder; build applies no defaults and no checks.
	 */
	public static class ApplicationBuilder
	{
		private String mId;
		private String mAppName;
		private String mAppUrl;
		private String mAccountId;
		private NFCTagDataMifareClassic mNFCTagData;

		public ApplicationBuilder id(String aId)
		{
			this.mId = aId;
			return this;
		}

		public ApplicationBuilder applicationName(String aAppName)
		{
			this.mAppName = aAppName;
			return this;
		}

		public ApplicationBuilder applicationUrl(String aAppUrl)
		{
			this.mAppUrl = aAppUrl;
			return this;
		}

		public ApplicationBuilder accountId(String aAccountId)
		{
			this.mAccountId = aAccountId;
			return this;
		}

		public ApplicationBuilder nfcTagData(NFCTagDataMifareClassic aNFCTagData)
		{
			this.mNFCTagData = aNFCTagData;
			return this;
		}

		public Application build()
		{
			return new Application(this);
		}
	}

}
