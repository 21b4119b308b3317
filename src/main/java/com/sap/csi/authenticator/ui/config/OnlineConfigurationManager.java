package com.sap.csi.authenticator.ui.config;

import android.content.SharedPreferences;
import android.net.Uri;

import com.sap.csi.authenticator.SAPAuthenticatorApplication;
import com.sap.csi.authenticator.secstore.SecureStore;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.ui.config.json.Configuration;
import com.sap.csi.authenticator.ui.config.json.model.Application;
import com.sap.csi.authenticator.ui.config.json.model.Response;
import com.sap.csi.authenticator.ui.config.json.model.SharedKeys;
import com.sap.csi.authenticator.ui.config.json.model.TrustedSite;
import com.sap.csi.authenticator.ui.config.json.model.nfc.NFCTagDataMifareClassic;
import com.sap.csi.authenticator.util.AccountUtil;
import com.sap.csi.authenticator.util.ApplicationUtil;
import com.sap.csi.authenticator.util.TrustedSiteUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Manages all actions performed for pending configurations and registered accounts. Includes persisting,
 * deleting, creating of accounts, updating of accounts with the new configuration and so on.
 */
public class OnlineConfigurationManager {
	private final static String LOCATION = OnlineConfigurationManager.class.getSimpleName();

	/** The application. */
	private SAPAuthenticatorApplication mApp;

	private static enum OnlineConfigurationOperationType {
		INSERT, UPDATE
	}

	/**
	 * Instantiates a new online configuration manager.
	 *
	 * @param aApp
	 *          the application for the Authenticator
	 */
	public OnlineConfigurationManager(SAPAuthenticatorApplication aApp) {
		this.mApp = aApp;
	}

	/**
	 * Passes the received online configuration through the whole process of decryption, signature validation, integrity
	 * check and so on. After the end of the work it delegates the actual operation to the caller so he can store the decrypted
	 * data in any sense, persistently, in-memory and so on.
	 *
	 * @param aKeys
	 *          the asymmetric keys used in by the user for accessing the online configuration.
	 * @param aResponseData
	 *          the response from the server containing the configuration
	 * @return the string of the decrypted JSON data received in the response from the remote server.
	 * @throws InvalidKeyException
	 *           the invalid key exception
	 * @throws NoSuchAlgorithmException
	 *           the no such algorithm exception
	 * @throws NoSuchPaddingException
	 *           the no such padding exception
	 * @throws IllegalBlockSizeException
	 *           the illegal block size exception
	 * @throws BadPaddingException
	 *           the bad padding exception
	 * @throws InvalidAlgorithmParameterException
	 *           the invalid algorithm parameter exception
	 * @throws UnsupportedEncodingException
	 *           the unsupported encoding exception
	 * @throws SignatureException
	 *           the signature exception
	 */
	public String decryptJsonConfiguration(KeyPair aKeys, Response aResponseData) throws InvalidKeyException,
					NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
					InvalidAlgorithmParameterException, UnsupportedEncodingException, SignatureException {
		// The shared keys must be decrypted first, because both the config decryption and the
		// signature check need them.
		SharedKeys oSharedKeys = aResponseData.sharedKey.decrypt(aKeys.getPrivate());
		// Decrypting also caches the decoded ciphertext bytes inside encryptedConfig, which the
		// next line reads.
		String oStringConfig = aResponseData.encryptedConfig.decrypt(oSharedKeys);
		// getEncryptedData clears the cached bytes, so this line must run after decrypt and only
		// once per response. A failed check throws SignatureException, and no string is returned.
		aResponseData.signature.verify(oSharedKeys, aResponseData.encryptedConfig.getEncryptedData());
		return oStringConfig;
	}

	/**
	 * Converts the decrypted string configuration to a Configuration object.
	 *
	 * @param aJsonConfig
	 *          the decrypted string from the JSON response
	 * @return the Configuration
	 */
	public Configuration parseConfiguration(String aJsonConfig) {
		// Returns null for a null or empty string, and throws if the JSON is malformed.
		return GsonFactory.getGson().fromJson(aJsonConfig, Configuration.class);
	}

	/**
	 * Stores the decrypted configuration in the application's preferences and notifies the application. Putting the data
	 * there will force the application to request from the user to create a new or update an existing account using the
	 * provided configuration.
	 */
	public void persistConfiguration(String aJsonConfig) {
		// The configuration is stored as the raw JSON string under "pendingConfig" and parsed
		// again on every read.
		SharedPreferences.Editor editor = mApp.getEditableconfiguration();
		editor.putString("pendingConfig", aJsonConfig);
		// commit() writes synchronously, so the value is stored before the application is notified
		// on the next line.
		editor.commit();
		mApp.configurationUpdated();
	}

	/**
	 * Deletes the persisted configuration.
	 */
	public void deletePersistedConfiguration() {
		// Putting null under the key removes it, so getPersistedConfiguration returns null
		// afterwards; the application is still notified.
		persistConfiguration(null);
	}

	/**
	 * Gets the persisted configuration by the application needed for service requests all over the place.
	 *
	 * @return the persisted configuration
	 */
	public Configuration getPersistedConfiguration() {
		// Stays null when nothing is pending, so callers have to handle a null result.
		Configuration oConfiguration = null;
		String oJsonConfig = mApp.getConfiguraiton().getString("pendingConfig", null);

		if (oJsonConfig != null) {
			oConfiguration = parseConfiguration(oJsonConfig);
		}

		return oConfiguration;
	}

	/**
	 * Takes care of all the actions which should be performed when a new or existing Account should be updated using the
	 * previously stored configuration. It executes the tasks in order of creating the actual account entry, afterwards adds
	 * the corresponding applications and finally stores the trusted sites.
	 *
	 * @param aConfiguration
	 *          the configuration to be applied
	 * @param aDecriptedSecretKey
	 *          the decrypted secret key of the account
	 * @param aAccountDisplayName
	 *          the account display name
	 * @return the id of the created account
	 */
	public String applyAccountConfiguration(Configuration aConfiguration, byte[] aDecriptedSecretKey,
					String aAccountDisplayName) {
		// The account is created first because its id becomes the owner of the applications and
		// sites added next.
		String oAccountId = addAccount(aConfiguration, aDecriptedSecretKey, aAccountDisplayName);
		// INSERT lets ApplicationUtil assign new ids; any appId present in the configuration is
		// ignored.
		addApplications(aConfiguration.getApplications(), oAccountId, OnlineConfigurationOperationType.INSERT);
		addTrustedSites(aConfiguration.getTrustedSites(), oAccountId);
		return oAccountId;
	}

	/**
	 * Makes sure all steps will be performed to apply properly an update to an already registered account.
	 *
	 * @param oConfig
	 *          the configuration to be applied
	 * @param aAccountId
	 *          the account id which needs to be updated
	 */
	public void applyUpdateAccountConfiguration(Configuration oConfig, String aAccountId) {
		// Applications are replaced before trusted sites; each set is deleted and re-added
		// separately, so a failure between the two steps leaves the sites unchanged.
		updateApplication(oConfig.getApplications(), aAccountId);
		updateTrustedSites(oConfig.getTrustedSites(), aAccountId);
	}

	/**
	 * Updates the list of trusted sites for a given account. This includes removal of all previous trusted sites and
	 * storing all update ones.
	 *
	 * @param aTrustedSites
	 *          the new list of trusted sites for the account with the provided id
	 * @param aAccountId
	 *          the account id which needs to be updated
	 */
	private void updateTrustedSites(Set<TrustedSite> aTrustedSites, String aAccountId) {
		SecureStore oStorage = mApp.getSecureStore();
		// Only SITE items owned by this account are removed; other accounts' sites are not
		// touched.
		ISecureStoreItem[] oItems = oStorage.getItemsByType(ISecureStoreItem.Type.SITE, aAccountId);

		for (int i = 0; i < oItems.length; i++) {
			oStorage.delete(oItems[i]);
		}

		addTrustedSites(aTrustedSites, aAccountId);
	}

	/**
	 * Updates the list of applications registered for a given account. This includes removal of all previous
	 * applications and storing all update ones.
	 *
	 * @param aApplications
	 *          all applications for the given account
	 * @param aAccountId
	 *          the account id which needs to be updated
	 */
	private void updateApplication(Set<Application> aApplications, String aAccountId) {
		// Ids must be resolved before the old entries are deleted, because the lookup reads the
		// entries that the loop below removes.
		enrichApplications(aApplications, aAccountId);

		SecureStore oStorage = mApp.getSecureStore();
		ISecureStoreItem[] oItems = oStorage.getItemsByType(ISecureStoreItem.Type.APPLICATION, aAccountId);

		for (int i = 0; i < oItems.length; i++) {
			oStorage.delete(oItems[i]);
		}

		addApplications(aApplications, aAccountId, OnlineConfigurationOperationType.UPDATE);
	}

	/**
	 * Enriches the given list of applications with the application Ids if the application is already registered. If not -
	 * creates new Application Id for it.
	 *
	 * @param aApplications
	 *          all applications to be enriched
	 * @param aAccountId
	 *          the account id which needs to be updated
	 */
	private void enrichApplications(Set<Application> aApplications, String aAccountId) {
		// Mutates the Application objects inside the set. Changing appId changes their hashCode
		// while they are still in a HashSet, so the set must not be queried by equality
		// afterwards.
		for (Application oApp : aApplications) {
			String oCachedAppId = mApp.getSecureStore().getApplicationId(oApp.appName, oApp.appUrl, aAccountId);

			if (oCachedAppId != null) {
				oApp.appId = oCachedAppId;// this information needs to be preserved if the application is
																	// already registered otherwise the connection will be lost
			} else {
				oApp.appId = ApplicationUtil.generateApplicationId();// an application will not be cached if
																														 // it is the first time it is
																														 // registered
			}
		}
	}

	/**
	 * Adds a new account from the online configuration.
	 *
	 * @param aConfiguration
	 *          the configuration to be applied
	 * @param aDecriptedSecretKey
	 *          the decrypted secret key of the account
	 * @param aAccountDisplayName
	 *          the account display name
	 * @return the id of the new created account
	 */
	private String addAccount(Configuration aConfiguration, byte[] aDecriptedSecretKey, String aAccountDisplayName) {

		String oAccountName = aConfiguration.getAccountName();
		// A missing issuer becomes an empty string rather than null.
		String oIssuer = aConfiguration.getIssuer() != null ? aConfiguration.getIssuer() : "";
		// An absent passcodeLength deserialises as 0 and is stored as "0".
		String oDigits = String.valueOf(aConfiguration.getPasscodeLength());
		String oAlgorithm = aConfiguration.getDigestAlgorithm();
		String oOnlineConfigured = "true";
		String oUpdateUrl = aConfiguration.getUpdateUrl();

		Account oAccount = AccountUtil.createAccount(oAccountName, oIssuer, oDigits, oAlgorithm, aAccountDisplayName,
						oOnlineConfigured, oUpdateUrl);

		mApp.getSecureStore().addAccount(oAccount, aDecriptedSecretKey);
		return oAccount.getId();
	}

	/**
	 * Adds several applications to an existing by id account.
	 *
	 * @param aApplications
	 *          the applications to be added
	 * @param aAccountId
	 *          the account id which needs the given applications to be added to
	 * @param aType
	 *          the type of operation - update or insert
	 */
	private void addApplications(Set<Application> aApplications, String aAccountId, OnlineConfigurationOperationType aType) {
		// The set is copied into a list because a Set cannot be sorted. The list is ordered by
		// appName in descending order, e.g. "b", "a".
		List<Application> oApplicationsList = new LinkedList<Application>();
		oApplicationsList.addAll(aApplications);
		// Throws NullPointerException if any application has a null appName, since compareTo does
		// not check for null.
		Collections.sort(oApplicationsList);
		Collections.reverse(oApplicationsList);

		for (Application oApp : oApplicationsList) {
			String oAppName = oApp.appName;
			String oAppUrl = oApp.appUrl;

			NFCTagDataMifareClassic oNFCTagData = oApp.nfcTagData;

			// UPDATE keeps the appId set by enrichApplications, so an existing application keeps
			// the same id across updates.
			switch (aType) {
			case INSERT:
				mApp.getSecureStore()
								.addApplication(ApplicationUtil.createApplication(oAppName, oAppUrl, aAccountId, oNFCTagData));
				break;
			case UPDATE:
				String oAppId = oApp.appId;
				mApp.getSecureStore()
								.addApplication(ApplicationUtil.createApplication(oAppId, oAppName, oAppUrl, aAccountId, oNFCTagData));
				break;
			}
		}
	}

	/**
	 * Adds several trusted sites to an existing by id account.
	 *
	 * @param aTrustedSites
	 *          the trusted sites to be added
	 * @param aAccountId
	 *          the account id which needs the given trusted sites to be added to
	 */
	private void addTrustedSites(Set<TrustedSite> aTrustedSites, String aAccountId) {
		List<TrustedSite> oSitesList = new LinkedList<TrustedSite>();
		oSitesList.addAll(aTrustedSites);
		// The sites are added in descending order of TrustedSite's natural ordering.
		Collections.sort(oSitesList);
		Collections.reverse(oSitesList);

		for (TrustedSite oSite : oSitesList) {
			String oUrl = oSite.url;
			// Entries without a url are skipped silently.
			if (oUrl != null) {
				Uri oSiteUri = Uri.parse(oUrl);
				mApp.getSecureStore().addTrustedSite(TrustedSiteUtil.createTrustedSite(oSiteUri, aAccountId));
			}
		}
	}

}
