package com.sap.csi.authenticator.util.qr;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Allowed apps which can scan QRCodes
 */
public class AllowedQRCodeScanningApps {

    private static final String LOCATION = AllowedQRCodeScanningApps.class.getSimpleName();
    private static final Map<String, String> ALLOWED_QR_CODE_SCANNER_APPS_SIGNATURES = new HashMap<>();

    private PackageManager packageManager;
    //map which represents the status of application
    private Map<String, STATUS> allowedAppsStatus;

    static {
        ALLOWED_QR_CODE_SCANNER_APPS_SIGNATURES.put("com.google.zxing.client.android", "5GDfaB0zD5P5LnEs15mF2ZN59eA");
        ALLOWED_QR_CODE_SCANNER_APPS_SIGNATURES.put("com.qrcodescanner.barcodescanner", "+dK0eMoMr9m4VPl9LuqAJTtZsOE");
    }

    public AllowedQRCodeScanningApps(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /**
     * Verifies every application from ALLOWED_QR_CODE_SCANNER_APPS_SIGNATURES map if it's installed in the phone and fills allowedAppsStatus map based on status value
     */
    private void initAllowedAppsInstallationStatus() {

        // The status map is built once per instance on first query, so apps installed or removed
        // later are not seen until a new instance is made.
        if (allowedAppsStatus == null) {
            allowedAppsStatus = new HashMap<>();

            for (Map.Entry<String, String> app : ALLOWED_QR_CODE_SCANNER_APPS_SIGNATURES.entrySet()) {
                // Each status is written before the step that can fail, so an exception leaves the
                // last reached state: missing package stays NOT_INSTALLED, a digest failure leaves
                // INSTALLED_INVALID_SIGNATURE.
                allowedAppsStatus.put(app.getKey(), STATUS.NOT_INSTALLED);
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(app.getKey(),
                            PackageManager.GET_SIGNATURES);
                    allowedAppsStatus.put(app.getKey(), STATUS.INSTALLED_INVALID_SIGNATURE);

                    for (Signature signature : packageInfo.signatures) {

                        // Requests SHA1 from the installed providers; if the algorithm is
                        // absent the exception is caught and the app keeps
                        // INSTALLED_INVALID_SIGNATURE.
                        MessageDigest digest = MessageDigest.getInstance("SHA-1");
                        digest.update(signature.toByteArray());
                        // Flags are added as bits; a 20-byte SHA1 digest in unpadded Base64 gives
                        // 27 characters, the length of the stored values.
                        String currentSignature = Base64.encodeToString(digest.digest(), Base64.NO_PADDING + Base64.NO_WRAP);
                        // Any one matching signature marks the app INSTALLED; later non-matching
                        // signatures never downgrade it.
                        if (app.getValue().equals(currentSignature)) {
                            allowedAppsStatus.put(app.getKey(), STATUS.INSTALLED);
                        }
                    }

                } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
                    //keeps the status set before the failure
                }
            }

        }
    }

    /**
     * @return a list which contains only packageNames of installed apps which are allowed to capture qrCodes
     */
    public List<String> getInstalledAllowedApps() {
        return getAllowedInstalledAppsByStatus(STATUS.INSTALLED);
    }

    public List<String> getInstalledAllowedAppsWithIncorrectSignature() {
        return getAllowedInstalledAppsByStatus(STATUS.INSTALLED_INVALID_SIGNATURE);
    }

    public List<String> getNotInstalledAllowedApps() {
        return getAllowedInstalledAppsByStatus(STATUS.NOT_INSTALLED);
    }

    private List<String> getAllowedInstalledAppsByStatus(STATUS status) {
        initAllowedAppsInstallationStatus();
        List<String> result = new ArrayList<>();

        // Order of the returned names follows HashMap iteration and is not fixed.
        for (Map.Entry<String, STATUS> app : allowedAppsStatus.entrySet()) {
            if (app.getValue() == status) {
                result.add(app.getKey());
            }
        }

        return result;
    }

    public enum STATUS {

        INSTALLED,
        INSTALLED_INVALID_SIGNATURE,
        NOT_INSTALLED

    }

}
