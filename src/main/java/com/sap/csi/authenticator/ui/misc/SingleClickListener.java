package com.sap.csi.authenticator.ui.misc;

import android.view.View;

/**
 * Click listener implementation which ignores repeated clicks
 * within a short timeout.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    private static final int CLICK_TIMEOUT_MILLIS = 1000;
    private long lastClickTime;
    
    /**
     * Subclasses must call isClickable() themselves; nothing here filters clicks automatically.
     */
    public abstract void onClick(View aView);

    /**
     * Checks whether enough time has passed since the last accepted click.
     * @return true if the click is accepted, false otherwise
     */
    protected boolean isClickable() {

    	boolean oResult;

        // A click within 1000 ms of the last accepted one is rejected and does not restart the
        // window.
        if (System.currentTimeMillis() - lastClickTime < CLICK_TIMEOUT_MILLIS) {

        	oResult = false;
        } else {

        	// Only accepted clicks move the timestamp, so rapid repeated tapping still gets one
        	// click per second.
        	lastClickTime = System.currentTimeMillis();
        	oResult = true;
        }

        return oResult;
    }

}
