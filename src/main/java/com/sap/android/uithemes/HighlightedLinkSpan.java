package com.sap.android.uithemes;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A ClickableSpan which also allows you to optionally set highlighted foreground and
 * background colors.
 */
public class HighlightedLinkSpan extends ClickableSpan {
    private View.OnClickListener mListener = null;
    private int mBgColor;
    private int mForegroundColor;
    private int mDefaultLinkColor;
    private boolean mIsHighlighted = false;

    /**
     * A color of 0 for any argument means that color is left unset and a fallback is used when
     * drawing.
     */
    public HighlightedLinkSpan(int foregroundColor, int bgColor, int defaultLinkColor) {
        mForegroundColor = foregroundColor;
        mBgColor = bgColor;
        mDefaultLinkColor = defaultLinkColor;
    }

    public HighlightedLinkSpan() {
        this(0, 0);
    }

    public HighlightedLinkSpan(int foregroundColor, int bgColor) {
        this(foregroundColor, bgColor, 0);
    }

    @Override
    public void onClick(View widget) {
        // With no listener the click does nothing here, leaving the parent TextView to decide what
        // the click means.
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }

    /**
     * Sets a listener for this span. This makes it easier than always letting
     * the parent TextView figure out which ClickableSpan was clicked. You can
     * alternatively leave it unset and let the parent TextView decide
     * which click is relevant.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Gets the background color this span uses if it is in the highlighted state
     */
    public int getHighlightBackgroundColor() {
        return mBgColor;
    }

    /**
     * Sets the background color this span uses if it is in the highlighted state
     */
    public void setHiglightBackgroundColor(int color) {
        mBgColor = color;
    }

    /**
     * Gets the text color this span uses if it is in the highlighted state
     */
    public int getHighlightForegroundColor() {
        return mForegroundColor;
    }

    /**
     * Sets the text color this span uses if it is in the highlighted state
     */
    public void setHighlightForegroundColor(int color) {
        mForegroundColor = color;
    }

    /**
     * Gets the default link color this span uses if it is not in the highlight state.
     *
     * @return the default link color this span uses if it is not in the highlight state
     */
    public int getDefaultLinkColor() {
        return mDefaultLinkColor;
    }

    /**
     * Sets the default link color this span uses if it is not in the highlight state.
     */
    public void setDefaultLinkColor(int defaultLinkColor) {
        mDefaultLinkColor = defaultLinkColor;
    }

    /**
     * ClickableSpan's own drawing is not called here, so no underline is applied by this span in
     * either state.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        if (mIsHighlighted) {
            if (mForegroundColor != 0) {
                ds.setColor(mForegroundColor);
            }
            if (mBgColor != 0) {
                ds.bgColor = mBgColor;
            }
        } else {
            // When no default link color is set, the paint's linkColor is used, which is the link
            // color of the hosting TextView.
            if (mDefaultLinkColor != 0) {
                ds.setColor(mDefaultLinkColor);
            } else {
                ds.setColor(ds.linkColor);
            }
        }
    }

    /**
     * Returns whether this span is in the highlighted state.
     */
    public boolean isHighlighted() {
        return mIsHighlighted;
    }

    /**
     * Sets whether this span is to be in the highlighted state.
     */
    public void setHighlighted(boolean isHighlighted) {
        // This only stores the state; the new colors appear the next time the text is drawn.
        mIsHighlighted = isHighlighted;
    }
}
