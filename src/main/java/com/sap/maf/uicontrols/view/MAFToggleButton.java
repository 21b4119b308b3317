package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ToggleButton;

import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.utilities.logger.MAFLogger;

/**
 * A toggle (switch) button with the MAF button skin and an indicator light along its bottom,
 * coloured from MAFColorPalette by checked and enabled state.
 */
public class MAFToggleButton extends ToggleButton {

	public static final String TAG = "MAFToggleButton";

	/**
	 * Field initialisers run before the constructor body, so applyStyle and LightShape can read
	 * this.
	 */
	private final float density = getResources().getDisplayMetrics().density;

	/**
	 * Constructor. Called, when the control is instantiated from a layout xml file.
	 *
	 * @param context
	 * @param attrs
	 */
	public MAFToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The namespace must match exactly. An absent attribute gives null and the "Default" skin.
		// An empty value is passed on as it is.
		String flavor = attrs.getAttributeValue("http://schemas.sap.com/maf/2011/ux", "flavor");
		if (flavor == null) {
			flavor = "Default";
		}
		applyStyle(flavor);
	}

	/**
	 * Constructor. Called, when the control is used programatically.
	 *
	 * @param context
	 * @param flavor
	 *            The skin; null or empty selects "Default".
	 */
	public MAFToggleButton(Context context, String flavor) {
		super(context);
		if (flavor != null && flavor.length() > 0) {
			applyStyle(flavor);
		} else {
			applyStyle("Default");
		}
	}

	/**
	 * Apply style (from configuration) to control.
	 *
	 * @param flavor identifies the branding of the control.
	 */
	private void applyStyle(String flavor) {
		// Any failure while styling is logged and not thrown. The button keeps whatever was
		// applied before the failure.
		try {
			MAFColorPalette cp = MAFColorPalette.getInstance();
			// The light: a StateListDrawable also takes the first match, so each entry names both
			// the checked and the enabled state.
			StateListDrawable light = new StateListDrawable();
			light.addState(new int[] { android.R.attr.state_checked, -android.R.attr.state_enabled },
					new LightShape(cp.getButton_Light_checked_notenabled(flavor)));
			// The checked entries come before the unchecked ones, so a checked button never takes
			// an unchecked colour.
			light.addState(new int[] { android.R.attr.state_checked },
					new LightShape(cp.getButton_Light_checked_enabled(flavor)));
			light.addState(new int[] { -android.R.attr.state_enabled },
					new LightShape(cp.getButton_Light_notchecked_notenabled(flavor)));
			light.addState(new int[] {},
					new LightShape(cp.getButton_Light_notchecked_enabled(flavor)));
			// The light is the upper layer, drawn over the button background.
			setBackgroundDrawable(new LayerDrawable(new Drawable[] { MAFButton.getBackgroundStates(flavor), light }));
			setTextColor(MAFButton.getTextColorStates(flavor));
			setTextSize(TypedValue.COMPLEX_UNIT_DIP, cp.getButton_FontSize(flavor));
			setTypeface(cp.getButton_FontType(flavor));
		} catch (Exception e) {
			MAFLogger.e(TAG, "applyStyle() got exception = " + e.getMessage(), e);
		}
	}

	/**
	 * The indicator light: a bar 4 dp high, 6 dp above the bottom, over the middle half of the
	 * button.
	 */
	private class LightShape extends ShapeDrawable {
		private final int mColor;

		LightShape(int color) {
			super(new RectShape());
			mColor = color;
		}

		@Override
		protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
			float w = shape.getWidth();
			float h = shape.getHeight();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(mColor);
			// The bar runs from h - 10 dp to h - 6 dp. At density 2 and h = 96 px, y goes from 76
			// to 84 and x from w / 4 to 3w / 4.
			canvas.drawRect(w / 4, h - 10 * density, w * 3 / 4, h - 6 * density, paint);
		}
	}
}
