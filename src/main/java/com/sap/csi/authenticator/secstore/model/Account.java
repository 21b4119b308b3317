/*
 * Holds one account's attributes as strings and converts them to and from SecureStoreItem's
 * key-value byte format. The byte constructor parses stored data through init and setAttribute,
 * then fills defaults for fields that were missing. AccountBuilder creates new accounts stamped
 * with the current version. writeSelf writes the version, a count, then one pair per non-null
 * field. The secret is not a field: getSecret fetches it from the application's secure store by
 * this account's id.
 */
package com.sap.csi.authenticator.secstore.model;

import com.sap.csi.authenticator.SAPAuthenticatorApplication;
import com.sap.csi.authenticator.util.AccountUtil;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Account extends SecureStoreItem implements Comparable<Account>
{
	private static final long serialVersionUID = 8712669037655927550L;

	/**
	 * These keys are written into and matched against the stored bytes; renaming one makes
	 * existing stored accounts fail with an unknown-attribute exception.
	 */
	private static final String IDENTIFIER_KEY = "Identifier";
	private static final String NAME_KEY = "Name";
	private static final String ISSUER_KEY = "Issuer";
	private static final String DIGITS_KEY = "Digits";
	private static final String ALGORITHM_KEY = "Algorithm";
	private static final String DISPLAY_NAME_KEY = "DisplayName";
	private static final String ONLINE_CONFIGURED = "OnlineConfigured";
	private static final String UPDATE_URL = "UpdateUrl";
	/**
	 * Stamped on built accounts and always returned by getVersion, even when mVersion holds the
	 * version read from storage.
	 */
	private static final int VERSION = 3;

	private String mId;
	private String mAccName;
	private String mIssuer;
	private String mDigits;
	private String mAlgorithm;
	private String mDisplayName;
	private String mOnlineConfigured;
	private String mUpdateUrl;

	/**
	 * A read failure becomes a RuntimeException. Defaults are applied only after all pairs are
	 * read, so a stored value always wins over its default.
	 */
	public Account(byte[] aAccountData)
	{
		super(Type.ACCOUNT);
		try
		{
			init(aAccountData);
		}
		catch (IOException aEx)
		{
			throw new RuntimeException("Failed to read account from the storage", aEx);
		}

		if (null == mAlgorithm)
		{
			mAlgorithm = "SHA1";
		}

		if (null == mDigits)
		{
			mDigits = "6";
		}

		if (null == mDisplayName)
		{
			// Computed after the algorithm and digits defaults are set, because AccountUtil
			// receives this account with those fields already filled.
			mDisplayName = AccountUtil.getAccountDisplayText(this);
		}

		if (null == mOnlineConfigured)
		{
			mOnlineConfigured = "false";
		}
	}

	/**
	 * Copies the builder's fields with no defaults, so unset fields stay null and are left out
	 * when written.
	 */
	private Account(AccountBuilder aBuilder)
	{
		super(ISecureStoreItem.Type.ACCOUNT);
		this.mAccName = aBuilder.mAccName;
		this.mId = aBuilder.mId;
		this.mIssuer = aBuilder.mIssuer;
		this.mDigits = aBuilder.mDigits;
		this.mAlgorithm = aBuilder.mAlgorithm;
		this.mDisplayName = aBuilder.mDisplayName;
		this.mOnlineConfigured = aBuilder.mOnlineConfigured;
		this.mUpdateUrl = aBuilder.mUpdateUrl;
		// mVersion is what writeSelf writes, so built accounts serialize as VERSION while parsed
		// accounts keep the version they were read with.
		this.mVersion = VERSION;
	}

	public String getAccountName()
	{
		return mAccName;
	}

	/**
	 * Not cached: each call asks the application's secure store for the key held under this
	 * account's id.
	 */
	public byte[] getSecret()
	{
		return SAPAuthenticatorApplication.getInstance().getSecureStore().readSecretKey(mId);
	}

	@Override
	public String getId()
	{
		return mId;
	}

	public String getIssuer()
	{
		return mIssuer;
	}

	@Override
	public int getVersion()
	{
		return VERSION;
	}

	public String getAlgorithm()
	{
		return mAlgorithm;
	}

	public String getDigits()
	{
		return mDigits;
	}

	public String getDisplayName()
	{
		return mDisplayName;
	}

	public boolean isOnlineConfigured()
	{
		// Boolean.valueOf gives true only for "true" in any letter case; null or any other text
		// gives false.
		return Boolean.valueOf(mOnlineConfigured);
	}

	public String getUpdateUrl()
	{
		return mUpdateUrl;
	}

	public void updateIssuer(String aIssuer)
	{
		mIssuer = aIssuer;
	}

	public void updateAccountName(String aAccName)
	{
		mAccName = aAccName;
	}

	public void updateDisplayName(String aDisplayName)
	{
		mDisplayName = aDisplayName;
	}

	public void updateOnlineConfigured(String aOnlineConfigured)
	{
		mOnlineConfigured = aOnlineConfigured;
	}

	public void updateAlgorithm(String aAlgorithm)
	{
		mAlgorithm = aAlgorithm;
	}

	public void updateDigits(String aDigits)
	{
		mDigits = aDigits;
	}

	/**
	 * Maps one stored pair onto a field; an unknown key throws a RuntimeException, which init does
	 * not catch, so the whole parse fails.
	 */
	@Override
	protected void setAttribute(KeyValuePair aAttr)
	{
		if (ALGORITHM_KEY.equals(aAttr.getKey()))
		{
			mAlgorithm = aAttr.getValue();
		}
		else if (DIGITS_KEY.equals(aAttr.getKey()))
		{
			mDigits = aAttr.getValue();
		}
		else if (NAME_KEY.equals(aAttr.getKey()))
		{
			mAccName = aAttr.getValue();
		}
		else if (ISSUER_KEY.equals(aAttr.getKey()))
		{
			mIssuer = aAttr.getValue();
		}
		else if (IDENTIFIER_KEY.equals(aAttr.getKey()))
		{
			mId = aAttr.getValue();
		}
		else if (DISPLAY_NAME_KEY.equals(aAttr.getKey()))
		{
			mDisplayName = aAttr.getValue();
		}
		else if (ONLINE_CONFIGURED.equals(aAttr.getKey()))
		{
			mOnlineConfigured = aAttr.getValue();
		}
		else if (UPDATE_URL.equals(aAttr.getKey()))
		{
			mUpdateUrl = aAttr.getValue();
		}
		else
		{
			throw new RuntimeException("Unknown attribute " + aAttr.getKey());
		}
	}

	@Override
	protected void writeSelf(DataOutputStream aOutStream) throws IOException
	{
		// The capacity is only a starting size; the list grows to hold all eight possible pairs.
		List<KeyValuePair> oPairs = new ArrayList<KeyValuePair>(5);

		// The layout is version int, pair count, then the pairs; init reads them back in the same
		// order.
		aOutStream.writeInt(mVersion);

		if (null != mId)
		{
			oPairs.add(new KeyValuePair(IDENTIFIER_KEY, mId));
		}

		if (null != mAccName)
		{
			oPairs.add(new KeyValuePair(NAME_KEY, mAccName));
		}

		if (null != mIssuer)
		{
			oPairs.add(new KeyValuePair(ISSUER_KEY, mIssuer));
		}

		if (null != mDigits)
		{
			oPairs.add(new KeyValuePair(DIGITS_KEY, mDigits));
		}

		if (null != mAlgorithm)
		{
			oPairs.add(new KeyValuePair(ALGORITHM_KEY, mAlgorithm));
		}

		if (null != mDisplayName)
		{
			oPairs.add(new KeyValuePair(DISPLAY_NAME_KEY, mDisplayName));
		}

		if (null != mOnlineConfigured)
		{
			oPairs.add(new KeyValuePair(ONLINE_CONFIGURED, mOnlineConfigured));
		}

		if (null != mUpdateUrl)
		{
			oPairs.add(new KeyValuePair(UPDATE_URL, mUpdateUrl));
		}

		// The count is taken after null fields are skipped, so it matches the pairs written; an
		// account with only id, name and digits writes 3.
		aOutStream.writeInt(oPairs.size());

		writeAll(aOutStream, oPairs);
	}

	@Override
	public int compareTo(Account aAccount)
	{
		// Sorts by String.compareTo on display names, so the order is case-sensitive, and both
		// display names must be non-null.
		return mDisplayName.compareTo(aAccount.getDisplayName());
	}

	/**
	 * Each fluent setter returns the builder; build applies no defaults and no checks.
	 */
	public static class AccountBuilder
	{
		private String mAccName;
		private String mId;
		private String mIssuer;
		private String mDigits;
		private String mAlgorithm;
		private String mDisplayName;
		private String mOnlineConfigured;
		private String mUpdateUrl;

		public AccountBuilder accountName(String aAccName)
		{
			this.mAccName = aAccName;
			return this;
		}

		public AccountBuilder id(String aId)
		{
			this.mId = aId;
			return this;
		}

		public AccountBuilder issuer(String aIssuer)
		{
			this.mIssuer = aIssuer;
			return this;
		}

		public AccountBuilder digits(String aDigits)
		{
			this.mDigits = aDigits;
			return this;
		}

		public AccountBuilder algorithm(String aAlgorithm)
		{
			this.mAlgorithm = aAlgorithm;
			return this;
		}

		public AccountBuilder displayName(String aDisplayName)
		{
			this.mDisplayName = aDisplayName;
			return this;
		}

		public AccountBuilder onlineConfigured(String aOnlineConfigured)
		{
			this.mOnlineConfigured = aOnlineConfigured;
			return this;
		}

		public AccountBuilder updateUrl(String aUpdateUrl)
		{
			this.mUpdateUrl = aUpdateUrl;
			return this;
		}

		public Account build()
		{
			return new Account(this);
		}
	}
}
