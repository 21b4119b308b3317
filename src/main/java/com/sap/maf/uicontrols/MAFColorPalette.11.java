package com.sap.maf.uicontrols;

import java.util.HashMap;
import java.util.Map;

/**
 * Class used to define all colors used in
 * MAF UI controls. Colors defined in this class
 * will be available for all MAF UI controls
 * 
 */
public class MAFColorPalette {
	
	/**
	 * Every map starts empty and is filled only through its setter, so on a new palette each
	 * getter throws until a value is stored for the flavor or for "Default".
	 */
	private Map<String, Integer> mSpinnerTriangleColor_focused_notenabled = new HashMap<String, Integer>();
	public void setSpinnerTriangleColor_focused_notenabled(String flavor, String color) {
		// The string goes through parseColor when it is stored, not when it is read. Storing the
		// same flavor again replaces the earlier value.
		mSpinnerTriangleColor_focused_notenabled.put(flavor, parseColor(color));
	}
	
	/**
	 * This map is read with a fallback to the "Default" key. A "Default" entry is what keeps
	 * lookups for flavors that were never stored from failing.
	 */
	private Map<String, Integer> mSpinnerFillColor_focused_notenabled = new HashMap<String, Integer>();
	
	/**
	 * 
	 * Get spinner fill color in focused but not enabled state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getSpinnerFillColor_focused_notenabled(String flavor) {
		// An exact entry for the flavor always wins over "Default", even when both are stored.
		Integer color = mSpinnerFillColor_focused_notenabled.get(flavor);
		// HashMap accepts a null key, so a null flavor is looked up as its own entry and falls
		// back like any other flavor that has no entry.
		if (color == null) {
			// There is only one level of fallback, straight to the literal key "Default". It is
			// matched case-sensitively, so an entry stored as "default" is never used here.
			color = mSpinnerFillColor_focused_notenabled.get("Default");
		}
		// The return type is int, so the Integer is unboxed here. If neither the flavor nor
		// "Default" is stored, this throws NullPointerException instead of returning a color.
		return color;
	}

	/**
	 * Storing under the flavor "Default" sets the fallback that every flavor without its own entry
	 * reads.
	 */
	public void setSpinnerFillColor_focused_notenabled(String flavor, String color) {
		mSpinnerFillColor_focused_notenabled.put(flavor, parseColor(color));
	}

	/**
	 * Each radio button attribute has its own map, so a flavor may override only some attributes
	 * and inherit the rest from "Default", one attribute at a time.
	 */
	private Map<String, Integer> mRadioButton_BaseColor_pressed_checked = new HashMap<String, Integer>();

	/**
	 * Get unit type color in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_BaseColor_pressed_checked(String flavor) {
		// Same lookup as the spinner fill color: the exact flavor first, then "Default".
		Integer color = mRadioButton_BaseColor_pressed_checked.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_pressed_checked.get("Default");
		}
		// Unboxing throws NullPointerException when both lookups miss. Callers need a "Default"
		// entry for this attribute.
		return color;
	}

	/**
	 * Set unit type color in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_BaseColor_pressed_checked(String flavor, String color) {
		// The setter stores the value that parseColor returns for the string, so later reads do no
		// parsing.
		mRadioButton_BaseColor_pressed_checked.put(flavor, parseColor(color));
	}

	/**
	 * This map is keyed and looked up independently of the base color map. Setting one never fills
	 * the other.
	 */
	private Map<String, Integer> mRadioButton_FocusColor_pressed_checked = new HashMap<String, Integer>();

	/**
	 * Get border color of the outer focus ring in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_FocusColor_pressed_checked(String flavor) {
		Integer color = mRadioButton_FocusColor_pressed_checked.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_pressed_checked.get("Default");
		}
		// This throws NullPointerException if neither the flavor nor "Default" has a focus color.
		return color;
	}


	/**
	 * Set border color of the outer focus ring in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_FocusColor_pressed_checked(String flavor, String color) {
		// Storing under "Default" makes this the focus color for every flavor without its own
		// entry.
		mRadioButton_FocusColor_pressed_checked.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterColor_pressed_checked = new HashMap<String, Integer>();

	/**
	 * Get color of the center dot in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterColor_pressed_checked(String flavor) {
		Integer color = mRadioButton_CenterColor_pressed_checked.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterColor_pressed_checked.get("Default");
		}
		// This unboxes like the other getters and fails when no "Default" center color is stored.
		return color;
	}

	/**
	 * Set color of the center dot in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterColor_pressed_checked(String flavor, String color) {
		mRadioButton_CenterColor_pressed_checked.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterBorderColor_pressed_checked = new HashMap<String, Integer>();

	/**
	 * Get color of the center dot border in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterBorderColor_pressed_checked(String flavor) {
		Integer color = mRadioButton_CenterBorderColor_pressed_checked.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_pressed_checked.get("Default");
		}
		// This unboxes like the other getters and fails when no "Default" center border color is
		// stored.
		return color;
	}

	/**
	 * Set color of the center dot border in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterBorderColor_pressed_checked(String flavor, String color) {
		mRadioButton_CenterBorderColor_pressed_checked.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterHighlight_pressed_checked = new HashMap<String, Integer>();

	/**
	 * Get color of the center dot highlight in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterHighlight_pressed_checked(String flavor) {
		Integer color = mRadioButton_CenterHighlight_pressed_checked.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_pressed_checked.get("Default");
		}
		// This unboxes like the other getters and fails when no "Default" highlight is stored.
		return color;
	}

	/**
	 * Set color of the center dot highlight in Selected-Pressed state.
	 * 
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterHighlight_pressed_checked(String flavor, String color) {
		mRadioButton_CenterHighlight_pressed_checked.put(flavor, parseColor(color));
	}


	/**
	 * The setter takes a primitive boolean, so no stored value is ever null. A null from get only
	 * means the key is absent.
	 */
	private Map<String, Boolean> mRadioButton_FocusFilled_pressed_checked = new HashMap<String, Boolean>();
	/**
	 * True if inside of outer focus ring should be filled in Selected-Pressed state 
	 * by color defined in getRadioButton_FocusColor_pressed_checked method
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public boolean isRadioButton_FocusFilled_pressed_checked(String flavor) {
		// The local is named color but holds the fill flag. It follows the same
		// flavor-then-"Default" fallback as the color maps.
		Boolean color = mRadioButton_FocusFilled_pressed_checked.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusFilled_pressed_checked.get("Default");
		}
		// Unboxing to boolean throws NullPointerException when neither key is stored. A missing
		// flag does not count as false.
		return color;
	}

	/**

	 * Set if inside of outer focus ring should be filled in Selected-Pressed state 
	 * by color defined in getRadioButton_FocusColor_pressed_checked method
	 * 
	 * 
	 * @param flavor
	 * @param fill
	 */
	public void setRadioButton_FocusFilled_pressed_checked(String flavor, boolean fill) {
		// The boolean is boxed on put, which keeps every stored entry non-null.
		mRadioButton_FocusFilled_pressed_checked.put(flavor, fill);
	}

	////////////// unselected pressed

	private Map<String, Integer> mRadioButton_BaseColor_pressed_notchecked = new HashMap<String, Integer>();
	/**
	 * 
	 * Get border color of a circle in UnSelected-Pressed state
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_BaseColor_pressed_notchecked(String flavor) {
		// The exact flavor is tried first, then the "Default" entry of this unselected-pressed map
		// only. The selected-pressed maps are never consulted.
		Integer color = mRadioButton_BaseColor_pressed_notchecked.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_pressed_notchecked.get("Default");
		}
		// This throws NullPointerException if this attribute has no entry for the flavor and none
		// for "Default".
		return color;
	}
	/**
	 * 
	 * Set border color of a circle in UnSelected-Pressed state
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_BaseColor_pressed_notchecked(String flavor, String color) {
		mRadioButton_BaseColor_pressed_notchecked.put(flavor, parseColor(color));
	}

	/**
	 * Getter and setter follow the same pattern as the other focus color maps, with a "Default"
	 * fallback on read.
	 */
	private Map<String, Integer> mRadioButton_FocusColor_pressed_notchecked = new HashMap<String, Integer>();
	
	public int getRadioButton_FocusColor_pressed_notchecked(String flavor) {
		Integer color = mRadioButton_FocusColor_pressed_notchecked.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_pressed_notchecked.get("Default");
		}
		// The int return unboxes here, so a missing "Default" fails at this point.
		return color;
	}

	public void setRadioButton_FocusColor_pressed_notchecked(String flavor, String color) {
		// The color string is converted once here, and a repeat call for the same flavor
		// overwrites it.
		mRadioButton_FocusColor_pressed_notchecked.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterColor_pressed_notchecked = new HashMap<String, Integer>();
	/**
	 * 
	 * Get color of the center dot in UnSelected-Pressed state
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterColor_pressed_notchecked(String flavor) {
		Integer color = mRadioButton_CenterColor_pressed_notchecked.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterColor_pressed_notchecked.get("Default");
		}
		return color;
	}
	/**
	 * 
	 * Set color of the center dot in UnSelected-Pressed state
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterColor_pressed_notchecked(String flavor, String color) {
		mRadioButton_CenterColor_pressed_notchecked.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterBorderColor_pressed_notchecked = new HashMap<String, Integer>();
	/**
	 * 
	 * Get color of the center dot border in UnSelected-Pressed state
	 *  
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterBorderColor_pressed_notchecked(String flavor) {
		Integer color = mRadioButton_CenterBorderColor_pressed_notchecked.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_pressed_notchecked.get("Default");
		}
		return color;
	}
	/**
	 * 
	 * Set color of the center dot border in UnSelected-Pressed state
	 *  
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterBorderColor_pressed_notchecked(String flavor, String color) {
		mRadioButton_CenterBorderColor_pressed_notchecked.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterHighlight_pressed_notchecked = new HashMap<String, Integer>();
	/**
	 * 
	 * Get color of the center dot highlight in UnSelected-Pressed state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterHighlight_pressed_notchecked(String flavor) {
		Integer color = mRadioButton_CenterHighlight_pressed_notchecked.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_pressed_notchecked.get("Default");
		}
		return color;
	}
	/**
	 * 
	 * Set color of the center dot highlight in UnSelected-Pressed state.
	 * 
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterHighlight_pressed_notchecked(String flavor, String color) {
		mRadioButton_CenterHighlight_pressed_notchecked.put(flavor, parseColor(color));
	}


	private Map<String, Boolean> mRadioButton_FocusFilled_pressed_notchecked = new HashMap<String, Boolean>();
	/**
	 * True if inside of outer focus ring should be filled in UnSelected-Pressed state 
	 * by color defined in getRadioButton_FocusColor_pressed_notchecked method
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public boolean isRadioButton_FocusFilled_pressed_notchecked(String flavor) {
		// The fill flag uses the same fallback. A miss on both keys throws on unboxing rather than
		// yielding false.
		Boolean color = mRadioButton_FocusFilled_pressed_notchecked.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusFilled_pressed_notchecked.get("Default");
		}
		return color;
	}

	/**

	 * Set if inside of outer focus ring should be filled in UnSelected-Pressed state 
	 * by color defined in getRadioButton_FocusColor_pressed_notchecked method
	 * 
	 * 
	 * @param flavor
	 * @param fill
	 */
	public void setRadioButton_FocusFilled_pressed_notchecked(String flavor, boolean fill) {
		// Storing false explicitly for a flavor overrides a true "Default". Leaving the flavor
		// unset inherits "Default" instead.
		mRadioButton_FocusFilled_pressed_notchecked.put(flavor, fill);
	}

	//////////////SELECTED FOCUSED ENABLED
	private Map<String, Integer> mRadioButton_BaseColor_checked_focused_enabled = new HashMap<String, Integer>();
	
	/**
	 * 
	 * Get color of a circle in Selected-Focused Enabled state
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_BaseColor_checked_focused_enabled(String flavor) {
		// Focused-enabled maps are separate from the pressed maps, so each state needs its own
		// "Default" entry.
		Integer color = mRadioButton_BaseColor_checked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_checked_focused_enabled.get("Default");
		}
		// This throws NullPointerException when the flavor and "Default" are both absent from this
		// map.
		return color;
	}
	/**
	 * 
	 * set color of a circle in Selected-Focused Enabled state
	 * 
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_BaseColor_checked_focused_enabled(String flavor, String color) {
		mRadioButton_BaseColor_checked_focused_enabled.put(flavor, parseColor(color));
	}
	
	private Map<String, Integer> mRadioButton_FocusColor_checked_focused_enabled = new HashMap<String, Integer>();
	/**
	 * Get border color of the outer focus ring in Selected-Focused Enabled state.
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_FocusColor_checked_focused_enabled(String flavor) {
		Integer color = mRadioButton_FocusColor_checked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_checked_focused_enabled.get("Default");
		}
		return color;
	}
	
	/**
	 * Set border color of the outer focus ring in Selected-Focused Enabled state.
	 * 
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_FocusColor_checked_focused_enabled(String flavor, String color) {
		mRadioButton_FocusColor_checked_focused_enabled.put(flavor, parseColor(color));
	}
	
	private Map<String, Integer> mRadioButton_CenterColor_checked_focused_enabled = new HashMap<String, Integer>();
	/**
	 * Get color of the center dot in Selected-Focused Enabled state.
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterColor_checked_focused_enabled(String flavor) {
		Integer color = mRadioButton_CenterColor_checked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterColor_checked_focused_enabled.get("Default");
		}
		return color;
	}
	/**
	 * Set color of the center dot in Selected-Focused Enabled state.
	 * 
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterColor_checked_focused_enabled(String flavor, String color) {
		mRadioButton_CenterColor_checked_focused_enabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_focused_enabled = new HashMap<String, Integer>();
	/**
	 * Get color of the center dot border in Selected-Focused Enabled state.
	 *  
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterBorderColor_checked_focused_enabled(String flavor) {
		Integer color = mRadioButton_CenterBorderColor_checked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_checked_focused_enabled.get("Default");
		}
		return color;
	}
	/**
	 * Set color of the center dot border in Selected-Focused Enabled state.
	 * 
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterBorderColor_checked_focused_enabled(String flavor, String color) {
		mRadioButton_CenterBorderColor_checked_focused_enabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterHighlight_checked_focused_enabled = new HashMap<String, Integer>();
	/**
	 * Get color of the center dot highlight in Selected-Focused Enabled state.
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterHighlight_checked_focused_enabled(String flavor) {
		Integer color = mRadioButton_CenterHighlight_checked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_checked_focused_enabled.get("Default");
		}
		return color;
	}
	/**
	 * Set color of the center dot highlight in Selected-Focused Enabled state.
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterHighlight_checked_focused_enabled(String flavor, String color) {
		mRadioButton_CenterHighlight_checked_focused_enabled.put(flavor, parseColor(color));
	}


	private Map<String, Boolean> mRadioButton_FocusFilled_checked_focused_enabled = new HashMap<String, Boolean>();
	
	/**
	 * Get if inside of outer focus ring should be filled in Selected-Focused Enabled state 
	 * by color defined in getRadioButton_FocusColor_checked_focused_enabled method
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public boolean isRadioButton_FocusFilled_checked_focused_enabled(String flavor) {
		// The local is named color but holds the fill flag. The lookup order is the same as for
		// the colors.
		Boolean color = mRadioButton_FocusFilled_checked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusFilled_checked_focused_enabled.get("Default");
		}
		// Unboxing fails when neither key is stored. There is no implicit false.
		return color;
	}

	/**
	 * Set if inside of outer focus ring should be filled in Selected-Focused Enabled state 
	 * by color defined in getRadioButton_FocusColor_checked_focused_enabled method
	 * 
	 * @param flavor
	 * @param fill
	 */
	public void setRadioButton_FocusFilled_checked_focused_enabled(String flavor, boolean fill) {
		// The primitive is boxed, so a stored entry is never null.
		mRadioButton_FocusFilled_checked_focused_enabled.put(flavor, fill);
	}

	//////////////SELECTED FOCUSED Non - ENABLED
	private Map<String, Integer> mRadioButton_BaseColor_checked_focused_notenabled = new HashMap<String, Integer>();
	/**
	 * The fallback goes only to this map's own "Default" entry. It does not fall through to the
	 * focused-enabled maps.
	 */
	public int getRadioButton_BaseColor_checked_focused_notenabled(String flavor) {
		Integer color = mRadioButton_BaseColor_checked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_checked_focused_notenabled.get("Default");
		}
		// This throws NullPointerException when no entry exists for the flavor or for "Default".
		return color;
	}
	/**
	 * A value stored under "Default" here covers every flavor in the focused, not-enabled, checked
	 * state.
	 */
	public void setRadioButton_BaseColor_checked_focused_notenabled(String flavor, String color) {
		mRadioButton_BaseColor_checked_focused_notenabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_FocusColor_checked_focused_notenabled = new HashMap<String, Integer>();
	
	/**
	 * The focus color uses the same lookup: the exact flavor first, then "Default".
	 */
	public int getRadioButton_FocusColor_checked_focused_notenabled(String flavor) {
		Integer color = mRadioButton_FocusColor_checked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_checked_focused_notenabled.get("Default");
		}
		return color;
	}

	public void setRadioButton_FocusColor_checked_focused_notenabled(String flavor, String color) {
		mRadioButton_FocusColor_checked_focused_notenabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterColor_checked_focused_notenabled = new HashMap<String, Integer>();
	/**
	 * 
	 * Get color of the center dot in Selected-Focused Non-Enabled state.
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterColor_checked_focused_notenabled(String flavor) {
		Integer color = mRadioButton_CenterColor_checked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterColor_checked_focused_notenabled.get("Default");
		}
		return color;
	}
	/**
	 * 
	 * Set color of the center dot in Selected-Focused Non-Enabled state.
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterColor_checked_focused_notenabled(String flavor, String color) {
		mRadioButton_CenterColor_checked_focused_notenabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_focused_notenabled = new HashMap<String, Integer>();
	
	/**
	 * The center border color is resolved per flavor, then from "Default". It fails on unboxing if
	 * both are missing.
	 */
	public int getRadioButton_CenterBorderColor_checked_focused_notenabled(String flavor) {
		Integer color = mRadioButton_CenterBorderColor_checked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_checked_focused_notenabled.get("Default");
		}
		return color;
	}
	
	public void setRadioButton_CenterBorderColor_checked_focused_notenabled(String flavor, String color) {
		mRadioButton_CenterBorderColor_checked_focused_notenabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterHighlight_checked_focused_notenabled = new HashMap<String, Integer>();
	
	/**
	 * The highlight is resolved per flavor, then from "Default". It fails on unboxing if both are
	 * missing.
	 */
	public int getRadioButton_CenterHighlight_checked_focused_notenabled(String flavor) {
		Integer color = mRadioButton_CenterHighlight_checked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_checked_focused_notenabled.get("Default");
		}
		return color;
	}
	
	public void setRadioButton_CenterHighlight_checked_focused_notenabled(String flavor, String color) {
		mRadioButton_CenterHighlight_checked_focused_notenabled.put(flavor, parseColor(color));
	}


	private Map<String, Boolean> mRadioButton_FocusFilled_checked_focused_notenabled = new HashMap<String, Boolean>();
	
	/**
	 * The local is named color but holds the fill flag. Unboxing throws when both keys are absent.
	 */
	public boolean isRadioButton_FocusFilled_checked_focused_notenabled(String flavor) {
		Boolean color = mRadioButton_FocusFilled_checked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusFilled_checked_focused_notenabled.get("Default");
		}
		return color;
	}

	
	/**
	 * An explicit false stored here overrides "Default" for that flavor.
	 */
	public void setRadioButton_FocusFilled_checked_focused_notenabled(String flavor, boolean fill) {
		mRadioButton_FocusFilled_checked_focused_notenabled.put(flavor, fill);
	}

	//////////////UNSELECTED FOCUSED Non - ENABLED
	private Map<String, Integer> mRadioButton_BaseColor_notchecked_focused_notenabled = new HashMap<String, Integer>();
	/**
	 * The unchecked focused not-enabled maps have their own "Default" entries, independent of the
	 * checked ones.
	 */
	public int getRadioButton_BaseColor_notchecked_focused_notenabled(String flavor) {
		Integer color = mRadioButton_BaseColor_notchecked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_notchecked_focused_notenabled.get("Default");
		}
		// This throws NullPointerException unless the flavor or "Default" is stored.
		return color;
	}
	public void setRadioButton_BaseColor_notchecked_focused_notenabled(String flavor, String color) {
		mRadioButton_BaseColor_notchecked_focused_notenabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_FocusColor_notchecked_focused_notenabled = new HashMap<String, Integer>();

	/**
	 * This uses the same lookup and failure rule as the other focus color getters.
	 */
	public int getRadioButton_FocusColor_notchecked_focused_notenabled(String flavor) {
		Integer color = mRadioButton_FocusColor_notchecked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_notchecked_focused_notenabled.get("Default");
		}
		return color;
	}
	public void setRadioButton_FocusColor_notchecked_focused_notenabled(String flavor, String color) {
		mRadioButton_FocusColor_notchecked_focused_notenabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterColor_notchecked_focused_notenabled = new HashMap<String, Integer>();

	/**
	 * This falls back to "Default" when the flavor has no center color here.
	 */
	public int getRadioButton_CenterColor_notchecked_focused_notenabled(String flavor) {
		Integer color = mRadioButton_CenterColor_notchecked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterColor_notchecked_focused_notenabled.get("Default");
		}
		return color;
	}
	
	public void setRadioButton_CenterColor_notchecked_focused_notenabled(String flavor, String color) {
		mRadioButton_CenterColor_notchecked_focused_notenabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterBorderColor_notchecked_focused_notenabled = new HashMap<String, Integer>();
	/**
	 * This falls back to "Default" and fails on unboxing if that is missing too.
	 */
	public int getRadioButton_CenterBorderColor_notchecked_focused_notenabled(String flavor) {
		Integer color = mRadioButton_CenterBorderColor_notchecked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_notchecked_focused_notenabled.get("Default");
		}
		return color;
	}

	public void setRadioButton_CenterBorderColor_notchecked_focused_notenabled(String flavor, String color) {
		mRadioButton_CenterBorderColor_notchecked_focused_notenabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterHighlight_notchecked_focused_notenabled = new HashMap<String, Integer>();
	/**
	 * This falls back to "Default" and fails on unboxing if that is missing too.
	 */
	public int getRadioButton_CenterHighlight_notchecked_focused_notenabled(String flavor) {
		Integer color = mRadioButton_CenterHighlight_notchecked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_notchecked_focused_notenabled.get("Default");
		}
		return color;
	}
	public void setRadioButton_CenterHighlight_notchecked_focused_notenabled(String flavor, String color) {
		mRadioButton_CenterHighlight_notchecked_focused_notenabled.put(flavor, parseColor(color));
	}


	private Map<String, Boolean> mRadioButton_FocusFilled_notchecked_focused_notenabled = new HashMap<String, Boolean>();

	/**
	 * The local is named color but holds the fill flag. There is no implicit false when both keys
	 * are absent.
	 */
	public boolean isRadioButton_FocusFilled_notchecked_focused_notenabled(String flavor) {
		Boolean color = mRadioButton_FocusFilled_notchecked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusFilled_notchecked_focused_notenabled.get("Default");
		}
		return color;
	}

	/**
	 * Boxing on put means entries stored here are never null.
	 */
	public void setRadioButton_FocusFilled_notchecked_focused_notenabled(String flavor, boolean fill) {
		mRadioButton_FocusFilled_notchecked_focused_notenabled.put(flavor, fill);
	}

	private Map<String, Integer> mRadioButton_BaseColor_notchecked_focused_enabled = new HashMap<String, Integer>();
	/**
	 * 
	 * @return color of a base circle in Unselected-Focused Enabled state
	 */
	public int getRadioButton_BaseColor_notchecked_focused_enabled(String flavor) {
		// The unchecked focused-enabled base color is looked up in its own map, first for the
		// flavor, then for "Default".
		Integer color = mRadioButton_BaseColor_notchecked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_notchecked_focused_enabled.get("Default");
		}
		// This throws NullPointerException when neither key is stored.
		return color;
	}
	/**
	 * 
	 * Set color of a base circle in Unselected-Focused Enabled state
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_BaseColor_notchecked_focused_enabled(String flavor, String color) {
		mRadioButton_BaseColor_notchecked_focused_enabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_FocusColor_notchecked_focused_enabled = new HashMap<String, Integer>();
	/**
	 * 
	 * Get border color of outside focus ring in Unselected-Focused-Enabled state
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_FocusColor_notchecked_focused_enabled(String flavor) {
		// The exact flavor wins, otherwise "Default" is used. If both are missing, unboxing fails.
		Integer color = mRadioButton_FocusColor_notchecked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_notchecked_focused_enabled.get("Default");
		}
		return color;
	}
	/**
	 * 
	 * Set border color of outside focus ring in Unselected-Focused-Enabled state
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_FocusColor_notchecked_focused_enabled(String flavor, String color) {
		mRadioButton_FocusColor_notchecked_focused_enabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterColor_notchecked_focused_enabled = new HashMap<String, Integer>();
	/**
	 * 
	 * Get color of a center dot in Unselected-focused-enabled state
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterColor_notchecked_focused_enabled(String flavor) {
		// The center color falls back to this map's "Default" entry only.
		Integer color = mRadioButton_CenterColor_notchecked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterColor_notchecked_focused_enabled.get("Default");
		}
		return color;
	}
	
	/**
	 * 
	 * Set color of a center dot in Unselected-focused-enabled state
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterColor_notchecked_focused_enabled(String flavor, String color) {
		mRadioButton_CenterColor_notchecked_focused_enabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterBorderColor_notchecked_focused_enabled = new HashMap<String, Integer>();
	/**
	 * 
	 * Get color of a center dot border in Unselected-focused-enabled state
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterBorderColor_notchecked_focused_enabled(String flavor) {
		// The center border falls back to this map's "Default" entry only.
		Integer color = mRadioButton_CenterBorderColor_notchecked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_notchecked_focused_enabled.get("Default");
		}
		return color;
	}
	
	/**
	 * 
	 * Set color of a center dot border in Unselected-focused-enabled state
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterBorderColor_notchecked_focused_enabled(String flavor, String color) {
		mRadioButton_CenterBorderColor_notchecked_focused_enabled.put(flavor, parseColor(color));
	}

	private Map<String, Integer> mRadioButton_CenterHighlight_notchecked_focused_enabled = new HashMap<String, Integer>();
	/**
	 * 
	 * Get color of a center dot highlight in Unselected-focused-enabled state
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterHighlight_notchecked_focused_enabled(String flavor) {
		// The highlight falls back to this map's "Default" entry only.
		Integer color = mRadioButton_CenterHighlight_notchecked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_notchecked_focused_enabled.get("Default");
		}
		return color;
	}
	/**
	 * 
	 * Set color of a center dot highlight in Unselected-focused-enabled state
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_CenterHighlight_notchecked_focused_enabled(String flavor, String color) {
		mRadioButton_CenterHighlight_notchecked_focused_enabled.put(flavor, parseColor(color));
	}


	private Map<String, Boolean> mRadioButton_FocusFilled_notchecked_focused_enabled = new HashMap<String, Boolean>();

	/**
	 * The local is named color but holds the fill flag. A miss on both the flavor and "Default"
	 * throws rather than returning false.
	 */
	public boolean isRadioButton_FocusFilled_notchecked_focused_enabled(String flavor) {
		Boolean color = mRadioButton_FocusFilled_notchecked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusFilled_notchecked_focused_enabled.get("Default");
		}
		return color;
	}

	/**
	 * Storing under "Default" sets the fill flag for every flavor without its own entry in this
	 * state.
	 */
	public void setRadioButton_FocusFilled_notchecked_focused_enabled(String flavor, boolean fill) {
		mRadioButton_FocusFilled_notchecked_focused_enabled.put(flavor, fill);
	}

	
}
