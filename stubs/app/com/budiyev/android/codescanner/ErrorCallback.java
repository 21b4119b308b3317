/*
 * Stand-in for the error callback of the code-scanner library (com.budiyev.android.codescanner),
 * which no registry here serves.
 */
package com.budiyev.android.codescanner;

/**
 * Receives the error of a {@link CodeScanner} whose camera can't be used.
 */
public interface ErrorCallback {

    /**
     * Called on the thread that started the preview; the camera is released by then.
     *
     * @param aError why the camera could not be opened or shown
     */
    void onError(Exception aError);
}
