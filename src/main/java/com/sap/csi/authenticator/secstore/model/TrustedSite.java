package com.sap.csi.authenticator.secstore.model;

import com.sap.csi.authenticator.util.TrustedSiteUtil;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TrustedSite extends SecureStoreItem implements IMobileSSOItem {

	private static final long serialVersionUID = 3660645404687757993L;
	private static final int VERSION = 3;

	private static final String SCHEME_KEY = "Scheme";
	private static final String HOST_KEY = "Host";
	private static final String PORT_KEY = "Port";
	private static final String IDENTIFIER_KEY = "ID";
	private static final String LOGIN_ACCOUNT_KEY = "LoginAccount";

	private int mHash;
	private String mId;
	private String mScheme;
	private String mHost;
	private String mPort;
	private String mAccountId;

	/**
	 * Creates new trusted site object from byte array
	 * 
	 * @param aTrustedSiteData
	 *            trusted site as byte array
	 */
	public TrustedSite(byte[] aTrustedSiteData) {
		super(ISecureStoreItem.Type.SITE);

		try {
			init(aTrustedSiteData);
		} catch (IOException e) {
			// A read failure becomes unchecked, so callers building from stored bytes get no
			// checked exception to handle.
			throw new RuntimeException("Failed to read trusted site from the storage", e);
		}

		// The hash is computed only after init has filled scheme, host and port; it is not
		// recomputed later, so it stays fixed for the object's lifetime.
		initHash();
	}

	/**
	 * Creates new trusted site with a builder
	 * 
	 * @param aBuilder
	 *            - builder with the data
	 */
	private TrustedSite(TrustedSiteBuilder aBuilder) {
		super(ISecureStoreItem.Type.SITE);

		mId = aBuilder.mId;
		mScheme = aBuilder.mScheme;
		mHost = aBuilder.mHost;
		mPort = aBuilder.mPort;
		mAccountId = aBuilder.mAccountId;

		// In this path the version is set to the current VERSION, whereas the byte-array path
		// keeps whatever init read.
		initHash();

		mVersion = VERSION;
	}

	/**
	 * Returns the identifier of the trusted site
	 * 
	 * @return String identifying the trusted site
	 */
	public String getId() {
		return mId;
	}
	
	/**
	 * Returns the scheme part of the trusted site
	 * 
	 * @return the scheme of the trusted site
	 */
	public String getShceme() {
		return mScheme;
	}
	
	/**
	 * Returns the host part of the trusted site
	 * 
	 * @return the host of the trusted site
	 */
	public String getHost() {
		return mHost;
	}
	
	/**
	 * Returns the port part of the trusted site
	 * 
	 * @return the port of the trusted site
	 */
	public String getPort() {
		return mPort;
	}

	/**
	 * Returns the identifier of the account the trusted site belongs to
	 * 
	 * @return String representing the account identifier of the trusted site
	 */
	public String getAccountId() {
		return mAccountId;
	}
	
	/**
	 * Returns hash value for the trusted site
	 * 
	 * @return hash value for the trusted site
	 */
	public int getHash() {
		return mHash;
	}

	/**
	 * Changing the account does not touch the hash, which depends only on scheme, host and port.
	 */
	public void updateAccountId(String aAccountId) {
		mAccountId = aAccountId;
	}

	private void updateId(String aId) {
		mId = aId;
	}

	public int getVersion() {
		return mVersion;
	}

	@Override
	protected void setAttribute(KeyValuePair aPair) {
		if (SCHEME_KEY.equals(aPair.getKey())) {
			mScheme = aPair.getValue();
		} else if (HOST_KEY.equals(aPair.getKey())) {
			mHost = aPair.getValue();
		} else if (PORT_KEY.equals(aPair.getKey())) {
			mPort = aPair.getValue();
		} else if (IDENTIFIER_KEY.equals(aPair.getKey())) {
			mId = aPair.getValue();
		} else if (LOGIN_ACCOUNT_KEY.equals(aPair.getKey())) {
			mAccountId = aPair.getValue();
		} else {
			// Any key other than the five known names aborts reading, so stored data carrying an
			// unknown attribute cannot be loaded by this class.
			throw new RuntimeException("Unknown attribute " + aPair.getKey());
		}
	}

	@Override
	protected void writeSelf(DataOutputStream aOutStream) throws IOException {
		// The version is written first, ahead of the pair count and the pairs; readers depend on
		// this order.
		aOutStream.writeInt(mVersion);

		List<KeyValuePair> oPairs = new ArrayList<KeyValuePair>(4);
		// Null fields are left out rather than written, so the stored pair count varies from zero
		// to five and a missing key reads back as null.
		if (mId != null) {
			oPairs.add(new KeyValuePair(IDENTIFIER_KEY, mId));
		}
		if (mScheme != null) {
			oPairs.add(new KeyValuePair(SCHEME_KEY, mScheme));
		}
		if (mHost != null) {
			oPairs.add(new KeyValuePair(HOST_KEY, mHost));
		}
		if (mPort != null) {
			oPairs.add(new KeyValuePair(PORT_KEY, mPort));
		}
		if (mAccountId != null) {
			oPairs.add(new KeyValuePair(LOGIN_ACCOUNT_KEY, mAccountId));
		}

		aOutStream.writeInt(oPairs.size());
		writeAll(aOutStream, oPairs);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		TrustedSite oSite = (TrustedSite) super.clone();
		// The clone receives a fresh random identifier, so the copy and the original never share
		// an ID in storage; all other fields come from super.clone().
		oSite.updateId(UUID.randomUUID().toString());

		return oSite;
	}
	
	private void initHash() {
		if ("".equals(mPort)) {
			// An empty port is replaced by the scheme's default port before hashing, so
			// "https"+"host"+"" and "https"+"host"+"443" get the same hash when the default for
			// https is 443. A null port or scheme is concatenated as the text "null".
			mHash = (mScheme + mHost + TrustedSiteUtil.getDefaultPort(mScheme)).hashCode();
		} else {
			mHash = (mScheme + mHost + mPort).hashCode();
		}
	}
	
    public static class TrustedSiteBuilder {

    	private String mId;
		private String mScheme;
		private String mHost;
		private String mPort;
		private String mAccountId;
		
		public TrustedSiteBuilder id(String aId) {
			mId = aId;
			return this;
		}

		public TrustedSiteBuilder scheme(String aScheme) {
			mScheme = aScheme;
			return this;
		}
		
		public TrustedSiteBuilder host(String aHost) {
			mHost = aHost;
			return this;
		}
		
		public TrustedSiteBuilder port(String aPort) {
			mPort = aPort;
			return this;
		}
		
		public TrustedSiteBuilder accountId(String aAccountId) {
			mAccountId = aAccountId;
			return this;
		}

		public TrustedSite build() {
			return new TrustedSite(this);
		}
    }
}
