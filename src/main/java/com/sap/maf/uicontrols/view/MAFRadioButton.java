package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sap.maf.uicontrols.MAFColorPalette;

/**
 * The MAFRadioButton extends the Android radio button and applies the MAF look
 * and feel.
 */
public class MAFRadioButton extends RadioButton {

	/**
	 * Indicate the font style type
	 */
	private String fontStyle;

	/**
	 * The device scaling.
	 */
	private float ds = getResources().getDisplayMetrics().density;

	/**
	 * X coordinate of the center of the radio button.
	 */
	private final float centerX = scale(16.0f);

	/**
	 * Y coordinate of the center of the radio button.
	 */
	private final float centerY = 0.0f;

	/**
	 * The biggest circle of the radio button.
	 */
	private final float maxRadius = scale(16.0f);

	/**
	 * The inner center oval of the radio button.
	 */
	private final RectF mOval = new RectF();

	/**
	 * Creates a default radio button.
	 * 
	 * @param pContext
	 *            The context of the running application.
	 */
	public MAFRadioButton(final Context pContext) {
		super(pContext);
		applyStyle("Default");
	}

	public MAFRadioButton(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
		String _flavor = pAttrs.getAttributeValue(
				"http://schemas.sap.com/maf/2011/ux", "flavor");					
		if (_flavor == null) {
			_flavor = "Default";
		}
		applyStyle(_flavor);
	}

	/**
	 * Creates a radio button styled with the given flavor.
	 * 
	 * @param pContext
	 *            The context of the running application.
	 * @param pFlavor
	 *            The flavor that should be applied in this control.
	 */
	public MAFRadioButton(final Context pContext, final String pFlavor) {
		super(pContext);
		if (pFlavor != null && pFlavor.length() > 0) {
			applyStyle(pFlavor);
		} else {
			applyStyle("Default");
		}
	}

	/**
	 * Scales a value by the device density. Values within [-1, 1] become -1
	 * or 1.
	 * 
	 * @param pValue
	 *            The value to be scaled
	 * @return The value that has been scaled.
	 */
	private final float scale(final float pValue) {
		// Any input in [-1, 1] returns 1 or -1, so thin lines never scale to zero. Zero returns 1.
		// Otherwise the input is multiplied by density: 16 at density 2 gives 32.
		float _retVal = 1.0f;

		if (Math.abs(pValue) <= 1.0f) {
			_retVal = pValue < 0 ? -1.0f : 1.0f;
		} else {
			// read the current density on each call
			ds = getResources().getDisplayMetrics().density;
			_retVal = pValue * ds;
		}
		return _retVal;
	}

	private void applyStyle(final String pFlavor) {
		// The inner oval is fixed in density pixels. At density 2 it is left 24, top -6, right 40,
		// bottom 8. The -3 becomes -6 because its magnitude is above 1.
		mOval.set(scale(12.0f), scale(-3.0f), scale(12.0f + 8.0f),
				scale(-3.0f + 7.0f));

		setTextColor(MAFColorPalette.getInstance().getRadioButton_FontColor(
				pFlavor));
		// This installs the button drawable before the font settings. It does not read fontStyle,
		// so the order among these calls is free.
		setBackgroundDrawableStates(pFlavor);

		setTypeface(MAFColorPalette.getInstance().getRadioButton_FontType(pFlavor));
		setTextSize(MAFColorPalette.getInstance().getRadioButton_FontSize(pFlavor));
		// fontStyle is read by setText. Text that was set earlier is set again here so that it
		// picks up the style.
		fontStyle = MAFColorPalette.getInstance().getRadioButton_FontStyle(pFlavor);
		setText(getText());
	}

	/**
	 * Add support for MAF different type font styles To achieve this the text
	 * passed in is wrapped into a SpannableString depending on the font style
	 * configuration file.
	 * 
	 * @param pText
	 *            the text to display
	 * @param pType
	 *            the type of {@code text}: either
	 *            {@link android.widget.TextView.BufferType#NORMAL
	 *            BufferType.NORMAL}, {@link android.widget.TextView.BufferType#
	 *            SPANNABLE BufferType.SPANNABLE}, or {@link
	 *            android.widget.TextView.BufferType#EDITABLE
	 *            BufferType.EDITABLE}
	 */
	@Override
	public void setText(final CharSequence pText, final TextView.BufferType pType) {
		// The TextView constructor may call this before applyStyle has run. At that point
		// fontStyle is null, so no span is applied.
		CharSequence _text;
		// treat null text as empty
		if (pText == null)
			_text = "";
		else
			_text = pText;

		// The text is rebuilt from toString(), which drops any spans the caller supplied. Only the
		// single span chosen below survives.
		SpannableString _txt = new SpannableString(_text.toString());
		// The style names are matched without regard to case. An unknown or null style leaves the
		// text plain.
		if (fontStyle != null && fontStyle.equalsIgnoreCase("italic")) {
			_txt.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0,
					_txt.length(), 0);

		} else if (fontStyle != null && fontStyle.equalsIgnoreCase("bold")) {
			_txt.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
					_txt.length(), 0);

		} else if (this.fontStyle != null && fontStyle.equalsIgnoreCase("underlined")) {

			_txt.setSpan(new UnderlineSpan(), 0, _txt.length(), 0);
		}

		super.setText(_txt, pType);

		// set some padding for radio button
		final int pad = (int) scale(32.0f);
		super.setPadding(pad, 15, 0, 15);
	}

	/**
	 * Computes and returns the radio button drawable based on the passed flavor.
	 * The drawable is defined based on the configuration file.
	 * 
	 * @param pFlavor
	 *            the style of radio button defined in the configuration file
	 * @return the specified drawable.
	 */
	public Drawable getButtonDrawable(final String pFlavor) {

		/* compute the state list drawable */
		final StateListDrawable _ssld = new StateListDrawable();

		MAFColorPalette _cp = MAFColorPalette.getInstance();

		/* clicked button and unchecked */
		_ssld.addState(
				new int[] { android.R.attr.state_pressed,
						-android.R.attr.state_checked },
				new RadioButtonShape(
						_cp.getRadioButton_BaseColor_pressed_notchecked(pFlavor),
						_cp.getRadioButton_FocusColor_pressed_notchecked(pFlavor),
						_cp.getRadioButton_CenterColor_pressed_notchecked(pFlavor),
						_cp.getRadioButton_CenterBorderColor_pressed_notchecked(pFlavor),
						_cp.getRadioButton_CenterHighlight_pressed_notchecked(pFlavor),
						_cp.isRadioButton_FocusFilled_pressed_notchecked(pFlavor)));

		/* clicked button and checked */
		_ssld.addState(
				new int[] { android.R.attr.state_pressed,
						android.R.attr.state_checked },
				new RadioButtonShape(
						_cp.getRadioButton_BaseColor_pressed_checked(pFlavor),
						_cp.getRadioButton_FocusColor_pressed_checked(pFlavor),
						_cp.getRadioButton_CenterColor_pressed_checked(pFlavor),
						_cp.getRadioButton_CenterBorderColor_pressed_checked(pFlavor),
						_cp.getRadioButton_CenterHighlight_pressed_checked(pFlavor),
						_cp.isRadioButton_FocusFilled_pressed_checked(pFlavor)));

		/* focused button and checked and enabled*/
		_ssld.addState(
				new int[] { android.R.attr.state_checked,
						android.R.attr.state_focused,
						android.R.attr.state_enabled },
				new RadioButtonShape(
						_cp.getRadioButton_BaseColor_checked_focused_enabled(pFlavor),
						_cp.getRadioButton_FocusColor_checked_focused_enabled(pFlavor),
						_cp.getRadioButton_CenterColor_checked_focused_enabled(pFlavor),
						_cp.getRadioButton_CenterBorderColor_checked_focused_enabled(pFlavor),
						_cp.getRadioButton_CenterHighlight_checked_focused_enabled(pFlavor),
						_cp.isRadioButton_FocusFilled_checked_focused_enabled(pFlavor)));

		/* focused button and checked but not enabled*/
		_ssld.addState(
				new int[] { android.R.attr.state_checked,
						android.R.attr.state_focused,
						-android.R.attr.state_enabled },
				new RadioButtonShape(						
						_cp.getRadioButton_BaseColor_checked_focused_notenabled(pFlavor),
						_cp.getRadioButton_FocusColor_checked_focused_notenabled(pFlavor),
						_cp.getRadioButton_CenterColor_checked_focused_notenabled(pFlavor),
						_cp.getRadioButton_CenterBorderColor_checked_focused_notenabled(pFlavor),
						_cp.getRadioButton_CenterHighlight_checked_focused_notenabled(pFlavor),
						_cp.isRadioButton_FocusFilled_checked_focused_notenabled(pFlavor)));

		/* focused button and not checked and not enabled */
		_ssld.addState(
				new int[] { -android.R.attr.state_checked,
						android.R.attr.state_focused,
						-android.R.attr.state_enabled },
				new RadioButtonShape(						
						_cp.getRadioButton_BaseColor_notchecked_focused_notenabled(pFlavor),
						_cp.getRadioButton_FocusColor_notchecked_focused_notenabled(pFlavor),
						_cp.getRadioButton_CenterColor_notchecked_focused_notenabled(pFlavor),
						_cp.getRadioButton_CenterBorderColor_notchecked_focused_notenabled(pFlavor),
						_cp.getRadioButton_CenterHighlight_notchecked_focused_notenabled(pFlavor),
						_cp.isRadioButton_FocusFilled_notchecked_focused_notenabled(pFlavor)));

		/* focused button and not checked and enabled */
		_ssld.addState(
				new int[] { -android.R.attr.state_checked,
						android.R.attr.state_focused,
						android.R.attr.state_enabled },
				new RadioButtonShape(						
						_cp.getRadioButton_BaseColor_notchecked_focused_enabled(pFlavor),
						_cp.getRadioButton_FocusColor_notchecked_focused_enabled(pFlavor),
						_cp.getRadioButton_CenterColor_notchecked_focused_enabled(pFlavor),
						_cp.getRadioButton_CenterBorderColor_notchecked_focused_enabled(pFlavor),
						_cp.getRadioButton_CenterHighlight_notchecked_focused_enabled(pFlavor),
						_cp.isRadioButton_FocusFilled_notchecked_focused_enabled(pFlavor)));

		/* not focused button and not checked and enabled */
		_ssld.addState(
				new int[] { -android.R.attr.state_checked,
						-android.R.attr.state_focused,
						android.R.attr.state_enabled },
				new RadioButtonShape(						
						_cp.getRadioButton_BaseColor_notchecked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_FocusColor_notchecked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_CenterColor_notchecked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_CenterBorderColor_notchecked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_CenterHighlight_notchecked_notfocused_enabled(pFlavor),
						_cp.isRadioButton_FocusFilled_notchecked_notfocused_enabled(pFlavor)));
		
		/* not focused button and not checked and not enabled */
		_ssld.addState(
				new int[] { -android.R.attr.state_checked,
						-android.R.attr.state_focused,
						-android.R.attr.state_enabled },
				new RadioButtonShape(						
						_cp.getRadioButton_BaseColor_notchecked_notfocused_notenabled(pFlavor),
						_cp.getRadioButton_FocusColor_notchecked_notfocused_notenabled(pFlavor),
						_cp.getRadioButton_CenterColor_notchecked_notfocused_notenabled(pFlavor),
						_cp.getRadioButton_CenterBorderColor_notchecked_notfocused_notenabled(pFlavor),
						_cp.getRadioButton_CenterHighlight_notchecked_notfocused_notenabled(pFlavor),
						_cp.isRadioButton_FocusFilled_notchecked_notfocused_notenabled(pFlavor)));
		
		/* checked and not focused and enabled */
		_ssld.addState(
				new int[] { android.R.attr.state_checked,
						-android.R.attr.state_focused,
						android.R.attr.state_enabled },
				new RadioButtonShape(						
						_cp.getRadioButton_BaseColor_checked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_FocusColor_checked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_CenterColor_checked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_CenterBorderColor_checked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_CenterHighlight_checked_notfocused_enabled(pFlavor),
						_cp.isRadioButton_FocusFilled_checked_notfocused_enabled(pFlavor)));
		
		/* checked and not focused and not enabled */
		_ssld.addState(
				new int[] { android.R.attr.state_checked,
						-android.R.attr.state_focused,
						-android.R.attr.state_enabled },
				new RadioButtonShape(						
						_cp.getRadioButton_BaseColor_checked_notfocused_notenabled(pFlavor),
						_cp.getRadioButton_FocusColor_checked_notfocused_notenabled(pFlavor),
						_cp.getRadioButton_CenterColor_checked_notfocused_notenabled(pFlavor),
						_cp.getRadioButton_CenterBorderColor_checked_notfocused_notenabled(pFlavor),
						_cp.getRadioButton_CenterHighlight_checked_notfocused_notenabled(pFlavor),
						_cp.isRadioButton_FocusFilled_checked_notfocused_notenabled(pFlavor)));

		/* not checked */
		_ssld.addState(
				new int[] { -android.R.attr.state_checked }, // means the state in which does not contain 'checked'
				new RadioButtonShape(										
						_cp.getRadioButton_BaseColor_notchecked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_FocusColor_notchecked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_CenterColor_notchecked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_CenterBorderColor_notchecked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_CenterHighlight_notchecked_notfocused_enabled(pFlavor),
						_cp.isRadioButton_FocusFilled_notchecked_notfocused_enabled(pFlavor)));


		/* checked */
		_ssld.addState(
				new int[] { android.R.attr.state_checked }, // means the state in which  contain 'checked'
				new RadioButtonShape(										
						_cp.getRadioButton_BaseColor_checked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_FocusColor_checked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_CenterColor_checked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_CenterBorderColor_checked_notfocused_enabled(pFlavor),
						_cp.getRadioButton_CenterHighlight_checked_notfocused_enabled(pFlavor),
						_cp.isRadioButton_FocusFilled_checked_notfocused_enabled(pFlavor)));
		
		return _ssld;
	}

	private void setBackgroundDrawableStates(final String pFlavor) {

		// This replaces the radio button's compound button image, not the view background.
		setButtonDrawable(getButtonDrawable(pFlavor));
	}

	/**
	 * The RadioButtonShape class is used for defining the shape of a radio
	 * button.
	 */
	private class RadioButtonShape extends ShapeDrawable {

		/**
		 * The base color.
		 */
		private final int mBaseColor;

		/**
		 * The focus color.
		 */
		private final int mFocusColor;

		/**
		 * The center color.
		 */
		private final int mCenterColor;

		/**
		 * The center border color.
		 */
		private final int mCenterBorderColor;

		/**
		 * The color of the center highlight
		 */
		private final int mCenterHighlight;

		/**
		 * Indicates if there should be a fill.
		 */
		private final boolean mFill;

		public RadioButtonShape(final int pBaseColor, final int pFocusColor,
				final int pCenterColor, final int pCenterBorderColor,
				final int pCenterHighlight, final boolean pFill) {
			super(new OvalShape());
			// Save the colors.
			mBaseColor = pBaseColor;
			mFocusColor = pFocusColor;
			mCenterColor = pCenterColor;
			mCenterBorderColor = pCenterBorderColor;
			mCenterHighlight = pCenterHighlight;
			mFill = pFill;
		}

		/**
		 * Layers are painted in order, back to front. The outer fill is at radius 16dp, or a ring
		 * at 11dp. Then the centre border at 6dp, the highlight at 4dp and the oval. The base ring
		 * at 9dp is drawn last, on top.
		 */
		@Override
		protected void onDraw(final Shape pShape, final Canvas pCanvas,
				final Paint pPaint) {
			// set anti alias.
			pPaint.setAntiAlias(true);

			// ======================
			// draw the background.
			// ======================

			if (mFill) {
				// fill
				pPaint.setStyle(Paint.Style.FILL);
				pPaint.setColor(mFocusColor);
				pCanvas.drawCircle(centerX, centerY, maxRadius, pPaint);
			} else {
				// not fill
				pPaint.setStyle(Paint.Style.STROKE);
				pPaint.setStrokeWidth(scale(1.0f));
				pPaint.setColor(mFocusColor);
				pCanvas.drawCircle(centerX, centerY, scale(11.0f), pPaint);
			}

			/* draw the center circle */
			if (mCenterBorderColor != 0) {
				pPaint.setStyle(Paint.Style.FILL);
				pPaint.setColor(mCenterBorderColor);
				pCanvas.drawCircle(centerX, centerY, scale(6.0f), pPaint);
			}

			/* draw the center highlight circle */
			if (mCenterHighlight != 0) {
				pPaint.setStyle(Paint.Style.FILL);
				pPaint.setColor(mCenterHighlight);
				pCanvas.drawCircle(centerX, centerY, scale(4.0f), pPaint);
			}

			/* draw the center oval */
			if (mCenterColor != 0) {
				pPaint.setStyle(Paint.Style.FILL);
				pPaint.setColor(mCenterColor);
				pCanvas.drawOval(mOval, pPaint);
			}

			/* draw the base circle */
			pPaint.setStyle(Paint.Style.STROKE);
			pPaint.setStrokeWidth(scale(1.0f));
			pPaint.setColor(mBaseColor);
			pCanvas.drawCircle(centerX, centerY, scale(9.0f), pPaint);
		}
	}

}
