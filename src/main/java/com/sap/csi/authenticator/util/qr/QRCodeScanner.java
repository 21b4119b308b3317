/*
 * Starts a QR code scan by marking the application as scanning, then opening the code scanner
 * screen for a result tagged with the ZXing integrator's request code.
 */
package com.sap.csi.authenticator.util.qr;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.sap.csi.authenticator.SAPAuthenticatorApplication;
import com.sap.csi.authenticator.ui.CodeScannerActivity;
import com.sap.csi.authenticator.util.Common;

public final class QRCodeScanner {

    private static final String LOCATION = QRCodeScanner.class.getSimpleName();

    //prevent to create objects of this class
    private QRCodeScanner() {
    }

    public static void scanQRCode(Activity activity, SAPAuthenticatorApplication app) {

        // The flag is set before the screen opens, so it is already true when the scanner activity
        // starts.
        app.setIsScanning(true);
        //open the scanner screen to read qrCode
        Common.forwardForResult(activity, CodeScannerActivity.class, IntentIntegrator.REQUEST_CODE);
    }

}
