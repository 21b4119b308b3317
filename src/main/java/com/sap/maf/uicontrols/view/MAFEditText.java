package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.utilities.logger.MAFLogger;

/**
 * A MAFEditText is a type of an EditText with additional capability for skinning.
 * You can control the look & feel of a MAFEditText in each of its visual states. It is
 * done through MAFColorPalette by selecting a specific flavor.
 * <p>
 * <br><strong>Note</strong>: MAFEditText will inherently replace inline styles set in the layout. 
 * An inline style specified in the XML is placed for the setup, but setting any 
 * property will trigger the corresponding MAFView skinning setting instead of the 
 * inline style.
 * </p>
 */

public class MAFEditText extends EditText{
	
	public static final String LOG_TAG ="MAFEditText";
	
	private String fontStyle;
	
	protected final float density = getResources().getDisplayMetrics().density;
	
	/**
	 * Constructor with set parameters
	 * 
	 * @param context is the context where view is applied
	 * @param attrs attributes to set to the view
	 */
	public MAFEditText(Context context, AttributeSet attrs) {
		// The flavor is read from the MAF XML namespace; a missing attribute falls back to
		// "Default".
		super(context, attrs);
		String flavor = attrs.getAttributeValue("http://schemas.sap.com/maf/2011/ux", "flavor");		
		if(flavor==null){
			flavor = "Default";
		}
		
		applyStyleSettings(flavor);
		setText(getText());
	}
	
	/**
	 * Constructor using a flavor
	 * 
	 * @param context is the context where view is applied
	 * @param flavor flavor used to lookup color
	 */
	public MAFEditText(Context context, String flavor) {
		super(context);
		// A null or empty flavor falls back to "Default", so the no-flavor constructor also gets
		// the default skin.
		if (flavor != null && flavor.length() > 0) {
			applyStyleSettings(flavor);
		} else {
			applyStyleSettings("Default");
		}
	}
	
	/**
	 * Basic constructor
	 * 
	 * @param context is the context where view is applied
	 */
	public MAFEditText(Context context) {
			this(context, "");
	}
	
	/**
	 * To apply the control styling based on the selected flavor from MAFColorPalette.
	 * 
	 * @param flavor Style flavor for MAF uicontrol.
	 */
	private void applyStyleSettings(String flavor) {
		// Any failure from the palette is logged and swallowed, so the view keeps whatever styling
		// steps finished before the exception.
		try {
			setBackgroundDrawableStates(flavor);
			setTextColorStates(flavor);
			setHintTextColorStates(flavor);
			
			//get the settings for text
			setTextSize(TypedValue.COMPLEX_UNIT_SP, MAFColorPalette.getInstance().getEditText_FontSize(flavor));
			setTypeface(MAFColorPalette.getInstance().getEditText_FontType(flavor));
			
			// setText reads this field on every call. Text set before this line is restyled only
			// by the attribute constructor, which sets it again.
			fontStyle = MAFColorPalette.getInstance().getEditText_FontStyle(flavor);
			
		} catch (Exception e) {
			MAFLogger.e(LOG_TAG, "applyStyleSettings() got exception = " + e.getMessage(), e);
		}
	}
	
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		
		// A null text becomes empty, so the span and accessibility steps below never see null.
		if(text == null){
			text = "";
		}
		
		SpannableString myText = new SpannableString(text.toString());
		
		// The style name is compared without regard to case. Any value other than italic, bold or
		// underlined adds no span.
		if(fontStyle!=null && fontStyle.equalsIgnoreCase("italic")){
			// The span covers the whole current text. Text the user types later is restyled only
			// when setText runs again.
			myText.setSpan(new StyleSpan(Typeface.ITALIC), 0, myText.length(), 0);
		} else if(fontStyle!=null && fontStyle.equalsIgnoreCase("bold")){
			myText.setSpan(new StyleSpan(Typeface.BOLD), 0, myText.length(), 0);
		} else if(fontStyle!=null && fontStyle.equalsIgnoreCase("underlined")){
			myText.setSpan(new UnderlineSpan(), 0, myText.length(), 0);
		}
		
		super.setText(myText, type);
		
		// This resets all four sides to 13.3 dp, which replaces the wider right padding set with
		// the background. At density 2.0 this is (int)(26.6 + 0.5) = 27 px. If this runs from the
		// superclass constructor, density is still 0 and the padding becomes 0.
		int px = (int) (13.3f * density + 0.5f);
        super.setPadding(px, px, px, px);
			
		// Password fields of every kind are kept out of the content description. The empty check
		// matches only a String equal to "".
		if(!"".equals(text) && !isPasswordInput()) {
			setContentDescription(myText);
		}
	}
	
	/**
	 * To set the {@link MAFEditText} background
	 * It is dependent on the state and dpi.
	 * 
	 * @param flavor Style flavor for MAF uicontrol.
	 */
	private void setBackgroundDrawableStates(String flavor) {
		StateListDrawable ssld = new StateListDrawable();
		MAFColorPalette cp = MAFColorPalette.getInstance();
		// StateListDrawable uses the first entry that matches, so order matters. Window-unfocused
		// states come first, pressed beats focused, and the empty set must stay last as the
		// catch-all.
		ssld.addState(new int[] { -android.R.attr.state_window_focused,android.R.attr.state_enabled }, //state
				new EditTextShape(cp.getEditTextColor_notfocused_enabled(flavor), mWidth_notfocused_enabled, cp.getEditTextBorderColor_notfocused_enabled(flavor), cp.getEditTextBorderWidth_notfocused_enabled(flavor)));

		ssld.addState(new int[] { -android.R.attr.state_window_focused,-android.R.attr.state_enabled }, //state
				new EditTextShape(cp.getEditTextColor_notfocused_notenabled(flavor), mWidth_notfocused_notenabled, cp.getEditTextBorderColor_notfocused_notenabled(flavor), cp.getEditTextBorderWidth_notfocused_notenabled(flavor)));

		ssld.addState(new int[] { android.R.attr.state_pressed },
				new EditTextShape(cp.getEditTextColor_pressed(flavor), mWidth_pressed, cp.getEditTextBorderColor_pressed(flavor), cp.getEditTextBorderWidth_pressed(flavor)));

		ssld.addState(new int[] { android.R.attr.state_focused, android.R.attr.state_enabled }, //state
				new EditTextShape(cp.getEditTextColor_focused_enabled(flavor), mWidth_focused_enabled, cp.getEditTextBorderColor_focused_enabled(flavor), cp.getEditTextBorderWidth_focused_enabled(flavor)));

		ssld.addState(new int[] { android.R.attr.state_enabled }, //state
				new EditTextShape(cp.getEditTextColor_notfocused_enabled(flavor), mWidth_notfocused_enabled, cp.getEditTextBorderColor_notfocused_enabled(flavor), cp.getEditTextBorderWidth_notfocused_enabled(flavor)));

		ssld.addState(new int[] { android.R.attr.state_focused }, //state
				new EditTextShape(cp.getEditTextColor_focused_notenabled(flavor), mWidth_focused_notenabled, cp.getEditTextBorderColor_focused_notenabled(flavor), cp.getEditTextBorderWidth_focused_notenabled(flavor)));

		ssld.addState(new int[] { }, //state
				new EditTextShape(cp.getEditTextColor_notfocused_enabled(flavor), mWidth_notfocused_enabled, cp.getEditTextBorderColor_notfocused_enabled(flavor), cp.getEditTextBorderWidth_notfocused_enabled(flavor)));

		
		
		setBackgroundDrawable(ssld);
		
		// The right side gets 16.6 dp, the others 13.3 dp. At density 2.0 that is 33 px and 27 px.
		int px = (int) (13.3f * density + 0.5f);
		int px1 = (int) (16.6f * density + 0.5f);
        super.setPadding(px, px, px1, px);
	
	}
    
    /**
   	 * To set the text color in different states
   	 * It is dependent on state.
   	 * 
   	 * @param flavor Style flavor for MAF uicontrol.
   	 */
    private void setTextColorStates(String flavor) {
    	int[] NOT_ENABLED = {-android.R.attr.state_enabled};
    	int[] NOT_WINDOW_FOCUSED = {-android.R.attr.state_window_focused};
    	int[] PRESSED = {android.R.attr.state_pressed};
    	int[] SELECTED = {android.R.attr.state_selected};
    	int[] FOCUSED = {android.R.attr.state_focused};
    	int[] DEFAULT_COLOR = {};
    	
    	// ColorStateList also uses the first match, so disabled wins over every other state.
    	// States and colors are paired by index and must stay the same length.
    	int[][] states = new int[][] {
    			NOT_ENABLED,
    			NOT_WINDOW_FOCUSED,
    			PRESSED,
    			SELECTED,
    			FOCUSED,
    			DEFAULT_COLOR
    	};
    	
    	MAFColorPalette cp = MAFColorPalette.getInstance();
    	// Selected and focused both use the focused_enabled color. The window-unfocused entry uses
    	// notfocused_enabled.
    	int colors[] = new int[] {
    			cp.getEditText_TextColor_notfocused_notenabled(flavor),
    			cp.getEditText_TextColor_notfocused_enabled(flavor),
    			cp.getEditText_TextColor_pressed(flavor),
    			cp.getEditText_TextColor_focused_enabled(flavor),
    			cp.getEditText_TextColor_focused_enabled(flavor),
    			cp.getEditText_TextColor_notfocused_enabled(flavor)
    	};
    	
    	setTextColor(new ColorStateList(states, colors));		
	}
    
    /**
   	 * To set the hint text color in different states.
   	 * It is dependent on state.
   	 * 
   	 * @param flavor Style flavor for MAF uicontrol.
   	 */
    private void setHintTextColorStates(String flavor) {
    	int[] NOT_ENABLED = {-android.R.attr.state_enabled};
    	int[] NOT_WINDOW_FOCUSED = {-android.R.attr.state_window_focused};
    	int[] PRESSED = {android.R.attr.state_pressed};
    	int[] SELECTED = {android.R.attr.state_selected};
    	int[] FOCUSED = {android.R.attr.state_focused};
    	int[] DEFAULT_COLOR = {};
    	
    	// Same order and pairing as the text colors.
    	int[][] states = new int[][] {
    			NOT_ENABLED,
    			NOT_WINDOW_FOCUSED,
    			PRESSED,
    			SELECTED,
    			FOCUSED,
    			DEFAULT_COLOR
    	};
    	

    	MAFColorPalette cp = MAFColorPalette.getInstance();
    	int colors[] = new int[] {
    			cp.getEditText_HintTextColor_notfocused_notenabled(flavor),
    			cp.getEditText_HintTextColor_notfocused_enabled(flavor),
    			cp.getEditText_HintTextColor_pressed(flavor),
    			cp.getEditText_HintTextColor_focused_enabled(flavor),
    			cp.getEditText_HintTextColor_focused_enabled(flavor),
    			cp.getEditText_HintTextColor_notfocused_enabled(flavor)
    	};
    	
    	setHintTextColor(new ColorStateList(states, colors));
    	
	}
    
	/**
	 * Draws only a bracket-shaped underline near the bottom: a short up-stroke at each end joined
	 * by a base line. Widths are given in dp and rounded to px.
	 */
	private class EditTextShape extends ShapeDrawable {
		private int mBaseColor;
		private int mBaseLineWidth;
		private int mBorderColor;
		private int mBorderLineWidth;
		
		public EditTextShape(int baseLineColor, int baseLineWidth, int borderColor, int borderLineWidth) {
			super(new RectShape());
			mBaseColor = baseLineColor;
			// At density 1.5 a 2 dp width becomes (int)(3.0 + 0.5) = 3 px.
			mBaseLineWidth = (int) (baseLineWidth * density + 0.5);
			mBorderColor = borderColor;
			mBorderLineWidth = (int) (borderLineWidth * density + 0.5);
		}
		
		@Override
		protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
			float w = shape.getWidth();
			float h = shape.getHeight();
			int mH = (int) (8 * density + 0.5f);
			int mVP = (int) (4 * density + 0.5f);
			int mM = (int) (4 * density + 0.5f);
			// Example at density 2.0 with w = 200 and h = 100: mH = 16, mVP = 8, mM = 8. The
			// points are (8,76), (8,92), (184,92), (184,76). The right inset is twice the left.
			float points[] = new float[]{
				mM, h - mH - mVP, 
				mM, h - mVP, 
				w-mM*2, h - mVP, 
				w-mM*2, h - mH - mVP
			};
			Path path = new Path();
			path.moveTo(points[0], points[1]);
			for (int i = 2; i < points.length; i += 2) {
				path.lineTo(points[i], points[i + 1]);
			}

			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);

			// The border is stroked first and the base line on top. The border only shows where it
			// is wider than the base line. A zero border width skips that stroke.
			if (mBorderLineWidth != 0) {
				paint.setColor(mBorderColor);
				paint.setStrokeWidth(mBorderLineWidth);
				paint.setStrokeCap(Paint.Cap.ROUND);
				paint.setStrokeJoin(Paint.Join.ROUND);
				canvas.drawPath(path, paint);
				paint.setColor(mBaseColor);
				paint.setStrokeWidth(mBaseLineWidth);
				canvas.drawPath(path, paint);
			} else {
				paint.setColor(mBaseColor);
				paint.setStrokeWidth(mBaseLineWidth);
				canvas.drawPath(path, paint);
			}
			
		}
		
		

	}
	


	/**
	 * Line widths in dp per state. The border widths come from the palette, but these base widths
	 * are fixed.
	 */
	private final int mWidth_notfocused_enabled = 1;
	private final int mWidth_focused_enabled = 2;
	private final int mWidth_pressed = 4;
	private final int mWidth_notfocused_notenabled = 1;
	private final int mWidth_focused_notenabled = 2;

	/**
	 * Handle the content description value for accessibility 
	 * 
	 * @param text description
	 * */

	@Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
       
	   super.onTextChanged(text, start, lengthBefore, lengthAfter);

		//Skip password fields of every kind (text, web, visible and numeric)

	   if(!"".equals(text) && !isPasswordInput()) {
		   setContentDescription(text);
	   }
       

    }

	private boolean isPasswordInput() {
		int variation = getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
		return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
				|| variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
				|| variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
				|| variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
	}

     }
