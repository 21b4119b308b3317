/*
 * Stand-in for the view of the code-scanner library (com.budiyev.android.codescanner), which no
 * registry here serves: the camera preview. Written from what CodeScannerActivity uses.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Shows the camera preview of a {@link CodeScanner}.
 */
public class CodeScannerView extends FrameLayout {

    private final SurfaceView mPreviewView;

    public CodeScannerView(Context aContext, AttributeSet aAttrs) {
        super(aContext, aAttrs);
        // Only the preview; the library's view also draws a viewfinder frame.
        mPreviewView = new SurfaceView(aContext);
        addView(mPreviewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @return the holder of the surface the camera shows its preview on
     */
    SurfaceHolder getPreviewHolder() {
        return mPreviewView.getHolder();
    }
}
