package com.sap.maf.uicontrols;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores per-flavor colors, sizes and typefaces for edit texts, title bars, option menus and
 * spinners, with getters and setters for each. Getters fall back to the "Default" flavor.
 */
public class MAFColorPalette {
	/**
	 * Every map is keyed by flavor name, and lookups compare keys with String.equals. So
	 * "default", or a name with a trailing space, counts as a separate flavor. HashMap also
	 * accepts a null flavor as a key of its own.
	 */
	private Map<String, Integer> mEditText_TextColor_notfocused_enabled = new HashMap<String, Integer>(), mEditText_HintTextColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_focused_enabled = new HashMap<String, Integer>(), mEditText_HintTextColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_pressed = new HashMap<String, Integer>(), mEditText_HintTextColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderWidth_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_notfocused_notenabled = new HashMap<String, Integer>(), mEditText_HintTextColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderWidth_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_focused_notenabled = new HashMap<String, Integer>(), mEditText_HintTextColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Float> mEditText_FontSize = new HashMap<String, Float>();
	private Map<String, Typeface> mEditText_FontType = new HashMap<String, Typeface>();
	private Map<String, Integer> mTitleBar_backgroundColor = new HashMap<String, Integer>(), mTitleBar_FontColor = new HashMap<String, Integer>();
	private Map<String, Float> mTitleBar_FontSize = new HashMap<String, Float>();
	private Map<String, Typeface> mTitleBar_FontType = new HashMap<String, Typeface>();
	private Map<String, Integer> mOptionMenuColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerTriangleColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerFillColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerTriangleColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerFillColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerTriangleColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerFillColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerTriangleColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerFillColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mSpinnerTriangleColor_focused_notenabled = new HashMap<String, Integer>();


	/**
	 * Returns the value stored for this exact flavor, or else the one stored under "Default". Only
	 * one fallback step exists. The result is unboxed to int, so the call throws
	 * NullPointerException when neither key has a value. "Default" must therefore be set before
	 * any flavor is read.
	 */
	public int getEditTextColor_notfocused_notenabled(String flavor) {
		Integer tmp = mEditTextColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mEditTextColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	/**
	 * Replaces any earlier value for this flavor. The string goes through parseColor before
	 * storage, so the getters return the stored int, not the text.
	 */
	public void setEditTextColor_notfocused_notenabled(String flavor, String editTextColor_notfocused_notenabled) {
		this.mEditTextColor_notfocused_notenabled.put(flavor, parseColor(editTextColor_notfocused_notenabled));
	}


	public int getEditTextBorderColor_notfocused_notenabled(String flavor) {
		Integer tmp = mEditTextBorderColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mEditTextBorderColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditTextBorderColor_notfocused_notenabled(String flavor, String editTextBorderColor_notfocused_notenabled) {
		this.mEditTextBorderColor_notfocused_notenabled.put(flavor, parseColor(editTextBorderColor_notfocused_notenabled));
	}


	/**
	 * Falls back to the "Default" width. Unboxing throws NullPointerException when neither key
	 * holds a width.
	 */
	public int getEditTextBorderWidth_notfocused_notenabled(String flavor) {
		Integer tmp = mEditTextBorderWidth_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mEditTextBorderWidth_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	/**
	 * Stored as given, without the parsing that color setters apply. No range check is made, so
	 * zero or negative widths are kept and returned unchanged.
	 */
	public void setEditTextBorderWidth_notfocused_notenabled(String flavor, int width) {
		this.mEditTextBorderWidth_notfocused_notenabled.put(flavor, width);
	}


	public int getEditTextColor_focused_notenabled(String flavor) {
		Integer tmp = mEditTextColor_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mEditTextColor_focused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditTextColor_focused_notenabled(String flavor, String editTextColor_focused_notenabled) {
		this.mEditTextColor_focused_notenabled.put(flavor, parseColor(editTextColor_focused_notenabled));
	}


	public int getEditTextBorderColor_focused_notenabled(String flavor) {
		Integer tmp = mEditTextBorderColor_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mEditTextBorderColor_focused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditTextBorderColor_focused_notenabled(String flavor, String editTextBorderColor_focused_notenabled) {
		this.mEditTextBorderColor_focused_notenabled.put(flavor, parseColor(editTextBorderColor_focused_notenabled));
	}


	public int getEditTextBorderWidth_focused_notenabled(String flavor) {
		Integer tmp = mEditTextBorderWidth_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mEditTextBorderWidth_focused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditTextBorderWidth_focused_notenabled(String flavor, int width) {
		this.mEditTextBorderWidth_focused_notenabled.put(flavor, width);
	}


	/**
	 * Unboxes to float, so this throws NullPointerException when neither the flavor nor "Default"
	 * has a size.
	 */
	public float getEditText_FontSize(String flavor) {
		Float tmp = mEditText_FontSize.get(flavor);
		if (tmp == null) {
			tmp = mEditText_FontSize.get("Default");
		}
		return tmp;
	}

	/**
	 * Stored without any check; zero or negative sizes are returned as they were set.
	 */
	public void setEditText_FontSize(String flavor, float size) {
		this.mEditText_FontSize.put(flavor, size);
	}


	/**
	 * A stored null typeface reads the same as an absent one, so the lookup falls back to
	 * "Default". If both are absent this returns null, unlike the int and float getters, which
	 * throw.
	 */
	public Typeface getEditText_FontType(String flavor) {
		Typeface tmp = mEditText_FontType.get(flavor);
		if (tmp == null) {
			tmp = mEditText_FontType.get("Default");
		}
		return tmp;
	}

	/**
	 * Passing null stores a null entry, which the getter treats as absent, so reads for this
	 * flavor fall back to "Default".
	 */
	public void setEditText_FontType(String flavor, Typeface typeface) {
		this.mEditText_FontType.put(flavor, typeface);
	}


	/**
	 * Edit text and hint colors are kept per state, focused or not and enabled or not, plus one
	 * pressed entry. Each state looks up its own flavor and fallback separately, so a flavor may
	 * override one state and inherit the rest from "Default".
	 */
	public int getEditText_TextColor_notfocused_enabled(String flavor) {
		Integer tmp = mEditText_TextColor_notfocused_enabled.get(flavor);
		if (tmp == null) {
			tmp = mEditText_TextColor_notfocused_enabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_TextColor_notfocused_enabled(String flavor, String editText_TextColor_notfocused_enabled) {
		this.mEditText_TextColor_notfocused_enabled.put(flavor, parseColor(editText_TextColor_notfocused_enabled));
	}

	public int getEditText_TextColor_focused_enabled(String flavor) {
		Integer tmp = mEditText_TextColor_focused_enabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_TextColor_focused_enabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_TextColor_focused_enabled(String flavor, String editText_TextColor_focused_enabled) {
		this.mEditText_TextColor_focused_enabled.put(flavor, parseColor(editText_TextColor_focused_enabled));
	}


	/**
	 * The pressed state has a single entry per flavor, not split by focus or enablement.
	 */
	public int getEditText_TextColor_pressed(String flavor) {
		Integer tmp = mEditText_TextColor_pressed.get(flavor);
		if (tmp == null) {
			tmp = mEditText_TextColor_pressed.get("Default");
		}
		return tmp;
	}

	public void setEditText_TextColor_pressed(String flavor, String editText_TextColor_pressed) {
		this.mEditText_TextColor_pressed.put(flavor, parseColor(editText_TextColor_pressed));
	}


	public int getEditText_TextColor_notfocused_notenabled(String flavor) {
		Integer tmp = mEditText_TextColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_TextColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_TextColor_notfocused_notenabled(String flavor, String editText_TextColor_notfocused_notenabled) {
		this.mEditText_TextColor_notfocused_notenabled.put(flavor, parseColor(editText_TextColor_notfocused_notenabled));
	}


	public int getEditText_TextColor_focused_notenabled(String flavor) {
		Integer tmp =  mEditText_TextColor_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_TextColor_focused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_TextColor_focused_notenabled(String flavor, String editText_TextColor_focused_notenabled) {
		this.mEditText_TextColor_focused_notenabled.put(flavor, parseColor(editText_TextColor_focused_notenabled));
	}


	/**
	 * Hint colors are stored apart from text colors. Setting a text color for a flavor leaves its
	 * hint color on the "Default" value until it is set too.
	 */
	public int getEditText_HintTextColor_notfocused_enabled(String flavor) {
		Integer tmp =  mEditText_HintTextColor_notfocused_enabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_HintTextColor_notfocused_enabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_HintTextColor_notfocused_enabled(String flavor, String editText_HintTextColor_notfocused_enabled) {
		this.mEditText_HintTextColor_notfocused_enabled.put(flavor, parseColor(editText_HintTextColor_notfocused_enabled));
	}

	
	public int getEditText_HintTextColor_focused_enabled(String flavor) {
		Integer tmp =  mEditText_HintTextColor_focused_enabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_HintTextColor_focused_enabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_HintTextColor_focused_enabled(String flavor, String editText_HintTextColor_focused_enabled) {
		this.mEditText_HintTextColor_focused_enabled.put(flavor, parseColor(editText_HintTextColor_focused_enabled));
	}


	public int getEditText_HintTextColor_pressed(String flavor) {
		Integer tmp = mEditText_HintTextColor_pressed.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_HintTextColor_pressed.get("Default");
		}
		return tmp;
	}

	public void setEditText_HintTextColor_pressed(String flavor, String editText_HintTextColor_pressed) {
		this.mEditText_HintTextColor_pressed.put(flavor, parseColor(editText_HintTextColor_pressed));
	}


	public int getEditText_HintTextColor_notfocused_notenabled(String flavor) {
		Integer tmp =  mEditText_HintTextColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_HintTextColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_HintTextColor_notfocused_notenabled(String flavor, String editText_HintTextColor_notfocused_notenabled) {
		this.mEditText_HintTextColor_notfocused_notenabled.put(flavor, parseColor(editText_HintTextColor_notfocused_notenabled));
	}


	public int getEditText_HintTextColor_focused_notenabled(String flavor) {
		Integer tmp =  mEditText_HintTextColor_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_HintTextColor_focused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_HintTextColor_focused_notenabled(String flavor, String editText_HintTextColor_focused_notenabled) {
		this.mEditText_HintTextColor_focused_notenabled.put(flavor, parseColor(editText_HintTextColor_focused_notenabled));
	}


	@Deprecated
	public int getTitleBar_backgroundColor() {
		// Equivalent to getTitleBar_backgroundColor("Default").
		return getValueOrDefault(mTitleBar_backgroundColor, "Default");
	}

	public int getTitleBar_backgroundColor(String flavor) {
		return getValueOrDefault(mTitleBar_backgroundColor, flavor);
	}

	@Deprecated
	public void setTitleBar_backgroundColor(String titleBar_backgroundColor) {
		// Writes the "Default" key, which every flavored getter falls back to. This changes the
		// title bar color for all flavors that lack their own entry.
		this.mTitleBar_backgroundColor.put("Default", parseColor(titleBar_backgroundColor));
	}

	public void setTitleBar_backgroundColor(String flavor, String titleBar_backgroundColor) {
		this.mTitleBar_backgroundColor.put(flavor, parseColor(titleBar_backgroundColor));
	}


	@Deprecated
	public int getTitleBar_FontColor() {
		return getValueOrDefault(mTitleBar_FontColor, "Default");
	}

	public int getTitleBar_FontColor(String flavor) {
		return getValueOrDefault(mTitleBar_FontColor, flavor);
	}

	@Deprecated
	public void setTitleBar_FontColor(String titleBar_FontColor) {
		// Like the background setter, this writes "Default" and so changes the fallback font color
		// for every flavor without its own value.
		this.mTitleBar_FontColor.put("Default", parseColor(titleBar_FontColor));
	}

	public void setTitleBar_FontColor(String flavor, String titleBar_FontColor) {
		this.mTitleBar_FontColor.put(flavor, parseColor(titleBar_FontColor));
	}


	@Deprecated
	public float getTitleBar_FontSize() {
		// Reads only the "Default" entry, so values set per flavor are never seen here. Unboxing
		// to float throws NullPointerException while "Default" has no size.
		return mTitleBar_FontSize.get("Default");
	}

	/**
	 * Falls back to "Default" like the other flavored getters. Unboxing throws
	 * NullPointerException when neither key has a size.
	 */
	public float getTitleBar_FontSize(String flavor) {
		Float tmp = mTitleBar_FontSize.get(flavor);
		if (tmp == null) {
			tmp = mTitleBar_FontSize.get("Default");
		}
		return tmp;
	}

	@Deprecated
	public void setTitleBar_FontSize(float titleBar_FontSize) {
		// Writes the "Default" size that both title bar size getters read. The no-argument getter
		// sees only this value.
		this.mTitleBar_FontSize.put("Default", titleBar_FontSize);
	}

	/**
	 * Takes a boxed Float, so null can be stored. HashMap.get then returns null for this flavor,
	 * and the getter falls back to "Default" as if nothing had been set.
	 */
	public void setTitleBar_FontSize(String flavor, Float titleBar_FontSize) {
		this.mTitleBar_FontSize.put(flavor, titleBar_FontSize);
	}


	@Deprecated
	public Typeface getTitleBar_FontType() {
		// Returns only the "Default" typeface and ignores flavor entries. It returns null rather
		// than throwing when none was set, because a Typeface is not unboxed.
		return mTitleBar_FontType.get("Default");
	}

	/**
	 * Returns null when neither the flavor nor "Default" has a typeface.
	 */
	public Typeface getTitleBar_FontType(String flavor) {
		Typeface tmp = mTitleBar_FontType.get(flavor);
		if (tmp == null) {
			tmp = mTitleBar_FontType.get("Default");
		}
		return tmp;
	}

	@Deprecated
	public void setTitleBar_FontType(Typeface titleBar_FontType) {
		// Writes the "Default" typeface, which is also what the flavored getter returns for
		// flavors that have none.
		this.mTitleBar_FontType.put("Default", titleBar_FontType);
	}

	public void setTitleBar_FontType(String flavor, Typeface titleBar_FontType) {
		this.mTitleBar_FontType.put(flavor, titleBar_FontType);
	}

	
	/**
	 * The getter name says pressed_enabled, but it reads the map of pressed colors, the same one
	 * the flavored setter writes.
	 */
	@Deprecated
	public int getOptionMenuColor_pressed_enabled() {
		return getValueOrDefault(mOptionMenuColor_pressed, "Default");
	}

	@Deprecated
	public void setOptionMenuColor_pressed_enabled(String optionMenuColor_presed) {
		// Delegates with "Default" as the flavor, so parsing and storage happen only in the
		// two-argument overload. The value becomes the fallback for every flavor without its own
		// entry.
		setOptionMenuColor_pressed_enabled("Default", optionMenuColor_presed);
	}

	
	@Deprecated
	public int getOptionMenuColor_focused_enabled() {
		return getValueOrDefault(mOptionMenuColor_focused_enabled, "Default");
	}

	@Deprecated
	public void setOptionMenuColor_focused_enabled(String optionMenuColor_focused) {
		setOptionMenuColor_focused_enabled("Default", optionMenuColor_focused);
	}

	
	@Deprecated
	public int getOptionMenuColor_focused_notenabled() {
		return getValueOrDefault(mOptionMenuColor_focused_notenabled, "Default");
	}

	@Deprecated
	public void setOptionMenuColor_focused_notenabled(String optionMenuColor_focused_disabled) {
		this.setOptionMenuColor_focused_notenabled("Default", optionMenuColor_focused_disabled);
	}

	
	@Deprecated
	public int getOptionMenuColor_notfocused_enabled() {
		return getValueOrDefault(mOptionMenuColor_notfocused_enabled, "Default");
	}

	@Deprecated
	public void setOptionMenuColor_notfocused_enabled(String optionMenuColor_notfocused) {
		this.setOptionMenuColor_notfocused_enabled("Default", optionMenuColor_notfocused);
	}

	
	@Deprecated
	public int getOptionMenuColor_notfocused_notenabled() {
		return getValueOrDefault(mOptionMenuColor_notfocused_notenabled, "Default");
	}

	@Deprecated
	public void setOptionMenuColor_notfocused_notenabled(String optionMenuColor_notfocused_disabled) {
		this.setOptionMenuColor_notfocused_notenabled("Default", optionMenuColor_notfocused_disabled);
	}

	
	/**
	 * Delegates lookup to getValueOrDefault with the caller's flavor. The deprecated no-argument
	 * form passes "Default" instead.
	 */
	public int getOptionMenuColor_pressed_enabled(String flavor) {
		return getValueOrDefault(mOptionMenuColor_pressed, flavor);
	}

	/**
	 * Passing "Default" as the flavor sets the fallback that every other flavor reads when it has
	 * no entry of its own.
	 */
	public void setOptionMenuColor_pressed_enabled(String flavor, String optionMenuColor) {
		this.mOptionMenuColor_pressed.put(flavor, parseColor(optionMenuColor));
	}

	
	public int getOptionMenuColor_focused_enabled(String flavor) {
		return getValueOrDefault(mOptionMenuColor_focused_enabled, flavor);
	}

	public void setOptionMenuColor_focused_enabled(String flavor, String optionMenuColor) {
		this.mOptionMenuColor_focused_enabled.put(flavor, parseColor(optionMenuColor));
	}

	
	public int getOptionMenuColor_focused_notenabled(String flavor) {
		return getValueOrDefault(mOptionMenuColor_focused_notenabled, flavor);
	}

	public void setOptionMenuColor_focused_notenabled(String flavor, String optionMenuColor) {
		this.mOptionMenuColor_focused_notenabled.put(flavor, parseColor(optionMenuColor));
	}

	
	public int getOptionMenuColor_notfocused_enabled(String flavor) {
		return getValueOrDefault(mOptionMenuColor_notfocused_enabled, flavor);
	}

	public void setOptionMenuColor_notfocused_enabled(String flavor, String optionMenuColor) {
		this.mOptionMenuColor_notfocused_enabled.put(flavor, parseColor(optionMenuColor));
	}
	
	public int getOptionMenuColor_notfocused_notenabled(String flavor) {
		return getValueOrDefault(mOptionMenuColor_notfocused_notenabled, flavor);
	}

	public void setOptionMenuColor_notfocused_notenabled(String flavor, String optionMenuColor) {
		this.mOptionMenuColor_notfocused_notenabled.put(flavor, parseColor(optionMenuColor));
	}

	
	/**
	 * Each spinner state has three colors: outline, triangle and fill. Each is looked up on its
	 * own, so a flavor can override the fill and still take the triangle from "Default". Every
	 * getter throws NullPointerException on unboxing when neither key is set.
	 */
	public int getSpinnerColor_notfocused_enabled(String flavor) {
		Integer tmp =  mSpinnerColor_notfocused_enabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerColor_notfocused_enabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerColor_notfocused_enabled(String flavor, String spinnerColor_notfocused_enabled) {
		this.mSpinnerColor_notfocused_enabled.put(flavor, parseColor(spinnerColor_notfocused_enabled));
	}

	
	public int getSpinnerTriangleColor_notfocused_enabled(String flavor) {
		Integer tmp =  mSpinnerTriangleColor_notfocused_enabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerTriangleColor_notfocused_enabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerTriangleColor_notfocused_enabled(String flavor, String spinnerTriangleColor_notfocused_enabled) {
		this.mSpinnerTriangleColor_notfocused_enabled.put(flavor, parseColor(spinnerTriangleColor_notfocused_enabled));
	}

	
	public int getSpinnerFillColor_notfocused_enabled(String flavor) {
		Integer tmp =  mSpinnerFillColor_notfocused_enabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerFillColor_notfocused_enabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerFillColor_notfocused_enabled(String flavor, String spinnerFillColor_notfocused_enabled) {
		this.mSpinnerFillColor_notfocused_enabled.put(flavor, parseColor(spinnerFillColor_notfocused_enabled));
	}

	
	public int getSpinnerColor_focused_enabled(String flavor) {
		Integer tmp = mSpinnerColor_focused_enabled.get(flavor);
		if (tmp == null) {
			tmp =  mSpinnerColor_focused_enabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerColor_focused_enabled(String flavor, String spinnerColor_focused_enabled) {
		this.mSpinnerColor_focused_enabled.put(flavor, parseColor(spinnerColor_focused_enabled));
	}

	
	public int getSpinnerTriangleColor_focused_enabled(String flavor) {
		Integer tmp = mSpinnerTriangleColor_focused_enabled.get(flavor);
		if (tmp == null) {
			tmp =  mSpinnerTriangleColor_focused_enabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerTriangleColor_focused_enabled(String flavor, String spinnerTriangleColor_focused_enabled) {
		this.mSpinnerTriangleColor_focused_enabled.put(flavor, parseColor(spinnerTriangleColor_focused_enabled));
	}

	
	public int getSpinnerFillColor_focused_enabled(String flavor) {
		Integer tmp = mSpinnerFillColor_focused_enabled.get(flavor);
		if (tmp == null) {
			tmp =  mSpinnerFillColor_focused_enabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerFillColor_focused_enabled(String flavor, String spinnerFillColor_focused_enabled) {
		this.mSpinnerFillColor_focused_enabled.put(flavor, parseColor(spinnerFillColor_focused_enabled));
	}

	
	/**
	 * The pressed spinner colors, like the edit text ones, have one entry per flavor regardless of
	 * focus or enablement.
	 */
	public int getSpinnerColor_pressed(String flavor) {
		Integer tmp = mSpinnerColor_pressed.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerColor_pressed.get("Default");
		}
		return tmp;
	}

	public void setSpinnerColor_pressed(String flavor, String spinnerColor_pressed) {
		this.mSpinnerColor_pressed.put(flavor, parseColor(spinnerColor_pressed));
	}

	
	public int getSpinnerTriangleColor_pressed(String flavor) {
		Integer tmp = mSpinnerTriangleColor_pressed.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerTriangleColor_pressed.get("Default");
		}
		return tmp;
	}

	public void setSpinnerTriangleColor_pressed(String flavor, String spinnerTriangleColor_pressed) {
		this.mSpinnerTriangleColor_pressed.put(flavor, parseColor(spinnerTriangleColor_pressed));
	}

	
	public int getSpinnerFillColor_pressed(String flavor) {
		Integer tmp = mSpinnerFillColor_pressed.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerFillColor_pressed.get("Default");
		}
		return tmp;
	}

	public void setSpinnerFillColor_pressed(String flavor, String spinnerFillColor_pressed) {
		this.mSpinnerFillColor_pressed.put(flavor, parseColor(spinnerFillColor_pressed));
	}

	
	public int getSpinnerColor_notfocused_notenabled(String flavor) {
		Integer tmp = mSpinnerColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp =  mSpinnerColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerColor_notfocused_notenabled(String flavor, String spinnerColor_notfocused_notenabled) {
		this.mSpinnerColor_notfocused_notenabled.put(flavor, parseColor(spinnerColor_notfocused_notenabled));
	}

	
	public int getSpinnerTriangleColor_notfocused_notenabled(String flavor) {
		Integer tmp = mSpinnerTriangleColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerTriangleColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerTriangleColor_notfocused_notenabled(String flavor, String spinnerTriangleColor_notfocused_notenabled) {
		this.mSpinnerTriangleColor_notfocused_notenabled.put(flavor, parseColor(spinnerTriangleColor_notfocused_notenabled));
	}

	
	public int getSpinnerFillColor_notfocused_notenabled(String flavor) {
		Integer tmp = mSpinnerFillColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerFillColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerFillColor_notfocused_notenabled(String flavor, String spinnerFillColor_notfocused_notenabled) {
		this.mSpinnerFillColor_notfocused_notenabled.put(flavor, parseColor(spinnerFillColor_notfocused_notenabled));
	}

	
	public int getSpinnerColor_focused_notenabled(String flavor) {
		Integer tmp = mSpinnerColor_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerColor_focused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerColor_focused_notenabled(String flavor, String spinnerColor_focused_notenabled) {
		this.mSpinnerColor_focused_notenabled.put(flavor, parseColor(spinnerColor_focused_notenabled));
	}

	
	public int getSpinnerTriangleColor_focused_notenabled(String flavor) {
		Integer tmp = mSpinnerTriangleColor_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerTriangleColor_focused_notenabled.get("Default");
		}
		return tmp;
	}
}
