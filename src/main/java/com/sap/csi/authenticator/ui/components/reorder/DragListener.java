package com.sap.csi.authenticator.ui.components.reorder;

import android.view.View;
import android.widget.ListView;

/**
 * Interface definition for a callback object to get notified about drag
 * operation and modification of ListView items.
 * 
 */
public interface DragListener {

	/**
	 * Called when the dragged list item is moved over another list item
	 * and the two items have to be swapped.
	 * 
	 * @param aFrom Position of the dragging list item before swap has done.
	 * @param aTo Position of the dragging list item after swap has done.
	 */
	public void onSwapDrag(int aFrom, int aTo);

	
	/**
	 * Called when dragging operation is executered.
	 * 
	 * @param aX Current X position of the finger when user drag list item.
	 * @param aY Current Y position of the finger when user drag list item.
	 * @param aListView Actual list view, can be used to get coordinates of
	 * the items, that are around dragged item.
	 */
	public void onDrag(int aX, int aY, ListView aListView);
	
	
	/**
	 * Called if dragging ends (user release finger from the list item).
	 * 
	 * @param aItemView Final item view when drag operation ends.
	 * @param aDefaultBackgroundColor Default background color of the item view. 
	 */
	public void onStopDrag(View aItemView, int aDefaultBackgroundColor);
}
