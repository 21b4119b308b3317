package com.sap.maf.uicontrols.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * The default action bar: app icon (with a back arrow where there is a parent), title, and the
 * actions at the right; with a menu resource its visible items become the actions, and a tap on
 * one goes to the activity's onOptionsItemSelected.
 */
public class MAFDefaultActionBar extends MAFGenericActionBar {

	public MAFDefaultActionBar(Context context, AttributeSet attr) {
		super(context, attr, true);
	}

	/**
	 * @param context
	 * @param flavor
	 * @param bmp
	 *            the app icon, or null for the app's launcher icon
	 * @param label
	 *            the title, or null for the activity's title
	 * @param parent
	 *            the activity the icon goes back to, or null
	 * @param menuResId
	 *            a menu resource with the actions, or -1
	 */
	public MAFDefaultActionBar(Context context, String flavor, Bitmap bmp, String label, Class<?> parent, int menuResId) {
		super(context, flavor, bmp, label, parent, true);
		if (menuResId != -1) {
			// The PopupMenu only supplies a Menu to inflate into. It is never shown, and only its
			// items are read.
			Menu menu = new PopupMenu(context, this).getMenu();
			new MenuInflater(context).inflate(menuResId, menu);
			for (int i = 0; i < menu.size(); i++) {
				final MenuItem menuItem = menu.getItem(i);
				// Items marked invisible in the resource get no action.
				if (menuItem.isVisible()) {
					// The item is captured so that a tap hands the same MenuItem to the activity.
					// A null title gives the action a null label.
					addAction(new MAFActionBarItem(menuItem.getItemId(), menuItem.getIcon(),
							menuItem.getTitle() == null ? null : menuItem.getTitle().toString()) {
						@Override
						public void performAction() {
							// Only an activity context can take the item. In any other context a
							// tap does nothing.
							if (getContext() instanceof Activity) {
								((Activity) getContext()).onOptionsItemSelected(menuItem);
							}
						}
					});
				}
			}
		}
	}
}
