package com.sap.csi.authenticator.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.ErrorCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.util.Common;

import java.util.Collections;

/**
 * Scans a QR code with the camera and returns it as zxing's IntentIntegrator reads a scan:
 * RESULT_OK with the extras SCAN_RESULT (the text) and SCAN_RESULT_FORMAT ("QR_CODE"), or
 * RESULT_CANCELED on back, without the camera permission or without a usable camera.
 */
public class CodeScannerActivity extends SAPAuthenticatorBaseActivity {

    private static final int CAMERA_PERMISSION_REQUEST = 1;

    private CodeScanner mCodeScanner;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);

        setContentView(R.layout.activity_code_scanner);

        mCodeScanner = new CodeScanner((CodeScannerView) findViewById(R.id.scanner_view));
        // Only QR codes are decoded, so the returned format is always "QR_CODE".
        mCodeScanner.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result aResult) {
                // decoded on the scanner's worker thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        returnScanResult(aResult);
                    }
                });
            }
        });
        mCodeScanner.setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(Exception aError) {
                // Finishing without setResult returns RESULT_CANCELED to the caller.
                finish();
            }
        });

        if (!hasCameraPermission()) {
            // The answer comes in onRequestPermissionsResult. After the dialog closes, onResume
            // runs again and starts the preview if the permission was granted.
            requestPermissions(new String[] { Manifest.permission.CAMERA }, CAMERA_PERMISSION_REQUEST);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initActionBar() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The first onResume comes before the permission answer, so the preview is not started
        // then.
        if (hasCameraPermission()) {
            mCodeScanner.startPreview();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        // The camera is released on every pause so other apps can open it, and onResume starts it
        // again.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    /**
     * Leaves the screen when the camera permission was refused; when it was granted, onResume
     * starts the preview.
     */
    @Override
    public void onRequestPermissionsResult(int aRequestCode, String[] aPermissions, int[] aGrantResults) {
        super.onRequestPermissionsResult(aRequestCode, aPermissions, aGrantResults);

        if (aRequestCode == CAMERA_PERMISSION_REQUEST
                && (aGrantResults.length == 0 || aGrantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Common.showToast(this, R.string.camera_permission_denied);
            finish();
        }
    }

    /**
     * The camera permission is asked at run time from Android 6 on.
     */
    private boolean hasCameraPermission() {
        // checkSelfPermission exists only from API 23 on, so the version test has to come first.
        // Below that, the manifest grant is enough.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the scanned code to the caller and closes the scanner.
     *
     * @param aResult
     *            the decoded QR code
     */
    private void returnScanResult(Result aResult) {
        Intent oIntent = new Intent();
        oIntent.putExtra("SCAN_RESULT", aResult.getText());
        // The format name as IntentIntegrator callers read it.
        oIntent.putExtra("SCAN_RESULT_FORMAT", aResult.getBarcodeFormat().name());
        setResult(RESULT_OK, oIntent);
        finish();
    }
}
