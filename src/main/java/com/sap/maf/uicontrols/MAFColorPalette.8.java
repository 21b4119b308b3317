package com.sap.maf.uicontrols;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds per-flavour style values. Every attribute has its own map keyed by flavour name, so a
 * flavour can be present in one map and absent from another. "Default" is the key used when the
 * type name yields no flavour.
 */
public class MAFColorPalette {
	// Hash map to store Button properties based on flavour
	private Map<String, Integer> mButton_Color_notfocused_enabled_start = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_enabled_end = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_notfocused_enabled = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_start = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_end = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_notfocused_notenabled = 
			new HashMap<String, Integer>();

	private Map<String, Integer> mButton_Color_pressed_start = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_pressed_end = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_pressed_border = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_pressed = 
			new HashMap<String, Integer>();

	private Map<String, Integer> mButton_Color_focused_enabled_start = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_enabled_end = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_enabled_border = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_focused_enabled = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_start = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_end = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_border = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_focused_notenabled = 
			new HashMap<String, Integer>();

	private Map<String, Integer> mButton_Color_notfocused_enabled_tShadow = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_enabled_bShadow = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_enabled_dbShadow = 
			new HashMap<String, Integer>();

	private Map<String, Integer> mButton_Color_notfocused_notenabled_tShadow = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_bShadow = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_dbShadow = 
			new HashMap<String, Integer>();

	private Map<String, Integer> mButton_Color_pressed_tShadow = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_pressed_bShadow = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_pressed_dbShadow = 
			new HashMap<String, Integer>();

	private Map<String, Integer> mButton_Color_focused_enabled_tShadow = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_enabled_bShadow = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_enabled_dbShadow = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_tShadow = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_bShadow = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_dbShadow = 
			new HashMap<String, Integer>();

	/**
	 * processButtonProperties stores one of "bold", "italic", "underlined" or "normal" in the
	 * style map. The typeface is always created with Typeface.NORMAL, so bold or italic is kept
	 * only as this string.
	 */
	private Map<String, Float> mButton_FontSize = 
			new HashMap<String, Float>();
	private Map<String, Typeface> mButton_FontType = 
			new HashMap<String, Typeface>();
	private Map<String, String> mButton_FontStyle = 
			new HashMap<String, String>();

	/**
	 * Light colours are keyed by checked and enabled state only. Focus and press states are folded
	 * into these four maps.
	 */
	private Map<String, Integer> mButton_Light_notchecked_enabled = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Light_checked_enabled = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Light_notchecked_notenabled = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Light_checked_notenabled = 
			new HashMap<String, Integer>();

	private Map<String, Integer> mGroupButton_separator_color = 
			new HashMap<String, Integer>();

	// Hash maps to store Dialog properties based on flavour
	private Map<String, Integer> mDialog_BackgroundColor = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mDialog_TitleTextColor = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mDialog_ContentTextColor = 
			new HashMap<String, Integer>();
	private Map<String, Integer> mDialog_SeparatorLineColor = 
			new HashMap<String, Integer>();

	// Used to set the Button properties from the config files.
	private void processButtonProperties(String tType,
			HashMap<String, HashMap<String, String>> buttonProperties) {

		// getParts must return at least two elements, or this throws
		// ArrayIndexOutOfBoundsException. A null second element falls back to "Default", so all
		// unflavoured types share that key.
		String flavor = getParts(tType)[1];

		if (flavor == null)
			flavor = "Default";

		// Every put overwrites the value for this flavour, and nothing is cleared first.
		// Attributes absent from this config keep whatever an earlier call stored.
		Iterator<String> it = buttonProperties.keySet().iterator();

		while (it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = buttonProperties.get(key);
			Iterator<String> propIt = values.keySet().iterator();

			// State names and attribute names are matched ignoring case. Unknown states and
			// unknown attributes are skipped without error.
			if (key.equalsIgnoreCase("focused_enabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					// Start and end get the same colour, so a configured background is one flat
					// colour rather than a gradient.
					if (propKey.equalsIgnoreCase("background")) {
						mButton_Color_focused_enabled_start.put(flavor,
								parseColor(values.get(propKey)));
						mButton_Color_focused_enabled_end.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("border")) {
						mButton_Color_focused_enabled_border.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_top_shadow")) {
						mButton_Color_focused_enabled_tShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_bottom_shadow")) {
						mButton_Color_focused_enabled_bShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_dark_bottom_shadow")) {
						mButton_Color_focused_enabled_dbShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("foreground")) {
						mButton_TextColor_focused_enabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("focused_notenabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mButton_Color_focused_notenabled_start.put(flavor,
								parseColor(values.get(propKey)));
						mButton_Color_focused_notenabled_end.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("border")) {
						mButton_Color_focused_notenabled_border.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_top_shadow")) {
						mButton_Color_focused_notenabled_tShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_bottom_shadow")) {
						mButton_Color_focused_notenabled_bShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_dark_bottom_shadow")) {
						mButton_Color_focused_notenabled_dbShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("foreground")) {
						mButton_TextColor_focused_notenabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("notfocused_enabled")) {
				// Not-focused states have no border branch, so a "border" entry here is ignored.
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mButton_Color_notfocused_enabled_start.put(flavor,
								parseColor(values.get(propKey)));
						mButton_Color_notfocused_enabled_end.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_top_shadow")) {
						mButton_Color_notfocused_enabled_tShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_bottom_shadow")) {
						mButton_Color_notfocused_enabled_bShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_dark_bottom_shadow")) {
						mButton_Color_notfocused_enabled_dbShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("foreground")) {
						mButton_TextColor_notfocused_enabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("notfocused_notenabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mButton_Color_notfocused_notenabled_start.put(flavor,
								parseColor(values.get(propKey)));
						mButton_Color_notfocused_notenabled_end.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_top_shadow")) {
						mButton_Color_notfocused_notenabled_tShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_bottom_shadow")) {
						mButton_Color_notfocused_notenabled_bShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_dark_bottom_shadow")) {
						mButton_Color_notfocused_notenabled_dbShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("foreground")) {
						mButton_TextColor_notfocused_notenabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("pressed")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mButton_Color_pressed_start.put(flavor,
								parseColor(values.get(propKey)));
						mButton_Color_pressed_end.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("border")) {
						mButton_Color_pressed_border.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_top_shadow")) {
						mButton_Color_pressed_tShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_bottom_shadow")) {
						mButton_Color_pressed_bShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("bg_dark_bottom_shadow")) {
						mButton_Color_pressed_dbShadow.put(flavor,
								parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("foreground")) {
						mButton_TextColor_pressed.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key
					.equalsIgnoreCase("independent")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					// The value must be non-null here, or equalsIgnoreCase throws
					// NullPointerException. Any unrecognised style is stored as "normal".
					if (propKey.equalsIgnoreCase("fontstyle")) {
						if (values.get(propKey).equalsIgnoreCase("bold")) {
							mButton_FontStyle.put(flavor, "bold");
						} else if (values.get(propKey).equalsIgnoreCase(
								"italic")) {
							mButton_FontStyle.put(flavor, "italic");
						} else if (values.get(propKey).equalsIgnoreCase(
								"underlined")) {
							mButton_FontStyle.put(flavor, "underlined");
						} else {
							mButton_FontStyle.put(flavor, "normal");
						}
					} else if (propKey.equalsIgnoreCase("fonttype")) {
						// A null typeface leaves the earlier entry for this flavour in place.
						Typeface tf =Typeface.create(values.get(propKey), Typeface.NORMAL);
						if (tf != null) {
							mButton_FontType.put(flavor,tf);
						}
					} else if (propKey.equalsIgnoreCase("fontsize")) {
						// A null result from getFloat leaves the existing size unchanged.
						Float value = getFloat(values.get(propKey));
						if (value != null) {
							mButton_FontSize.put(flavor, value);
						}
					} else if (propKey.equalsIgnoreCase("solidcolor")) {
						// In the independent section, "solidcolor" sets the group-button
						// separator, not a button light.
						mGroupButton_separator_color.put(flavor,
								parseColor(values.get(propKey)));
					}

				}
			} else if (key.equalsIgnoreCase("checked_notfocused_enabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("solidcolor")) {
						// checked_notfocused_enabled, checked_focused_enabled and checked_pressed
						// all write mButton_Light_checked_enabled, and their notchecked
						// counterparts share one map the same way. When several of these are
						// configured, the last one iterated wins. HashMap keySet order is
						// unspecified, so the winner does not follow file order.
						mButton_Light_checked_enabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("notchecked_notfocused_enabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("solidcolor")) {
						mButton_Light_notchecked_enabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("checked_notfocused_notenabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("solidcolor")) {
						mButton_Light_checked_notenabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("notchecked_notfocused_notenabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("solidcolor")) {
						mButton_Light_notchecked_notenabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("checked_focused_notenabled")) {
				// Focused not-enabled shares the not-enabled light maps with the not-focused
				// variants above, with the same last-iterated-wins rule.
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("solidcolor")) {
						mButton_Light_checked_notenabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("notchecked_focused_notenabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("solidcolor")) {
						mButton_Light_notchecked_notenabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("checked_focused_enabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("solidcolor")) {
						mButton_Light_checked_enabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("notchecked_focused_enabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("solidcolor")) {
						mButton_Light_notchecked_enabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("checked_pressed")) {
				// Pressed light colours are stored as the enabled ones, so they replace or are
				// replaced by the enabled entries.
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("solidcolor")) {
						mButton_Light_checked_enabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			} else if (key.equalsIgnoreCase("notchecked_pressed")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("solidcolor")) {
						mButton_Light_notchecked_enabled.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			}

		}
	}

	// Used to update the Dialog color properties.
	private void processDialogProperties(String tType,
			HashMap<String, HashMap<String, String>> dialogProperties) {

		// Same flavour rule as for buttons: at least two parts are required, and a null second
		// part maps to "Default".
		String flavor = getParts(tType)[1];

		if (flavor == null)
			flavor = "Default";

		Iterator<String> it = dialogProperties.keySet().iterator();

		while (it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = dialogProperties.get(key);
			Iterator<String> propIt = values.keySet().iterator();

			// Only the "independent" section is read; every other state key is ignored.
			if (key.equalsIgnoreCase("independent")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mDialog_BackgroundColor.put(flavor,
								parseColor(values.get(propKey)));
					}

					// One foreground colour feeds both content and title text, so the two cannot
					// differ through this config.
					if (propKey.equalsIgnoreCase("foreground")) {
						mDialog_ContentTextColor.put(flavor,
								parseColor(values.get(propKey)));
						mDialog_TitleTextColor.put(flavor,
								parseColor(values.get(propKey)));
					}

					// These are separate ifs rather than else-ifs, but a property key matches at
					// most one of them.
					if (propKey.equalsIgnoreCase("separator")) {
						mDialog_SeparatorLineColor.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			}
		}
	}

	/**
	 * Toast values go to setters as raw strings. Colours are not passed through parseColor here,
	 * unlike the button and dialog maps.
	 */
	private void processToastProperties(String tType, HashMap<String, HashMap<String, String>> properties) {
		String flavor = getParts(tType)[1];
		if (flavor == null)
			flavor = "Default";
		Iterator<String> it = properties.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			// Only the "independent" section is read; other state keys are ignored.
			if (key.equalsIgnoreCase("independent")) {
				HashMap<String, String> values = properties.get(key);
				Iterator<String> propIt = values.keySet().iterator();
				while (propIt.hasNext()) {
					String propKey = propIt.next();
					if (propKey.equalsIgnoreCase("background")) {
						setToast_BackgroundColor(flavor,
								values.get(propKey));
					}
					if (propKey.equalsIgnoreCase("foreground")) {
						setToast_TextColor(flavor, values.get(propKey));
					}
					if (propKey.equalsIgnoreCase("border")) {
						setToast_BorderColor(flavor,
								values.get(propKey));
					}
					// Same normalisation as for buttons: unrecognised styles become "normal", and
					// a null value throws NullPointerException.
					if (propKey.equalsIgnoreCase("fontstyle")) {
						if (values.get(propKey).equalsIgnoreCase("bold")) {
							setToast_FontStyle(flavor, "bold");
						} else if (values.get(propKey).equalsIgnoreCase(
								"italic")) {
							setToast_FontStyle(flavor, "italic");
						} else if (values.get(propKey).equalsIgnoreCase(
								"underlined")) {
							setToast_FontStyle(flavor, "underlined");
						} else {
							setToast_FontStyle(flavor, "normal");
						}
					} else if (propKey.equalsIgnoreCase("fonttype")) {    
                       // The family is created with Typeface.NORMAL, and the style is passed
                       // separately. A null typeface skips the setter, so the previous toast font
                       // stays.
                       Typeface tf=Typeface.create(values.get(propKey), Typeface.NORMAL);
						if (tf != null) {
							setToast_FontType(flavor,tf);
						}
					} else if (propKey.equalsIgnoreCase("fontsize")) {
						// A null size from getFloat skips the setter.
						Float value = getFloat(values.get(propKey));
						if (value != null) {
							setToast_FontSize(flavor,
									value);
						}
					}
				}
			}

		}
	}

	/**
	 * Flavour falls back to "Default" as in the other processors. Only the "independent" section
	 * applies.
	 */
	private void processNumberPickerProperties(String tType, HashMap<String, HashMap<String, String>> properties) {
		String flavor = getParts(tType)[1];
		if (flavor == null)
			flavor = "Default";
		Iterator<String> it = properties.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			if (key.equalsIgnoreCase("independent")) {
				HashMap<String, String> values = properties.get(key);
				Iterator<String> propIt = values.keySet().iterator();
				while (propIt.hasNext()) {
					String propKey = propIt.next();
					// "foreground" goes to the current-text setter and "hintcolor" to the
					// not-current one. Both receive the raw string.
					if (propKey.equalsIgnoreCase("foreground")) {
						setNumberPicker_CurrentTextColor(flavor,
								values.get(propKey));
					}
					if (propKey.equalsIgnoreCase("hintcolor")) {
						setNumberPicker_NotCurrentTextColor(flavor,
								values.get(propKey));
					}
					// Unrecognised styles become "normal". A null value throws
					// NullPointerException.
					if (propKey.equalsIgnoreCase("fontstyle")) {
						if (values.get(propKey).equalsIgnoreCase("bold")) {
							setNumberPicker_FontStyle(flavor, "bold");
						} else if (values.get(propKey).equalsIgnoreCase(
								"italic")) {
							setNumberPicker_FontStyle(flavor, "italic");
						} else if (values.get(propKey).equalsIgnoreCase(
								"underlined")) {
							setNumberPicker_FontStyle(flavor, "underlined");
						} else {
							setNumberPicker_FontStyle(flavor, "normal");
						}
					} else if (propKey.equalsIgnoreCase("fonttype")) {
						// A null typeface or size skips the setter, leaving the earlier number
						// picker setting in place.
						Typeface tf = Typeface.create(values.get(propKey), Typeface.NORMAL);
						if (tf != null) {
							setNumberPicker_FontType(flavor, tf);
						}
					} else if (propKey.equalsIgnoreCase("fontsize")) {
						Float value = getFloat(values.get(propKey));
						if (value != null) {
							setNumberPicker_FontSize(flavor, value);
						}
					}
				}
			}

		}
	}

}
