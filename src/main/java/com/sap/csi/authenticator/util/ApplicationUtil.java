/*
 * Builds Application records and reads application content strings. The three createApplication
 * overloads chain down to the five-argument one: the shortest adds a null NFC tag, the next adds a
 * fresh random UUID id, and the last passes the URL through Common.toLowerCaseScheme before
 * building. parseApplicationContent splits a "params|url" string into a name and a URL.
 * equalQueryParams compares two query strings regardless of parameter order.
 */
package com.sap.csi.authenticator.util;

import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.ui.config.json.model.nfc.NFCTagDataMifareClassic;

import java.util.Arrays;
import java.util.UUID;

public class ApplicationUtil {
    private static final String LOCATION = ApplicationUtil.class.getSimpleName();

    private static final String APPLICATION_CONTENT_DELIMITER = "|";
    private static final String APPLICATION_PARAMETER_DELIMITER = "&";
    private static final String APPLICATION_PARAMETER_PAIR_DELIMITER = "=";
    private static final String APPLICATION_NAME_PROP = "appname";

    /**
     * Either field stays null when the parsed content does not supply it.
     */
    public static class ApplicationContent {
        public String mApplicationName;
        public String mApplicationUrl;
        // Constructor
        ApplicationContent() {   }

    }


    /**
     * A static method to create an application.
     */
    public static Application createApplication(final String aAppId, final String aAppName,
            final String aAppUrl, final String aDefAccId,
            final NFCTagDataMifareClassic aNFCTagData) {
        return new Application.ApplicationBuilder()
                .applicationName(aAppName)
                .applicationUrl(Common.toLowerCaseScheme(aAppUrl))
                .accountId(aDefAccId)
                .nfcTagData(aNFCTagData)
                .id(aAppId).build();
    }

    /**
     * A static method to create an application with a newly generated application id.
     */
    public static Application createApplication(final String aAppName, final String aAppUrl,
            final String aDefAccId, final NFCTagDataMifareClassic aNFCTagData) {
        final String oAppId = ApplicationUtil.generateApplicationId();
        return createApplication(oAppId, aAppName, aAppUrl, aDefAccId, aNFCTagData);
    }

    /**
     * A static method to create an application.
     */
    public static Application createApplication(final String aAppName, final String aAppUrl,
            final String aDefAccId) {
        return createApplication(aAppName, aAppUrl, aDefAccId, null);
    }

    /**
     * Generates a String Application Id in the form of a random UUID.
     */
    public static String generateApplicationId() {
        return UUID.randomUUID().toString();
    }

    public static ApplicationContent parseApplicationContent(final String aApplicationContent) {
        final ApplicationContent oAppContent = new ApplicationContent();
        if (aApplicationContent.contains(APPLICATION_CONTENT_DELIMITER)) {
            oAppContent.mApplicationUrl = aApplicationContent
                    .substring(aApplicationContent.lastIndexOf(APPLICATION_CONTENT_DELIMITER) + 1,
                            aApplicationContent.length());
            final String[] oParams =
                    aApplicationContent.substring(0, aApplicationContent
                                    .lastIndexOf(APPLICATION_CONTENT_DELIMITER))
                            .split(APPLICATION_PARAMETER_DELIMITER);
            for (final String s : oParams) {
                // String.split drops trailing empty tokens, so "appname=" yields one element and
                // the name becomes ""; "appname=a=b" keeps only "a". If appname appears more than
                // once, the last one wins.
                final String[] oParamPair = s.split(APPLICATION_PARAMETER_PAIR_DELIMITER);
                if (oParamPair[0].equals(APPLICATION_NAME_PROP)) {
                    if (oParamPair.length > 1) {
                        oAppContent.mApplicationName = oParamPair[1];
                    } else {
                        oAppContent.mApplicationName = "";
                    }
                }
            }
        } else {
            oAppContent.mApplicationUrl = aApplicationContent;
        }
        return oAppContent;
    }

    /**
     * A util method to compare two query strings
     */
    public static boolean equalQueryParams(final String oRequestQueryParams,
            final String oExistingQueryParams) {
        // If one of the params is null -> Auth Does not match
        if (null == oExistingQueryParams || null == oRequestQueryParams) {
            return false;
        } else {
            // Sorting both arrays makes "a=1&b=2" equal "b=2&a=1", while duplicates still count:
            // "a=1&a=1" does not equal "a=1".
            final String[] oExistingsParams = oExistingQueryParams.split("&");
            final String[] oRequestParams = oRequestQueryParams.split("&");
            Arrays.sort(oExistingsParams);
            Arrays.sort(oRequestParams);
            return Arrays.equals(oExistingsParams, oRequestParams);
        }
    }
}
