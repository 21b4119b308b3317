package com.sap.csi.authenticator.util;

import android.net.Uri;

import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.ui.config.json.model.Application;
import com.sap.csi.authenticator.ui.config.json.model.nfc.NFCTagData;
import com.sap.csi.authenticator.ui.config.json.model.nfc.NFCTagDataKey;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AccountUtil {
    private static final String OTP_SCHEME = "otpauth";
    private static final String TOTP = "totp";
    private static final String SECRET_PARAM_NAME = "secret";
    private static final String ISSUER_PARAM_NAME = "issuer";
    private static final String ALGORITHM_PARAM_NAME = "algorithm";
    private static final String DIGITS_PARAM_NAME = "digits";

    public static class ParseResult {
        public String mAccIssuer;
        public String mAccName;
        public String mAccSecret;
        public String mAlgorithm;
        public String mDigits;
        // Constructor
        ParseResult() {   }
    }

    /**
     * A static method to create an Account.
     */
    public static Account createAccount(final String aAccName, final String aIssuer, final String aDigits, final String aAlgorithm, final String aAccountDisplayName) {
        // Accounts created this way are marked as not online configured and carry no update URL.
        return createAccount(aAccName, aIssuer, aDigits, aAlgorithm, aAccountDisplayName, "false", null);
    }

    /**
     * A static method to create an Account, based on the provided account name, issuer name, number of digits,
     * algorithm and display name.
     */
    public static Account createAccount(final String aAccName, final String aIssuer, final String aDigits, final String aAlgorithm, final String aAccountDisplayName, final String aOnlineConfigured, final String aUpdateUrl) {
        Account oAccount;
        // The two builders differ only in displayName, so a null display name is never passed to
        // the builder.
        if (null == aAccountDisplayName) {
            oAccount = new Account.AccountBuilder()
                    .accountName(aAccName)
                    .issuer(aIssuer)
                    .algorithm(aAlgorithm)
                    .digits(aDigits)
                    .id(UUID.randomUUID().toString())
                    .onlineConfigured(aOnlineConfigured)
                    .updateUrl(aUpdateUrl)
                    .build();
        } else {
            oAccount = new Account.AccountBuilder()
                    .accountName(aAccName)
                    .issuer(aIssuer)
                    .algorithm(aAlgorithm)
                    .digits(aDigits)
                    .id(UUID.randomUUID().toString())
                    .displayName(aAccountDisplayName)
                    .onlineConfigured(aOnlineConfigured)
                    .updateUrl(aUpdateUrl)
                    .build();
        }
        return oAccount;
    }

    /**
     * A static method to parse the scanned OTP auth and extract the Account data.
     */
    public static ParseResult parseSecret(Uri aScanResult) {
        // Stays null on every rejection path, so callers must treat null as an unusable scan.
        ParseResult oParseResult = null;
        // Sanity check
        if (OTP_SCHEME.equals(aScanResult.getScheme())) {
            final String oPath = aScanResult.getPath();
            final String oAuthority = aScanResult.getAuthority();
            // The authority must equal "totp" exactly and is case sensitive; "TOTP" or "hotp" is
            // rejected.
            if (TOTP.equals(oAuthority)) {
                final String oUser = validateAndGetUserInPath(oPath);
                if (oUser != null) {
                    final String oSecret = aScanResult.getQueryParameter(SECRET_PARAM_NAME);
                    // The issuer comes from the query parameter, not from the label.
                    String oIssuer = aScanResult.getQueryParameter(ISSUER_PARAM_NAME);
                    // A missing or empty secret rejects the whole URI even when the label and
                    // other parameters are valid.
                    if (oSecret != null && oSecret.length() != 0) {
                        if (oIssuer == null || oIssuer.length() == 0) {
                            // Default to an empty issuer when none is given.
                            oIssuer = "";
                        }
                        // Algorithm is optional.
                        String oAlgorithm = aScanResult.getQueryParameter(ALGORITHM_PARAM_NAME);
                        if (oAlgorithm != null && oAlgorithm.length() != 0) {
                            // Upper-casing first lets "sha256" pass the check and stores the
                            // canonical form, e.g. "sha256" becomes "SHA256".
                            oAlgorithm = oAlgorithm.toUpperCase(Locale.ENGLISH);
                            if (!"SHA1".equals(oAlgorithm) && !"SHA256".equals(oAlgorithm)
                                    && !"SHA512".equals(oAlgorithm)) {
                                // Invalid algorithm
                                return oParseResult;
                            }
                        } else {
                            // Assume SHA1 when algorithm is missing.
                            oAlgorithm = "SHA1";
                        }
                        // Digits is optional.
                        String oDigits = aScanResult.getQueryParameter(DIGITS_PARAM_NAME);
                        if (oDigits != null && oDigits.length() != 0) {
                            // Only the exact strings "6" and "8" pass; "06" or " 6" are rejected,
                            // not normalized.
                            if (!"6".equals(oDigits) && !"8".equals(oDigits)) {
                                // Invalid digits
                                return oParseResult;
                            }
                        } else {
                            // Assume 6 digits when digits is missing.
                            oDigits = "6";
                        }
                        // Built only after all checks pass, so callers never receive a partly
                        // filled result.
                        oParseResult = new ParseResult();
                        oParseResult.mAccIssuer = oIssuer;
                        oParseResult.mAccName = oUser;
                        oParseResult.mAccSecret = oSecret;
                        oParseResult.mAlgorithm = oAlgorithm;
                        oParseResult.mDigits = oDigits;
                    }
                }
            }
        }
        return oParseResult;
    }

    /**
     * A utility method which constructs the account display text
     */
    public static String getAccountDisplayText(Account aAccount) {
        if (null == aAccount) {
            return "";
        } else {
            // Delegates so both overloads format the same way.
            return getAccountDisplayText(aAccount.getAccountName(), aAccount.getIssuer());
        }
    }

    /**
     * A utility method which constructs the account display text
     */
    public static String getAccountDisplayText(String aAccountName, String aIssuer) {
        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append(aAccountName);
        // An empty or null issuer omits the separator, e.g. ("bob", "") gives "bob" and ("bob",
        // "Acme") gives "bob : Acme".
        if (aIssuer != null && !aIssuer.equals("")) {
            oBuilder.append(" : ");
            oBuilder.append(aIssuer);
        }
        return new String(oBuilder);
    }

    /**
     * Mutates the passed applications in place; apps whose key name has no entry in the map keep
     * their current value.
     */
    public static void updateApplications(final Map<String, String> aDecryptedKeys,
                                          final Set<Application> aApps) {
        for (final Application oApp : aApps) { // Replace each NFC tag key value with its decrypted value, if one is present.
            final NFCTagData oNFCTagData = oApp.nfcTagData;
            if (null != oNFCTagData) {
                final NFCTagDataKey oNFCTagDataKey = oNFCTagData.key;
                // Assumes every NFC tag data has a non-null key; a null key throws here.
                final String oNFCTagDataKeyName = oNFCTagDataKey.name;
                if (aDecryptedKeys.containsKey(oNFCTagDataKeyName)) {
                    oApp.nfcTagData.key.value = aDecryptedKeys.get(oNFCTagDataKeyName);
                }
            }
        }
    }

    /**
     * A utility method to verify that the path in the scanned OTP auth has a valid non-blank user
     * identifier and returns it.
     */
    private static String validateAndGetUserInPath(String aPath) {
        String oUser = null;
        if (aPath != null && aPath.startsWith("/")) {
            // Remove the leading '/' and trim the rest of it
            oUser = aPath.substring(1).trim();
            // With an issuer prefix only the part after the first ':' is kept, e.g. "/Acme:bob"
            // gives "bob" and "/a:b:c" gives "b".
            if (oUser.contains(":")) {
                // We have an issuer specified also within the path.
                final String[] oUserArr = oUser.split(":");
                // String.split drops trailing empty tokens, so "Acme:" yields one token and is
                // rejected as malformed.
                if (oUserArr.length > 1) { // if there are more than one token after
                    // the split, then we have a valid result.
                    oUser = oUserArr[1]; // Get the message after issuer label.
                } else {
                    // Malformed String
                    return null;
                }
            }
            // An empty name after trimming is rejected, so "/" or "/   " returns null.
            if (oUser.length() == 0) {
                oUser = null;
            }
        }
        return oUser;
    }

}
