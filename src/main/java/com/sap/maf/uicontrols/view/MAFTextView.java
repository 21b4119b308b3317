package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.sap.maf.uicontrols.MAFColorPalette;

/**
 * Extension of TextView with implicit styling
 */
public class MAFTextView extends TextView {

    private String fontStyle;

	public MAFTextView(Context context, AttributeSet attr) {
		super(context, attr);
		// A missing flavor attribute falls back to "Default". A null attr set would throw here.
		String flavor = attr.getAttributeValue("http://schemas.sap.com/maf/2011/ux",
				"flavor");
		if (null == flavor) {
			flavor = "Default";
		}
		this.applyStyleSettings(flavor);
		this.setText(this.getText());
	}
	
	/**
	 * Constructor for selecting a specific flavor
	 * @param context
	 * @param flavor
	 */
	public MAFTextView(Context context, String flavor) {
		super(context);
		if (null != flavor && flavor.length() > 0) {
			this.applyStyleSettings(flavor);
		}
		else {
			this.applyStyleSettings("Default");
		}
	}
	
	/**
	 * Constructor calling the super method and setting the default style parameters.
	 * @param context
	 */
	public MAFTextView(Context context) {
		this(context,"");
	}
		
	/**
	 * This runs during TextView construction, before fontStyle is assigned in a constructor body,
	 * so the first text set gets no style span; the attribute constructor sets the text again afterwards.
	 */
	@Override
	public void setText(CharSequence text, BufferType type) {
		if (text == null) {
			text = "";
		}
		Spannable myText;
		if(!(text instanceof Spannable)) {
		myText = new SpannableStringBuilder(text.toString());
		}
		else {
			// Spannable input is changed in place, so the caller's object receives the span. Each
			// call adds another span.
			myText = ((Spannable)text);
		}

		if (fontStyle != null && fontStyle.equalsIgnoreCase("italic")) {
			myText.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0,
					    myText.length(), 0);
		}
		else if (fontStyle != null && fontStyle.equalsIgnoreCase("bold")) {
			myText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
					myText.length(), 0);
		}
		else if (fontStyle != null && fontStyle.equalsIgnoreCase("underlined")) {
			myText.setSpan(new UnderlineSpan(), 0,
					myText.length(), 0);
		}
		super.setText(myText, type);
	}
	
    /**
     * Set an appearance of the MAFTextView depending on the flavor. Used in the constructors.
     * @param flavor
     */
	private void applyStyleSettings(String flavor)
    {
        MAFColorPalette cp = MAFColorPalette.getInstance();
        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP,cp.getTextView_FontSize(flavor));
        this.setTextColor(cp.getTextView_FontColor(flavor));
        this.setTypeface(cp.getTextView_FontType(flavor));
        // Vertical and horizontal gravity flags are OR-ed into a single gravity value.
        this.setGravity(cp.getTextView_VerticalAlignment(flavor)|cp.getTextView_HorizontalAlignment(flavor));
        this.setBackgroundColor(cp.getTextView_BackgroundColor(flavor));
        this.fontStyle = cp.getTextView_FontStyle(flavor);
    }

}
