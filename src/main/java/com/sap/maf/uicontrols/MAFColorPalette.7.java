package com.sap.maf.uicontrols;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds theme values per control and state. Each map is keyed by flavor name, so several flavors
 * of one control type can coexist, and a later value for the same flavor replaces the earlier one.
 */
public class MAFColorPalette {

	private Map<String, Integer> mEditTextColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_HintTextColor_notfocused_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mEditTextColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_HintTextColor_focused_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mEditTextBorderColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderWidth_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_HintTextColor_pressed = new HashMap<String, Integer>();

	private Map<String, Integer> mEditTextColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_HintTextColor_notfocused_notenabled = new HashMap<String, Integer>();

	private Map<String, Integer> mEditTextColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_HintTextColor_focused_notenabled = new HashMap<String, Integer>();

	private Map<String, Float> mEditText_FontSize = new HashMap<String, Float>();
	private Map<String, Typeface> mEditText_FontType = new HashMap<String, Typeface>();
	private Map<String, String> mEditText_FontStyle = new HashMap<String, String>();

	private Map<String, Integer> mTitleBar_backgroundColor = new HashMap<String, Integer>();
	private Map<String, Integer> mTitleBar_FontColor = new HashMap<String, Integer>();
	private Map<String, Float> mTitleBar_FontSize = new HashMap<String, Float>();
	private Map<String, Typeface> mTitleBar_FontType = new HashMap<String, Typeface>();

	private Map<String, Integer> mOptionMenuColor_pressed = new HashMap<String, Integer>();

	private Map<String, Integer> mOptionMenuColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_notfocused_notenabled = new HashMap<String, Integer>();

	private Map<String, Integer> mOptionMenu_TextColor = new HashMap<String, Integer>();

	/**
	 * Reads option menu colors for the flavor named by tType. Only "background" under the four
	 * focus and enable states and under "pressed" is read, plus "foreground" under "independent";
	 * other state and property keys are skipped. Keys match case-insensitively, so if the input
	 * holds both "Background" and "background", which one is kept depends on HashMap iteration
	 * order.
	 */
	private void processOptionMenuProperties(String tType, HashMap<String, HashMap<String, String>> optionMenuProperties) {
		Iterator<String> it = optionMenuProperties.keySet().iterator();
		String flavor = getParts(tType)[1];

		// With no flavor part, the values are filed under "Default".
		if (flavor == null) {
			flavor = "Default";
		}

		while (it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = optionMenuProperties.get(key);

			Iterator<String> propIt = values.keySet().iterator();

			if (key.equalsIgnoreCase("focused_enabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mOptionMenuColor_focused_enabled.put(flavor, parseColor(values.get(propKey)));
					}
				}
			} else

			if (key.equalsIgnoreCase("focused_notenabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mOptionMenuColor_focused_notenabled.put(flavor, parseColor(values.get(propKey)));
					}
				}
			} else

			if (key.equalsIgnoreCase("notfocused_enabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mOptionMenuColor_notfocused_enabled.put(flavor, parseColor(values.get(propKey)));
					}
				}
			} else

			if (key.equalsIgnoreCase("notfocused_notenabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mOptionMenuColor_notfocused_notenabled.put(flavor, parseColor(values.get(propKey)));
					}
				}
			} else

			if (key.equalsIgnoreCase("pressed")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mOptionMenuColor_pressed.put(flavor, parseColor(values.get(propKey)));
					}
				}
			} else

			if (key.equalsIgnoreCase("independent")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("foreground")) {
						mOptionMenu_TextColor.put(flavor, parseColor(values.get(propKey)));
					}
				}
			}
		}
	}

	/**
	 * Reads the title bar font and colors. Only the "independent" section is read; state sections
	 * such as "pressed" are ignored for the title bar.
	 */
	private void processTitleBarProperties(String tType, HashMap<String, HashMap<String, String>> titleBarProperties) {
		String[] parts = getParts(tType);
		String flavor = parts[1];

		// With no flavor part, the values are filed under "Default".
		if (flavor == null) {
			flavor = "Default";
		}

		Iterator<String> it = titleBarProperties.keySet().iterator();

		while (it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = titleBarProperties.get(key);

			Iterator<String> propIt = values.keySet().iterator();

			if (key.equalsIgnoreCase("independent")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("fonttype")) {
						// Title bar typefaces are always created bold, whatever family is named.
						// The null check keeps any typeface already stored for this flavor if none
						// is returned.
						Typeface tf = Typeface.create(values.get(propKey), Typeface.BOLD);
						if (tf != null) {
							mTitleBar_FontType.put(flavor, tf);
						}
					} else
						if (propKey.equalsIgnoreCase("fontsize")) {
							Float value = getFloat(values.get(propKey));
							// If getFloat gives no value, any size already stored for this flavor
							// stays unchanged.
							if(value != null)
							{
								mTitleBar_FontSize.put(flavor, value);
							}
						} else
							if (propKey.equalsIgnoreCase("background")) {
								mTitleBar_backgroundColor.put(flavor, parseColor(values.get(propKey)));
							} else
								if (propKey.equalsIgnoreCase("foreground")) {
									mTitleBar_FontColor.put(flavor, parseColor(values.get(propKey)));

								}
				}
			}
		}
	}

	/**
	 * Reads edit text colors, border colors and fonts per state. Border colors are read only for
	 * the two focused states and "pressed"; the not-focused states take only background,
	 * foreground and hintcolor. Keys match case-insensitively here too, so duplicates that differ
	 * only in case overwrite each other in iteration order.
	 */
	private void processEditTextProperties(String tType, HashMap<String, HashMap<String, String>> editTextProperties) {
		Iterator<String> it = editTextProperties.keySet().iterator();
		String flavor = getParts(tType)[1];

		// With no flavor part, the values are filed under "Default".
		if (flavor == null) {
			flavor = "Default";
		}

		while (it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = editTextProperties.get(key);

			Iterator<String> propIt = values.keySet().iterator();

			if (key.equalsIgnoreCase("focused_enabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mEditTextColor_focused_enabled.put(flavor, parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("border")) {
						mEditTextBorderColor_focused_enabled.put(flavor, parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("foreground")) {
						mEditText_TextColor_focused_enabled.put(flavor, parseColor(values.get(propKey)));

					} else if (propKey.equalsIgnoreCase("hintcolor")) {
						mEditText_HintTextColor_focused_enabled.put(flavor, parseColor(values.get(propKey)));

					}
				}
			} else if (key.equalsIgnoreCase("focused_notenabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mEditTextColor_focused_notenabled.put(flavor, parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("border")) {
						mEditTextBorderColor_focused_notenabled.put(flavor, parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("foreground")) {
						mEditText_TextColor_focused_notenabled.put(flavor, parseColor(values.get(propKey)));

					} else if (propKey.equalsIgnoreCase("hintcolor")) {
						mEditText_HintTextColor_focused_notenabled.put(flavor, parseColor(values.get(propKey)));

					}
				}
			} else if (key.equalsIgnoreCase("notfocused_enabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mEditTextColor_notfocused_enabled.put(flavor, parseColor(values.get(propKey)));

					} else if (propKey.equalsIgnoreCase("foreground")) {
						mEditText_TextColor_notfocused_enabled.put(flavor, parseColor(values.get(propKey)));

					} else if (propKey.equalsIgnoreCase("hintcolor")) {
						mEditText_HintTextColor_notfocused_enabled.put(flavor, parseColor(values.get(propKey)));

					}
				}
			} else

			if (key.equalsIgnoreCase("notfocused_notenabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mEditTextColor_notfocused_notenabled.put(flavor, parseColor(values.get(propKey)));

					} else if (propKey.equalsIgnoreCase("foreground")) {
						mEditText_TextColor_notfocused_notenabled.put(flavor, parseColor(values.get(propKey)));

					} else if (propKey.equalsIgnoreCase("hintcolor")) {
						mEditText_HintTextColor_notfocused_notenabled.put(flavor, parseColor(values.get(propKey)));

					}
				}
			} else if (key.equalsIgnoreCase("pressed")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mEditTextBorderWidth_pressed.put(flavor, parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("border")) {
						mEditTextBorderColor_pressed.put(flavor, parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("foreground")) {
						mEditText_TextColor_pressed.put(flavor, parseColor(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("hintcolor")) {
						mEditText_HintTextColor_pressed.put(flavor, parseColor(values.get(propKey)));
					}
				}
			} else

			if (key.equalsIgnoreCase("independent")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					// Any fontstyle other than bold, italic or underlined, in any case, is stored
					// as "normal", so a misspelled style resets the flavor to normal instead of
					// keeping its earlier style.
					if (propKey.equalsIgnoreCase("fontstyle")) {
						if (values.get(propKey).equalsIgnoreCase("bold")) {
							mEditText_FontStyle.put(flavor, "bold");
						} else {
							if (values.get(propKey).equalsIgnoreCase("italic")) {
								mEditText_FontStyle.put(flavor, "italic");
							} else {
								if (values.get(propKey).equalsIgnoreCase("underlined")) {
									mEditText_FontStyle.put(flavor, "underlined");
								} else {
									mEditText_FontStyle.put(flavor, "normal");
								}
							}
						}
					} else if (propKey.equalsIgnoreCase("fonttype")) {
						// Unlike the title bar, edit text typefaces are created with normal
						// weight. If none is returned, the earlier typeface for this flavor is
						// kept.
						Typeface tf = Typeface.create(values.get(propKey), Typeface.NORMAL);
						if (tf != null) {
							mEditText_FontType.put(flavor, tf);
						}
					} else if (propKey.equalsIgnoreCase("fontsize")) {
						Float value = getFloat(values.get(propKey));
						// If getFloat gives no value, any size already stored for this flavor
						// stays unchanged.
						if(value != null)
						{
							mEditText_FontSize.put(flavor, value);
						}
					}
				}
			}
		}
	}

}
