package com.sap.maf.uicontrols.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sap.maf.uicontrols.MAFColorPalette;

import java.util.List;

/**
 * Array adapter of a spinner: its items (the shown one and those of the drop down) take the
 * palette's spinner text colours.
 */
public class MAFSpinnerArrayAdapter<T> extends ArrayAdapter<T> {

	private static final String FLAVOR = "Default";

	/**
	 * @param context
	 * @param objects
	 */
	public MAFSpinnerArrayAdapter(Context context, List<T> objects) {
		// No drop-down resource is set, so the drop down uses simple_spinner_item too.
		super(context, android.R.layout.simple_spinner_item, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return style(super.getView(position, convertView, parent));
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Drop-down items get the same colours as the shown item.
		return style(super.getDropDownView(position, convertView, parent));
	}

	/** StateList order: the not enabled states first, the empty set last. */
	private View style(View view) {
		// A negative attribute means that state is off. The focused, not enabled entry has to come
		// before the plain not enabled one, which would also match it.
		if (view instanceof TextView) {
			MAFColorPalette cp = MAFColorPalette.getInstance();
			((TextView) view).setTextColor(new ColorStateList(
					new int[][] { { -android.R.attr.state_enabled, android.R.attr.state_focused }, { -android.R.attr.state_enabled },
							{ android.R.attr.state_pressed }, { android.R.attr.state_focused }, {} },
					new int[] { cp.getSpinnerTextColor_focused_notenabled(FLAVOR), cp.getSpinnerTextColor_notfocused_notenabled(FLAVOR),
							cp.getSpinnerTextColor_pressed(FLAVOR), cp.getSpinnerTextColor_focused_enabled(FLAVOR),
							cp.getSpinnerTextColor_notfocused_enabled(FLAVOR) }));
		}
		return view;
	}
}
