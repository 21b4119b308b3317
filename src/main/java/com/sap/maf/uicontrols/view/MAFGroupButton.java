package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.widget.LinearLayout;

import com.sap.maf.uicontrols.MAFColorPalette;

/**
 * A group of buttons in one row on the MAF button background, with a separator line in the
 * palette's group button separator colour between neighbours.
 */
public class MAFGroupButton extends LinearLayout {

	/**
	 * @param context
	 * @param flavor
	 *            The skin; null or empty selects "Default".
	 */
	public MAFGroupButton(Context context, String flavor) {
		super(context);
		if (flavor == null || flavor.length() == 0) {
			flavor = "Default";
		}
		setOrientation(LinearLayout.HORIZONTAL);
		// The whole row carries one button background.
		setBackgroundDrawable(MAFButton.getBackgroundStates(flavor));
		ShapeDrawable separator = new ShapeDrawable(new RectShape());
		separator.getPaint().setColor(MAFColorPalette.getInstance().getGroupButton_separator_color(flavor));
		// This is 1 dp in pixels, rounded: at density 2 it is (int) (2 + 0.5) = 2 px.
		separator.setIntrinsicWidth((int) (getResources().getDisplayMetrics().density + 0.5f));
		setDividerDrawable(separator);
		// Lines appear only between children, none before the first or after the last.
		setShowDividers(SHOW_DIVIDER_MIDDLE);
	}
}
