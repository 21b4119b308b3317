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
 * Array adapter whose text views take the palette's default list text colours (pressed,
 * selected, focused, default).
 */
public class MAFArrayAdapter<T> extends ArrayAdapter<T> {

	private static final String FLAVOR = "Default";

	/**
	 * @param context
	 * @param textViewResourceId
	 *            A layout whose root is a TextView.
	 * @param objects
	 */
	public MAFArrayAdapter(Context context, int textViewResourceId, List<T> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter may hand back the recycled convertView, so the colours are set on every
		// call.
		View view = super.getView(position, convertView, parent);
		// Layouts whose root is not a TextView keep their own colours.
		if (view instanceof TextView) {
			// A ColorStateList takes the first matching state, so pressed beats selected, which
			// beats focused. The empty set last is the fallback, and any entry after it would
			// never be used.
			MAFColorPalette cp = MAFColorPalette.getInstance();
			((TextView) view).setTextColor(new ColorStateList(
					new int[][] { { android.R.attr.state_pressed }, { android.R.attr.state_selected }, { android.R.attr.state_focused }, {} },
					new int[] { cp.getListView_TextColor_Pressed(FLAVOR), cp.getListView_TextColor_Selected(FLAVOR),
							cp.getListView_TextColor_Focused(FLAVOR), cp.getListView_TextColor_Default(FLAVOR) }));
		}
		return view;
	}
}
