/*
 * Reads the "setupCompleted" preference; a missing entry counts as not completed.
 */
package com.sap.csi.authenticator.util;

import android.content.SharedPreferences;

public class SetupUtil {
    public static boolean isSetupCompleted(final SharedPreferences aPrefs) {
        return aPrefs.getBoolean("setupCompleted", false);
    }
}
