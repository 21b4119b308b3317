package com.sap.maf.uicontrols;

import android.graphics.Typeface;
import android.view.Gravity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*
 * Holds the maps that store color, font and alignment settings per flavor, and the
 * methods that fill them from window, tab, text view and check box property sets.
 */
public class MAFColorPalette {

    /**
     * Every map is keyed by flavor, with "Default" when the type string yields none. A later put
     * for the same flavor replaces the earlier value, so the last property set applied for a
     * flavor wins.
     */
    private Map<String, Integer> mCheckBox_BorderColor_focused_enabled = new HashMap<String, Integer>();
    private Map<String, Integer> mCheckBox_BorderColor_focused_notenabled = new HashMap<String, Integer>();
    private Map<String, Integer> mCheckBox_CheckMarkColor_focused_notenabled_hi = new HashMap<String, Integer>();
    private Map<String, Integer> mCheckBox_CheckMarkColor_focused_notenabled_lo = new HashMap<String, Integer>();
    private Map<String, Integer> mCheckBox_CheckMarkColor_focused_enabled_hi = new HashMap<String, Integer>();
    private Map<String, Integer> mCheckBox_CheckMarkColor_focused_enabled_lo = new HashMap<String, Integer>();
    private Map<String, Integer> mCheckBox_FocusColor_focused_enabled = new HashMap<String, Integer>();
    private Map<String, Integer> mCheckBox_BaseColor_pressed_checked = new HashMap<String, Integer>();
    private Map<String, Typeface> mCheckBox_FontType = new HashMap<String, Typeface>();
    private Map<String, Integer> mCheckBox_FontColor = new HashMap<String, Integer>();
    private Map<String, String> mCheckBox_FontStyle = new HashMap<String, String>();
    private Map<String, Integer> mCheckBox_FontColor_notenabled = new HashMap<String, Integer>();
    private Map<String, Integer> mBackground_Color = new HashMap<String, Integer>();
    private Map<String, Integer> mTextView_FontColor = new HashMap<String, Integer>();
    private Map<String, Typeface> mTextView_FontType = new HashMap<String, Typeface>();
    private Map<String, Float> mTextView_FontSize = new HashMap<String, Float>();
    private Map<String, String> mTextView_FontStyle = new HashMap<String, String>();
    private Map<String, Integer> mTextView_BackgroundColor = new HashMap<String, Integer>();
    private Map<String, Integer> mTextView_TextHorizontalAlignment = new HashMap<String, Integer>();
    private Map<String, Integer> mTextView_TextVerticalAlignment = new HashMap<String, Integer>();
    private Map<String, Integer> mTab_BackgroundColor_default = new HashMap<String, Integer>();
    private Map<String, Integer> mTab_BackgroundColor_focused = new HashMap<String, Integer>();
    private Map<String, Integer> mTab_IndicatorColor = new HashMap<String, Integer>();
    private Map<String, Integer> mTab_SeparatorColor = new HashMap<String, Integer>();
    private Map<String, Integer> mTab_TextColor_default = new HashMap<String, Integer>();
    private Map<String, Integer> mTab_TextColor_pressed = new HashMap<String, Integer>();
    private Map<String, Typeface> mTab_FontType = new HashMap<String, Typeface>();
    private Map<String, String> mTab_FontStyle = new HashMap<String, String>();
    private Map<String, Float> mTab_FontSize = new HashMap<String, Float>();

    /**
     * Fills the text view maps for one flavor. Only the "independent" group is read, and every
     * other state group is ignored.
     */
    private void processTextViewProperties (String tType, HashMap<String, HashMap<String, String>> windowProperties) {

        Iterator<String> it = windowProperties.keySet().iterator();
        // getParts must return at least two elements, because index 1 is read without a length
        // check.
        String[] parts = getParts(tType);
        String flavor = parts[1];
        if (flavor == null) {
            flavor = "Default";
        }
        while (it.hasNext()) {
            String key = it.next();
            HashMap<String, String> values = windowProperties.get(key);

            Iterator<String> propIt = values.keySet().iterator();
            if (key.equalsIgnoreCase("independent")) {
                while (propIt.hasNext()) {
                    // Keys are compared case-insensitively, so "FontSize" and "fontsize" both land
                    // in the same map, and HashMap iteration order decides which one wins.
                    String propKey = propIt.next();

                    if (propKey.equalsIgnoreCase("fontstyle")) {
                        // One style per flavor: any value other than bold, italic or underlined,
                        // including a combination such as "bold italic", is stored as "normal".
                        // The value must not be null, or equalsIgnoreCase throws.
                        if (values.get(propKey).equalsIgnoreCase("bold") ) {
                            mTextView_FontStyle.put(flavor, "bold");
                        }
                        else if (values.get(propKey).equalsIgnoreCase("italic") ) {
                            mTextView_FontStyle.put(flavor, "italic");

                        }
                        else if (values.get(propKey).equalsIgnoreCase("underlined") ) {
                            mTextView_FontStyle.put(flavor, "underlined");

                        }
                        else {
                            mTextView_FontStyle.put(flavor, "normal");
                        }
                        // Each property matches at most one branch, and the continue statements
                        // skip the remaining checks.
                        continue;
                    }

                    if (propKey.equalsIgnoreCase("fonttype")) {
                        // A null result leaves any earlier typeface for this flavor in place.
                        Typeface tf = Typeface.create(values.get(propKey), Typeface.NORMAL);
                        if (tf != null) {
                            mTextView_FontType.put(flavor, tf);
                        }
                        continue;
                    }

                    if (propKey.equalsIgnoreCase("foreground")) {
                        mTextView_FontColor.put(flavor, parseColor(values.get(propKey)));
                        continue;
                    }

                    if (propKey.equalsIgnoreCase("fontsize")) {
                        // Float.valueOf throws NumberFormatException on a non-numeric value and
                        // NullPointerException on a null one, which ends the whole pass. The tab
                        // and check box paths go through getFloat and skip a null result instead.
                        float size = Float.valueOf(values.get(propKey));
                        mTextView_FontSize.put(flavor, size);
                        continue;
                    }

                    if (propKey.equalsIgnoreCase("textBgcolor")) {
                        mTextView_BackgroundColor.put(flavor, parseColor(values.get(propKey)));
                        continue;
                    }
                    
                    if (propKey.equalsIgnoreCase("HorizontalAlignment")) {
                    	String str = values.get(propKey);
                    	// Matching here is case-sensitive, unlike the key and font style checks,
                    	// so "Right" or "CENTER" falls through to Gravity.LEFT, as does any
                    	// unknown value.
                    	if (str.equals("right"))
                    		mTextView_TextHorizontalAlignment.put(flavor, Gravity.RIGHT);
                    	else if (str.equals("center"))
                    		mTextView_TextHorizontalAlignment.put(flavor, Gravity.CENTER_HORIZONTAL);
                    	else
                    		mTextView_TextHorizontalAlignment.put(flavor, Gravity.LEFT);
                        continue;
                    }

                    if (propKey.equalsIgnoreCase("VerticalAlignment")) {
                    	String str = values.get(propKey);
                    	// Also case-sensitive: anything other than exactly "center" or "bottom"
                    	// yields Gravity.TOP.
                    	if (str.equals("center"))
                    		mTextView_TextVerticalAlignment.put(flavor, Gravity.CENTER_VERTICAL);
                    	else if (str.equals("bottom"))
                    		mTextView_TextVerticalAlignment.put(flavor, Gravity.BOTTOM);
                    	else
                    		mTextView_TextVerticalAlignment.put(flavor, Gravity.TOP);
                        continue;
                    }

                }
            }
        }
    }

    /**
     * Fills the tab maps. "pressed" supplies only the pressed text color, "focused_enabled" only
     * the focused background, and "independent" everything else. Other group keys are ignored.
     */
    private void processTabProperties(String tType, HashMap<String, HashMap<String, String>> windowProperties) {

        Iterator<String> it = windowProperties.keySet().iterator();
        String flavor = getParts(tType)[1];
        if (flavor == null) {
            flavor = "Default";
        }
        while (it.hasNext()) {
            String key = it.next();
            HashMap<String, String> values = windowProperties.get(key);

            Iterator<String> propIt = values.keySet().iterator();
            if (key.equalsIgnoreCase("pressed")) {
                while (propIt.hasNext()) {
                    String propKey = propIt.next();
                    if (propKey.equalsIgnoreCase("foreground")) {
                        mTab_TextColor_pressed.put(flavor, parseColor(values.get(propKey)));
                    }
                }
            } else if (key.equalsIgnoreCase("focused_enabled")) {
                while (propIt.hasNext()) {
                    String propKey = propIt.next();
                    if (propKey.equalsIgnoreCase("background")){
                        mTab_BackgroundColor_focused.put(flavor,parseColor(values.get(propKey)));
                    }
                }
            } else if (key.equalsIgnoreCase("independent")) {
                while(propIt.hasNext()) {
                    String propKey = propIt.next();
                    if (propKey.equalsIgnoreCase("fontstyle")) {
                        if(values.get(propKey).equalsIgnoreCase("bold")) {
                            mTab_FontStyle.put(flavor, "bold");
                        } else if (values.get(propKey).equalsIgnoreCase("italic")) {
                            mTab_FontStyle.put(flavor, "italic");
                        } else if (values.get(propKey).equalsIgnoreCase("underlined")) {
                            mTab_FontStyle.put(flavor, "underlined");
                        } else {
                            mTab_FontStyle.put(flavor, "normal");
                        }
                    } else if (propKey.equalsIgnoreCase("fonttype")) {
                        Typeface tf = Typeface.create(values.get(propKey), Typeface.NORMAL);
                        if (tf != null) {
                        	mTab_FontType.put(flavor, tf);
                        }
                    } else if (propKey.equalsIgnoreCase("foreground")) {
                        mTab_TextColor_default.put(flavor, parseColor(values.get(propKey)));
                    } else if (propKey.equalsIgnoreCase("fontsize")) {
                        // A null from getFloat leaves the previous size for the flavor unchanged.
                        Float value = getFloat(values.get(propKey));
                        if (value != null) {
                        	mTab_FontSize.put(flavor, value);
                        }
                    } else if (propKey.equalsIgnoreCase("background")){
                        mTab_BackgroundColor_default.put(flavor,parseColor(values.get(propKey)));
                    } else if (propKey.equalsIgnoreCase("solidcolor")){
                        // "solidcolor" sets the indicator color, and "border" below sets the
                        // separator color.
                        mTab_IndicatorColor.put(flavor,parseColor(values.get(propKey)));
                    } else if (propKey.equalsIgnoreCase("border")){
                        mTab_SeparatorColor.put(flavor,parseColor(values.get(propKey)));
                    }
                }
            }
        }
    }

    /**
     * Sets only the window background color, read from the "independent" group.
     */
    private void processWindowProperties (String tType, HashMap<String, HashMap<String, String>> windowProperties) {

        Iterator<String> it = windowProperties.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            HashMap<String, String> values = windowProperties.get(key);

            Iterator<String> propIt = values.keySet().iterator();
            // The flavor depends only on tType, so every pass of the loop computes the same value.
            String[] parts = getParts(tType);
            String flavor = parts [1];
            if (flavor == null) {
                flavor = "Default";
            }
            if (key.equalsIgnoreCase("independent")){
                while(propIt.hasNext()){
                    String propKey = propIt.next();

                    if (propKey.equalsIgnoreCase("background")){
                        mBackground_Color.put(flavor,parseColor(values.get(propKey)));
                    }
                }
            }
        }
    }

    /**
     * Fills the check box maps from the checked_focused_enabled, checked_focused_notenabled,
     * checked_pressed, notenabled and "independent" groups. Any other group key is ignored.
     */
    private void processCheckBoxProperties (String tType, HashMap<String, HashMap<String, String>> properties) {

        Iterator<String> it = properties.keySet().iterator();

        // Without a flavor the settings go to the default one.
        String flavor = getParts(tType)[1];
        if (flavor == null) {
            flavor = "Default";
        }

        while (it.hasNext()) {
            String key = it.next();
            HashMap<String, String> values = properties.get(key);

            Iterator<String> propIt = values.keySet().iterator();
            if (key.equalsIgnoreCase("checked_focused_enabled")) {

                while(propIt.hasNext()) {

                    String propKey = propIt.next();

                    // Property names do not follow the map names: "border" fills the focus color,
                    // "solidcolor" the border color, "hintcolor" the high check mark color and
                    // "bg_top_shadow" the low one.
                    if (propKey.equalsIgnoreCase("border")) {
                        mCheckBox_FocusColor_focused_enabled.put(flavor, parseColor(values.get(propKey)));
                    } else if (propKey.equalsIgnoreCase("hintcolor")) {
                        mCheckBox_CheckMarkColor_focused_enabled_hi.put(flavor, parseColor(values.get(propKey)));
                    } else if (propKey.equalsIgnoreCase("solidcolor")) {
                        mCheckBox_BorderColor_focused_enabled.put(flavor, parseColor(values.get(propKey)));
                    } else if (propKey.equalsIgnoreCase("bg_top_shadow")) {
                        mCheckBox_CheckMarkColor_focused_enabled_lo.put(flavor, parseColor(values.get(propKey)));
                    }
                }
            } else if (key.equalsIgnoreCase("checked_focused_notenabled")) {
                while(propIt.hasNext()) {

                    String propKey = propIt.next();

                    // Same mapping as the enabled state, except that no "border" or focus color is
                    // read for this state.
                    if (propKey.equalsIgnoreCase("hintcolor")) {
                        mCheckBox_CheckMarkColor_focused_notenabled_hi.put(flavor, parseColor(values.get(propKey)));
                    } else if (propKey.equalsIgnoreCase("solidcolor")) {
                        mCheckBox_BorderColor_focused_notenabled.put(flavor, parseColor(values.get(propKey)));
                    } else if (propKey.equalsIgnoreCase("bg_top_shadow")) {
                        mCheckBox_CheckMarkColor_focused_notenabled_lo.put(flavor, parseColor(values.get(propKey)));
                    }
                }
            } else if (key.equalsIgnoreCase("checked_pressed")) {
                while(propIt.hasNext()) {

                    String propKey = propIt.next();
                    if (propKey.equalsIgnoreCase("background")) {
                        mCheckBox_BaseColor_pressed_checked.put(flavor, parseColor(values.get(propKey)));
                    }
                }
            } else if (key.equalsIgnoreCase("notenabled")) {
                while(propIt.hasNext()) {

                    String propKey = propIt.next();
                    if (propKey.equalsIgnoreCase("foreground")) {
                        // The font color for the not-enabled state is kept apart from the
                        // independent foreground, which fills mCheckBox_FontColor.
                        mCheckBox_FontColor_notenabled.put(flavor, parseColor(values.get(propKey)));
                    }
                }
            } else if (key.equalsIgnoreCase("independent")) {
                while(propIt.hasNext()) {
                    String propKey = propIt.next();
                    if (propKey.equalsIgnoreCase("fontstyle")) {
                        if (values.get(propKey).equalsIgnoreCase("bold") ) {
                            mCheckBox_FontStyle.put(flavor, "bold");

                        } else if (values.get(propKey).equalsIgnoreCase("italic") ) {
                            mCheckBox_FontStyle.put(flavor, "italic");
                        } else if (values.get(propKey).equalsIgnoreCase("underlined") ) {
                            mCheckBox_FontStyle.put(flavor, "underlined");
                        } else {
                            mCheckBox_FontStyle.put(flavor, "normal");
                        }
                    } else if (propKey.equalsIgnoreCase("fonttype")) {
                        Typeface tf = Typeface.create(values.get(propKey), Typeface.NORMAL);
                        if (tf != null) {
                            mCheckBox_FontType.put(flavor, tf);
                        }
                    } else if (propKey.equalsIgnoreCase("foreground")) {
                        mCheckBox_FontColor.put(flavor, parseColor(values.get(propKey)));
                    } else if (propKey.equalsIgnoreCase("fontsize")) {
                        Float value = getFloat(values.get(propKey));
                        if (value != null) {
                            // The size goes through setCheckBox_FontSize rather than into one of
                            // the maps declared above.
                            setCheckBox_FontSize(flavor, value.floatValue());
                        }
                    }
                }
            }
        }
    }

}
