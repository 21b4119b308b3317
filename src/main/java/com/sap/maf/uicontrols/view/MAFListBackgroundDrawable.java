package com.sap.maf.uicontrols.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

import com.sap.maf.uicontrols.MAFColorPalette;

/**
 * Background of a list row from the palette's default list colours: pressed, then selected, then
 * focused, else the default colour (a StateListDrawable takes the first match).
 */
public class MAFListBackgroundDrawable extends StateListDrawable {

	private static final String FLAVOR = "Default";

	public MAFListBackgroundDrawable() {
		MAFColorPalette cp = MAFColorPalette.getInstance();
		// Order matters: a row that is both pressed and selected shows the pressed colour.
		addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(cp.getListView_Color_Pressed(FLAVOR)));
		addState(new int[] { android.R.attr.state_selected }, new ColorDrawable(cp.getListView_Color_Selected(FLAVOR)));
		addState(new int[] { android.R.attr.state_focused }, new ColorDrawable(cp.getListView_Color_Focused(FLAVOR)));
		// The empty state set matches every state, so it must stay last.
		addState(new int[] {}, new ColorDrawable(cp.getListView_Color_Default(FLAVOR)));
	}
}
