package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.utilities.logger.MAFLogger;

/**
 * A MAFButton is a Button skinned from MAFColorPalette: each visual state (not focused, pressed,
 * focused, enabled or not) gets its gradient, border and shadow colours, and the text its colour,
 * size and typeface, all looked up by flavor.
 */
public class MAFButton extends Button {

	public static final String TAG = "MAFButton";

	/** Height of a button in dp. */
	private static final int BUTTON_HEIGHT = 48;
	/** Horizontal and vertical padding of the text in dp. */
	private static final int PADDING_X = 16;
	private static final int PADDING_Y = 8;

	/**
	 * Set when the Button constructor returns, before applyStyle runs. E.g. it is 2.0 on an xhdpi
	 * screen.
	 */
	private final float density = getResources().getDisplayMetrics().density;

	/**
	 * Constructor. Called, when the control is instantiated from a layout xml file; the flavor
	 * attribute of the MAF namespace selects the skin, "Default" when it is missing.
	 *
	 * @param context
	 * @param attrs
	 */
	public MAFButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The attribute is read by its namespace URI, not by prefix.
		String flavor = attrs.getAttributeValue("http://schemas.sap.com/maf/2011/ux", "flavor");
		if (flavor == null) {
			flavor = "Default";
		}
		applyStyle(flavor);
	}

	/**
	 * Constructor. Called, when the control is used programatically. Default flavor is used.
	 *
	 * @param context
	 * @param buttonType
	 *            The button style; every type is drawn from the palette's button colours.
	 */
	public MAFButton(Context context, int buttonType) {
		// A null flavor selects "Default" in the constructor below.
		this(context, buttonType, null);
	}

	/**
	 * Constructor. Called, when the control is used programatically.
	 *
	 * @param context
	 * @param buttonType
	 *            The button style; every type is drawn from the palette's button colours.
	 * @param flavor
	 *            The skin; null or empty selects "Default".
	 */
	public MAFButton(Context context, int buttonType, String flavor) {
		super(context);
		// Null and empty flavors both give "Default".
		if (flavor != null && flavor.length() > 0) {
			applyStyle(flavor);
		} else {
			applyStyle("Default");
		}
	}

	/**
	 * @return the height of the button in pixels
	 */
	public int getButtonHeight() {
		// Adding 0.5 rounds to the nearest pixel. 48 dp at density 1.5 gives 72, and at density
		// 1.33 it gives 63.84, so 64.
		return (int) (BUTTON_HEIGHT * density + 0.5f);
	}

	/**
	 * @return the left and right padding in pixels
	 */
	public int getPaddingX() {
		// E.g. 16 dp at density 1.5 gives 24 pixels.
		return (int) (PADDING_X * density + 0.5f);
	}

	/**
	 * @return the top and bottom padding in pixels
	 */
	public int getPaddingY() {
		return (int) (PADDING_Y * density + 0.5f);
	}

	/**
	 * Apply style (from configuration) to control. Failures are logged and the control keeps
	 * what was applied so far.
	 *
	 * @param flavor identifies the branding of the control.
	 */
	private void applyStyle(String flavor) {
		try {
			MAFColorPalette cp = MAFColorPalette.getInstance();
			setBackgroundDrawable(getBackgroundStates(flavor));
			setTextColor(getTextColorStates(flavor));
			// Sized in dp, so the text follows the screen density, not the user's font scale.
			setTextSize(TypedValue.COMPLEX_UNIT_DIP, cp.getButton_FontSize(flavor));
			setTypeface(cp.getButton_FontType(flavor));
			// This is only a minimum, so a large text can make the button taller.
			setMinHeight(getButtonHeight());
			// Padding is set after the background, so any padding the background brings does not
			// replace it.
			setPadding(getPaddingX(), getPaddingY(), getPaddingX(), getPaddingY());
		} catch (Exception e) {
			// Any exception skips the remaining steps, and those already done stay applied.
			MAFLogger.e(TAG, "applyStyle() got exception = " + e.getMessage(), e);
		}
	}

	/**
	 * The button background of a flavor, one shape per state. A StateListDrawable takes the first
	 * matching entry, so the not enabled states come first and the empty set stays last.
	 */
	static StateListDrawable getBackgroundStates(String flavor) {
		MAFColorPalette cp = MAFColorPalette.getInstance();
		StateListDrawable sld = new StateListDrawable();
		// The focused, not enabled shape has to come first, since the plain not enabled entry
		// would also match it.
		sld.addState(new int[] { -android.R.attr.state_enabled, android.R.attr.state_focused },
				new ButtonShape(cp.getButtonColor_focused_notenabled_start(flavor),
						cp.getButtonColor_focused_notenabled_end(flavor),
						cp.getButtonColor_focused_notenabled_border(flavor),
						cp.getButtonColor_focused_notenabled_tShadow(flavor),
						cp.getButtonColor_focused_notenabled_bShadow(flavor),
						cp.getButtonColor_focused_notenabled_dbShadow(flavor)));
		// A border of 0 means no border is drawn.
		sld.addState(new int[] { -android.R.attr.state_enabled },
				new ButtonShape(cp.getButtonColor_notfocused_notenabled_start(flavor),
						cp.getButtonColor_notfocused_notenabled_end(flavor), 0,
						cp.getButtonColor_notfocused_notenabled_tShadow(flavor),
						cp.getButtonColor_notfocused_notenabled_bShadow(flavor),
						cp.getButtonColor_notfocused_notenabled_dbShadow(flavor)));
		// Pressed comes before focused, so a pressed button that has the focus shows as pressed.
		sld.addState(new int[] { android.R.attr.state_pressed },
				new ButtonShape(cp.getButtonColor_pressed_start(flavor),
						cp.getButtonColor_pressed_end(flavor),
						cp.getButtonColor_pressed_border(flavor),
						cp.getButtonColor_pressed_tShadow(flavor),
						cp.getButtonColor_pressed_bShadow(flavor),
						cp.getButtonColor_pressed_dbShadow(flavor)));
		sld.addState(new int[] { android.R.attr.state_focused },
				new ButtonShape(cp.getButtonColor_focused_enabled_start(flavor),
						cp.getButtonColor_focused_enabled_end(flavor),
						cp.getButtonColor_focused_enabled_border(flavor),
						cp.getButtonColor_focused_enabled_tShadow(flavor),
						cp.getButtonColor_focused_enabled_bShadow(flavor),
						cp.getButtonColor_focused_enabled_dbShadow(flavor)));
		// The empty set matches every state. It must stay last, or the entries after it are never
		// used.
		sld.addState(new int[] {},
				new ButtonShape(cp.getButtonColor_notfocused_enabled_start(flavor),
						cp.getButtonColor_notfocused_enabled_end(flavor), 0,
						cp.getButtonColor_notfocused_enabled_tShadow(flavor),
						cp.getButtonColor_notfocused_enabled_bShadow(flavor),
						cp.getButtonColor_notfocused_enabled_dbShadow(flavor)));
		return sld;
	}

	/**
	 * The button text colours of a flavor, in the same state order as the background.
	 */
	static ColorStateList getTextColorStates(String flavor) {
		MAFColorPalette cp = MAFColorPalette.getInstance();
		// Must stay index-aligned with colors and in the same order as the background states.
		int[][] states = new int[][] {
				{ -android.R.attr.state_enabled, android.R.attr.state_focused },
				{ -android.R.attr.state_enabled },
				{ android.R.attr.state_pressed },
				{ android.R.attr.state_focused },
				{} };
		int[] colors = new int[] {
				cp.getButton_TextColor_focused_notenabled(flavor),
				cp.getButton_TextColor_notfocused_notenabled(flavor),
				cp.getButton_TextColor_pressed(flavor),
				cp.getButton_TextColor_focused_enabled(flavor),
				cp.getButton_TextColor_notfocused_enabled(flavor) };
		return new ColorStateList(states, colors);
	}

	/**
	 * One state of the button: a vertical gradient from the start to the end colour, a top
	 * highlight line, a bottom shadow line with a darker line under it, and a border when its
	 * colour is not 0.
	 */
	static class ButtonShape extends ShapeDrawable {
		private final int mStart;
		private final int mEnd;
		private final int mBorder;
		private final int mTopShadow;
		private final int mBottomShadow;
		private final int mDarkBottomShadow;

		/**
		 * A border of 0 draws no border, so a fully transparent border colour cannot be drawn.
		 */
		ButtonShape(int start, int end, int border, int topShadow, int bottomShadow, int darkBottomShadow) {
			super(new RectShape());
			mStart = start;
			mEnd = end;
			mBorder = border;
			mTopShadow = topShadow;
			mBottomShadow = bottomShadow;
			mDarkBottomShadow = darkBottomShadow;
		}

		@Override
		protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
			float w = shape.getWidth();
			float h = shape.getHeight();
			// Antialiasing is off so the one-pixel lines are not blended into the rows next to
			// them.
			paint.setAntiAlias(false);
			paint.setStyle(Paint.Style.FILL);
			// The gradient spans the full height, although the fill stops two rows short.
			paint.setShader(new LinearGradient(0, 0, 0, h, mStart, mEnd, Shader.TileMode.CLAMP));
			// The bottom two rows are left for the shadow lines. E.g. with h = 72, the fill ends
			// at 70, the shadow is on row 70 and the dark line on row 71.
			canvas.drawRect(0, 0, w, h - 2, paint);
			// The shader has to be cleared, or it would paint the lines instead of their colours.
			paint.setShader(null);
			paint.setStrokeWidth(1);
			paint.setColor(mTopShadow);
			canvas.drawLine(0, 0, w, 0, paint);
			paint.setColor(mBottomShadow);
			canvas.drawLine(0, h - 2, w, h - 2, paint);
			paint.setColor(mDarkBottomShadow);
			canvas.drawLine(0, h - 1, w, h - 1, paint);
			if (mBorder != 0) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(mBorder);
				// The rectangle is inset by one pixel, so the 2-pixel stroke, centred on its
				// edges, is not cut off at the top and sides.
				canvas.drawRect(1, 1, w - 1, h - 3, paint);
			}
		}
	}
}
