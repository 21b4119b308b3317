/*
 * Builds a drawable that fills a plain rectangle with a colour chosen by view state, taking every
 * colour for one flavor from the shared palette. Both constructors settle the flavor first and
 * then call applyStyle, which reads it to register five state combinations.
 */
package com.sap.maf.uicontrols.view;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;

import com.sap.maf.uicontrols.MAFColorPalette;

public class MAFOptionMenu extends StateListDrawable {

	private String FLAVOR = MAFColorPalette.getInstance().getOptionMenu_flavor();	

	public MAFOptionMenu() {
		super();
		applyStyle();
	}
	
	public MAFOptionMenu(String flavor) {
		super();
		// A null flavor keeps the palette default read by the field initializer.
		if (flavor != null) {
			FLAVOR = flavor;
		}
		applyStyle();
	}
	
    private ShapeDrawable generateDrawable( int pColor)
    {
        ShapeDrawable _drawable = new ShapeDrawable( new RectShape());
        _drawable.getPaint().setColor( pColor);
        return _drawable;
    }
    
    private void applyStyle() {
		MAFColorPalette cp = MAFColorPalette.getInstance();
        // StateListDrawable uses the first state set that matches, in the order added, so a view
        // that is pressed and enabled gets this colour even while it is also focused.
        addState( new int[]{ android.R.attr.state_pressed ,android.R.attr.state_enabled },	generateDrawable(cp.getOptionMenuColor_pressed_enabled(FLAVOR)));
 	    addState( new int[]{ android.R.attr.state_focused ,android.R.attr.state_enabled }, generateDrawable(cp.getOptionMenuColor_focused_enabled(FLAVOR)));
        addState( new int[]{ -android.R.attr.state_focused,android.R.attr.state_enabled }, generateDrawable(cp.getOptionMenuColor_notfocused_enabled(FLAVOR)));
        addState( new int[]{ android.R.attr.state_focused,-android.R.attr.state_enabled }, generateDrawable(cp.getOptionMenuColor_focused_notenabled(FLAVOR)));
        addState( new int[]{ -android.R.attr.state_focused,-android.R.attr.state_enabled }, generateDrawable(cp.getOptionMenuColor_notfocused_notenabled(FLAVOR)));

	}
}
