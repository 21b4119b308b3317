package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.utilities.logger.MAFLogger;

/**
 * 
 * This class represents the implementation of the checkbox 
 */
public class MAFCheckBox extends CheckBox {
    /*
     * Constants for mapping drawable to pixel.
     * Path elements are defined in values between 
     * (0,0) and (32,32).
     *
     * Predefined pixel sizes. Final values are given later, e.g.
     * after dp->px conversion.
     */
	private final int SIZE = 32;
	
	/**
	 * A drawable for one button state. All geometry comes from the paths of the enclosing view,
	 * and only the six colors differ between states.
	 */
	private class CheckBoxShape extends ShapeDrawable {

		private final int bc;           // border color
		private final int fc;           // focus frame color
		private final int ch;           // checkmark color high
		private final int cl;           // checkmark color low
		private final int pc;           // press color
		private final int sc;           // Checkmark shadow color
		
		/**
		 * Constructor: stores the colors used for drawing.
		 */
		public CheckBoxShape(int borderColor, int focusColor, int pressedColor,
							 int checkmarkColorHi, int checkmarkColorLo, int shadowColor){
			super(new RectShape());
			this.bc = borderColor;
			this.fc = focusColor;
			this.ch = checkmarkColorHi;
			this.cl = checkmarkColorLo;
			this.pc = pressedColor;
			this.sc = shadowColor;
		}

		/**
		 * The onDraw method tells us for each state how to 
		 * draw the drawable.
		 */
		@Override
		protected void onDraw(Shape shape, Canvas canvas, Paint mPaint) {
			// Layers are painted in this order: press fill, focus frame, box border, shadow, then
			// the checkmark. Each later layer covers the earlier ones. The paint is shared, so
			// every property a layer needs is set before its path is drawn.
			mPaint.setAntiAlias(false);
			
			// Draw select indicator
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(pc);
			canvas.drawPath(pathPressed, mPaint);
				
			// Draw focus indicator
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(FRAME_WIDTH);
			mPaint.setColor(fc);
			canvas.drawPath(pathFocused, mPaint);					
				
			// draw checkbox surface
			mPaint.setColor(bc);
			canvas.drawPath(pathCheckBox, mPaint);
				
			// Draw shadow.
			mPaint.setAntiAlias(true);
			mPaint.setStrokeCap(Paint.Cap.SQUARE);
			mPaint.setStrokeWidth(SHADOW_WIDTH);
			mPaint.setStrokeJoin(Paint.Join.ROUND);
			mPaint.setColor(sc);
			canvas.drawPath(pathShadow, mPaint);				
				
			// Draw checkmark.
			mPaint.setStrokeCap(Paint.Cap.SQUARE);
			mPaint.setStrokeJoin(Paint.Join.MITER);
			mPaint.setAntiAlias(false);
			mPaint.setStrokeWidth(CHECKMARK_WIDTH); 
			// The low stroke is drawn first so the high stroke lies on top of it.
			mPaint.setColor(cl);
			canvas.drawPath(pathMarkLo, mPaint);
			mPaint.setColor(ch);
			canvas.drawPath(pathMarkHi, mPaint);
		}							
	}
	

    
    // density scaling (acutal screen resolution to layout definitions)
    private float ds = getResources().getDisplayMetrics().density;
	
	// pixel constants
	private final float YCORR = -scale(16.0f); 
	/**
	 * Unlike the other offsets this is not density scaled; it is a fixed 12 pixels on every
	 * screen.
	 */
	private final float XCORR = 12.0f;
	private final float SHADOW_WIDTH = scale(6.0f);
	private final float CHECKMARK_WIDTH = scale(2.0f); 
	/**
	 * scale(0.8f) returns 1.0f rather than 0.8 times the density, so the focus frame is always one
	 * pixel wide.
	 */
	private final float FRAME_WIDTH = scale(0.8f); 
	
	// drawing paths
	private final Path pathShadow = new Path();
	private final Path pathMarkHi = new Path();
	private final Path pathMarkLo = new Path();
	private final Path pathPressed = new Path();
	private final Path pathFocused = new Path();
	private final Path pathCheckBox = new Path();
	
	protected StateListDrawable btDrawable = null;
	private String fontStyle;
	public static final String TAG = "MAFCheckBox";
	
	/**
	 * Constructor. Called, when the control is instantiated
	 * from a layout xml file.
	 * @param context
	 * @param attrs
	 */
	public MAFCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		// If the layout does not set the flavor attribute, "Default" is used.
		String flavor = attrs.getAttributeValue("http://schemas.sap.com/maf/2011/ux", "flavor");
		if (flavor == null) {
			flavor = "Default";
		}
		applyStyle(flavor);
		setText(getText());
	}
	
	/**
	 * Constructor. Called, when the control is used programatically.
	 * @param context
	 * @param flavor
	 */
	public MAFCheckBox(Context context, String flavor) {
		super(context);	
		// A null or empty flavor falls back to "Default"; the one-argument constructor relies on
		// this by passing "".
		if (flavor != null && flavor.length() > 0) {
			applyStyle(flavor);
		} else {
			applyStyle("Default");
		}
	}
	
	/**
	 * Constructor. Called, when the control is used programatically.
	 * Default flavor is used.
	 * @param context
	 */
	public MAFCheckBox(Context context) {
		this(context, "");
	}
	
	/**
	 * Set text and necessary padding.
	 * @param text
	 * @param type
	 */
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// Text may be null. Treat as empty in this case.
		if (text == null) 
			text = "";
		
		// Set text.
		SpannableString myText =  new SpannableString(text.toString());
		// Matching ignores case, and at most one style applies to the whole text. Any other value
		// leaves the text unstyled.
		if(this.fontStyle != null && this.fontStyle.equalsIgnoreCase("italic")) {
			myText.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0, myText.length(), 0);
		}else if(this.fontStyle != null && this.fontStyle.equalsIgnoreCase("bold")) {
			myText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, myText.length(), 0);
		}else if(this.fontStyle != null && this.fontStyle.equalsIgnoreCase("underlined")) {
			myText.setSpan(new android.text.style.UnderlineSpan(), 0, myText.length(), 0);
		}
		super.setText(myText, type);
		// Set padding of control:
		// Distance between left control border and checkbox is 12 pixel.
		// We put checkbox with a size of 32d in front of text.
		int p = (int)(XCORR + scale(SIZE));
		super.setPadding(p, 15, 0, 15);
	}

	/**
	 *	Apply style (from configuration) to control.
	 *      @param flavor identifies the branding of the control.
	 */
	private void applyStyle(String flavor) {
		// Any failure while reading the palette is only logged. The control then keeps whatever
		// was applied so far, and the paths below are still built.
		try {
			MAFColorPalette cp = MAFColorPalette.getInstance();
			fontStyle = cp.getCheckBox_FontStyle(flavor);
			setTextColor(this.getTextColorStateList(flavor));
			setButtonDrawable(this.getCheckBoxDrawable(flavor));
			setTypeface(cp.getCheckBox_FontType(flavor));
			setTextSize(TypedValue.COMPLEX_UNIT_DIP, cp.getCheckBox_FontSize(flavor));	
		} catch (Exception e) {
			MAFLogger.e(TAG, "applyStyle() got excpetion = " + e.getMessage(), e);
		}
		
		// init paths
		pathShadow.moveTo(scale(16.5f) + XCORR, scale(15.0f) + YCORR);
		pathShadow.lineTo(scale(24.5f) + XCORR, scale(7.0f) + YCORR);
		pathShadow.lineTo(scale(26.5f) + XCORR, scale(9.0f) + YCORR);
		pathShadow.lineTo(scale(16.5f) + XCORR, scale(19.0f) + YCORR);
		pathShadow.lineTo(scale(12.5f) + XCORR, scale(15.0f) + YCORR);
		pathShadow.lineTo(scale(14.5f) + XCORR, scale(13.0f) + YCORR);
		// This point repeats the one before it and adds no visible segment.
		pathShadow.lineTo(scale(14.5f) + XCORR, scale(13.0f) + YCORR);
		pathShadow.lineTo(scale(16.5f) + XCORR, scale(15.0f) + YCORR);    	
			
		pathMarkHi.moveTo(scale(14.5f) + XCORR, scale(13.5f) + YCORR);
		pathMarkHi.lineTo(scale(16.5f) + XCORR, scale(15.5f) + YCORR);
		pathMarkHi.lineTo(scale(24.5f) + XCORR, scale(7.5f) + YCORR);    	
			
		/*
		 *  The low checkmark line uses slightly different
		 *  coordinates for densities of 2x and above.
		 */	    	
		if (ds >= 2){
			pathMarkLo.moveTo(scale(13.2f) + XCORR, scale(14.8f) + YCORR);
			pathMarkLo.lineTo(scale(16.5f) + XCORR, scale(18.3f) + YCORR);
			pathMarkLo.lineTo(scale(25.8f) + XCORR, scale(8.8f) + YCORR); 
		} else {
			pathMarkLo.moveTo(scale(13.0f) + XCORR, scale(15.0f) + YCORR);
			pathMarkLo.lineTo(scale(16.5f) + XCORR, scale(18.5f) + YCORR);
			pathMarkLo.lineTo(scale(26.0f) + XCORR, scale(9.0f) + YCORR);    		
		}
			
		pathPressed.addRect(
			XCORR, YCORR, 
			XCORR + scale(SIZE), YCORR + scale(SIZE), 
			Path.Direction.CW);
			
		pathFocused.addRect(
			XCORR + scale(6.0f), YCORR + scale(6.0f), 
			XCORR + scale(26.0f), YCORR + scale(26.0f), 
			Path.Direction.CW);
			
		pathCheckBox.addRect(
			XCORR + scale(8.0f), YCORR + scale(8.0f), 
			XCORR + scale(24.0f), YCORR + scale(24.0f), 
			Path.Direction.CW);    		
	}
	

	
	/**
	 * Scale pixel units to density units.
	 * Values with an absolute value up to 1 map to -1 or 1.
	 * @param p
	 * @return scaled value
	 */
	private final float scale(float p) {
		if (Math.abs(p) <= 1.0f)
			return (p < 0 ? -1.0f : 1.0f);
		// The density is read again on every call, refreshing the field. This also makes the
		// method work during field initialization, before ds has been assigned.
		ds = getResources().getDisplayMetrics().density;
		return p * ds;
	}
	
	
	/**
	 *	Create ColorStateList for checkbox text
	 *	@param flavor identifies the branding of the control. 
	 */
	public ColorStateList getTextColorStateList(String flavor) {
		
		// A ColorStateList also takes the first match. The disabled set comes first, and the empty
		// set after it catches every other state.
		final int[] NOT_ENABLED = {
			-android.R.attr.state_enabled,
		};
		
		final int[] DEFAULT_STATE = {};
		
		final int[][] states = {
			NOT_ENABLED, DEFAULT_STATE,
		};
		
		MAFColorPalette cp = MAFColorPalette.getInstance();
		final int[] colors = {
			cp.getCheckBox_FontColor_notenabled(flavor),
			cp.getCheckBox_FontColor(flavor),
		};
			
		return new ColorStateList(states, colors);
	}

	
	/**
	 * Create (once) the state list drawable for the checkbox button.
	 * @param flavor identifies the branding of the control. 
	 */
	public Drawable getCheckBoxDrawable(String flavor) {
		// The drawable is built only once per instance. Later calls return the same object
		// whatever flavor is passed.
		if (btDrawable == null) {
			MAFColorPalette cp = MAFColorPalette.getInstance();
		
			final int bce = cp.getCheckBox_BorderColor_focused_enabled(flavor);
			final int bcd = cp.getCheckBox_BorderColor_focused_notenabled(flavor);
		
			final int cmeh = cp.getCheckBox_CheckMarkColor_focused_enabled_hi(flavor); 
			final int cmdh = cp.getCheckBox_CheckMarkColor_focused_notenabled_hi(flavor); 
			final int cmel = cp.getCheckBox_CheckMarkColor_focused_enabled_lo(flavor);
			final int cmdl = cp.getCheckBox_CheckMarkColor_focused_notenabled_lo(flavor);
			final int cmph = cp.getCheckBox_CheckMarkColor_pressed_hi(flavor);
			final int cmpl = cp.getCheckBox_CheckMarkColor_pressed_lo(flavor);
		
			final int prs = cp.getCheckBox_BaseColor_pressed_checked(flavor);
			final int ffe = cp.getCheckBox_FocusColor_focused_enabled(flavor);
			final int ffd = cp.getCheckBox_FocusColor_focused_notenabled(flavor);
			final int ffp = cp.getCheckBox_FocusColor_pressed_enabled(flavor);
			final int she = cp.getCheckBox_CheckMarkShadowColor_enabled(flavor);
			final int shd = cp.getCheckBox_CheckMarkShadowColor_notenabled(flavor);
			final int shp = cp.getCheckBox_CheckMarkShadowColor_pressed(flavor);
			
			// A StateListDrawable uses the first entry whose state set matches, so the order of
			// the addState calls decides which shape is drawn. The empty set at the end matches
			// every state and must stay last to act as the fallback.
			btDrawable = new StateListDrawable();
			// no window focus, enabled
			btDrawable.addState(
				new int [] {
					-android.R.attr.state_window_focused,
					android.R.attr.state_enabled,
					android.R.attr.state_checked,
				}, 
				new CheckBoxShape(bce, 0, 0, cmeh, cmel, she));
			  
			// no window focus, not enabled
			btDrawable.addState(
				new int [] {
					-android.R.attr.state_window_focused, 
					-android.R.attr.state_enabled,
					android.R.attr.state_checked,
				}, 
				new CheckBoxShape(bcd, 0, 0, cmdh, cmdl, shd));    		
			// pressed
			btDrawable.addState(
				new int [] {
					android.R.attr.state_pressed,
					android.R.attr.state_checked,
				}, 
				new CheckBoxShape(bce, 0, prs, cmph, cmpl, shp));
			// focus mode
			btDrawable.addState(
				new int [] {
					android.R.attr.state_focused,
					android.R.attr.state_enabled,
					android.R.attr.state_checked,
				}, 
				new CheckBoxShape(bce, ffe, 0, cmeh, cmel, she));
			btDrawable.addState(
				new int [] {
					android.R.attr.state_focused,
					android.R.attr.state_enabled,
					android.R.attr.state_pressed, 
					android.R.attr.state_checked,
				}, 
				new CheckBoxShape(bce, ffp, 0, cmeh, cmel, she));    		
			// focus mode, not enabled
			btDrawable.addState(
				new int [] {
					android.R.attr.state_focused,
					-android.R.attr.state_enabled,
					android.R.attr.state_checked,
				}, 
				new CheckBoxShape(bcd, ffd, 0, cmdh, cmdl, shd));    		
			// normal mode
			btDrawable.addState(
				new int [] {
					android.R.attr.state_enabled,
					android.R.attr.state_checked,
				}, 
				new CheckBoxShape(bce, 0, 0, cmeh, cmel, she));
			// normal mode, not enabled
			btDrawable.addState(
				new int [] { 
					-android.R.attr.state_focused,
					-android.R.attr.state_enabled,
					android.R.attr.state_checked,
				}, 
				new CheckBoxShape(bcd, 0, 0, cmdh, cmdl, shd));
			// no window focus, enabled
			btDrawable.addState(
				new int [] {
					-android.R.attr.state_window_focused,
					android.R.attr.state_enabled,
					-android.R.attr.state_checked, }, 
				new CheckBoxShape(bce, 0, 0, 0, 0, 0));
			// no window focus, not enabled
			btDrawable.addState(
				new int [] {
					-android.R.attr.state_window_focused,
					-android.R.attr.state_enabled,
					-android.R.attr.state_checked, }, 
				new CheckBoxShape(bcd, 0, 0, 0, 0, 0));    		
			// pressed
			btDrawable.addState(
				new int [] {
					android.R.attr.state_pressed, 
					-android.R.attr.state_checked, }, 
				new CheckBoxShape(bce, 0, prs, 0, 0, 0));
			// focus mode
			btDrawable.addState(
				new int [] {
					android.R.attr.state_focused, 
					android.R.attr.state_enabled, 
					-android.R.attr.state_checked, }, 
				new CheckBoxShape(bce, ffe, 0, 0, 0, 0));
			btDrawable.addState(
				new int [] {
					android.R.attr.state_focused, 
					android.R.attr.state_enabled, 
					android.R.attr.state_pressed, 
					-android.R.attr.state_checked, }, 
				new CheckBoxShape(bce, ffp, 0, 0, 0, 0));  			
			// focus mode, not enabled
			btDrawable.addState(
				new int [] {
					android.R.attr.state_focused, 
					-android.R.attr.state_enabled, 
					-android.R.attr.state_checked, }, 
				new CheckBoxShape(bcd, ffd, 0, 0, 0, 0));    		
			// normal mode
			btDrawable.addState(
				new int [] {
					android.R.attr.state_enabled, 
					-android.R.attr.state_checked, }, 
				new CheckBoxShape(bce, 0, 0, 0, 0, 0));
			// normal mode, not enabled
			btDrawable.addState(
				new int [] {
					-android.R.attr.state_focused, 
					-android.R.attr.state_enabled, 
					-android.R.attr.state_checked, }, 
				new CheckBoxShape(bcd, 0, 0, 0, 0, 0));
			// default
			btDrawable.addState(
				new int [] { }, 
				new CheckBoxShape(bce, 0, 0, 0, 0, 0));    		
		}
        return btDrawable; 
	}

	/**
	 * Get font type from configuration.
	 * @param flavor identifies the branding of the control.
	 * @return font type
	 */
    public Typeface getTypeface(String flavor) {
		// This reads the palette directly and does not depend on the style applied to this
		// instance.
		return (MAFColorPalette.getInstance().getCheckBox_FontType(flavor));
    }
    
	/**
	 * Get font size from configuration.
	 * @param flavor identifies the branding of the control. 
	 * @return font size.
	 */
    public float getFontSize(String flavor) {
		return (MAFColorPalette.getInstance().getCheckBox_FontSize(flavor));
    }     
	
}
