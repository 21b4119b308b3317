package com.sap.csi.authenticator;

import android.os.Build;

/**
 * This class holds various SAP Authenticator consts:
 * <ul>
 * <li>Shared preferences keys</li>
 * <li>Secure store keys </li>
 * <li>String constants</li>
 * </ul>
 *
 */
public class SharedConst
{

  /** The name of the "UTF-8" encoding */
  public static final String ENCODING_UTF_8 = "UTF-8";
  /** The application shared preferences key */
  public final static String SAP_AUTHENTICATOR_PREFS = "SAPAuthenticatorPrefs";
  /** The key for last used account preference */
  public static final String LAST_USED_ACCOUNT = "lastUsedAcc";
  /** The key for pending account preference */
  public static final String PENDING_ACCOUNT = "pendingAccount";
  /** The barcode format to scan */
  public static final String SCAN_TYPE = "QR_CODE";
  /** The key for the setup completed preference */
  public static final String SETUP_COMPLETED = "setupCompleted";
  /** The key used to store the information for pending configuration settings */
  public static final String PENDING_ONLINE_CONFIGURATION = "pendingConfig";
  /** The key used to store the information for configuration settings */
  public static final String ONLINE_CONFIGURATION = "onlineConfig";
  /** The key for the current application setup step */
  public static final String SETUP_STEP = "setupStep";
  /** The key for the code provided by StartActivityForResult */
  public static final String CONFIRMATION_CODE_KEY = "code";

  public static final String FAILED_ATTEMPS = "failures";

  public static final String PASSWORD_PROTECTED = "passwordProtected";

  public static final String RESET_APP = "reset";

  public static final String RELOAD_SITES = "ReloadSites";

  public static final String RELOAD_APPS = "ReloadApps";

  public static final String ACTIVITY_MODE = "activityMode";

  public static final String ACTIVITY_EDIT_MODE = "edit";

  public static final String ACTIVITY_ADD_MODE = "add";

  public static final String TRUSTED_SITE_POSITION = "trustedPos";

  public static final String ACCOUNT_POSITION = "accPos";

  public static final String APPLICATION_ID = "appId";

  public static final String APPLICATION_POSITION = "appPos";

  public static final String ACCOUNT_NAME = "accName";

  public static final String ACCOUNT_ID = "accId";

  public static final String SELECTED_APP_ID = "selectedAppId";

  public static final String NFC_CARD_TAG_DATA_REQUIRED = "nfcTagDataRequired";

  public static final String NFC_CARD_TAG_ID_REQUIRED = "nfcTagIdRequired";

  public static final String NFC_CARD_TAG_DATA = "nfcCardTagData";

  public static final String NFC_CARD_TAG_ID = "nfcCardTagId";

  public static final String NFC_NO_SUPPORT = "nfcNoSupport";

  public static final String NFC_IS_TURNED_OFF = "nfcIsDisabled";

  public static final String  NFC_EXCEPTION = "nfcException";

  /**
   * Has the same value as NFC_CARD_DATA_READING_ERROR, so the two keys read and write the same
   * entry.
   */
  public static final String NFC_CARD_DATA_ERROR = "nfcTagDataReadingError";

  public static final String SALT_KEY = "saltKey";

  public static final String NFC_CARD_DATA_CONFIGURATION_ERROR = "nfcTagDataConfigurationError";

  public static final String NFC_CARD_DATA_KEY_CONFIG_ERROR = "nfcTagDataKeyConfigError";

  /**
   * Request codes for activity results; they must stay distinct: 100, 140, 150 and 160.
   */
  public static final int CONFIRMATION_CODE = 150;

  public static final int READ_NFC_CARD_CODE = 140;

  public static final int UNLOCK_SECSTORE_CODE = 100;

  public static final String NFC_CARD_DATA_READING_RESULT = "nfcTagDataReadingResult";

  public static final String NFC_CARD_DATA_UNSUPPORTED_CARD = "nfcTagDataUnsupportedCardType";

  public static final String NFC_CARD_DATA_READING_ERROR = "nfcTagDataReadingError";

  public static final String REQUIRE_APP_PASS_ACCOUNTS = "requireAppPassList";

  public static final String ENFORCE_APP_PASS = "enforcePass";

  public static final int ENFORCE_APP_PASS_CODE = 160;

  /**
   * Refresh interval in milliseconds, 30 seconds.
   */
  public static final int PROGRESS_BAR_REFRESH_TIME = 30000;

  public static final String URL_SIGNATURE_NAME = "signature";

  /**
   * Secure store timeout choices in seconds: 1, 60, 300, 900, 3600 and 28800. 1 is DEFAULT_TIMEOUT
   * and causes locking without waiting.
   */
  public static final int[] TIMEOUT_VALUES = {1, 1 * 60, 5 * 60, 15 * 60, 60 * 60, 8 * 60 * 60};

  /**
   * Preference key holding the secure store timeout in seconds.
   */
  public static final String SECURE_STORE_TIMEOUT = "secTimeout";

  public static final String SHA256_DIGEST_ALG = "SHA256";

  public static final String SHA512_DIGEST_ALG = "SHA512";

  public static final String DEFAULT_DIGEST_ALG = "SHA1";

  /**
   * Zero means no explicit port was given; HTTP_PORT and HTTPS_PORT are the scheme defaults.
   */
  public static final String DEFAULT_PORT = "0";

  /**
   * OTP lengths are kept as strings, 6 by default and 8 when extended.
   */
  public static final String DEFAULT_OTP_LEN = "6";

  public static final String EXTENDED_OTP_LEN = "8";

  public static final String HTTP_PORT = "80";

  public static final String HTTPS_PORT = "443";

  public static final String HTTP_SCHEME = "http";

  public static final String HTTPS_SCHEME = "https";

  public static final String X_CALLBACK_SCHEME = "x-callback-scheme";

  public static final String SAPAUTHENTICATOR_SCHEME = "sapauthenticator";

  public static final int PASSWORD_LENGTH = 8;

  public static final int PASSWORD_POLICY_RETRY_LIMIT = 20;

  public static final int DEFAULT_TIMEOUT = 1;

  public static final int MODEL_VERSION_1 = 1;

  /**
   * Holds the current device SDK version
   */
  public static final int OS_VERSION = Build.VERSION.SDK_INT;

  /**
   * Compared with OS_VERSION to tell devices below API level 11.
   */
  public static final int PRE_API_11_OS_VERSION = 11;

  /**
   * Step values
   */
  public static final int STEP_DEFAULT = 0;

  public static final int STEP_WELCOME = 1;

  public static final int STEP_ADD_PASSWORD = 2;

  public static final int STEP_ADD_ACCOUNT = 3;

  public static final int STEP_ADD_ONLINE_ACCOUNT = 4;
}
