package com.sap.csi.authenticator.ui.components.reorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.ListView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;

/**
 * Custom ListView implementation to get possibility reorder the list items.
 */
public class ReorderListView extends ListView {
	
	/**
	 * Start position of currently dragging list item/
	 */
	private int mStartPosition;
	
	/**
	 * Offset between the touch point and the top of the selected item.
	 */
	private int mDragPointOffset;
	
	/**
	 * Drag view represents the list item that is dragged.
	 */
	private ImageView mDragView;

	/**
	 * List listener, listens for remove event.  
	 */
	private RemoveListener mRemoveListener;
	
	/**
	 * List listener, listens for drag event.
	 */
	private DragListener mDragListener;
	
	/**
	 * Current selected item position.
	 */
	private int mCurrentItemPosition;
	
	/**
	 * Reversed index to the current list item.
	 */
	private int mReversedItemPos;
	
	/**
	 * Indicate if a drag operation is in progress.
	 */
	private boolean mDragMode;
	
	/**
	 * Indicate if a swap of list items has been done.
	 */
	private boolean mSwaped = false;
	
	/**
	 * Drag item background color.
	 */
	private int mDragBackgroundColor = R.color.sap_uex_3d_gray;
	
	/**
	 * Default background color of the dragging item.
	 */
	private int mDefaultBackgroundColor;
	
	/**
	 * Indicate if the device runs an Android version older than 3.0.
	 * In that case the list item whose visibility is handled is looked up
	 * by an index reversed from the last visible position.
	 */
	private boolean mOldBuildVersion;

	/**
	 * Default constructor of the ReorderListView object
	 *
	 * @param aContext Context of that ListView.
	 * @param aAttrs Attributes of ListView.
	 */
	public ReorderListView(Context aContext, AttributeSet aAttrs) {
		super(aContext, aAttrs);
		
		if (SharedConst.OS_VERSION < SharedConst.PRE_API_11_OS_VERSION) { //check if build version is older then 3.0
			mOldBuildVersion = true;
		}
		
	}

	/**
	 * Set remove listener for the ListView. If list item has been removed
	 * remove listener has to remove a real item from the data source.
	 * 
	 * @param aListener Listener that listen to the remove event.
	 */
	public void setRemoveListener(RemoveListener aListener) {
		mRemoveListener = aListener;
	}
	
	/**
	 * Set drag listener for the ListView. 
	 * 
	 * @param aListener Listener that listens to the drag event.
	 */
	public void setDragListener(DragListener aListener) {
		mDragListener = aListener;
	}

	
	/**
	 * Event handler that handle touch events on listitem view.
	 * 
	 * @param aEvent Recent action on the touch screen.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent aEvent) {
		boolean oHandled = true;

		int oAction = aEvent.getAction();
		int x = (int) aEvent.getX();
		int y = (int) aEvent.getY();

		
		// Every touch that starts with ACTION_DOWN switches to drag mode, so this list never hands
		// a gesture to the normal ListView scrolling while drag mode is on.
		if (oAction == MotionEvent.ACTION_DOWN) {
			mDragMode = true;
		}
			
		if (!mDragMode) {
			oHandled = super.onTouchEvent(aEvent);

		} else {
			
			switch (oAction) {

			case MotionEvent.ACTION_DOWN:
				mStartPosition = pointToPosition(x, y);
				
				if (mStartPosition != INVALID_POSITION) {
					
                    // Child views exist only for visible rows, so an adapter position is turned
                    // into a child index: position 7 with first visible 5 is child 2.
                    int mItemPosition = mStartPosition - getFirstVisiblePosition();
					mDragPointOffset = y - getChildAt(mItemPosition).getTop();
					// Subtracting the gap between raw and local Y turns the offset into one
					// applied to local Y when placing the floating window in screen coordinates.
					// For example, local y 40, row top 20 and raw y 240 give 20 - 200 = -180, so
					// the window sits at y + 180.
					mDragPointOffset -= ((int)aEvent.getRawY()) - y;
					
					setCurrentItemPossition(mItemPosition);
					
					// On older platforms the row to hide or show is tracked counted back from the
					// last visible position rather than from the first.
					mReversedItemPos = getLastVisiblePosition()-mStartPosition;
					
					startDrag(mItemPosition, y);
					
				}
				// Returning here keeps drag mode on; only UP, CANCEL or another action reaches the
				// cleanup below.
				return oHandled;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// The start row may have scrolled out of view, in which case getChildAt returns
				// null and no drop announcement is sent.
				if(getChildAt(mStartPosition - getFirstVisiblePosition()) != null){
					getChildAt(mStartPosition - getFirstVisiblePosition()).setContentDescription(getResources().getString(R.string.accessib_reorder_drop));
					getChildAt(mStartPosition - getFirstVisiblePosition()).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
				}
				break;
			
			case MotionEvent.ACTION_MOVE:
				drag(0, y);
				return oHandled;

			default:
				break;

			}

			// any other action ends the drag operation
			mDragMode = false;
			mSwaped = false;

			// The drag listener is told before the floating view is removed, so it still gets the
			// row view and the saved default background color.
			stopDrag(mStartPosition - getFirstVisiblePosition());

			if (mStartPosition != INVALID_POSITION) {
				if (mOldBuildVersion) {
					getChildAt(mReversedItemPos).setVisibility(View.VISIBLE);
				} else {
					setCurrentItemVisiblity(View.VISIBLE);
				}
			}
			
			// Clears the accessibility descriptions set during the drag so that rows do not keep
			// announcing drag or drop later.
			for(int i = 0; i < this.getChildCount(); i++) {
				
				if(this.getChildAt(i).getContentDescription() != null && !this.getChildAt(i).getContentDescription().equals("")) {
					this.getChildAt(i).setContentDescription("");
				}
			}
			
			invalidateViews();

		}
		return oHandled;
	}
	
	/**
	 * Start drag operation
	 * <p>
	 * Drag operation starts immediately after user touches the list item.
	 * <p> 
	 * Drag item is not displayed if the list item view is not available. 
	 * 
	 * @param aItemPosition Position of selected items.
	 * @param aY Current y position of the moved list item.
	 */
	private void startDrag(int aItemPosition, int aY) {  
	   
		View oDragItemView = getChildAt(aItemPosition );
	   
		// A missing child leaves mDragView null, and drag and stopDrag then do nothing for this
		// gesture.
		if (oDragItemView == null) return;
		
		oDragItemView.setDrawingCacheEnabled(true);
	   
		mDragView = toSnapshotView(oDragItemView, aY); 
		mDefaultBackgroundColor = mDragView.getDrawingCacheBackgroundColor();
		mDragView.setBackgroundColor(getResources().getColor(mDragBackgroundColor));
	   
	}
	
	/**
	 * Remove drag view from the list view.
	 *  
	 * @param aItemPosition Position of the dragging item.
	 */
	private void stopDrag(int aItemPosition){
		if(mDragView != null) {
			
			if(mDragListener != null) {
				mDragListener.onStopDrag(getChildAt(aItemPosition), mDefaultBackgroundColor); 
			}
			
		    mDragView.setVisibility(GONE); 
		    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE); 
		    wm.removeView(mDragView); 
		    mDragView.setImageDrawable(null); 
		    mDragView = null;
		  } 
	}
	
	/**
	 * Set drag view position and size to the moved item. 
	 * 
	 * @param aX  Current x position of the moved list item.
	 * @param aY  Current y position of the moved list item.
	 */
	private void drag(int aX, int aY) {
		
		if (mDragView != null) { 
	      WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mDragView.getLayoutParams(); 
	      layoutParams.x = aX; 
	      // The window is moved by the same touch offset used when it was created, so the item
	      // stays under the finger.
	      layoutParams.y = aY - mDragPointOffset;
	      WindowManager mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE); 
	      mWindowManager.updateViewLayout(mDragView, layoutParams); 
	           
	      int currentPossition = pointToPosition(layoutParams.x, aY);
	      int item_position = currentPossition > -1 ? (currentPossition - getFirstVisiblePosition()) : -1;
	        
	        
	      // A swap is reported only when the finger has moved over a different valid row than the
	      // current one.
	      if (item_position != mCurrentItemPosition && item_position != -1 && currentPossition != -1) {
	        
	        if (mOldBuildVersion) {
	        	getChildAt(mReversedItemPos).setVisibility(View.VISIBLE);
	        } else {
	        	setCurrentItemVisiblity(View.VISIBLE);
	        }
	        
			if(mDragListener != null && currentPossition != -1 && mCurrentItemPosition != -1) {
				
				// Moving down reports a swap from the row above the new position, moving up from
				// the row below, so each call moves the item by one row.
				if (item_position > mCurrentItemPosition) {
					mDragListener.onSwapDrag(currentPossition-1, currentPossition);
				} else {
					mDragListener.onSwapDrag(currentPossition+1, currentPossition);
				}
				mSwaped = true;
				
				getChildAt(mCurrentItemPosition).setContentDescription(getResources().getString(R.string.accessib_reorder_drag));
				getChildAt(mCurrentItemPosition).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);

				setCurrentItemPossition(item_position);
	        
				if (mOldBuildVersion) {
					// The reversed index is counted from the visible range: with rows 5 to 10
					// visible and child 2 current, it is 10 - 5 - 2 = 3.
					mReversedItemPos = getLastVisiblePosition() - getFirstVisiblePosition() - item_position;
				} else {
					setCurrentItemVisiblity(View.INVISIBLE);
				}
			}
	        
	      } else {
	    	  mSwaped = false;
	      }
	    }      
	}

	/**
	 * Set possition of the currently moved list item.
	 * 
	 * @param aItemPosition Position of the selected list item.
	 */
	private void setCurrentItemPossition(int aItemPosition) { 
	    mCurrentItemPosition = aItemPosition; 
	};
	
	private void setCurrentItemVisiblity(int aVisibility) {
		// mCurrentItemPosition is a child index, not an adapter position; it must refer to a
		// currently attached child or this throws.
		getChildAt(mCurrentItemPosition).setVisibility(aVisibility);
	}    


	/**
	 * Takes a list item view that moves and creates View object, then manage
	 * the view's transparency and window LayoutParams.
	 * 
	 * @param aItem List item view to take a "picture" of it.
	 * @param aY  Y position of the List item view.
	 * @return List item view graphical representation.
	 */
	private ImageView toSnapshotView(View aItem, int aY) { 
	    
		WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
	    
        windowParams.gravity = Gravity.TOP;
        windowParams.x = 0;
          windowParams.y = aY - mDragPointOffset;
          windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
          windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
          // The overlay window must not take focus or touches, so all move events keep reaching
          // this list while the copy follows the finger.
          windowParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                  | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                  | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                  | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                  | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
          windowParams.format = PixelFormat.TRANSLUCENT;
          windowParams.windowAnimations = 0;
	    
             
          // The snapshot is taken at the row's current size, so a row not yet laid out, with width
          // or height 0, makes createBitmap throw.
          Bitmap oBitmap = Bitmap.createBitmap(aItem.getWidth(), aItem.getHeight(), Bitmap.Config.ARGB_8888); 
	    
          Canvas canvas = new Canvas(oBitmap); 
          aItem.draw(canvas); 
	       
          Context mContext = getContext(); 
	    
          ImageView oImageView = new ImageView(mContext); 
          oImageView.setImageBitmap(oBitmap); 
	    
          WindowManager mWindowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
	    	            
          // Every view added here must be removed through WindowManager in stopDrag, or the
          // overlay stays on screen after the drag.
          mWindowManager.addView(oImageView, windowParams); 
	    
          return oImageView; 
	}

}
