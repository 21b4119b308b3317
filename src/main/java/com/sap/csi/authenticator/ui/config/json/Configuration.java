package com.sap.csi.authenticator.ui.config.json;

import com.sap.csi.authenticator.ui.config.json.model.Application;
import com.sap.csi.authenticator.ui.config.json.model.BaseObject;
import com.sap.csi.authenticator.ui.config.json.model.EncryptedKeyStorageEntry;
import com.sap.csi.authenticator.ui.config.json.model.EncryptedOTPKey;
import com.sap.csi.authenticator.ui.config.json.model.TrustedSite;

import java.util.Set;

/**
 * The configuration includes the algorithm used to encrypt the data, the account name, the secret key and other data stored
 * in jSon format. In other words it includes the applications and the trusted sites.
 */
public class Configuration extends BaseObject {

	/**
	 * This field is public and is read directly; the getter below never returns it.
	 */
	public EncryptedOTPKey accountSecretKey;

	private String accountName;

	/**
	 * Null when the JSON omits the field; OnlineConfigurationManager then throws on addAll or
	 * iteration.
	 */
	private Set<Application> applications;

	private Set<TrustedSite> trustedSites;

	private String confirmationUrl;

	private String updateUrl;

	private String digestAlgorithm;

	/**
	 * 0 when the JSON omits the field.
	 */
	private int passcodeLength;

	private String issuer;

	/**
	 * The field initialisers apply only if Gson runs the constructor; otherwise a missing field
	 * deserialises to false.
	 */
	private boolean isPasswordMandatory = true;

	private boolean isCertificateProvisioningEnabled = false;

	private String certificate;
	
	private Set<EncryptedKeyStorageEntry> keyStorageEntries;
	
	/**
	 * Gets the account name.
	 *
	 * @return the account name
	 */
	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * Gets the account secret key as bytes. Always returns null; the encrypted key is available in
	 * {@link #accountSecretKey}.
	 *
	 * @return null
	 */
	public byte[] getAccountSecretKey() {
		// Always null, so the encrypted key must be read from the field and decrypted with
		// EncryptedOTPKey.decryptKey.
		return null;
	}

	public void setAccountSecretKey(EncryptedOTPKey accountSecretKey) {
		this.accountSecretKey = accountSecretKey;
	}

	/**
	 * Gets the applications.
	 *
	 * @return the applications
	 */
	public Set<Application> getApplications() {
		return applications;
	}

	public void setApplications(Set<Application> apps) {
		this.applications = apps;
	}

	/**
	 * Gets the trusted sites.
	 *
	 * @return the trusted sites
	 */
	public Set<TrustedSite> getTrustedSites() {
		return trustedSites;
	}

	public void setTrustedSites(Set<TrustedSite> sites) {
		this.trustedSites = sites;
	}

	/**
	 * Gets the confirmation url.
	 *
	 * @return the confirmation url
	 */
	public String getConfirmationUrl() {
		return confirmationUrl;
	}

	public void setConfirmationUrl(String confirmationUrl) {
		this.confirmationUrl = confirmationUrl;
	}

	/**
	 * Gets the update url.
	 *
	 * @return the update url
	 */
	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	/**
	 * Gets the digest algorithm.
	 *
	 * @return the digest algorithm
	 */
	public String getDigestAlgorithm() {
		return digestAlgorithm;
	}

	public void setDigestAlgorithm(String digestAlgorithm) {
		this.digestAlgorithm = digestAlgorithm;
	}

	/**
	 * Gets the passcode length.
	 *
	 * @return the passcode length
	 */
	public int getPasscodeLength() {
		return passcodeLength;
	}

	public void setPasscodeLength(int passcodeLength) {
		this.passcodeLength = passcodeLength;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public String getIssuer() {
		return issuer;
	}

	public boolean isPasswordMandatory() {
		return isPasswordMandatory;
	}

	public void setPasswordMandatory(boolean isPasswordMandatory) {
		this.isPasswordMandatory = isPasswordMandatory;
	}

	/**
	 * @return the isCertificateProvisioningEnabled
	 */
	public boolean isCertificateProvisioningEnabled() {
		return isCertificateProvisioningEnabled;
	}

	/**
	 * @param isCertificateProvisioningEnabled
	 *          the isCertificateProvisioningEnabled to set
	 */
	public void setCertificateProvisioningEnabled(boolean isCertificateProvisioningEnabled) {
		this.isCertificateProvisioningEnabled = isCertificateProvisioningEnabled;
	}

	/**
	 * @return the certificate
	 */
	public String getCertificate() {
		return certificate;
	}

	/**
	 * @param certificate
	 *          the certificate to set
	 */
	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

  /**
   * @return the keyStorageEntries
   */
  public Set<EncryptedKeyStorageEntry> getKeyStorageEntries() {
    return keyStorageEntries;
  }

  /**
   * @param keyStorageEntries the keyStorageEntries to set
   */
  public void setKeyStorageEntries(Set<EncryptedKeyStorageEntry> keyStorageEntries) {
    this.keyStorageEntries = keyStorageEntries;
  }
	
}
