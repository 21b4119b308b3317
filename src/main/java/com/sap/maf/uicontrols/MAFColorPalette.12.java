package com.sap.maf.uicontrols;

import java.util.HashMap;
import java.util.Map;

/*
 * Radio button and check box colors and focus settings, keyed by flavor. A getter falls back to
 * the "Default" flavor when the requested flavor has no entry.
 */
public class MAFColorPalette {

	/**
	 * Check box values, one map per property and state. Keys are flavor names, and "Default" is
	 * the fallback key every getter reads.
	 */
	private Map<String, Integer> mCheckBox_BorderColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_BorderColor_focused_notenabled = new HashMap<String, Integer>();
	/**
	 * hi and lo are stored and looked up on their own. A missing lo value does not fall back to
	 * hi, or the reverse.
	 */
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_notenabled_hi = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_notenabled_lo = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_enabled_hi = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_enabled_lo = new HashMap<String, Integer>();
	/**
	 * Also holds the pressed-state focus color. getCheckBox_FocusColor_pressed_enabled and its
	 * setter use this map, so there is no separate pressed map.
	 */
	private Map<String, Integer> mCheckBox_FocusColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_FocusColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_BaseColor_pressed_checked = new HashMap<String, Integer>();
	/**
	 * Pressed check mark colors have no focused or enabled variants, so each flavor holds one hi
	 * and one lo value.
	 */
	private Map<String, Integer> mCheckBox_CheckMarkColor_pressed_hi = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_pressed_lo = new HashMap<String, Integer>();

	/**
	 * Radio button, not checked, not focused, enabled: five colors plus a focus-filled flag, each
	 * keyed by flavor.
	 */
	private Map<String, Integer> mRadioButton_BaseColor_notchecked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_notchecked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_notchecked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_notchecked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_notchecked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_notchecked_notfocused_enabled = new HashMap<String, Boolean>();

	/**
	 * The same six properties for the not checked, not focused, not enabled state. Each state
	 * keeps its own "Default" entry, and an unset state never borrows from another state.
	 */
	private Map<String, Integer> mRadioButton_BaseColor_notchecked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_notchecked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_notchecked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_notchecked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_notchecked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_notchecked_notfocused_notenabled = new HashMap<String, Boolean>();

	/**
	 * The same six properties for checked, not focused, enabled.
	 */
	private Map<String, Integer> mRadioButton_BaseColor_checked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_checked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_checked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_checked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_checked_notfocused_enabled = new HashMap<String, Boolean>();

	/**
	 * The same six properties for checked, not focused, not enabled.
	 */
	private Map<String, Integer> mRadioButton_BaseColor_checked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_checked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_checked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_checked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_checked_notfocused_notenabled = new HashMap<String, Boolean>();

	public int getRadioButton_BaseColor_notchecked_notfocused_enabled(
			String flavor) {
		// An entry set for this flavor always wins over "Default". A null flavor is a legal
		// HashMap key. It finds a value only if one was put under null, and otherwise falls back
		// like any unset flavor.
		Integer color = mRadioButton_BaseColor_notchecked_notfocused_enabled
				.get(flavor);
		// There is only one fallback step: an unset flavor goes straight to "Default". The key is
		// matched exactly, so "default" does not act as the fallback.
		if (color == null) {
			color = mRadioButton_BaseColor_notchecked_notfocused_enabled
					.get("Default");
		}
		// If neither the flavor nor "Default" has an entry, color is still null here and unboxing
		// throws NullPointerException. So "Default" must be set for each property before a lookup
		// with an unset flavor. The same holds for every getter in this class.
		return color.intValue();
	}

	public void setRadioButton_BaseColor_notchecked_notfocused_enabled(
			String flavor, String color) {
		// The string is converted once here and the int is stored, so getters do no conversion.
		// Setting the same flavor again replaces the earlier value. Setting "Default" changes the
		// result for every flavor that has no entry of its own.
		mRadioButton_BaseColor_notchecked_notfocused_enabled.put(flavor,
				parseColor(color));

	}

	public int getRadioButton_FocusColor_notchecked_notfocused_enabled(
			String flavor) {
		Integer color = mRadioButton_FocusColor_notchecked_notfocused_enabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_notchecked_notfocused_enabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_FocusColor_notchecked_notfocused_enabled(
			String flavor, String color) {
		mRadioButton_FocusColor_notchecked_notfocused_enabled.put(flavor,
				parseColor(color));
	}

	public int getRadioButton_CenterColor_notchecked_notfocused_enabled(
			String flavor) {
		Integer color = mRadioButton_CenterColor_notchecked_notfocused_enabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterColor_notchecked_notfocused_enabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_CenterColor_notchecked_notfocused_enabled(
			String flavor, String color) {
		mRadioButton_CenterColor_notchecked_notfocused_enabled.put(flavor,
				parseColor(color));
	}

	public int getRadioButton_CenterBorderColor_notchecked_notfocused_enabled(
			String flavor) {
		Integer color = mRadioButton_CenterBorderColor_notchecked_notfocused_enabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_notchecked_notfocused_enabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_CenterBorderColor_notchecked_notfocused_enabled(
			String flavor, String color) {
		mRadioButton_CenterBorderColor_notchecked_notfocused_enabled.put(
				flavor, parseColor(color));
	}

	public int getRadioButton_CenterHighlight_notchecked_notfocused_enabled(
			String flavor) {
		Integer color = mRadioButton_CenterHighlight_notchecked_notfocused_enabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_notchecked_notfocused_enabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_CenterHighlight_notchecked_notfocused_enabled(
			String flavor, String color) {
		mRadioButton_CenterHighlight_notchecked_notfocused_enabled
				.put(flavor, parseColor(color));
	}

	/**
	 * Same fallback as the color getters. A flavor set to false returns false and does not fall
	 * through to "Default", since only a missing entry reads as null.
	 */
	public boolean isRadioButton_FocusFilled_notchecked_notfocused_enabled(
			String flavor) {
		Boolean filled = mRadioButton_FocusFilled_notchecked_notfocused_enabled
				.get(flavor);
		if (filled == null) {
			filled = mRadioButton_FocusFilled_notchecked_notfocused_enabled
					.get("Default");
		}
		// Unboxing throws NullPointerException when neither the flavor nor "Default" has been set.
		// No false value is assumed.
		return filled.booleanValue();
	}

	public void setRadioButton_FocusFilled_notchecked_notfocused_enabled(
			String flavor, boolean fill) {
		// The boolean is autoboxed, so a stored value is never null and a flavor set here never
		// falls back.
		mRadioButton_FocusFilled_notchecked_notfocused_enabled.put(flavor, fill
				);

	}

	/**
	 * Falls back to this state's own "Default" entry, not to the enabled state's value.
	 */
	public int getRadioButton_BaseColor_notchecked_notfocused_notenabled(
			String flavor) {
		Integer color = mRadioButton_BaseColor_notchecked_notfocused_notenabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_notchecked_notfocused_notenabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_BaseColor_notchecked_notfocused_notenabled(
			String flavor, String color) {
		mRadioButton_BaseColor_notchecked_notfocused_notenabled.put(flavor,
				parseColor(color));

	}

	public int getRadioButton_FocusColor_notchecked_notfocused_notenabled(
			String flavor) {
		Integer color = mRadioButton_FocusColor_notchecked_notfocused_notenabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_notchecked_notfocused_notenabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_FocusColor_notchecked_notfocused_notenabled(
			String flavor, String color) {
		mRadioButton_FocusColor_notchecked_notfocused_notenabled.put(flavor,
				parseColor(color));
	}

	public int getRadioButton_CenterColor_notchecked_notfocused_notenabled(
			String flavor) {
		Integer color = mRadioButton_CenterColor_notchecked_notfocused_notenabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterColor_notchecked_notfocused_notenabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_CenterColor_notchecked_notfocused_notenabled(
			String flavor, String color) {
		mRadioButton_CenterColor_notchecked_notfocused_notenabled.put(flavor,
				parseColor(color));
	}

	public int getRadioButton_CenterBorderColor_notchecked_notfocused_notenabled(
			String flavor) {
		Integer color = mRadioButton_CenterBorderColor_notchecked_notfocused_notenabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_notchecked_notfocused_notenabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_CenterBorderColor_notchecked_notfocused_notenabled(
			String flavor, String color) {
		mRadioButton_CenterBorderColor_notchecked_notfocused_notenabled.put(
				flavor, parseColor(color));
	}

	public int getRadioButton_CenterHighlight_notchecked_notfocused_notenabled(
			String flavor) {
		Integer color = mRadioButton_CenterHighlight_notchecked_notfocused_notenabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_notchecked_notfocused_notenabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_CenterHighlight_notchecked_notfocused_notenabled(
			String flavor, String color) {
		mRadioButton_CenterHighlight_notchecked_notfocused_notenabled
				.put(flavor, parseColor(color));
	}

	/**
	 * Throws NullPointerException on unboxing if this state has no entry for the flavor and none
	 * for "Default".
	 */
	public boolean isRadioButton_FocusFilled_notchecked_notfocused_notenabled(
			String flavor) {
		Boolean filled = mRadioButton_FocusFilled_notchecked_notfocused_notenabled
				.get(flavor);
		if (filled == null) {
			filled = mRadioButton_FocusFilled_notchecked_notfocused_notenabled
					.get("Default");
		}
		return filled.booleanValue();
	}

	public void setRadioButton_FocusFilled_notchecked_notfocused_notenabled(
			String flavor, boolean fill) {
		mRadioButton_FocusFilled_notchecked_notfocused_notenabled.put(flavor,
				fill);

	}

	/**
	 * Checked-state lookups use their own maps. A value set for the not checked state has no
	 * effect here.
	 */
	public int getRadioButton_BaseColor_checked_notfocused_enabled(String flavor) {
		Integer color = mRadioButton_BaseColor_checked_notfocused_enabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_checked_notfocused_enabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_BaseColor_checked_notfocused_enabled(
			String flavor, String color) {
		mRadioButton_BaseColor_checked_notfocused_enabled.put(flavor,
				parseColor(color));
	}

	public int getRadioButton_FocusColor_checked_notfocused_enabled(String flavor) {
		Integer color = mRadioButton_FocusColor_checked_notfocused_enabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_checked_notfocused_enabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_FocusColor_checked_notfocused_enabled(
			String flavor, String color) {
		mRadioButton_FocusColor_checked_notfocused_enabled.put(flavor,
				parseColor(color));
	}

	public int getRadioButton_CenterColor_checked_notfocused_enabled(String flavor) {
		Integer color = mRadioButton_CenterColor_checked_notfocused_enabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterColor_checked_notfocused_enabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_CenterColor_checked_notfocused_enabled(
			String flavor, String color) {
		mRadioButton_CenterColor_checked_notfocused_enabled.put(flavor,
				parseColor(color));
	}

	public int getRadioButton_CenterBorderColor_checked_notfocused_enabled(
			String flavor) {
		Integer color = mRadioButton_CenterBorderColor_checked_notfocused_enabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_checked_notfocused_enabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_CenterBorderColor_checked_notfocused_enabled(
			String flavor, String color) {
		mRadioButton_CenterBorderColor_checked_notfocused_enabled.put(flavor,
				parseColor(color));
	}

	public int getRadioButton_CenterHighlight_checked_notfocused_enabled(
			String flavor) {
		Integer color = mRadioButton_CenterHighlight_checked_notfocused_enabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_checked_notfocused_enabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_CenterHighlight_checked_notfocused_enabled(
			String flavor, String color) {
		mRadioButton_CenterHighlight_checked_notfocused_enabled.put(flavor,
				parseColor(color));
	}

	/**
	 * Reads only the checked, enabled flag. The not checked flag for the same flavor is kept
	 * apart.
	 */
	public boolean isRadioButton_FocusFilled_checked_notfocused_enabled(
			String flavor) {
		Boolean filled = mRadioButton_FocusFilled_checked_notfocused_enabled
				.get(flavor);
		if (filled == null) {
			filled = mRadioButton_FocusFilled_checked_notfocused_enabled
					.get("Default");
		}
		return filled.booleanValue();
	}

	public void setRadioButton_FocusFilled_checked_notfocused_enabled(
			String flavor, boolean fill) {
		mRadioButton_FocusFilled_checked_notfocused_enabled
				.put(flavor, fill);
	}

	public int getRadioButton_BaseColor_checked_notfocused_notenabled(
			String flavor) {
		Integer color = mRadioButton_BaseColor_checked_notfocused_notenabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_checked_notfocused_notenabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_BaseColor_checked_notfocused_notenabled(
			String flavor, String color) {
		mRadioButton_BaseColor_checked_notfocused_notenabled.put(flavor,
				parseColor(color));

	}

	public int getRadioButton_FocusColor_checked_notfocused_notenabled(
			String flavor) {
		Integer color = mRadioButton_FocusColor_checked_notfocused_notenabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_checked_notfocused_notenabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_FocusColor_checked_notfocused_notenabled(
			String flavor, String color) {
		mRadioButton_FocusColor_checked_notfocused_notenabled.put(flavor,
				parseColor(color));
	}

	public int getRadioButton_CenterColor_checked_notfocused_notenabled(
			String flavor) {
		Integer color = mRadioButton_CenterColor_checked_notfocused_notenabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterColor_checked_notfocused_notenabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_CenterColor_checked_notfocused_notenabled(
			String flavor, String color) {
		mRadioButton_CenterColor_checked_notfocused_notenabled.put(flavor,
				parseColor(color));
	}

	public int getRadioButton_CenterBorderColor_checked_notfocused_notenabled(
			String flavor) {
		Integer color = mRadioButton_CenterBorderColor_checked_notfocused_notenabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_checked_notfocused_notenabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_CenterBorderColor_checked_notfocused_notenabled(
			String flavor, String color) {
		mRadioButton_CenterBorderColor_checked_notfocused_notenabled.put(
				flavor, parseColor(color));
	}

	public int getRadioButton_CenterHighlight_checked_notfocused_notenabled(
			String flavor) {
		Integer color = mRadioButton_CenterHighlight_checked_notfocused_notenabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_checked_notfocused_notenabled
					.get("Default");
		}
		return color.intValue();
	}

	public void setRadioButton_CenterHighlight_checked_notfocused_notenabled(
			String flavor, String color) {
		mRadioButton_CenterHighlight_checked_notfocused_notenabled
				.put(flavor, parseColor(color));
	}

	/**
	 * Same null rule as the other flag getters: a missing "Default" entry makes an unset flavor
	 * throw.
	 */
	public boolean isRadioButton_FocusFilled_checked_notfocused_notenabled(
			String flavor) {
		Boolean filled = mRadioButton_FocusFilled_checked_notfocused_notenabled
				.get(flavor);
		if (filled == null) {
			filled = mRadioButton_FocusFilled_checked_notfocused_notenabled
					.get("Default");
		}
		return filled.booleanValue();
	}

	public void setRadioButton_FocusFilled_checked_notfocused_notenabled(
			String flavor, boolean fill) {
		mRadioButton_FocusFilled_checked_notfocused_notenabled.put(flavor, fill
				);

	}

	/**
	 * Check box getters follow the radio button rule. The flavor is tried first, then "Default",
	 * and NullPointerException follows when both are missing.
	 */
	public int getCheckBox_BorderColor_focused_enabled(String flavor) {
		Integer color = mCheckBox_BorderColor_focused_enabled.get(flavor);
		if (color == null) {
			color = mCheckBox_BorderColor_focused_enabled.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_BorderColor_focused_enabled(String flavor, String color) {
		mCheckBox_BorderColor_focused_enabled.put(flavor, parseColor(color));
	}

	/**
	 * The not enabled border color needs its own "Default" entry; it does not fall back to the
	 * enabled map.
	 */
	public int getCheckBox_BorderColor_focused_notenabled(String flavor) {
		Integer color = mCheckBox_BorderColor_focused_notenabled.get(flavor);
		if (color == null) {
			color = mCheckBox_BorderColor_focused_notenabled.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_BorderColor_focused_notenabled(String flavor, String color) {
		mCheckBox_BorderColor_focused_notenabled.put(flavor, parseColor(color));
	}

	public int getCheckBox_CheckMarkColor_focused_enabled_hi(String flavor) {
		Integer color = mCheckBox_CheckMarkColor_focused_enabled_hi.get(flavor);
		if (color == null) {
			color = mCheckBox_CheckMarkColor_focused_enabled_hi.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_CheckMarkColor_focused_enabled_hi(String flavor, String color) {
		mCheckBox_CheckMarkColor_focused_enabled_hi.put(flavor,
				parseColor(color));
	}

	public int getCheckBox_CheckMarkColor_focused_enabled_lo(String flavor) {
		Integer color = mCheckBox_CheckMarkColor_focused_enabled_lo.get(flavor);
		if (color == null) {
			color = mCheckBox_CheckMarkColor_focused_enabled_lo.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_CheckMarkColor_focused_enabled_lo(String flavor, String color) {
		mCheckBox_CheckMarkColor_focused_enabled_lo.put(flavor,
				parseColor(color));
	}

	public int getCheckBox_CheckMarkColor_focused_notenabled_hi(String flavor) {
		Integer color = mCheckBox_CheckMarkColor_focused_notenabled_hi.get(flavor);
		if (color == null) {
			color = mCheckBox_CheckMarkColor_focused_notenabled_hi.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_CheckMarkColor_focused_notenabled_hi(String flavor, String color) {
		mCheckBox_CheckMarkColor_focused_notenabled_hi.put(flavor,
				parseColor(color));
	}

	public int getCheckBox_CheckMarkColor_focused_notenabled_lo(String flavor) {
		Integer color = mCheckBox_CheckMarkColor_focused_notenabled_lo.get(flavor);
		if (color == null) {
			color = mCheckBox_CheckMarkColor_focused_notenabled_lo.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_CheckMarkColor_focused_notenabled_lo(String flavor, String color) {
		mCheckBox_CheckMarkColor_focused_notenabled_lo.put(flavor,
				parseColor(color));
	}

	public int getCheckBox_BaseColor_pressed_checked(String flavor) {
		Integer color = mCheckBox_BaseColor_pressed_checked.get(flavor);
		if (color == null) {
			color = mCheckBox_BaseColor_pressed_checked.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_BaseColor_pressed_checked(String flavor, String color) {
		mCheckBox_BaseColor_pressed_checked.put(flavor, parseColor(color));
	}

	public int getCheckBox_FocusColor_focused_enabled(String flavor) {
		Integer color = mCheckBox_FocusColor_focused_enabled.get(flavor);
		if (color == null) {
			color = mCheckBox_FocusColor_focused_enabled.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_FocusColor_focused_enabled(String flavor, String color) {
		mCheckBox_FocusColor_focused_enabled.put(flavor, parseColor(color));
	}

	// The pressed focus color shares its storage with the focused one.
	public int getCheckBox_FocusColor_pressed_enabled(String flavor) {
		// Reads the same entry as getCheckBox_FocusColor_focused_enabled, so the two getters
		// return equal values for every flavor, including through the "Default" fallback.
		Integer color = mCheckBox_FocusColor_focused_enabled.get(flavor);
		if (color == null) {
			color = mCheckBox_FocusColor_focused_enabled.get("Default");
		}
		return color.intValue();
	}

	/**
	 * Writing here also replaces the value getCheckBox_FocusColor_focused_enabled returns for this
	 * flavor, because both setters put into the same map.
	 */
	public void setCheckBox_FocusColor_pressed_enabled(String flavor, String color) {
		mCheckBox_FocusColor_focused_enabled.put(flavor, parseColor(color));
	}

	/**
	 * Unlike the enabled focus color, this one has no pressed alias, so only this setter changes
	 * it.
	 */
	public int getCheckBox_FocusColor_focused_notenabled(String flavor) {
		Integer color = mCheckBox_FocusColor_focused_notenabled.get(flavor);
		if (color == null) {
			color = mCheckBox_FocusColor_focused_notenabled.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_FocusColor_focused_notenabled(String flavor, String color) {
		mCheckBox_FocusColor_focused_notenabled.put(flavor, parseColor(color));
	}

	public int getCheckBox_CheckMarkColor_pressed_hi(String flavor) {
		Integer color = mCheckBox_CheckMarkColor_pressed_hi.get(flavor);
		if (color == null) {
			color = mCheckBox_CheckMarkColor_pressed_hi.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_CheckMarkColor_pressed_hi(String flavor, String color) {
		mCheckBox_CheckMarkColor_pressed_hi.put(flavor, parseColor(color));
	}

	public int getCheckBox_CheckMarkColor_pressed_lo(String flavor) {
		Integer color = mCheckBox_CheckMarkColor_pressed_lo.get(flavor);
		if (color == null) {
			color = mCheckBox_CheckMarkColor_pressed_lo.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_CheckMarkColor_pressed_lo(String flavor, String color) {
		mCheckBox_CheckMarkColor_pressed_lo.put(flavor, parseColor(color));
	}
}
