package com.sap.csi.authenticator.ui.components.reorder;

/**
 * Interface definition for a callback object to get notified about
 * removing list item from the ListView.  
 * 
 */
public interface RemoveListener {

	/** 
	 * Called when a list item is removed.
	 * 
	 * @param aPosition Position od the removed list item.
	 */
	public void onRemove(int aPosition);

}
