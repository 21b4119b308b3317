package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.sap.maf.uicontrols.MAFColorPalette;

/**
 * A one-line MAFEditText for a search term: hint "Search", the search action on the keyboard and
 * a round search mark at its right end.
 */
public class MAFSearchBox extends MAFEditText {

	/**
	 * @param context
	 */
	public MAFSearchBox(Context context) {
		super(context);
		setSingleLine(true);
		// Together with setSingleLine, the enter key offers the search action instead of a new
		// line.
		setInputType(InputType.TYPE_CLASS_TEXT);
		setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		setHint(android.R.string.search_go);
		ShapeDrawable mark = new ShapeDrawable(new OvalShape());
		// This is 16 dp, rounded: at density 1.5 it is (int) (24 + 0.5) = 24 px.
		int size = (int) (16 * density + 0.5f);
		mark.setIntrinsicWidth(size);
		mark.setIntrinsicHeight(size);
		mark.getPaint().setColor(MAFColorPalette.getInstance().getEditTextBorderColor_focused_enabled("Default"));
		// With intrinsic bounds, the mark keeps its 16 dp size at the right end.
		setCompoundDrawablesWithIntrinsicBounds(null, null, mark, null);
	}
}
