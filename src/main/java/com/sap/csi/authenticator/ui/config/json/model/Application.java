package com.sap.csi.authenticator.ui.config.json.model;

import com.sap.csi.authenticator.ui.config.json.model.nfc.NFCTagDataMifareClassic;

/**
 * This is just a representation of the JSON application object. Its main purpose is pure human readifcation of the data
 * extracted from the JSON representation of a set of applications
 */
public class Application implements Comparable<Application> {
	public String appId;
	public String appName;
	public String appUrl;
	public NFCTagDataMifareClassic nfcTagData;

	/**
	 * Instantiates a new application.
	 *
	 * @param aAppName
	 *          the App Name
	 * @param aAppUrl
	 *          the App Url
	 * @param aNFCTagData
	 *          the NFC Tag Data
	 */
	public Application(final String aAppName, final String aAppUrl, final NFCTagDataMifareClassic aNFCTagData) {
		// appId is left null; it is assigned later, through enrichApplications or ApplicationUtil.
		appName = aAppName;
		appUrl = aAppUrl;
		nfcTagData = aNFCTagData;
	}

	/**
	 * Instantiates a new application without an NFC tag data.
	 *
	 * @param aAppName
	 *          the App Name
	 * @param aAppUrl
	 *          the App Url
	 */
	public Application(final String aAppName, final String aAppUrl) {
		this(aAppName, aAppUrl, null);
	}

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // appId is part of the hash, so assigning it in enrichApplications while the object is in a
    // hash-based set makes the object impossible to find by lookup.
    result = prime * result + ((appId == null) ? 0 : appId.hashCode());
    result = prime * result + ((appName == null) ? 0 : appName.hashCode());
    result = prime * result + ((appUrl == null) ? 0 : appUrl.hashCode());
    result = prime * result + ((nfcTagData != null) ? nfcTagData.hashCode() : 0);
    return result;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(final Object aObject) {
    if (this == aObject) {
      return true;
    }
    if (aObject == null) {
      return false;
    }
    if (getClass() != aObject.getClass()) {
      return false;
    }
    final Application oOther = (Application) aObject;
    if (appId == null) {
      if (oOther.appId != null) {
        return false;
      }
    } else if (!appId.equals(oOther.appId)) {
      return false;
    }
    if (appName == null) {
      if (oOther.appName != null) {
        return false;
      }
    } else if (!appName.equals(oOther.appName)) {
      return false;
    }
    if (appUrl == null) {
      if (oOther.appUrl != null) {
        return false;
      }
    } else if (!appUrl.equals(oOther.appUrl)) {
      return false;
    }
    // When both nfcTagData fields are null the result is true; the name, url and id checks have
    // already passed at this point.
    if (nfcTagData == null) {
      if (oOther.nfcTagData == null) {
        return true;
      }
      return false;
    } else if (!nfcTagData.equals(oOther.nfcTagData)) {
      return false;
    }
    return true;
  }

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(final Application aAnother) {
		// The ordering uses appName alone, so it is inconsistent with equals: two apps with the
		// same name but different urls compare as 0. Throws if either appName is null.
		return appName.compareTo(aAnother.appName);
	}
}
