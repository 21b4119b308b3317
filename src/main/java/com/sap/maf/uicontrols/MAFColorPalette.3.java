package com.sap.maf.uicontrols;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The class MAFColorPalette holds the default colors, fonts and sizes of the UI controls,
 * each kept in a map keyed by style name ("Default").
 */
public class MAFColorPalette {
	
	//
	// Define CI colors and add them to enumeration map
	//
	private Map<String, Integer> mButton_Color_notfocused_enabled_start = new HashMap<String, Integer>();
	/**
	 * Colour values are 32-bit ARGB ints with alpha in the top byte. A literal such as 0xFFDDDDDD
	 * is above Integer.MAX_VALUE but is still a legal int literal in Java and is stored as a
	 * negative number, so colours must be compared by exact value, never by sign or size.
	 */
	private Map<String, Integer> mButton_Color_notfocused_enabled_end = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_start = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_end = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_pressed_start = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_pressed_end = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_pressed_border = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_enabled_start = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_enabled_end = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_enabled_border = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_start = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_end = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_border = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_enabled_tShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_enabled_bShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_enabled_dbShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_tShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_bShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_dbShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_pressed_tShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_pressed_bShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_pressed_dbShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_enabled_tShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_enabled_bShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_enabled_dbShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_tShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_bShadow = new HashMap<String, Integer>();	
	private Map<String, Integer> mButton_Color_focused_notenabled_dbShadow = new HashMap<String, Integer>();
	/**
	 * Font sizes are Float values, so every entry needs an f suffix or another float expression. A
	 * plain int literal does not autobox to Float and will not compile here.
	 */
	private Map<String, Float> mButton_FontSize = new HashMap<String, Float>();
	/**
	 * Font types hold shared Typeface constants, not instances created per control.
	 */
	private Map<String, Typeface> mButton_FontType = new HashMap<String, Typeface>();
	
	private Map<String, Integer> mButton_Light_notchecked_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Light_checked_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Light_notchecked_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Light_checked_notenabled = new HashMap<String, Integer>();
	/**
	 * The group button separator is set among the button values, and parseColor gives it the same
	 * ARGB form as the neighbouring literals.
	 */
	private Map<String, Integer> mGroupButton_separator_color = new HashMap<String, Integer>();
	
	//
	// CheckBox
	//
	private Map<String, Integer> mCheckBox_BorderColor_focused_enabled = new HashMap<String, Integer>();
	/**
	 * Check mark colours come in hi and lo pairs, and the constructor always sets both entries of
	 * a pair together.
	 */
	private Map<String, Integer> mCheckBox_BorderColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_notenabled_hi = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_notenabled_lo = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_enabled_hi = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_enabled_lo = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_FocusColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_FocusColor_pressed_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_FocusColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_BaseColor_pressed_checked = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_pressed_hi = new HashMap<String, Integer>();
	private Map<String, Typeface> mCheckBox_FontType = new HashMap<String, Typeface>();
	
	/**
	 * The constructor is private, so instances are only ever created from inside this class. It
	 * fills every palette map with exactly one entry under the key "Default". A HashMap lookup
	 * with any other key returns null, and unboxing that null into an int or float throws a
	 * NullPointerException, so a new style name needs an entry in every map a control reads.
	 */
	private MAFColorPalette(){
		//
		// 00 Set values for button on Android
		//	
		
		// Button background - Enabled not focused
		mButton_Color_notfocused_enabled_start.put("Default", 0xFFDDDDDD);
		// start and end hold the same value in every button state. Change both together, or the
		// background will no longer be a single colour.
		mButton_Color_notfocused_enabled_end.put("Default", 0xFFDDDDDD);
		mButton_TextColor_notfocused_enabled.put("Default", 0xFF333333);
		mButton_Color_notfocused_enabled_bShadow.put("Default", 0x80DDDDDD);
		mButton_Color_notfocused_enabled_dbShadow.put("Default", 0xFF999999);
		mButton_Color_notfocused_enabled_tShadow.put("Default", 0xFFEBEBEB);
		
		// Button background - Not enabled not focused
		mButton_Color_notfocused_notenabled_start.put("Default", 0x80DDDDDD);
		// Disabled backgrounds reuse the enabled RGB and only drop the alpha byte from 0xFF to
		// 0x80, about 50% opacity (128/255). For example, 0xFFDDDDDD when enabled becomes
		// 0x80DDDDDD here. Keep each enabled and disabled pair in step when changing one of them.
		mButton_Color_notfocused_notenabled_end.put("Default", 0x80DDDDDD);
		// Alpha 0x33 is 51/255, roughly 0.2 opacity, so disabled text is much fainter than the
		// opaque 0xFF333333 enabled text while keeping the same RGB.
		mButton_TextColor_notfocused_notenabled.put("Default", 0x33333333);
		// The disabled shadow alpha 0x25 is 37/255, about 0.15, which is lower than the 0x80 used
		// for the enabled shadow of the same RGB.
		mButton_Color_notfocused_notenabled_bShadow.put("Default", 0x25DDDDDD);
		mButton_Color_notfocused_notenabled_dbShadow.put("Default", 0x80999999);
		mButton_Color_notfocused_notenabled_tShadow.put("Default", 0x80EBEBEB);
		
		// Button background - pressed
		mButton_Color_pressed_start.put("Default", 0xFF00A3D7);
		mButton_Color_pressed_end.put("Default", 0xFF00A3D7);
		// The pressed border is the pressed fill 0x00A3D7 at alpha 0x80, half opacity.
		mButton_Color_pressed_border.put("Default", 0x8000A3D7);
		mButton_TextColor_pressed.put("Default", 0xFFFFFFFF);
		mButton_Color_pressed_bShadow.put("Default", 0x805CB9D7);
		mButton_Color_pressed_dbShadow.put("Default", 0xFF007499);
		mButton_Color_pressed_tShadow.put("Default", 0xFF3EB3D7);
		
		// Button background - Enabled focused
		mButton_Color_focused_enabled_start.put("Default", 0xFFDDDDDD);
		mButton_Color_focused_enabled_end.put("Default", 0xFFDDDDDD);
		// The focused enabled border uses RGB 0062A9, while the focused disabled border below uses
		// 00A3D7. Both use alpha 0x80.
		mButton_Color_focused_enabled_border.put("Default", 0x800062A9);
		mButton_TextColor_focused_enabled.put("Default", 0xFF333333);
		mButton_Color_focused_enabled_bShadow.put("Default", 0x80DDDDDD);
		mButton_Color_focused_enabled_dbShadow.put("Default", 0xFF999999);
		// Here tShadow equals the 0xFFDDDDDD fill. In the unfocused enabled state it is the
		// lighter 0xFFEBEBEB.
		mButton_Color_focused_enabled_tShadow.put("Default", 0xFFDDDDDD);
		
		// Button background - Not enabled focused
		mButton_Color_focused_notenabled_start.put("Default", 0x80DDDDDD);
		mButton_Color_focused_notenabled_end.put("Default", 0x80DDDDDD);
		// The focused disabled state keeps a half-opacity border, while its fill and shadows use
		// the same values as the unfocused disabled state.
		mButton_Color_focused_notenabled_border.put("Default", 0x8000A3D7);
		mButton_TextColor_focused_notenabled.put("Default", 0x33333333);
		mButton_Color_focused_notenabled_bShadow.put("Default", 0x25DDDDDD);
		mButton_Color_focused_notenabled_dbShadow.put("Default", 0x80999999);
		mButton_Color_focused_notenabled_tShadow.put("Default", 0x80EBEBEB);
		
		// 14f matches the EditText, CheckBox, RadioButton, Tab and Toast sizes, while TextView and
		// NumberPicker use 18f.
		mButton_FontSize.put("Default", 14f);
		mButton_FontType.put("Default", Typeface.SANS_SERIF);
		
		mButton_Light_notchecked_enabled.put("Default", 0xFF666666);
		mButton_Light_checked_enabled.put("Default", 0xFF00A3D7);
		mButton_Light_notchecked_notenabled.put("Default", 0xFFCACACA);
		mButton_Light_checked_notenabled.put("Default", 0xFFABC9DE);
		// parseColor results go into the same Integer maps as the hex literals, so either form can
		// be used for a colour entry.
		mGroupButton_separator_color.put("Default", parseColor("#ff999999"));
		
		// 01 Set values for TextView on Android
		
		mTextView_FontType.put("Default", Typeface.DEFAULT);
		mTextView_FontSize.put("Default", 18f);
		mTextView_FontColor.put("Default", parseColor("#333333"));
		mTextView_FontStyle.put("Default", "normal");
		// A colour of 0 has zero alpha, so this background is fully transparent.
		mTextView_BackgroundColor.put("Default", 0);
		mTextView_TextHorizontalAlignment.put("Default", 0x03);
		mTextView_TextVerticalAlignment.put("Default", 0x30);
		
		// 02 Set values for EditText on Android
		mEditTextColor_notfocused_enabled.put("Default", parseColor("#ff999999"));
		// In the unfocused and pressed states, border colour and border width are both 0. Only the
		// two focused states set a width of 5 with a visible border colour.
		mEditTextBorderColor_notfocused_enabled.put("Default", 0);
		// Border widths of 0 pair with a border colour of 0. Set both whenever a border should
		// appear in one of these states.
		mEditTextBorderWidth_notfocused_enabled.put("Default", 0);
		mEditText_TextColor_notfocused_enabled.put("Default", parseColor("#333333"));
		mEditText_HintTextColor_notfocused_enabled.put("Default", parseColor("#333333"));
		mEditTextColor_focused_enabled.put("Default", parseColor("#0062A9"));
		mEditTextBorderColor_focused_enabled.put("Default", parseColor("#B2D0E5"));
		// Border widths are Integer entries, unlike the Float font sizes, so they take plain int
		// literals.
		mEditTextBorderWidth_focused_enabled.put("Default", 5);
		mEditText_TextColor_focused_enabled.put("Default", parseColor("#333333"));
		mEditText_HintTextColor_focused_enabled.put("Default", parseColor("#333333"));
		mEditTextColor_pressed.put("Default", parseColor("#0062A9"));
		mEditTextBorderColor_pressed.put("Default", 0);
		mEditTextBorderWidth_pressed.put("Default", 0);
		mEditText_TextColor_pressed.put("Default", parseColor("#333333"));
		mEditText_HintTextColor_pressed.put("Default", parseColor("#333333"));
		mEditTextColor_notfocused_notenabled.put("Default", parseColor("#80000000"));
		mEditTextBorderColor_notfocused_notenabled.put("Default", 0);
		mEditTextBorderWidth_notfocused_notenabled.put("Default", 0);
		mEditText_TextColor_notfocused_notenabled.put("Default", parseColor("#33333333"));//0.2 opacity
		mEditText_HintTextColor_notfocused_notenabled.put("Default", parseColor("#33333333"));//0.2 opacity
		// Disabled edit text colours use alpha 0x80, about 50% opacity, on black.
		mEditTextColor_focused_notenabled.put("Default", parseColor("#80000000"));
		mEditTextBorderColor_focused_notenabled.put("Default", parseColor("#F0F0F0"));
		mEditTextBorderWidth_focused_notenabled.put("Default", 5);
		mEditText_TextColor_focused_notenabled.put("Default", parseColor("#33333333"));//0.2 opacity
		mEditText_HintTextColor_focused_notenabled.put("Default", parseColor("#33333333"));//0.2 opacity
		mEditText_FontSize.put("Default", 14f);
		mEditText_FontType.put("Default", Typeface.DEFAULT);
		
		// 03 Set values for TitleBar on Android
		mTitleBar_backgroundColor.put("Default", 0xFF000000);
		// The title bar text uses the same colour string as the tab indicator further down, on a
		// 0xFF000000 background.
		mTitleBar_FontColor.put("Default", parseColor("#FDB919"));
		mTitleBar_FontSize.put("Default", 16f);
		mTitleBar_FontType.put("Default", Typeface.DEFAULT);
		
		//
		// 04 Set values for CheckBox on Android
		//
		mCheckBox_BorderColor_focused_enabled.put("Default", 0xFF999999);
		mCheckBox_BorderColor_focused_notenabled.put("Default", 0x80999999);
		mCheckBox_CheckMarkColor_focused_notenabled_hi.put("Default", 0x80000000);
		// Disabled check marks use the same colour for hi and lo. The enabled pair differs, with
		// 0xFF0090D5 for hi and 0xFF0062A9 for lo.
		mCheckBox_CheckMarkColor_focused_notenabled_lo.put("Default", 0x80000000);
		mCheckBox_CheckMarkColor_focused_enabled_hi.put("Default", 0xFF0090D5);
		mCheckBox_CheckMarkColor_focused_enabled_lo.put("Default", 0xFF0062A9);
		mCheckBox_CheckMarkColor_pressed_hi.put("Default", 0xFF000000);
		mCheckBox_CheckMarkColor_pressed_lo.put("Default", 0xFF000000);
		mCheckBox_FocusColor_focused_enabled.put("Default", 0x800062A9);
		mCheckBox_FocusColor_pressed_enabled.put("Default", 0x800090D5);
		mCheckBox_FocusColor_focused_notenabled.put("Default", 0x800062A9);
		mCheckBox_CheckMarkShadowColor_enabled.put("Default", 0x800090D5);
		mCheckBox_CheckMarkShadowColor_notenabled.put("Default", 0x25000000);
		mCheckBox_CheckMarkShadowColor_pressed.put("Default", 0x80000000);
		
		// The pressed checked base colour is the enabled check mark hi RGB, 0090D5, at half
		// opacity (alpha 0x80).
		mCheckBox_BaseColor_pressed_checked.put("Default", 0x800090D5);
		mCheckBox_FontType.put("Default", Typeface.DEFAULT);
		mCheckBox_FontSize.put("Default", 14f);
		mCheckBox_FontColor.put("Default", 0xFF333333);
		mCheckBox_FontColor_notenabled.put("Default", 0x80000000);
		
	    //
		// 07 Set values for Spinner on Android
		//
		mSpinnerColor_notfocused_enabled.put("Default", parseColor("#ff999999"));
		mSpinnerTriangleColor_notfocused_enabled.put("Default", parseColor("#ff666666"));
		// Spinner fill is 0, which is transparent, in every state except pressed and focused
		// disabled.
		mSpinnerFillColor_notfocused_enabled.put("Default", 0);
		mSpinnerTextColor_notfocused_enabled.put("Default", parseColor("#ff333333"));
		mSpinnerColor_focused_enabled.put("Default", parseColor("#ff0062a9"));
		mSpinnerTriangleColor_focused_enabled.put("Default", parseColor("#ff0062a9"));
		mSpinnerFillColor_focused_enabled.put("Default", 0);
		mSpinnerTextColor_focused_enabled.put("Default", parseColor("#ff333333"));
		mSpinnerColor_pressed.put("Default", parseColor("#ff0062a9"));
		mSpinnerTriangleColor_pressed.put("Default", parseColor("#FFFFFF"));
		mSpinnerFillColor_pressed.put("Default", parseColor("#ff0062a9"));
		mSpinnerTextColor_pressed.put("Default", parseColor("#ff333333"));
		mSpinnerColor_notfocused_notenabled.put("Default", parseColor("#80000000"));
		mSpinnerTriangleColor_notfocused_notenabled.put("Default", parseColor("#80000000"));
		mSpinnerFillColor_notfocused_notenabled.put("Default", 0);
		// The unfocused disabled spinner text is opaque ff333333, while the focused disabled text
		// below uses alpha 0x33, about 20%.
		mSpinnerTextColor_notfocused_notenabled.put("Default", parseColor("#ff333333"));
		mSpinnerColor_focused_notenabled.put("Default", parseColor("#80000000"));
		mSpinnerTriangleColor_focused_notenabled.put("Default", parseColor("#80000000"));
		mSpinnerFillColor_focused_notenabled.put("Default", parseColor("#F0F0F0"));
		mSpinnerTextColor_focused_notenabled.put("Default", parseColor("#33333333"));
		
		//
		// 08 Set values for RadioButton on Android
		//
		mRadioButton_BaseColor_pressed_checked.put("Default", parseColor("#ff999999"));
		// The pressed and focused states give a half-opacity focus colour (alpha 0x80). All
		// unfocused states store 0 here.
		mRadioButton_FocusColor_pressed_checked.put("Default", parseColor("#8000a3d7"));
		// A centre colour of 0 is transparent. Only the checked enabled states set an opaque
		// centre.
		mRadioButton_CenterColor_pressed_checked.put("Default", 0);
		mRadioButton_CenterBorderColor_pressed_checked.put("Default", parseColor("#80000000"));
		mRadioButton_CenterHighlight_pressed_checked.put("Default", parseColor("#ff000000"));
		// FocusFilled maps hold Boolean values rather than colours, one per radio button state.
		mRadioButton_FocusFilled_pressed_checked.put("Default", true);
		
		mRadioButton_BaseColor_pressed_notchecked.put("Default", parseColor("#ff999999"));
		mRadioButton_FocusColor_pressed_notchecked.put("Default", parseColor("#8000a3d7"));
		mRadioButton_CenterColor_pressed_notchecked.put("Default", 0);
		mRadioButton_CenterBorderColor_pressed_notchecked.put("Default", parseColor("#80000000"));
		mRadioButton_CenterHighlight_pressed_notchecked.put("Default", parseColor("#ff000000"));
		mRadioButton_FocusFilled_pressed_notchecked.put("Default", true);
		
		mRadioButton_BaseColor_checked_focused_enabled.put("Default", parseColor("#ff999999"));
		mRadioButton_FocusColor_checked_focused_enabled.put("Default",parseColor("#800062a9"));
		mRadioButton_CenterColor_checked_focused_enabled.put("Default",parseColor("#ff0062a9"));
		mRadioButton_CenterBorderColor_checked_focused_enabled.put("Default",parseColor("#8000a3d7"));
		mRadioButton_CenterHighlight_checked_focused_enabled.put("Default",parseColor("#ff00a3d7"));
		// !true is simply false. FocusFilled is true only for the two pressed entries above and
		// false for every focused and unfocused state.
		mRadioButton_FocusFilled_checked_focused_enabled.put("Default", !true);
		
		mRadioButton_BaseColor_checked_focused_notenabled.put("Default", parseColor("#80999999"));
		mRadioButton_FocusColor_checked_focused_notenabled.put("Default", parseColor("#800062a9"));
		mRadioButton_CenterColor_checked_focused_notenabled.put("Default", 0);
		mRadioButton_CenterBorderColor_checked_focused_notenabled.put("Default", 0);
		// Disabled checked states keep only a half-opacity highlight (alpha 0x80). Centre and
		// centre border are both 0.
		mRadioButton_CenterHighlight_checked_focused_notenabled.put("Default", parseColor("#80000000"));
		mRadioButton_FocusFilled_checked_focused_notenabled.put("Default", !true);
		
		mRadioButton_BaseColor_notchecked_focused_notenabled.put("Default", parseColor("#80999999"));
		mRadioButton_FocusColor_notchecked_focused_notenabled.put("Default", parseColor("#800062a9"));
		mRadioButton_CenterColor_notchecked_focused_notenabled.put("Default", 0);
		mRadioButton_CenterBorderColor_notchecked_focused_notenabled.put("Default", 0);
		mRadioButton_CenterHighlight_notchecked_focused_notenabled.put("Default", 0);
		mRadioButton_FocusFilled_notchecked_focused_notenabled.put("Default", !true);
		
		mRadioButton_BaseColor_notchecked_focused_enabled.put("Default", parseColor("#ff999999"));
		mRadioButton_FocusColor_notchecked_focused_enabled.put("Default", parseColor("#800062a9"));
		mRadioButton_CenterColor_notchecked_focused_enabled.put("Default", 0);
		mRadioButton_CenterBorderColor_notchecked_focused_enabled.put("Default", 0);
		mRadioButton_CenterHighlight_notchecked_focused_enabled.put("Default", 0);
		mRadioButton_FocusFilled_notchecked_focused_enabled.put("Default", !true);
		
		mRadioButton_BaseColor_notchecked_notfocused_enabled.put("Default", parseColor("#ff999999"));
		mRadioButton_FocusColor_notchecked_notfocused_enabled.put("Default", 0);
		mRadioButton_CenterColor_notchecked_notfocused_enabled.put("Default", 0);
		mRadioButton_CenterBorderColor_notchecked_notfocused_enabled.put("Default", 0);
		mRadioButton_CenterHighlight_notchecked_notfocused_enabled.put("Default", 0);
		mRadioButton_FocusFilled_notchecked_notfocused_enabled.put("Default", !true);	
		
		mRadioButton_BaseColor_notchecked_notfocused_notenabled.put("Default", parseColor("#80999999"));
		mRadioButton_FocusColor_notchecked_notfocused_notenabled.put("Default", 0);
		mRadioButton_CenterColor_notchecked_notfocused_notenabled.put("Default", 0);
		mRadioButton_CenterBorderColor_notchecked_notfocused_notenabled.put("Default", 0);
		mRadioButton_CenterHighlight_notchecked_notfocused_notenabled.put("Default", 0);
		mRadioButton_FocusFilled_notchecked_notfocused_notenabled.put("Default", !true);	
		
		
		mRadioButton_BaseColor_checked_notfocused_enabled.put("Default", parseColor("#ff999999"));
		mRadioButton_FocusColor_checked_notfocused_enabled.put("Default", 0);
		mRadioButton_CenterColor_checked_notfocused_enabled.put("Default",parseColor("#ff0062a9"));
		mRadioButton_CenterBorderColor_checked_notfocused_enabled.put("Default",parseColor("#8000a3d7"));
		mRadioButton_CenterHighlight_checked_notfocused_enabled.put("Default",parseColor("#ff00a3d7"));
		mRadioButton_FocusFilled_checked_notfocused_enabled.put("Default", !true);
		
		mRadioButton_BaseColor_checked_notfocused_notenabled.put("Default", parseColor("#80999999"));
		mRadioButton_FocusColor_checked_notfocused_notenabled.put("Default", 0);
		mRadioButton_CenterColor_checked_notfocused_notenabled.put("Default", 0);
		mRadioButton_CenterBorderColor_checked_notfocused_notenabled.put("Default", 0);
		mRadioButton_CenterHighlight_checked_notfocused_notenabled.put("Default", parseColor("#80000000"));
		mRadioButton_FocusFilled_checked_notfocused_notenabled.put("Default", !true);
	
		mRadioButton_FontColor.put("Default",parseColor("#333333"));
		mRadioButton_FontType.put("Default",Typeface.DEFAULT);
		mRadioButton_FontSize.put("Default",14f);
		
		//
		// 09 Progress bar
		//
		mProgressBar_BackgroundColor.put("Default",parseColor("#80DDDDDD"));
		mProgressBar_ProgressColor.put("Default",parseColor("#ff0062a9")); //SAP Blue
		mProgressBar_SecondaryProgressColor.put("Default",parseColor("#8000a3d7")); //Lighter SAP blue
		
		//
		// 10 Android ActionBar
		//
		mActionBar_BackgroundColor.put("Default",parseColor("#ff333333"));
		// The pressed action bar background is a separate opaque colour, not a change of alpha on
		// the normal background.
		mActionBar_BackgroundColor_Pressed.put("Default",parseColor("#ff0075AA"));
		mActionBar_BackgroundShadowColor_Def.put("Default",parseColor("#ff999999"));
		mActionBar_BackgroundShadowColor_Ctx.put("Default",parseColor("#fff0ab00")); // SAP ORANGE CI COLOR
		mActionBar_SeparatorColor.put("Default",parseColor("#fff0ab00")); // SAP ORANGE CI COLOR
		mActionBar_TextColor.put("Default",parseColor("#fff0ab00")); // SAP ORANGE CI COLOR
		mActionBar_FontSize.put("Default",12f);
		mActionBar_FontType.put("Default",Typeface.SANS_SERIF);
		
		// ListView
		mListView_Color_Pressed.put("Default",parseColor("#ff0062a9"));
		mListView_Color_Selected.put("Default",parseColor("#8000a3d7"));
		mListView_Color_Focused.put("Default",parseColor("#8000a3d7"));
		mListView_Color_WindowFocused.put("Default",parseColor("#FFFFFF"));
		mListView_Color_Default.put("Default",parseColor("#FFFFFF"));
		mListView_TextColor_Pressed.put("Default",parseColor("#FFFFFF"));
		mListView_TextColor_Selected.put("Default",parseColor("#000000"));
		mListView_TextColor_Focused.put("Default",parseColor("#000000"));
		mListView_TextColor_WindowFocused.put("Default",parseColor("#000000"));
		mListView_TextColor_Default.put("Default",parseColor("#000000"));
		mListView_DividerColor.put("Default",parseColor("#ffd9d9d9"));
		// Divider height and segmented line thickness are Integer entries, unlike the Float text
		// sizes, so they take plain int literals.
		mListView_DividerHeight.put("Default",2);
		mListView_SectionColor.put("Default",parseColor("#ffebf3f8"));
		mListView_SectionTextColor.put("Default", parseColor("#ff0062a9"));
		// The section text size is a Float, so it needs the f suffix like the other font sizes.
		mListView_SectionTextSize.put("Default", 14f);
		mListView_SegmentedSectionColor.put("Default",parseColor("#ffffffff"));
		mListView_SegmentedSectionTextColor.put("Default", parseColor("#ff0062a9"));
		mListView_SegmentedSectionLineColor.put("Default", parseColor("#ff0062a9"));
		mListView_SegmentedSectionLineThickness.put("Default", 3);
		
		//Tabs
		mTab_BackgroundColor_default.put("Default", parseColor("#000000"));
		mTab_BackgroundColor_focused.put("Default", parseColor("#000000"));
		mTab_IndicatorColor.put("Default", parseColor("#FDB919"));
		mTab_SeparatorColor.put("Default", parseColor("#333333"));
		mTab_TextColor_default.put("Default", parseColor("#FFFFFF"));
		mTab_TextColor_pressed.put("Default", parseColor("#000000"));
		mTab_FontType.put("Default", Typeface.DEFAULT);
		mTab_FontStyle.put("Default", "normal");
		mTab_FontSize.put("Default", 14f);
		
		
		//Toasts
		mToast_BackgroundColor.put("Default", parseColor("#cc444444"));
		mToast_TextColor.put("Default", parseColor("#ddffffff"));
		mToast_BorderColor.put("Default", parseColor("#e1e1e1"));
		mToast_FontType.put("Default", Typeface.DEFAULT);
		mToast_FontStyle.put("Default", "normal");
		mToast_FontSize.put("Default", 14f);
		
		// Alert Dialog
		mDialog_BackgroundColor.put("Default", parseColor("#FFFFFFFF")); //white
		mDialog_TitleTextColor.put("Default", parseColor("#FF333333")); //gray
		mDialog_TitleTextType.put("Default", Typeface.SANS_SERIF);
		mDialog_TitleTextSize.put("Default", 22f);
		mDialog_ContentTextColor.put("Default", parseColor("#FF333333")); //gray
		mDialog_SeparatorLineColor.put("Default", parseColor("#00A3D7")); //light blue
		mDialog_ButtonSeparatorLineColor.put("Default", parseColor("#ff333333"));
		
		// Basic
		mBackground_Color.put("Default", parseColor("#FFFFFF"));
		
		// OptionMenu
		mOptionMenuColor_pressed.put("Default", parseColor("#ff0062a9"));
		// Option menu enabled and disabled colours are all set in the same form, so every state
		// has an entry.
		mOptionMenuColor_focused_enabled.put("Default", parseColor("#B2E3F3"));
		mOptionMenuColor_focused_notenabled.put("Default", parseColor("#F0F0F0"));
		mOptionMenuColor_notfocused_enabled.put("Default", parseColor("#FF1B1B1B"));
		mOptionMenuColor_notfocused_notenabled.put("Default", parseColor("#F0F0F0"));
		
		mOptionMenu_TextColor.put("Default", parseColor("#FFA5A5A5"));
		
		//
		// Number picker
		//
		mNumberPicker_NotCurrentTextColor.put("Default",parseColor("#80333333"));
		mNumberPicker_CurrentTextColor.put("Default",parseColor("#ff333333"));
		mNumberPicker_FontSize.put("Default",18f);
		mNumberPicker_FontType.put("Default",Typeface.SANS_SERIF);
		
		//
		//Date and time picker
		//
		mDateTimeField_Title_FontColor.put("Default",parseColor("#80333333"));
		mDateTimeField_Title_FontSize.put("Default", 12f);
		mDateTimeField_Title_FontType.put("Default", Typeface.SANS_SERIF);
		
		//
		//Calendar colors.
		//All calendar regions can be changed from the below parameters.
		mCalendar_DayView_Panel_Background.put("Default",parseColor("#ffffffff"));
		mCalendar_DayView_Header_Background.put("Default",parseColor("#ffebf2f8"));
		mCalendar_DayView_Week_Label_Color.put("Default",parseColor("#ff595959"));
		mCalendar_DayView_Day_Label_Color.put("Default",parseColor("#ff0059a3"));
		mCalendar_DayView_Month_Label_Color.put("Default", parseColor("#ff161210"));
		mCalendar_DayView_DOW_Label_Color.put("Default", parseColor("#ff267cb7"));
		// The two Appo colours share the RGB 0000ff and differ only in alpha: 0x33 (about 20%)
		// here and 0x99 (153/255, about 60%) on the next line.
		mCalendar_DayView_Appo_Color.put("Default", parseColor("#330000ff"));
		mCalendar_DayView_Appo_Bg_Color.put("Default", parseColor("#990000ff"));
		mCalendar_DayView_Panel_Line_Color.put("Default", parseColor("#ff888888"));
		mCalendar_DayView_Panel_Text_Color.put("Default", parseColor("#ff333333"));
		// This is written as an int literal rather than through parseColor. Both forms end up as
		// ARGB Integer values in the same kind of map.
		mCalendar_DayView_Current_Time_Line_Color.put("Default", 0xffff0000);
		
		mCalendar_ListView_Header_Background.put("Default", parseColor("#ffebf3f8"));
		mCalendar_ListView_Header_Day_Label_Color.put("Default", parseColor("#ff0083CA"));
		mCalendar_ListView_Header_Date_Label_Color.put("Default", parseColor("#ff333333"));
		mCalendar_ListView_Header_Expander_Color.put("Default", parseColor("#ff808080"));
		
		mCalendar_ListView_HeaderCurrentDay_Background.put("Default", parseColor("#ff0083CA"));
		mCalendar_ListView_HeaderCurrentDay_Day_Label_Color.put("Default", parseColor("#ffffffff"));
		mCalendar_ListView_HeaderCurrentDay_Date_Label_Color.put("Default", parseColor("#ffffffff"));
		mCalendar_ListView_HeaderCurrentDay_Expander_Color.put("Default", parseColor("#ffffffff"));
		
		mCalendar_ListView_Cell_Background.put("Default", parseColor("#ffffffff"));
		mCalendar_ListView_Cell_Hour_Label_Color.put("Default", parseColor("#ff000000"));
		mCalendar_ListView_Cell_Period_Label_Color.put("Default", parseColor("#ff999999"));
		mCalendar_ListView_Cell_Title_Label_Color.put("Default", parseColor("#ff000000"));
		mCalendar_ListView_Cell_Location_Label_Color.put("Default", parseColor("#ff888888"));
		mCalendar_ListView_Fading_Color.put("Default", parseColor("#ff000000"));
		
		// Month view colors
		mCalendar_MonthView_Navigation_Background.put("Default", parseColor("#fff7f7f7"));
		mCalendar_MonthView_Navigation_Month_Label_Color.put("Default", parseColor("#ff333333"));
		mCalendar_MonthView_Navigation_Arrow_Color.put("Default", parseColor("#ffB8B8B9"));
		
		mCalendar_MonthView_DayTile_Background.put("Default", parseColor("#ffffffff"));
		mCalendar_MonthView_DayTile_Background_Selected.put("Default", parseColor("#ff0062A9"));
		mCalendar_MonthView_DayTileExtra_Background.put("Default", parseColor("#fff2f2f2"));
		mCalendar_MonthView_DayTile_Day_Label_Color.put("Default", parseColor("#ff000000"));
		mCalendar_MonthView_DayTile_Day_Label_Color_Selected.put("Default", parseColor("#ffffffff"));
		mCalendar_MonthView_DayTile_DayWApp_Label_Color.put("Default", parseColor("#ff000000"));
		mCalendar_MonthView_DayTile_DayWApp_Label_Color_Selected.put("Default", parseColor("#ffffffff"));
		mCalendar_MonthView_WeekDayHeader_Label_Color.put("Default", parseColor("#ff0084CA"));
		mCalendar_MonthView_WeekDayHeader_Label_Background.put("Default", parseColor("#ffe9f3f8"));
		mCalendar_MonthView_WeekDayHeader_Label_Color_Selected.put("Default", parseColor("#ffffffff"));
		mCalendar_MonthView_WeekDayHeader_Label_Background_Selected.put("Default", parseColor("#ff0062A9"));
		mCalendar_MonthView_WeekNumber_Label_Color.put("Default", parseColor("#ff000000"));
		mCalendar_MonthView_Separator_Color.put("Default", parseColor("#ffB8B8B9"));
		mCalendar_MonthView_Background.put("Default", parseColor("#ffffffff"));
	}
}
