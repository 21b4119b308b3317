package com.sap.maf.uicontrols;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds per-flavor styling values for the UI controls, one map per property, each keyed by flavor
 * name. Every getter that falls back looks up the requested flavor first and then the exact key
 * "Default". So a value stored under "Default" applies to every flavor that has no entry of its
 * own. Keys match by exact, case-sensitive string equality, so "default" is a separate flavor that
 * does not act as the fallback.
 */
public class MAFColorPalette {

	private Map<String, Integer> mGroupButton_separator_color = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenu_TextColor = new HashMap<String, Integer>();
	/**
	 * Kept as a plain string and returned as given. No lookup in this class reads it, so changing
	 * it does not change which map entry any getter returns.
	 */
	private String mOptionMenu_flavor = "Default";
	private Map<String, Integer> mRadioButton_FontColor = new HashMap<String, Integer>();
	private Map<String, Typeface> mRadioButton_FontType = new HashMap<String, Typeface>();
	private Map<String, Float> mRadioButton_FontSize = new HashMap<String, Float>();

	private Map<String, Integer> mProgressBar_BackgroundColor = new HashMap<String, Integer>();
	private Map<String, Integer> mProgressBar_ProgressColor = new HashMap<String, Integer>();
	private Map<String, Integer> mProgressBar_SecondaryProgressColor = new HashMap<String, Integer>();

	private Map<String, Integer> mTab_BackgroundColor_default = new HashMap<String, Integer>();
	private Map<String, Integer> mTab_BackgroundColor_focused = new HashMap<String, Integer>();
	private Map<String, Integer> mTab_IndicatorColor = new HashMap<String, Integer>();
	private Map<String, Integer> mTab_SeparatorColor = new HashMap<String, Integer>();

	private Map<String, Integer> mTab_TextColor_default = new HashMap<String, Integer>();
	private Map<String, Integer> mTab_TextColor_pressed = new HashMap<String, Integer>();

	private Map<String, Typeface> mTab_FontType = new HashMap<String, Typeface>();
	private Map<String, Float> mTab_FontSize = new HashMap<String, Float>();

	// List View
	// Background
	private Map<String, Integer> mListView_Color_Pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_Color_Selected = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_Color_Focused = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_Color_WindowFocused = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_Color_Default = new HashMap<String, Integer>();
	// Text Color
	private Map<String, Integer> mListView_TextColor_Pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_TextColor_Selected = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_TextColor_Focused = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_TextColor_WindowFocused = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_TextColor_Default = new HashMap<String, Integer>();
	// Divider
	private Map<String, Integer> mListView_DividerColor = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_DividerHeight = new HashMap<String, Integer>();
	// Section (plain list)
	private Map<String, Integer> mListView_SectionColor = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_SectionTextColor = new HashMap<String, Integer>();
	private Map<String, Float> mListView_SectionTextSize = new HashMap<String, Float>();
	// Section (segmented list)
	private Map<String, Integer> mListView_SegmentedSectionColor = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_SegmentedSectionTextColor = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_SegmentedSectionLineColor = new HashMap<String, Integer>();
	private Map<String, Integer> mListView_SegmentedSectionLineThickness = new HashMap<String, Integer>();

	private Map<String, Integer> mActionBar_BackgroundColor = new HashMap<String, Integer>();
	private Map<String, Integer> mActionBar_BackgroundColor_Pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mActionBar_BackgroundShadowColor_Def = new HashMap<String, Integer>();
	private Map<String, Integer> mActionBar_BackgroundShadowColor_Ctx = new HashMap<String, Integer>();
	private Map<String, Integer> mActionBar_SeparatorColor = new HashMap<String, Integer>();
	private Map<String, Integer> mActionBar_TextColor = new HashMap<String, Integer>();
	
	// Number Picker
	private Map<String, Integer> mNumberPicker_NotCurrentTextColor = new HashMap<String, Integer>();
	private Map<String, Integer> mNumberPicker_CurrentTextColor = new HashMap<String, Integer>();
	private Map<String, Float> mNumberPicker_FontSize = new HashMap<String, Float>();
	private Map<String, Typeface> mNumberPicker_FontType = new HashMap<String, Typeface>();
	private Map<String, String> mNumberPicker_FontStyle = new HashMap<String, String>();

	// Date Time Field Labels
	private Map<String, Integer> mDateTimeField_Title_FontColor = new HashMap<String, Integer>();
	private Map<String, Float> mDateTimeField_Title_FontSize = new HashMap<String, Float>();
	private Map<String, Typeface> mDateTimeField_Title_FontType = new HashMap<String, Typeface>();
	private Map<String, String> mDateTimeField_Title_FontStyle = new HashMap<String, String>();

	public void setProgressBar_BackgroundColor(String flavor, String colorValue) {
		mProgressBar_BackgroundColor.put(flavor, parseColor(colorValue));
	}

	/**
	 * If the flavor has no entry this falls back to "Default". If that is also absent, returning
	 * the null Integer as int throws a NullPointerException.
	 */
	public int getProgressBar_ProgressColor(String flavor) {
		Integer value = mProgressBar_ProgressColor.get(flavor);
		if(value == null) value = mProgressBar_ProgressColor.get("Default");
		
		return value;
	}

	public void setProgressBar_ProgressColor(String flavor, String colorValue) {
		mProgressBar_ProgressColor.put(flavor, parseColor(colorValue));
	}

	public int getProgressBar_SecondaryProgressColor(String flavor) {
		Integer value = mProgressBar_SecondaryProgressColor.get(flavor);
		if(value == null) value = mProgressBar_SecondaryProgressColor.get("Default");
		
		return value;
	}

	public void setProgressBar_SecondaryProgressColor(String flavor, String colorValue) {
		mProgressBar_SecondaryProgressColor.put(flavor, parseColor(colorValue));
	}

	/**
	 * Reads only the "Default" entry and never falls back. Unboxing throws a NullPointerException
	 * if "Default" was never set.
	 */
	@SuppressWarnings("javadoc")
	@Deprecated
	public int getTab_BackgroundColor_default() {
		return mTab_BackgroundColor_default.get("Default");
	}
	
	/**
	 * Overload that takes a flavor, reads the same map as the deprecated no-argument getter, and
	 * falls back to "Default".
	 */
	public int getTab_BackgroundColor_default(String flavor) {
		return getValueOrDefault(mTab_BackgroundColor_default, flavor);
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public void setTab_BackgroundColor_default(String colorValue) {
		// Writes the same map entry as calling the flavor overload with "Default". The value
		// therefore becomes the fallback for every tab flavor that has no entry of its own.
		mTab_BackgroundColor_default.put("Default", parseColor(colorValue));
	}
	
	/**
	 * A later put for the same flavor replaces the earlier value, and only the most recent call is
	 * kept.
	 */
	public void setTab_BackgroundColor_default(String flavor, String colorValue) {
		mTab_BackgroundColor_default.put(flavor, parseColor(colorValue));
	}	

	@SuppressWarnings("javadoc")
	@Deprecated
	public int getTab_BackgroundColor_focused() {
		return mTab_BackgroundColor_focused.get("Default");
	}
	
	public int getTab_BackgroundColor_focused(String flavor) {
		return getValueOrDefault(mTab_BackgroundColor_focused, flavor);
	}	

	@Deprecated
	public void setTab_BackgroundColor_focused(String colorValue) {
		mTab_BackgroundColor_focused.put("Default", parseColor(colorValue));
	}
	
	public void setTab_BackgroundColor_focused(String flavor, String colorValue) {
		mTab_BackgroundColor_focused.put(flavor, parseColor(colorValue));
	}	
	

	@SuppressWarnings("javadoc")
	@Deprecated
	public int getTab_IndicatorColor() {
		return mTab_IndicatorColor.get("Default");
	}
	
	public int getTab_IndicatorColor(String flavor) {
		return getValueOrDefault(mTab_IndicatorColor, flavor);
	}

	@Deprecated
	public void setTab_IndicatorColor(String colorValue) {
		mTab_IndicatorColor.put("Default", parseColor(colorValue));
	}
	
	public void setTab_IndicatorColor(String flavor, String colorValue) {
		mTab_IndicatorColor.put(flavor, parseColor(colorValue));
	}	

	@SuppressWarnings("javadoc")
	@Deprecated
	public int getTab_TextColor_default() {
		return mTab_TextColor_default.get("Default");
	}	

	public int getTab_TextColor_default(String flavor) {
		return getValueOrDefault(mTab_TextColor_default, flavor);
	}
	
	@Deprecated
	public void setTab_TextColor_default(String colorValue) {
		mTab_TextColor_default.put("Default", parseColor(colorValue));
	}
	
	public void setTab_TextColor_default(String flavor, String colorValue) {
		mTab_TextColor_default.put(flavor, parseColor(colorValue));
	}	
	

	@SuppressWarnings("javadoc")
	@Deprecated
	public int getTab_TextColor_pressed() {
		return mTab_TextColor_pressed.get("Default");
	}	

	public int getTab_TextColor_pressed(String flavor) {
		return getValueOrDefault(mTab_TextColor_pressed, flavor);
	}
	
	@Deprecated
	public void setTab_TextColor_pressed(String colorValue) {
		mTab_TextColor_pressed.put("Default", parseColor(colorValue));
	}
	
	public void setTab_TextColor_pressed(String flavor, String colorValue) {
		mTab_TextColor_pressed.put(flavor, parseColor(colorValue));
	}
	
	@SuppressWarnings("javadoc")
	@Deprecated
	public Typeface getTab_FontType() {
		return mTab_FontType.get("Default");
	}

	/**
	 * Returns null when neither the flavor nor "Default" has a Typeface. Callers must handle that,
	 * since no exception signals the miss.
	 */
	public Typeface getTab_FontType(String flavor) {
		Typeface value = mTab_FontType.get(flavor);
		if(value == null) value = mTab_FontType.get("Default");

		return value;
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public void setTab_FontType(Typeface tabFontType) {
		mTab_FontType.put("Default", tabFontType);
	}
	
	/**
	 * Storing null for a flavor is allowed. A later lookup then sees null and falls through to the
	 * "Default" typeface, the same as if the flavor had never been set.
	 */
	public void setTab_FontType(String flavor, Typeface tabFontType) {
		mTab_FontType.put(flavor, tabFontType);
	}

	/**
	 * Reads only "Default". Unboxing the Float throws a NullPointerException if no tab font size
	 * was stored under that key.
	 */
	@SuppressWarnings("javadoc")
	@Deprecated
	public float getTab_FontSize() {
		return mTab_FontSize.get("Default");
	}
	
	/**
	 * Falls back to "Default". With neither key present, unboxing to float throws a
	 * NullPointerException.
	 */
	public float getTab_FontSize(String flavor) {
		Float value = mTab_FontSize.get(flavor);
		if(value == null) value = mTab_FontSize.get("Default");
		
		return value;
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public void setTab_FontSize(float tabFontSize) {
		mTab_FontSize.put("Default", tabFontSize);
	}
	
	public void setTab_FontSize(String flavor, float tabFontSize) {
		mTab_FontSize.put(flavor, tabFontSize);
	}

	/**
	 * Same fallback as the other color getters. It throws on unboxing when neither the flavor nor
	 * "Default" has a color.
	 */
	public int getRadioButton_FontColor(String flavor) {
		Integer value = mRadioButton_FontColor.get(flavor);
		if(value == null) value = mRadioButton_FontColor.get("Default");
		
		return value;
	}

	public void setRadioButton_FontColor(String flavor, String colorValue) {
		mRadioButton_FontColor.put(flavor, parseColor(colorValue));
	}

	public Typeface getRadioButton_FontType(String flavor) {
		Typeface value = mRadioButton_FontType.get(flavor);
		if(value == null) value = mRadioButton_FontType.get("Default");

		return value;
	}

	public void setRadioButton_FontType(String flavor, Typeface tabFontType) {
		mRadioButton_FontType.put(flavor, tabFontType);
	}

	public float getRadioButton_FontSize(String flavor) {
		Float value = mRadioButton_FontSize.get(flavor);
		if(value == null) value = mRadioButton_FontSize.get("Default");
		
		return value;
	}

	public void setRadioButton_FontSize(String flavor, float tabFontSize) {
		mRadioButton_FontSize.put(flavor, tabFontSize);
	}

	public int getGroupButton_separator_color(String flavor) {
		Integer value = mGroupButton_separator_color.get(flavor);
		if(value == null) value = mGroupButton_separator_color.get("Default");

		return value;
	}

	public void setGroupButton_separator_color(String flavor, String colorValue) {
		mGroupButton_separator_color.put(flavor, parseColor(colorValue));
	}

	/**
	 * Shared fallback for int-valued properties. Example: with only "Default" set in a map, a
	 * request for "Dark" returns the "Default" value; once "Dark" is stored, that entry wins. If
	 * neither key is present, the null Integer is unboxed to int on return and a
	 * NullPointerException is thrown, so every property read through here needs a "Default" entry
	 * before first use.
	 */
	private int getValueOrDefault(Map<String, Integer> fromMap, String flavor) {
		Integer value = fromMap.get(flavor);
		if (value == null) {
			value = fromMap.get("Default");
		}

		return value;
	}

	/**
	 * Same two-step lookup as the int version. If neither the flavor nor "Default" is present,
	 * unboxing the null Float to float throws a NullPointerException.
	 */
	private float getFloatValueOrDefault(Map<String, Float> fromMap, String flavor) {
		Float value = fromMap.get(flavor);
		if (value == null) {
			value = fromMap.get("Default");
		}

		return value;
	}

	/**
	 * Same two-step lookup, but Typeface is returned without unboxing. If neither key is present
	 * the caller gets null instead of an exception.
	 */
	private Typeface getTypefaceValueOrDefault(Map<String, Typeface> fromMap, String flavor) {
		Typeface value = fromMap.get(flavor);
		if (value == null) {
			value = fromMap.get("Default");
		}

		return value;
	}	
	
	public int getListView_Color_Pressed(String flavor) {
		return getValueOrDefault(mListView_Color_Pressed, flavor);
	}

	public void setListView_Color_Pressed(String flavor, String colorValue) {
		mListView_Color_Pressed.put(flavor, parseColor(colorValue));
	}

	public int getListView_Color_Selected(String flavor) {
		return getValueOrDefault(mListView_Color_Selected, flavor);
	}

	public void setListView_Color_Selected(String flavor, String colorValue) {
		mListView_Color_Selected.put(flavor, parseColor(colorValue));
	}

	public int getListView_Color_Focused(String flavor) {
		return getValueOrDefault(mListView_Color_Focused, flavor);
	}

	public void setListView_Color_Focused(String flavor, String colorValue) {
		mListView_Color_Focused.put(flavor, parseColor(colorValue));
	}

	public int getListView_Color_WindowFocused(String flavor) {
		return getValueOrDefault(mListView_Color_WindowFocused, flavor);
	}

	public void setListView_Color_WindowFocused(String flavor, String colorValue) {
		mListView_Color_WindowFocused.put(flavor, parseColor(colorValue));
	}

	public int getListView_Color_Default(String flavor) {
		return getValueOrDefault(mListView_Color_Default, flavor);
	}

	public void setListView_Color_Default(String flavor, String colorValue) {
		mListView_Color_Default.put(flavor, parseColor(colorValue));
	}

	public int getListView_TextColor_Pressed(String flavor) {
		return getValueOrDefault(mListView_TextColor_Pressed, flavor);
	}

	public void setListView_TextColor_Pressed(String flavor, String colorValue) {
		mListView_TextColor_Pressed.put(flavor, parseColor(colorValue));
	}

	public int getListView_TextColor_Selected(String flavor) {
		return getValueOrDefault(mListView_TextColor_Selected, flavor);
	}

	public void setListView_TextColor_Selected(String flavor, String colorValue) {
		mListView_TextColor_Selected.put(flavor, parseColor(colorValue));
	}

	public int getListView_TextColor_Focused(String flavor) {
		return getValueOrDefault(mListView_TextColor_Focused, flavor);
	}

	public void setListView_TextColor_Focused(String flavor, String colorValue) {
		mListView_TextColor_Focused.put(flavor, parseColor(colorValue));
	}

	public int getListView_TextColor_WindowFocused(String flavor) {
		return getValueOrDefault(mListView_TextColor_WindowFocused, flavor);
	}

	public void setListView_TextColor_WindowFocused(String flavor, String colorValue) {
		mListView_TextColor_WindowFocused.put(flavor, parseColor(colorValue));
	}

	public int getListView_TextColor_Default(String flavor) {
		return getValueOrDefault(mListView_TextColor_Default, flavor);
	}

	public void setListView_TextColor_Default(String flavor, String colorValue) {
		mListView_TextColor_Default.put(flavor, parseColor(colorValue));
	}

	/**
	 * Uses the same two-step lookup as getFloatValueOrDefault, written out inline.
	 */
	public float getListView_SectionTextSize(String flavor) {
		Float value = mListView_SectionTextSize.get(flavor);
		
		if(value == null){
			value = mListView_SectionTextSize.get("Default");
		}
		
		return value;
	}

	/**
	 * Accepts a null Float. A null stored for a flavor is treated as unset, so lookups fall back
	 * to "Default". If "Default" itself holds null, the getter throws on unboxing.
	 */
	public void setListView_SectionTextSize(String flavor, Float sectionTextSize) {
		mListView_SectionTextSize.put(flavor, sectionTextSize);
	}
	
	public int getListView_DividerColor(String flavor) {
		return getValueOrDefault(mListView_DividerColor, flavor);
	}

	public void setListView_DividerColor(String flavor, String colorValue) {
		mListView_DividerColor.put(flavor, parseColor(colorValue));
	}

	public int getListView_DividerHeight(String flavor) {
		return getValueOrDefault(mListView_DividerHeight, flavor);
	}

	public void setListView_SectionColor(String flavor, String colorValue) {
		mListView_SectionColor.put(flavor, parseColor(colorValue));
	}

	public int getListView_SectionColor(String flavor) {
		return getValueOrDefault(mListView_SectionColor, flavor);
	}

	public void setListView_SectionTextColor(String flavor, String colorValue) {
		mListView_SectionTextColor.put(flavor, parseColor(colorValue));
	}

	public int getListView_SectionTextColor(String flavor) {
		return getValueOrDefault(mListView_SectionTextColor, flavor);
	}

	public void setListView_SegmentedSectionColor(String flavor, String colorValue) {
		mListView_SegmentedSectionColor.put(flavor, parseColor(colorValue));
	}

	public int getListView_SegmentedSectionColor(String flavor) {
		return getValueOrDefault(mListView_SegmentedSectionColor, flavor);
	}

	public void setListView_SegmentedSectionTextColor(String flavor, String colorValue) {
		mListView_SegmentedSectionTextColor.put(flavor, parseColor(colorValue));
	}

	public int getListView_SegmentedSectionTextColor(String flavor) {
		return getValueOrDefault(mListView_SegmentedSectionTextColor, flavor);
	}

	public void setListView_SegmentedSectionLineColor(String flavor, String colorValue) {
		mListView_SegmentedSectionLineColor.put(flavor, parseColor(colorValue));
	}

	public int getListView_SegmentedSectionLineColor(String flavor) {
		return getValueOrDefault(mListView_SegmentedSectionLineColor, flavor);
	}

	/**
	 * @deprecated Dont use it.
	 */
	@Deprecated
	public void setListView_SegmentedSectionLineThickness(String flavor, String colorValue) {
		mListView_SegmentedSectionLineThickness.put(flavor, parseColor(colorValue));
	}

	/**
	 * Stores the thickness as given, unlike the color setters, which run the string through
	 * parseColor first. A null thickness makes the getter fall back to "Default".
	 */
	public void setListView_SegmentedSectionLineThickness(String flavor, Integer thickness) {
		mListView_SegmentedSectionLineThickness.put(flavor, thickness);
	}	
	
	public int getListView_SegmentedSectionLineThickness(String flavor) {
		return getValueOrDefault(mListView_SegmentedSectionLineThickness, flavor);
	}

	/**
	 * The parameter shadows the field of the same name, so "this." is needed to reach the map.
	 * Without it, put would be called on the Integer argument and would not compile.
	 */
	public void setListView_DividerHeight(String flavor, Integer mListView_DividerHeight) {
		this.mListView_DividerHeight.put(flavor, mListView_DividerHeight);
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public int getTab_SeparatorColor() {
		return mTab_SeparatorColor.get("Default");
	}

	public int getTab_SeparatorColor(String flavor) {
		return getValueOrDefault(mTab_SeparatorColor, flavor);
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public void setTab_SeparatorColor(String colorValue) {
		mTab_SeparatorColor.put("Default", parseColor(colorValue));
	}

	public void setTab_SeparatorColor(String flavor, String colorValue) {
		mTab_SeparatorColor.put(flavor, parseColor(colorValue));
	}	

	/**
	 * Passes "Default" as the flavor, so the lookup and its fallback are both the "Default" key.
	 * It throws if that key was never set.
	 */
	@Deprecated
	public int getOptionMenu_TextColor() {
		return getValueOrDefault(mOptionMenu_TextColor, "Default");
	}
	
	@Deprecated
	public void setOptionMenu_TextColor(String colorValue) {
		// Delegates to the flavor overload, so both setters write the same map. A value set here
		// is the fallback for every option-menu flavor.
		setOptionMenu_TextColor("Default", colorValue);
	}
	
	public int getOptionMenu_TextColor(String flavor) {
		return getValueOrDefault(mOptionMenu_TextColor, flavor);
	}

	public void setOptionMenu_TextColor(String flavor, String colorValue) {
		mOptionMenu_TextColor.put(flavor, parseColor(colorValue));
	}	

	public String getOptionMenu_flavor() {
		return mOptionMenu_flavor;
	}

	public void setOptionMenu_flavor(String optionMenu_flavor) {
		mOptionMenu_flavor = optionMenu_flavor;
	}
	
	public int getNumberPicker_NotCurrentTextColor(String flavor) {
		return getValueOrDefault(mNumberPicker_NotCurrentTextColor, flavor);
	}
	
	public void setNumberPicker_NotCurrentTextColor(String flavor, String colorValue) {
		mNumberPicker_NotCurrentTextColor.put(flavor, parseColor(colorValue));
	}	
	
	public int getNumberPicker_CurrentTextColor(String flavor) {
		return getValueOrDefault(mNumberPicker_CurrentTextColor, flavor);
	}
	
	public void setNumberPicker_CurrentTextColor(String flavor, String colorValue) {
		mNumberPicker_CurrentTextColor.put(flavor, parseColor(colorValue));
	}	
	
	public float getNumberPicker_FontSize(String flavor) {
		return getFloatValueOrDefault(mNumberPicker_FontSize, flavor);
	}
	
	/**
	 * A null value is stored as is. The getter then falls back to "Default", and it throws on
	 * unboxing if that key is missing or also holds null.
	 */
	public void setNumberPicker_FontSize(String flavor, Float value) {
		mNumberPicker_FontSize.put(flavor, value);
	}	

	public Typeface getNumberPicker_FontType(String flavor) {
		return getTypefaceValueOrDefault(mNumberPicker_FontType, flavor);
	}
	
	public void setNumberPicker_FontType(String flavor, Typeface value) {
		mNumberPicker_FontType.put(flavor, value);
	}

	/**
	 * Reads the flavor's entry only, with no fallback to "Default". A flavor without its own entry
	 * yields null even when "Default" has a style.
	 */
	public String getNumberPicker_FontStyle(String flavor) {
		return mNumberPicker_FontStyle.get(flavor);
	}

	public void setNumberPicker_FontStyle(String flavor, String value) {
		mNumberPicker_FontStyle.put(flavor, value);
	}
	
	//Date Time Field Labels
	
	public int getDateTimeField_Title_FontColor(String flavor) {
		return getValueOrDefault(mDateTimeField_Title_FontColor, flavor);
	}	
	
	
	public void setDateTimeField_Title_FontColor(String flavor, String colorValue) {
		mDateTimeField_Title_FontColor.put(flavor, parseColor(colorValue));
	}			
	

	public float getDateTimeField_Title_FontSize(String flavor) {
		return getFloatValueOrDefault(mDateTimeField_Title_FontSize, flavor);
	}
	
	public void setDateTimeField_Title_FontSize(String flavor, Float value) {
		mDateTimeField_Title_FontSize.put(flavor, value);
	}	

	/**
	 * Returns null rather than throwing when neither the flavor nor "Default" has a typeface.
	 */
	public Typeface getDateTimeField_Title_FontType(String flavor) {
		return getTypefaceValueOrDefault(mDateTimeField_Title_FontType, flavor);
	}
	
	public void setDateTimeField_Title_FontType(String flavor, Typeface value) {
		mDateTimeField_Title_FontType.put(flavor, value);
	}

	/**
	 * Like the number-picker font style, this has no "Default" fallback and returns null for any
	 * flavor not set directly.
	 */
	public String getDateTimeField_Title_FontStyle(String flavor) {
		return mDateTimeField_Title_FontStyle.get(flavor);
	}

	public void setDateTimeField_Title_FontStyle(String flavor, String value) {
		mDateTimeField_Title_FontStyle.put(flavor, value);
	}

	/**
	 * Falls back to "Default". Unboxing throws a NullPointerException when neither key has a
	 * color.
	 */
	public int getActionBar_BackgroundColor(String flavor) {
		Integer value = mActionBar_BackgroundColor.get(flavor);
		if(value == null) value = mActionBar_BackgroundColor.get("Default");
		
		return value;
	}

	public void setActionBar_BackgroundColor(String flavor, String colorValue) {
		mActionBar_BackgroundColor.put(flavor, parseColor(colorValue));
	}
	
	public int getActionBar_BackgroundColor_Pressed(String flavor) {
		Integer value = mActionBar_BackgroundColor_Pressed.get(flavor);
		if(value == null) value = mActionBar_BackgroundColor_Pressed.get("Default");
		
		return value;
	}

	public void setActionBar_BackgroundColor_Pressed(String flavor, String colorValue) {
		mActionBar_BackgroundColor_Pressed.put(flavor, parseColor(colorValue));
	}
	
	public int getActionBar_BackgroundShadowColor_Def(String flavor) {
		Integer value = mActionBar_BackgroundShadowColor_Def.get(flavor);
		if(value == null) value = mActionBar_BackgroundShadowColor_Def.get("Default");
		
		return value;
	}

	public void setActionBar_BackgroundShadowColor_Def(String flavor, String colorValue) {
		mActionBar_BackgroundShadowColor_Def.put(flavor, parseColor(colorValue));
	}
	
	public int getActionBar_BackgroundShadowColor_Ctx(String flavor) {
		Integer value = mActionBar_BackgroundShadowColor_Ctx.get(flavor);
		if(value == null) value = mActionBar_BackgroundShadowColor_Ctx.get("Default");
		
		return value;
	}

	public void setActionBar_BackgroundShadowColor_Ctx(String flavor, String colorValue) {
		mActionBar_BackgroundShadowColor_Ctx.put(flavor, parseColor(colorValue));
	}
	
	public int getActionBar_SeparatorColor(String flavor) {
		Integer value = mActionBar_SeparatorColor.get(flavor);
		if(value == null) value = mActionBar_SeparatorColor.get("Default");
		
		return value;
	}

	public void setActionBar_SeparatorColor(String flavor, String colorValue) {
		mActionBar_SeparatorColor.put(flavor, parseColor(colorValue));
	}
	
	public int getActionBar_TextColor(String flavor) {
		Integer value = mActionBar_TextColor.get(flavor);
		if(value == null) value = mActionBar_TextColor.get("Default");
		
		return value;
	}

	public void setActionBar_TextColor(String flavor, String colorValue) {
		mActionBar_TextColor.put(flavor, parseColor(colorValue));
	}
	
}
