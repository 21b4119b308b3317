/*
 * Derives the launcher shortcut id for an application from its application id and its account id.
 */
package com.sap.csi.authenticator.util;

import android.content.pm.ShortcutManager;

import com.sap.csi.authenticator.secstore.model.Application;

public class ShortcutIdentifierManager {

    private Application application;
    private ShortcutManager shortcutManager;
    private final String SEPERATOR = ":";

    public ShortcutIdentifierManager(final Application application,
            final ShortcutManager shortcutManager) {
        this.application = application;
        this.shortcutManager = shortcutManager;
    }

    /**
     * Example: application id "a1" with account id "acc9" gives "a1:acc9", so the same application
     * under another account gets a different shortcut id.
     */
    public String getShortutIdentifier() {
        return application.getId() + SEPERATOR + application.getAccountId();
    }
}
