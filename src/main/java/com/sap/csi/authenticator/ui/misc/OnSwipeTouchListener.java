/*
 * Turns raw touch events on a view into swipe-left, swipe-right and long-press callbacks. onTouch
 * feeds each event to a GestureDetector, whose inner listener classifies flings and calls the
 * abstract methods that subclasses supply.
 */
package com.sap.csi.authenticator.ui.misc;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener which supports touch gestures.
 * The following gestures are supported:
 *    - Swipe left
 *    - Swipe right
 *    - Long click
 */
public abstract class OnSwipeTouchListener implements View.OnTouchListener {

	private static final String LOCATION = OnSwipeTouchListener.class.getSimpleName();

	private final GestureDetector mGestureDetector;

	public OnSwipeTouchListener(Context aContext) {

		// One detector is kept for the listener's lifetime because it tracks a gesture across the
		// down, move and up events it receives.
		mGestureDetector = new GestureDetector(aContext, new GestureListener());
	}

	public abstract boolean onSwipeLeft();
	public abstract boolean onSwipeRight();
	public abstract void onLongClick();

	@Override
	public boolean onTouch(View aView, MotionEvent aEvent) {

		return mGestureDetector.onTouchEvent(aEvent);
	}

	/**
	 * Actual class to support gesture recognition.
	 */
	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

	    /**
	     * Distance is compared in pixels and velocity in pixels per second.
	     */
	    private static final int SWIPE_THRESHOLD = 100;
	    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

	    @Override
	    public boolean onFling(MotionEvent aEvent1, MotionEvent aEvent2, float aVelocityX, float aVelocityY) {

	    	boolean oResult = false;

	    	float oDiffY = aEvent2.getY() - aEvent1.getY();
	        float oDiffX = aEvent2.getX() - aEvent1.getX();

	        // Only mostly horizontal, long and fast enough flings count as swipes
	        if ( (Math.abs(oDiffX) > Math.abs(oDiffY) )
	        		&& (Math.abs(oDiffX) > SWIPE_THRESHOLD)
	                && (Math.abs(aVelocityX) > SWIPE_VELOCITY_THRESHOLD) ) {

	            // A fling from x=50 to x=200 gives oDiffX=150, above 100 and positive, so it is a
	            // right swipe.
	            if (oDiffX > 0) {
	            	oResult = onSwipeRight();
	            } else {
	            	oResult = onSwipeLeft();
	            }
	        }

	    	// Stays false for flings that are not swipes, leaving them unhandled.
	    	return oResult;
	    }

		@Override
		public void onLongPress(MotionEvent aEvent) {

			onLongClick();
		}
	}
}
