/*
 * Stand-in for the decode callback of the code-scanner library (com.budiyev.android.codescanner),
 * which no registry here serves.
 */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/**
 * Receives a code the {@link CodeScanner} decoded from a preview frame.
 */
public interface DecodeCallback {

    /**
     * Called on the scanner's worker thread, once per started preview.
     *
     * @param aResult the decoded text and its barcode format
     */
    void onDecoded(Result aResult);
}
