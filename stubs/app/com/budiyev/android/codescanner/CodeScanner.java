/*
 * Stand-in for the scanner of the code-scanner library (com.budiyev.android.codescanner), which no
 * registry here serves: it opens the device's back camera (android.hardware.Camera, under
 * Robolectric its shadow), shows the preview in a CodeScannerView and decodes the preview frames
 * with zxing core on a worker thread. Written from what CodeScannerActivity uses.
 */
package com.budiyev.android.codescanner;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Decodes codes from the camera preview shown in a {@link CodeScannerView}: each preview frame
 * (NV21, whose first width x height bytes are the luminance) is decoded on a worker thread until
 * one holds a code, which goes to the {@link DecodeCallback}.
 */
public class CodeScanner {

    private final CodeScannerView mScannerView;
    private final Map<DecodeHintType, Object> mHints = new EnumMap<>(DecodeHintType.class);
    private DecodeCallback mDecodeCallback;
    private ErrorCallback mErrorCallback;
    private Camera mCamera;
    private HandlerThread mDecoderThread;
    private Handler mDecoder;
    private int mPreviewWidth;
    private int mPreviewHeight;
    // set while a frame is decoded and after a code was found, so further frames are skipped
    private volatile boolean mBusy;

    /**
     * @param aScannerView the view that shows the preview
     */
    public CodeScanner(CodeScannerView aScannerView) {
        mScannerView = aScannerView;
        mScannerView.getPreviewHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder aHolder) {
                if (mCamera != null) {
                    mCamera.stopPreview();
                    showPreview(aHolder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder aHolder, int aFormat, int aWidth, int aHeight) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder aHolder) {
            }
        });
    }

    /**
     * @param aFormats the barcode formats looked for (all when never set)
     */
    public void setFormats(List<BarcodeFormat> aFormats) {
        mHints.put(DecodeHintType.POSSIBLE_FORMATS, aFormats);
    }

    public void setDecodeCallback(DecodeCallback aDecodeCallback) {
        mDecodeCallback = aDecodeCallback;
    }

    public void setErrorCallback(ErrorCallback aErrorCallback) {
        mErrorCallback = aErrorCallback;
    }

    /**
     * Opens the back camera and starts its preview and the decoding of its frames; does nothing
     * while the preview runs. A camera that can't be used goes to the {@link ErrorCallback}.
     */
    public void startPreview() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new RuntimeException("The device has no back camera");
            }
        } catch (RuntimeException e) {
            mCamera = null;
            mErrorCallback.onError(e);
            return;
        }
        Camera.Size oSize = mCamera.getParameters().getPreviewSize();
        mPreviewWidth = oSize.width;
        mPreviewHeight = oSize.height;
        mBusy = false;
        mDecoderThread = new HandlerThread("CodeScanner");
        mDecoderThread.start();
        mDecoder = new Handler(mDecoderThread.getLooper());
        mCamera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] aFrame, Camera aCamera) {
                if (!mBusy && aFrame != null) {
                    mBusy = true;
                    decode(aFrame, mPreviewWidth, mPreviewHeight);
                }
            }
        });
        // the preview shows once the surface exists: now, or when it is created
        SurfaceHolder oHolder = mScannerView.getPreviewHolder();
        Surface oSurface = oHolder.getSurface();
        if (oSurface != null && oSurface.isValid()) {
            showPreview(oHolder);
        } else {
            mCamera.startPreview();
        }
    }

    /**
     * Stops the preview and releases the camera and the worker thread.
     */
    public void releaseResources() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            mDecoderThread.quit();
        }
    }

    /**
     * Shows the preview on aHolder's surface and starts it.
     */
    private void showPreview(SurfaceHolder aHolder) {
        try {
            mCamera.setPreviewDisplay(aHolder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseResources();
            mErrorCallback.onError(e);
        }
    }

    /**
     * Decodes one frame on the worker thread; a frame without a code lets the next one in.
     */
    private void decode(final byte[] aFrame, final int aWidth, final int aHeight) {
        mDecoder.post(new Runnable() {
            @Override
            public void run() {
                // The whole frame is decoded as it comes, neither cropped nor rotated, whereas the
                // library decodes only the part under the view's frame, turned to the display's
                // orientation.
                PlanarYUVLuminanceSource oSource = new PlanarYUVLuminanceSource(aFrame, aWidth, aHeight,
                        0, 0, aWidth, aHeight, false);
                Result oResult;
                try {
                    oResult = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(oSource)), mHints);
                } catch (ReaderException e) {
                    mBusy = false;
                    return;
                }
                // Later frames are skipped from here on, but the preview keeps running, whereas
                // the library's default single scan mode stops the preview after the first code.
                mDecodeCallback.onDecoded(oResult);
            }
        });
    }
}
