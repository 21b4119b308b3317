package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.widget.Spinner;

import com.sap.maf.uicontrols.MAFColorPalette;

/**
 * A drop down spinner whose background is drawn from MAFColorPalette: per state a background
 * colour, a border and the drop down triangle at the right.
 */
public class MAFSpinner extends Spinner {

	/**
	 * Field initialisers run before the constructor body, so applyStyle and the shapes can read
	 * this.
	 */
	private final float density = getResources().getDisplayMetrics().density;

	/**
	 * @param context
	 * @param flavor
	 *            The skin; null or empty selects "Default".
	 */
	public MAFSpinner(Context context, String flavor) {
		super(context);
		applyStyle((flavor != null && flavor.length() > 0) ? flavor : "Default");
	}

	/**
	 * StateListDrawable takes the first match: the not enabled states first, the empty set last.
	 */
	private void applyStyle(String flavor) {
		MAFColorPalette cp = MAFColorPalette.getInstance();
		StateListDrawable sld = new StateListDrawable();
		// Focused disabled comes before plain disabled, or the broader entry would match first.
		// The enabled states follow, so a disabled spinner never shows them.
		sld.addState(new int[] { -android.R.attr.state_enabled, android.R.attr.state_focused },
				new SpinnerShape(cp.getSpinnerColor_focused_notenabled(flavor), cp.getSpinnerFillColor_focused_notenabled(flavor), cp.getSpinnerTriangleColor_focused_notenabled(flavor)));
		sld.addState(new int[] { -android.R.attr.state_enabled },
				new SpinnerShape(cp.getSpinnerColor_notfocused_notenabled(flavor), cp.getSpinnerFillColor_notfocused_notenabled(flavor), cp.getSpinnerTriangleColor_notfocused_notenabled(flavor)));
		// Pressed comes before focused, so a spinner that is pressed and focused shows the pressed
		// look.
		sld.addState(new int[] { android.R.attr.state_pressed },
				new SpinnerShape(cp.getSpinnerColor_pressed(flavor), cp.getSpinnerFillColor_pressed(flavor), cp.getSpinnerTriangleColor_pressed(flavor)));
		sld.addState(new int[] { android.R.attr.state_focused },
				new SpinnerShape(cp.getSpinnerColor_focused_enabled(flavor), cp.getSpinnerFillColor_focused_enabled(flavor), cp.getSpinnerTriangleColor_focused_enabled(flavor)));
		// This matches any state and must stay last.
		sld.addState(new int[] {},
				new SpinnerShape(cp.getSpinnerColor_notfocused_enabled(flavor), cp.getSpinnerFillColor_notfocused_enabled(flavor), cp.getSpinnerTriangleColor_notfocused_enabled(flavor)));
		setBackgroundDrawable(sld);
	}

	/**
	 * One state: the palette's spinner colour as a border, its fill colour inside when not 0
	 * (transparent), and the triangle 8 dp wide in the bottom right corner.
	 */
	private class SpinnerShape extends ShapeDrawable {
		private final int mColor;
		private final int mFill;
		private final int mTriangle;

		SpinnerShape(int color, int fill, int triangle) {
			super(new RectShape());
			mColor = color;
			mFill = fill;
			mTriangle = triangle;
		}

		@Override
		protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
			// w and h are the bounds of the background, so the border and triangle follow the
			// spinner's size.
			float w = shape.getWidth();
			float h = shape.getHeight();
			float step = 8 * density;
			// A fill of 0, fully transparent, is not drawn, and whatever lies behind shows
			// through.
			if (mFill != 0) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(mFill);
				canvas.drawRect(0, 0, w, h, paint);
			}
			paint.setStyle(Paint.Style.STROKE);
			// The border is 1 dp wide.
			paint.setStrokeWidth(density);
			paint.setColor(mColor);
			canvas.drawRect(0, 0, w, h, paint);
			Path triangle = new Path();
			// The corners are (w - 4 dp, h - 4 dp), 8 dp above that, and 8 dp left of it. At
			// density 2 they are (w - 8, h - 8), (w - 8, h - 24) and (w - 24, h - 8) in px.
			triangle.moveTo(w - step / 2, h - step / 2);
			triangle.lineTo(w - step / 2, h - step / 2 - step);
			triangle.lineTo(w - step / 2 - step, h - step / 2);
			triangle.close();
			paint.setStyle(Paint.Style.FILL);
			// The same paint serves every part, so style and colour are set again before each.
			paint.setColor(mTriangle);
			canvas.drawPath(triangle, paint);
		}
	}
}
