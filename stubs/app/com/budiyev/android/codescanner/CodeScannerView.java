/*
 * Stand-in for the view of the code-scanner library (com.budiyev.android.codescanner), which no
 * registry here serves: the camera preview with a viewfinder frame drawn over it, styled by the
 * CodeScannerView attributes. Written from what CodeScannerActivity uses.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.sap.csi.authenticator.R;

/**
 * Shows the camera preview of a {@link CodeScanner} and a viewfinder frame: the area outside the
 * frame is masked, the frame's corners are marked.
 */
public class CodeScannerView extends FrameLayout {

    private final SurfaceView mPreviewView;
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mFramePath = new Path();
    private float mFrameCornersSize;
    private float mFrameCornersRadius;
    private float mFrameAspectRatio;
    private float mFrameSize;

    public CodeScannerView(Context aContext) {
        this(aContext, null);
    }

    public CodeScannerView(Context aContext, AttributeSet aAttrs) {
        super(aContext, aAttrs);
        mPreviewView = new SurfaceView(aContext);
        addView(mPreviewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TypedArray oStyle = aContext.obtainStyledAttributes(aAttrs, R.styleable.CodeScannerView);
        try {
            mMaskPaint.setColor(oStyle.getColor(R.styleable.CodeScannerView_maskColor, 0x77000000));
            mFramePaint.setColor(oStyle.getColor(R.styleable.CodeScannerView_frameColor, 0xFFFFFFFF));
            mFramePaint.setStyle(Paint.Style.STROKE);
            mFramePaint.setStrokeWidth(oStyle.getDimension(R.styleable.CodeScannerView_frameThickness, dp(2)));
            mFrameCornersSize = oStyle.getDimension(R.styleable.CodeScannerView_frameCornersSize, dp(50));
            mFrameCornersRadius = oStyle.getDimension(R.styleable.CodeScannerView_frameCornersRadius, 0);
            mFrameAspectRatio = oStyle.getFloat(R.styleable.CodeScannerView_frameAspectRatioWidth, 1)
                    / oStyle.getFloat(R.styleable.CodeScannerView_frameAspectRatioHeight, 1);
            mFrameSize = oStyle.getFloat(R.styleable.CodeScannerView_frameSize, 0.75f);
        } finally {
            oStyle.recycle();
        }
    }

    /**
     * @return the holder of the surface the camera shows its preview on
     */
    SurfaceHolder getPreviewHolder() {
        return mPreviewView.getHolder();
    }

    /**
     * Draws the mask and the frame corners over the preview.
     */
    @Override
    protected void dispatchDraw(Canvas aCanvas) {
        super.dispatchDraw(aCanvas);
        int oWidth = getWidth();
        int oHeight = getHeight();
        // the frame takes mFrameSize of the shorter side and keeps its aspect ratio
        float oFrameWidth = Math.min(oWidth, oHeight) * mFrameSize;
        float oFrameHeight = oFrameWidth / mFrameAspectRatio;
        if (oFrameHeight > oHeight * mFrameSize) {
            oFrameHeight = oHeight * mFrameSize;
            oFrameWidth = oFrameHeight * mFrameAspectRatio;
        }
        float oLeft = (oWidth - oFrameWidth) / 2;
        float oTop = (oHeight - oFrameHeight) / 2;
        float oRight = oLeft + oFrameWidth;
        float oBottom = oTop + oFrameHeight;

        aCanvas.drawRect(0, 0, oWidth, oTop, mMaskPaint);
        aCanvas.drawRect(0, oBottom, oWidth, oHeight, mMaskPaint);
        aCanvas.drawRect(0, oTop, oLeft, oBottom, mMaskPaint);
        aCanvas.drawRect(oRight, oTop, oWidth, oBottom, mMaskPaint);

        float oSize = Math.min(mFrameCornersSize, Math.min(oFrameWidth, oFrameHeight) / 2);
        float oRadius = Math.min(mFrameCornersRadius, oSize);
        mFramePath.reset();
        addCorner(oLeft, oTop + oSize, oLeft, oTop, oLeft + oSize, oTop, oRadius);
        addCorner(oRight - oSize, oTop, oRight, oTop, oRight, oTop + oSize, oRadius);
        addCorner(oRight, oBottom - oSize, oRight, oBottom, oRight - oSize, oBottom, oRadius);
        addCorner(oLeft + oSize, oBottom, oLeft, oBottom, oLeft, oBottom - oSize, oRadius);
        aCanvas.drawPath(mFramePath, mFramePaint);
    }

    /**
     * Adds one corner mark from (aX1, aY1) over the corner (aX, aY) to (aX2, aY2), rounded by aRadius.
     */
    private void addCorner(float aX1, float aY1, float aX, float aY, float aX2, float aY2, float aRadius) {
        mFramePath.moveTo(aX1, aY1);
        mFramePath.lineTo(aX + Math.signum(aX1 - aX) * aRadius, aY + Math.signum(aY1 - aY) * aRadius);
        mFramePath.quadTo(aX, aY, aX + Math.signum(aX2 - aX) * aRadius, aY + Math.signum(aY2 - aY) * aRadius);
        mFramePath.lineTo(aX2, aY2);
    }

    private float dp(float aValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, aValue, getResources().getDisplayMetrics());
    }
}
