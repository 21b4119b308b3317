package com.sap.maf.uicontrols;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds style values for the radio button and drop-down controls, one map per control state and
 * drawn part. Each map is keyed by flavour name, so several flavours can coexist and a later put
 * for the same flavour replaces the earlier value.
 */
public class MAFColorPalette {

	/**
	 * These five maps are filled from the "checked_pressed" block. The field names put "pressed"
	 * first, the reverse of the property key.
	 */
	private Map<String, Integer> mRadioButton_BaseColor_pressed_checked = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_pressed_checked = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_pressed_checked = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_pressed_checked = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_pressed_checked = new HashMap<String, Integer>();

	/**
	 * These five maps are filled from the "notchecked_pressed" block.
	 */
	private Map<String, Integer> mRadioButton_BaseColor_pressed_notchecked = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_pressed_notchecked = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_pressed_notchecked = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_pressed_notchecked = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_pressed_notchecked = new HashMap<String, Integer>();

	private Map<String, Integer> mRadioButton_BaseColor_checked_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_checked_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_checked_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_checked_focused_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mRadioButton_BaseColor_checked_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_checked_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_checked_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_checked_focused_notenabled = new HashMap<String, Integer>();

	private Map<String, Integer> mRadioButton_BaseColor_notchecked_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_notchecked_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_notchecked_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_notchecked_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_notchecked_focused_notenabled = new HashMap<String, Integer>();

	/**
	 * Only two maps exist for this state because the parser reads only "background" and "border"
	 * for it.
	 */
	private Map<String, Integer> mRadioButton_BaseColor_notchecked_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_notchecked_focused_enabled = new HashMap<String, Integer>();

	/**
	 * Only "background" is read for this state, so there is no border, center or highlight map.
	 */
	private Map<String, Integer> mRadioButton_BaseColor_notchecked_notfocused_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mRadioButton_BaseColor_notchecked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_notchecked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_notchecked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_notchecked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_notchecked_notfocused_notenabled = new HashMap<String, Integer>();

	private Map<String, Integer> mRadioButton_BaseColor_checked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_checked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_checked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_checked_notfocused_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mRadioButton_BaseColor_checked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_checked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_checked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_checked_notfocused_notenabled = new HashMap<String, Integer>();

	/**
	 * Filled from "foreground" in the "independent" block. This value does not depend on state.
	 */
	private Map<String, Integer> mRadioButton_FontColor = new HashMap<String, Integer>();

	/**
	 * Copies radio button settings into the per-state maps under the flavour taken from tType.
	 * Outer keys name a state, for example "checked_focused_enabled". Inner keys name a part:
	 * background, border, hintcolor, solidcolor or bg_top_shadow. Both levels are matched
	 * case-insensitively, and unknown keys are skipped without error.
	 */
	private void processRadioButtonProperties(String tType,
											  HashMap<String, HashMap<String, String>> radioButtonProperties) {
		String key;
		Iterator<String> keys = radioButtonProperties.keySet().iterator();
		// Every value stored by this call goes under this one flavour. With no flavour it goes
		// under "Default", so two calls without a flavour overwrite each other's entries.
		String flavour = getParts(tType)[1];
		// Fall back to the default flavour when none is given
		if (flavour == null)
			flavour = "Default";

		// HashMap iteration order is unspecified. If two outer keys differ only in case, for
		// example "Checked_Pressed" and "checked_pressed", both feed the same maps and either one
		// may end up stored.
		while (keys.hasNext()) {
			key = keys.next();
			// Each inner map must be non-null, because keySet() is called on it directly.
			HashMap<String, String> value = radioButtonProperties.get(key);
			Iterator<String> subkeys = value.keySet().iterator();
			// Each branch copies only the parts listed inside it. A part that is absent from the
			// input keeps whatever value the map already held for this flavour.
			if (key.equalsIgnoreCase("checked_focused_enabled")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called BaseColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mRadioButton_BaseColor_checked_focused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// border Key (called FocusColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("border")) {
						mRadioButton_FocusColor_checked_focused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// hintcolor Key (called CenterColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("hintcolor")) {
						mRadioButton_CenterColor_checked_focused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// solidcolor Key (called CenterBorderColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mRadioButton_CenterBorderColor_checked_focused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// bg_top_shadow Key (called CenterHighlight as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("bg_top_shadow")) {
						mRadioButton_CenterHighlight_checked_focused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("notchecked_focused_enabled")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called BaseColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mRadioButton_BaseColor_notchecked_focused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// border Key (called FocusColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("border")) {
						mRadioButton_FocusColor_notchecked_focused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("checked_focused_notenabled")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called BaseColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mRadioButton_BaseColor_checked_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// border Key (called FocusColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("border")) {
						mRadioButton_FocusColor_checked_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// hintColor Key (called CenterColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("hintcolor")) {
						mRadioButton_CenterColor_checked_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// solidColor Key (called CenterBorderColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mRadioButton_CenterBorderColor_checked_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// bg_top_shadow Key (called CenterHighlight as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("bg_top_shadow")) {
						mRadioButton_CenterHighlight_checked_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("notchecked_focused_notenabled")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called BaseColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mRadioButton_BaseColor_notchecked_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// border Key (called FocusColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("border")) {
						mRadioButton_FocusColor_notchecked_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// hintcolor Key (called CenterColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("hintcolor")) {
						mRadioButton_CenterColor_notchecked_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// solidcolor Key (called CenterBorderColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mRadioButton_CenterBorderColor_notchecked_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// bg_top_shadow Key (called CenterHighlight as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("bg_top_shadow")) {
						mRadioButton_CenterHighlight_notchecked_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("checked_notfocused_enabled")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called BaseColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mRadioButton_BaseColor_checked_notfocused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// border Key (called FocusColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("border")) {
						mRadioButton_FocusColor_checked_notfocused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// hintColor Key (called CenterColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("hintcolor")) {
						mRadioButton_CenterColor_checked_notfocused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// solidColor Key (called CenterBorderColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mRadioButton_CenterBorderColor_checked_notfocused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// bg_top_shadow Key (called CenterHighlight as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("bg_top_shadow")) {
						mRadioButton_CenterHighlight_checked_notfocused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("notchecked_notfocused_enabled")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called BaseColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mRadioButton_BaseColor_notchecked_notfocused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("checked_notfocused_notenabled")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called BaseColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mRadioButton_BaseColor_checked_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// border Key (called FocusColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("border")) {
						mRadioButton_FocusColor_checked_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// hintColor Key (called CenterColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("hintcolor")) {
						mRadioButton_CenterColor_checked_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// solidcolor Key (called CenterBorderColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mRadioButton_CenterBorderColor_checked_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// bg_top_shadow Key (called CenterHighlight as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("bg_top_shadow")) {
						mRadioButton_CenterHighlight_checked_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("notchecked_notfocused_notenabled")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called BaseColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mRadioButton_BaseColor_notchecked_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// border Key (called FocusColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("border")) {
						mRadioButton_FocusColor_notchecked_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// hintcolor Key (called CenterColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("hintcolor")) {
						mRadioButton_CenterColor_notchecked_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// solidcolor Key (called CenterBorderColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mRadioButton_CenterBorderColor_notchecked_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// bg_top_shadow Key (called CenterHighlight as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("bg_top_shadow")) {
						mRadioButton_CenterHighlight_notchecked_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("checked_pressed")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called BaseColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mRadioButton_BaseColor_pressed_checked.put(flavour, parseColor(value.get(subkey)));
					}
					// border Key (called FocusColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("border")) {
						mRadioButton_FocusColor_pressed_checked.put(flavour, parseColor(value.get(subkey)));
					}
					// hintcolor Key (called CenterColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("hintcolor")) {
						mRadioButton_CenterColor_pressed_checked.put(flavour, parseColor(value.get(subkey)));
					}
					// solidcolor Key (called CenterBorderColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mRadioButton_CenterBorderColor_pressed_checked.put(flavour, parseColor(value.get(subkey)));
					}
					// bg_top_shadow Key (called CenterHighlight as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("bg_top_shadow")) {
						mRadioButton_CenterHighlight_pressed_checked.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("notchecked_pressed")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called BaseColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mRadioButton_BaseColor_pressed_notchecked.put(flavour, parseColor(value.get(subkey)));
					}
					// border Key (called FocusColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("border")) {
						mRadioButton_FocusColor_pressed_notchecked.put(flavour, parseColor(value.get(subkey)));
					}
					// hintcolor Key (called CenterColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("hintcolor")) {
						mRadioButton_CenterColor_pressed_notchecked.put(flavour, parseColor(value.get(subkey)));
					}
					// solidcolor Key (called CenterBorderColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mRadioButton_CenterBorderColor_pressed_notchecked.put(flavour, parseColor(value.get(subkey)));
					}
					// bg_top_shadow Key (called CenterHighlight as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("bg_top_shadow")) {
						mRadioButton_CenterHighlight_pressed_notchecked.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("independent")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// fontstyle - Font style
					if (subkey.equalsIgnoreCase("fontstyle")) {
						// The value must be non-null, because equalsIgnoreCase is called on it.
						// The stored style is always one of four lowercase words, whatever case
						// the input used.
						if (value.get(subkey).equalsIgnoreCase("bold")) {
							mRadioButton_FontStyle.put(flavour, "bold");
						} else if (value.get(subkey).equalsIgnoreCase("italic")) {
							mRadioButton_FontStyle.put(flavour, "italic");
						} else if (value.get(subkey).equalsIgnoreCase("underlined")) {
							mRadioButton_FontStyle.put(flavour, "underlined");
						} else {
							// Any other text, including an empty string, is stored as "normal".
							mRadioButton_FontStyle.put(flavour, "normal");
						}
					}
					// fonttype - Font type
					else if (subkey.equalsIgnoreCase("fonttype")) {
						// The value is passed as a font family name with the normal style. Bold or
						// italic come only from "fontstyle", which is kept separately.
						Typeface tf = Typeface.create(value.get(subkey), Typeface.NORMAL);
						// When no typeface is returned, nothing is stored, and an earlier typeface
						// for this flavour remains.
						if (tf != null)
							mRadioButton_FontType.put(flavour, tf);
					}
					// foreground - Font color of the radio button label
					else if (subkey.equalsIgnoreCase("foreground")) {
						mRadioButton_FontColor.put(flavour, parseColor(value.get(subkey)));
					}
					// fontsize - Font size
					else if (subkey.equalsIgnoreCase("fontsize")) {
						// When getFloat yields null, no size is stored, and any earlier size for
						// this flavour stays in place.
						Float fontSize = getFloat(value.get(subkey));
						if (fontSize != null)
							mRadioButton_FontSize.put(flavour, fontSize);
					}
				}
			}
		}
	}


	/**
	 * Copies drop-down settings into the spinner maps under the flavour taken from tType. Outer
	 * keys are "focused_enabled", "focused_notenabled", "notfocused_enabled",
	 * "notfocused_notenabled" and "pressed". Inner keys are background, border, solidcolor and
	 * foreground. Matching is case-insensitive, and unknown keys are skipped.
	 */
	private void processDropDownProperties(String tType, HashMap<String, HashMap<String, String>> dropdownProperties) {
		String key;
		Iterator<String> keys = dropdownProperties.keySet().iterator();
		// All values from this call share one flavour key, which is "Default" when tType gives
		// none.
		String flavour = getParts(tType)[1];
		// Fall back to the default flavour when none is given
		if (flavour == null)
			flavour = "Default";
		// As with the radio buttons, outer keys that differ only in case target the same maps, and
		// the order of the HashMap decides which value is kept.
		while (keys.hasNext()) {
			key = keys.next();
			// Each inner map must be non-null, because keySet() is called on it directly.
			HashMap<String, String> value = dropdownProperties.get(key);
			Iterator<String> subkeys = value.keySet().iterator();
			if (key.equalsIgnoreCase("focused_enabled")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called SpinnerColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mSpinnerColor_focused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// border Key (called FillColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("border")) {
						mSpinnerFillColor_focused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// solidColor Key (called TriangleColor as per MAFColorPalette) - Color of spinner triangle
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mSpinnerTriangleColor_focused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// foreground Key - Color of the spinner text
					else if (subkey.equalsIgnoreCase("foreground")) {
						mSpinnerTextColor_focused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("focused_notenabled")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called SpinnerColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mSpinnerColor_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// border Key (called FillColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("border")) {
						mSpinnerFillColor_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// solidColor Key (called TriangleColor as per MAFColorPalette) - Color of spinner triangle
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mSpinnerTriangleColor_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// foreground Key - Color of the spinner text
					else if (subkey.equalsIgnoreCase("foreground")) {
						mSpinnerTextColor_focused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("notfocused_enabled")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called SpinnerColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mSpinnerColor_notfocused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// solidColor Key (called TriangleColor as per MAFColorPalette) - Color of spinner triangle
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mSpinnerTriangleColor_notfocused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
					// foreground Key - Color of the spinner text
					else if (subkey.equalsIgnoreCase("foreground")) {
						mSpinnerTextColor_notfocused_enabled.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("notfocused_notenabled")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called SpinnerColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mSpinnerColor_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// solidColor Key (called TriangleColor as per MAFColorPalette) - Color of spinner triangle
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mSpinnerTriangleColor_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
					// foreground Key - Color of the spinner text
					else if (subkey.equalsIgnoreCase("foreground")) {
						mSpinnerTextColor_notfocused_notenabled.put(flavour, parseColor(value.get(subkey)));
					}
				}
			} else if (key.equalsIgnoreCase("pressed")) {
				while (subkeys.hasNext()) {
					String subkey = subkeys.next();
					// background Key (called SpinnerColor as per MAFColorPalette)
					if (subkey.equalsIgnoreCase("background")) {
						mSpinnerColor_pressed.put(flavour, parseColor(value.get(subkey)));
					}
					// border Key (called FillColor as per MAFColorPalette)
					else if (subkey.equalsIgnoreCase("border")) {
						mSpinnerFillColor_pressed.put(flavour, parseColor(value.get(subkey)));
					}
					// solidColor Key (called TriangleColor as per MAFColorPalette) - Color of spinner triangle
					else if (subkey.equalsIgnoreCase("solidcolor")) {
						mSpinnerTriangleColor_pressed.put(flavour, parseColor(value.get(subkey)));
					}
					// foreground Key - Color of the spinner text
					else if (subkey.equalsIgnoreCase("foreground")) {
						mSpinnerTextColor_pressed.put(flavour, parseColor(value.get(subkey)));
					}
				}
			}
		}

	}


}
