package com.sap.csi.authenticator.ui.components;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener class for clicks on the sliding sidebar menu items (Settings, Troubleshooting, About).
 * <p>
 * Specific action taken is delegated by subclasses.
 * </p>
 */
public abstract class SlidingSidebarItemClickListener implements AdapterView.OnItemClickListener {
	
	/**
	 * Every click is forwarded unchanged, so subclasses see the same position that
	 * SlidingSidebarMenuItem.getPosition values are compared against.
	 */
	@Override
	public void onItemClick(AdapterView<?> aParent, View aView, int aPosition, long aId) {
		onSlidingSidebarItemClick(aParent, aView, aPosition, aId);
	}
	
	/**
	 * Specific action taken if an item in the sliding sidebar is cicked.
	 * 
	 * @param aParent - The AdapterView where the click happened.
	 * @param aView - The view within the AdapterView that was clicked.
	 * @param aPosition - The position of the view in the adapter.
	 * @param aId - The row id of the item that was clicked.
	 */
	public abstract void onSlidingSidebarItemClick(AdapterView<?> aParent, View aView, int aPosition, long aId);

}
