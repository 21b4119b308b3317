package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.sap.maf.uicontrols.MAFColorPalette;

/**
 * A MAFEditText that marks its field as mandatory with a triangle in its top right corner, in the
 * palette's focused border colour.
 */
public class MAFMandatoryEditText extends MAFEditText {

	private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * @param context
	 */
	public MAFMandatoryEditText(Context context) {
		super(context);
		// The mark takes the "Default" skin's focused border colour, whatever skin the field has.
		mMarkPaint.setColor(MAFColorPalette.getInstance().getEditTextBorderColor_focused_enabled("Default"));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = 10 * density;
		// The canvas is shifted by the scroll offsets. Adding them keeps the mark at the visible
		// top right corner while the text scrolls.
		float right = getScrollX() + getWidth();
		float top = getScrollY();
		// This is a right triangle with 10 dp legs along the top and right edges, e.g. 20 px at
		// density 2.
		Path mark = new Path();
		mark.moveTo(right - size, top);
		mark.lineTo(right, top);
		mark.lineTo(right, top + size);
		mark.close();
		canvas.drawPath(mark, mMarkPaint);
	}
}
