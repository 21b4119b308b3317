/*
 * Places home-screen shortcuts that open LaunchApplicationShortcutActivity for an application, and
 * refreshes them when the application changes. Both createShortcuts and updateInfo build the
 * launch intent through createShortcutIntent. On API 26 and later they wrap that intent in a
 * ShortcutInfo whose id comes from ShortcutIdentifierManager. As a result, an update finds an
 * earlier pinned shortcut only while the application id and account id are unchanged. Below API
 * 26, createShortcuts sends the legacy launcher install broadcast instead.
 */
package com.sap.csi.authenticator.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.ui.LaunchApplicationShortcutActivity;

import java.util.ArrayList;
import java.util.List;

public class ShortcutManagerUtil {

    public static void createShortcuts(final Activity activity, final Application application, final String accountId) {
        final Intent oShortcutIntent = createShortcutIntent(activity, application);

        // Android 8.0 (O) and later pin through ShortcutManager; earlier releases fall back to the
        // launcher's install-shortcut broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            requestPinShortcut(activity, oShortcutIntent, application, accountId);

        } else {

            final Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, oShortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, application.getApplicationName());
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(activity, R.drawable.shortcut_icon));
            // The "duplicate" extra set to false tells launchers that honour this broadcast not to
            // add the same shortcut twice.
            addIntent.putExtra("duplicate", false);
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

            activity.getApplicationContext().sendBroadcast(addIntent);
        }
    }

    private static void requestPinShortcut(final Activity activity, final Intent shortcutIntent, final Application application, final String accountId) {

        final ShortcutManager shortcutManager;
        shortcutManager = activity.getApplicationContext().getSystemService(ShortcutManager.class);
        final ShortcutIdentifierManager shortcutIdentifierManager = new ShortcutIdentifierManager(application,
                shortcutManager);
        final ShortcutInfo shortcut = createShortcutInfo(activity, shortcutManager, shortcutIdentifierManager,
                application, shortcutIntent);

        // When the launcher cannot pin, nothing happens and no error reaches the caller; the
        // ShortcutInfo built above is simply dropped.
        if (shortcutManager.isRequestPinShortcutSupported()) {
            final Intent pinnedShortcutCallbackIntent =
                    shortcutManager.createShortcutResultIntent(shortcut);

            // The system fires this immutable PendingIntent, built from the result intent for this
            // shortcut, once the pin request is accepted.
            final PendingIntent successCallback =
                    PendingIntent.getBroadcast(activity.getApplicationContext(), 0,
                            pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);

            shortcutManager.requestPinShortcut(shortcut,
                    successCallback.getIntentSender());
        }
    }

    /**
     * Rebuilds the label, icon and intent of a shortcut that is already pinned, for example after
     * the application is renamed. Below API 26, or when no pinned shortcut has the matching id, it
     * does nothing.
     */
    public static void updateInfo(final Context context, final Application application) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final ShortcutManager shortcutManager = context.getApplicationContext()
                    .getSystemService(ShortcutManager.class);
            final ShortcutIdentifierManager shortcutIdentifierManager = new ShortcutIdentifierManager(application,
                    shortcutManager);

            final String shortcutId = shortcutIdentifierManager.getShortutIdentifier();
            final List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();

            ShortcutInfo selectedShortcut = null;
            for (final ShortcutInfo pinnedShortcut : pinnedShortcuts) {

                // The first pinned shortcut whose id equals "<appId>:<accountId>" is chosen, so a
                // shortcut pinned under an earlier account id is not matched.
                if (pinnedShortcut.getId() != null && pinnedShortcut.getId().equals(shortcutId)) {
                    selectedShortcut = pinnedShortcut;
                    break;
                }
            }

            if (selectedShortcut != null) {
                final Intent shortcutIntent = createShortcutIntent(context, application);
                final ShortcutInfo updatedShorcutInfo = createShortcutInfo(context, shortcutManager,
                        shortcutIdentifierManager, application, shortcutIntent);

                final List<ShortcutInfo> updatedShortcuts = new ArrayList<ShortcutInfo>(1);
                updatedShortcuts.add(updatedShorcutInfo);

                // updateShortcuts changes the existing shortcut with this id in place instead of
                // adding a new one.
                shortcutManager.updateShortcuts(updatedShortcuts);
            }
        }
    }

    /**
     * The "accId" and "appId" extras tell the launched activity which application and account to
     * open.
     */
    private static Intent createShortcutIntent(final Context context, final Application application) {
        final Intent shortcutIntent;
        shortcutIntent = new Intent(context, LaunchApplicationShortcutActivity.class);
        // ShortcutInfo.Builder rejects an intent that has no action, so ACTION_MAIN is set even on
        // the legacy path.
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.putExtra("accId", application.getAccountId());
        shortcutIntent.putExtra("appId", application.getId());
        // NEW_TASK is needed because the launcher starts this intent from outside any task of this
        // app.
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return shortcutIntent;
    }

    /**
     * The shortcut id comes from ShortcutIdentifierManager, which lets updateInfo find the same
     * shortcut again.
     */
    private static ShortcutInfo createShortcutInfo(final Context context, final ShortcutManager shortcutManager,
            final ShortcutIdentifierManager shortcutIdentifierManager, final Application application, final Intent shortcutIntent) {
        final String shortcutId = shortcutIdentifierManager.getShortutIdentifier();
        return new ShortcutInfo.Builder(context, shortcutId)
                .setShortLabel(application.getApplicationName())
                .setIcon(Icon.createWithResource(context, R.drawable.shortcut_icon))
                .setIntent(shortcutIntent)
                .build();
    }
}
