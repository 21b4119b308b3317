package com.sap.maf.uicontrols;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds per-flavor theme values for buttons and edit texts. Each map is keyed by flavor name, and
 * the key "Default" is the fallback every getter uses when the requested flavor has no entry.
 */
public class MAFColorPalette
{
	/**
	 * Color maps hold whatever int parseColor returns for the theme string. A later set for the
	 * same flavor replaces the earlier value.
	 */
	private Map<String, Integer> mButton_Color_notfocused_enabled_start = new HashMap<String, Integer>();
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
	/**
	 * The tShadow, bShadow and dbShadow maps are read through the getters below and follow the
	 * same "Default" fallback as the other colors.
	 */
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
	 * Font sizes are stored as given, with no unit conversion or range check.
	 */
	private Map<String, Float> mButton_FontSize = new HashMap<String, Float>();
	/**
	 * A Typeface map, unlike the int and float maps, may hand back null from its getter without
	 * throwing.
	 */
	private Map<String, Typeface> mButton_FontType = new HashMap<String, Typeface>();
	
	private Map<String, Integer> mEditTextColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_notfocused_enabled = new HashMap<String, Integer>();
	/**
	 * Border width maps hold plain ints passed straight in, not parsed colors, even though their
	 * getters name the local "color".
	 */
	private Map<String, Integer> mEditTextBorderWidth_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderWidth_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderWidth_pressed = new HashMap<String, Integer>();

	/**
	 * Private method to process DateTimeField Title Properties
	 * @param tType - The theme type for which we are processing
	 * @param properties - Properties to be processed.
	 */
	private void processDateTimeFieldTitleProperties(String tType, HashMap<String, HashMap<String, String>> properties)
	{
		// Applies only the entry under the "independent" key. Every other key in properties is
		// ignored.
		Iterator<String> keyIt;
		Iterator<String> propertiesKeyIt;
		String key;
		// Element 1 of getParts is taken as the flavor. If it is null, the values go under
		// "Default", so they become the fallback for every flavor without its own entry.
		String flavor = getParts(tType)[1];
		HashMap<String, String> values;
		String propKey;

		if (flavor == null)
		{
			flavor = "Default";
		}
		// HashMap iteration order is unspecified. If properties holds several keys equal to
		// "independent" ignoring case, all are applied, and which one wins per flavor depends on
		// that order.
		keyIt = properties.keySet().iterator();
        while (keyIt.hasNext())
        {
            key = keyIt.next();
			// Matching is case-insensitive, so "Independent" and "INDEPENDENT" are read too.
			if (key.equalsIgnoreCase("independent"))
			{
	            values = properties.get(key);
                propertiesKeyIt = values.keySet().iterator();
                while (propertiesKeyIt.hasNext())
                {
                    propKey = propertiesKeyIt.next();
                    // Each property name is tested separately rather than with else-if, but a
                    // single name can match only one of these cases.
                    if (propKey.equalsIgnoreCase("foreground"))
                    {
						setDateTimeField_Title_FontColor(flavor, values.get(propKey));
                    }
                    if (propKey.equalsIgnoreCase("fontstyle"))
                    {
                        // Only "bold", "italic" and "underlined" (any case) are passed through.
                        // They are stored in lower case.
                        if (values.get(propKey).equalsIgnoreCase("bold"))
                        {
                            setDateTimeField_Title_FontStyle(flavor, "bold");
                        }
                        else if (values.get(propKey).equalsIgnoreCase("italic"))
                        {
                            setDateTimeField_Title_FontStyle(flavor, "italic");
                        }
                        else if (values.get(propKey).equalsIgnoreCase("underlined"))
                        {
                            setDateTimeField_Title_FontStyle(flavor, "underlined");
                        }
                        else
                        {
                            // Any other fontstyle value, including an empty string, is stored as
                            // "normal" rather than skipped.
                            setDateTimeField_Title_FontStyle(flavor, "normal");
                        }
                    }
                    if (propKey.equalsIgnoreCase("fonttype"))
                    {
                    	// The fonttype value is used as a family name with the normal style. Bold
                    	// or italic come only from the separate fontstyle entry.
                    	Typeface tf = Typeface.create(values.get(propKey), Typeface.NORMAL);
                    	// The font type is stored only when a Typeface is actually created.
                    	// Otherwise any earlier font type for this flavor stays in place.
                    	if (tf != null)
                    	{
                            setDateTimeField_Title_FontType(flavor, tf);
                    	}
                    }
                    if (propKey.equalsIgnoreCase("fontsize"))
                    {
            			// A null result from getFloat leaves the previous font size for this
            			// flavor unchanged, so one bad value does not clear an earlier setting.
            			Float value = getFloat(values.get(propKey));
            			if (value != null)
            			{
                            setDateTimeField_Title_FontSize(flavor, value);
            			}
                    }
                }
			}
        }
	}

	/**
	 * Private method to process ProgressBar Properties
	 * @param tType - The theme type we are processing
	 * @param properties - The properties to be processed.
	 */
	private void processProgressBarProperties(String tType, HashMap<String, HashMap<String, String>> properties)
	{
		Iterator<String> keyIt;
		Iterator<String> propertiesKeyIt;
		String key;
		String flavor;
		HashMap<String, String> values;
		String propKey;
		
		// Same layout as the DateTimeField title handler: only the "independent" entry is read,
		// and the flavor falls back to "Default".
		keyIt = properties.keySet().iterator();
		// Element 1 of getParts names the flavor. A null there makes these progress bar colors the
		// shared "Default" ones.
		flavor = getParts(tType)[1];
		if (flavor == null)
		{
			flavor = "Default";
		}
        while (keyIt.hasNext())
        {
            key = keyIt.next();

			// Case-insensitive match. Several case variants of "independent" are all applied in
			// unspecified order.
			if (key.equalsIgnoreCase("independent"))
			{
	            values = properties.get(key);
                propertiesKeyIt = values.keySet().iterator();
                while (propertiesKeyIt.hasNext())
                {
                    propKey = propertiesKeyIt.next();
                    // Theme names map onto progress bar roles: background to the track, foreground
                    // to the progress.
                    if (propKey.equalsIgnoreCase("background"))
                    {
                    	setProgressBar_BackgroundColor(flavor, values.get(propKey));
                    }
                    if (propKey.equalsIgnoreCase("foreground"))
                    {
                    	setProgressBar_ProgressColor(flavor, values.get(propKey));
                    }
                    // "solidcolor" is stored as the secondary progress color.
                    if (propKey.equalsIgnoreCase("solidcolor"))
                    {
                    	setProgressBar_SecondaryProgressColor(flavor, values.get(propKey));
                    }
                }
			}
        }
        
	}	

	////////////////////////////////////////////////////////////////////////////////////////////////
	//////																					  ///////
	//////							Color Themes Related APIs								  ///////
	//////			This part mainly relates to the color theme handling APIs				  ///////
	//////																				   	  ///////
	////////////////////////////////////////////////////////////////////////////////////////////////
	public int getButtonColor_notfocused_enabled_start(String flavor)
	{
		// The getter first looks up the exact flavor. Flavor lookup is case-sensitive, unlike the
		// property names handled above.
		Integer color = mButton_Color_notfocused_enabled_start.get(flavor);
		// The return type is int, so the Integer is unboxed. If neither the flavor nor "Default"
		// has an entry, this throws NullPointerException. A "Default" entry must be set before any
		// lookup can miss. Every int getter below follows this same rule.
		if (color == null) color = mButton_Color_notfocused_enabled_start.get("Default");
		return color;		
	}

	public void setButtonColor_notfocused_enabled_start(String flavor, String color) 
	{
		// The setter stores the parsed value only under the given flavor. Setting "Default"
		// changes the fallback for every flavor that has no entry of its own.
		mButton_Color_notfocused_enabled_start.put(flavor, parseColor(color));		
	}
	
	public int getButtonColor_notfocused_enabled_end(String flavor)
	{
		Integer color = mButton_Color_notfocused_enabled_end.get(flavor);
		if (color == null) color = mButton_Color_notfocused_enabled_end.get("Default");
		return color;
	}
	public void setButtonColor_notfocused_enabled_end(String flavor, String color) 
	{
		mButton_Color_notfocused_enabled_end.put(flavor, parseColor(color));		
	}
	
	public int getButtonColor_notfocused_notenabled_start(String flavor)
	{
		Integer color = mButton_Color_notfocused_notenabled_start.get(flavor);
		if (color == null) color = mButton_Color_notfocused_notenabled_start.get("Default");
		return color;
	}
	public void setButtonColor_notfocused_notenabled_start(String flavor, String color) 
	{
		mButton_Color_notfocused_notenabled_start.put(flavor, parseColor(color));		
	}

	public int getButtonColor_notfocused_notenabled_end(String flavor)
	{
		Integer color = mButton_Color_notfocused_notenabled_end.get(flavor);
		if (color == null) color = mButton_Color_notfocused_notenabled_end.get("Default");
		return color;
	}
	
	public void setButtonColor_notfocused_notenabled_end(String flavor, String color) 
	{
		mButton_Color_notfocused_notenabled_end.put(flavor, parseColor(color));		
	}
	
	public int getButtonColor_pressed_start(String flavor)
	{
		Integer color = mButton_Color_pressed_start.get(flavor);
		if (color == null) color = mButton_Color_pressed_start.get("Default");
		return color;
	}

	public void setButtonColor_pressed_start(String flavor, String color) 
	{
		mButton_Color_pressed_start.put(flavor, parseColor(color));		
	}

	public int getButtonColor_pressed_end(String flavor)
	{
		Integer color = mButton_Color_pressed_end.get(flavor);
		if (color == null) color = mButton_Color_pressed_end.get("Default");
		return color;
	}
	public void setButtonColor_pressed_end(String flavor, String color) 
	{
		mButton_Color_pressed_end.put(flavor, parseColor(color));		
	}

	public int getButtonColor_pressed_border(String flavor)
	{
		Integer color = mButton_Color_pressed_border.get(flavor);
		if (color == null) color = mButton_Color_pressed_border.get("Default");
		return color;
	}
	public void setButtonColor_pressed_border(String flavor, String color) 
	{
		mButton_Color_pressed_border.put(flavor, parseColor(color));		
	}

	public int getButtonColor_focused_enabled_start(String flavor)
	{
		Integer color = mButton_Color_focused_enabled_start.get(flavor);
		if (color == null) color = mButton_Color_focused_enabled_start.get("Default");
		return color;
	}

	public void setButtonColor_focused_enabled_start(String flavor, String color) 
	{
		mButton_Color_focused_enabled_start.put(flavor, parseColor(color));		
	}

	public int getButtonColor_focused_enabled_end(String flavor)
	{
		Integer color = mButton_Color_focused_enabled_end.get(flavor);
		if (color == null) color = mButton_Color_focused_enabled_end.get("Default");
		return color;
	}
	public void setButtonColor_focused_enabled_end(String flavor, String color) 
	{
		mButton_Color_focused_enabled_end.put(flavor, parseColor(color));		
	}
	
	public int getButtonColor_focused_enabled_border(String flavor)
	{
		Integer color = mButton_Color_focused_enabled_border.get(flavor);
		if (color == null) color = mButton_Color_focused_enabled_border.get("Default");
		return color;
	}
	public void setButtonColor_focused_enabled_border(String flavor, String color) 
	{
		mButton_Color_focused_enabled_border.put(flavor, parseColor(color));		
	}
	
	public int getButtonColor_focused_notenabled_start(String flavor)
	{
		Integer color = mButton_Color_focused_notenabled_start.get(flavor);
		if (color == null) color = mButton_Color_focused_notenabled_start.get("Default");
		return color;
	}
	public void setButtonColor_focused_notenabled_start(String flavor, String color) 
	{
		mButton_Color_focused_notenabled_start.put(flavor, parseColor(color));		
	}

	public int getButtonColor_focused_notenabled_end(String flavor)
	{
		Integer color = mButton_Color_focused_notenabled_end.get(flavor);
		if (color == null) color = mButton_Color_focused_notenabled_end.get("Default");
		return color;
	}
	public void setButtonColor_focused_notenabled_end(String flavor, String color) 
	{
		mButton_Color_focused_notenabled_end.put(flavor, parseColor(color));		
	}
	
	public int getButtonColor_focused_notenabled_border(String flavor)
	{
		Integer color = mButton_Color_focused_notenabled_border.get(flavor);
		if (color == null) color = mButton_Color_focused_notenabled_border.get("Default");
		return color;
	}
	public void setButtonColor_focused_notenabled_border(String flavor, String color) 
	{
		mButton_Color_focused_notenabled_border.put(flavor, parseColor(color));		
	}
	
	public int getButton_TextColor_notfocused_enabled(String flavor)
	{
		Integer color = mButton_TextColor_notfocused_enabled.get(flavor);
		if (color == null) color = mButton_TextColor_notfocused_enabled.get("Default");
		return color;		
	}

	public void setButton_TextColor_notfocused_enabled(String flavor, String color) 
	{
		mButton_TextColor_notfocused_enabled.put(flavor, parseColor(color));		
	}
	
	
	public int getButton_TextColor_notfocused_notenabled(String flavor)
	{
		Integer color = mButton_TextColor_notfocused_notenabled.get(flavor);
		if (color == null) color = mButton_TextColor_notfocused_notenabled.get("Default");
		return color;		
	}


	public void setButton_TextColor_notfocused_notenabled(String flavor, String color) 
	{
		mButton_TextColor_notfocused_notenabled.put(flavor, parseColor(color));		
	}


	public int getButton_TextColor_pressed(String flavor)
	{
		Integer color = mButton_TextColor_pressed.get(flavor);
		if (color == null) color = mButton_TextColor_pressed.get("Default");
		return color;		
	}


	public void setButton_TextColor_pressed(String flavor, String color) 
	{
		mButton_TextColor_pressed.put(flavor, parseColor(color));		
	}

	public int getButton_TextColor_focused_enabled(String flavor)
	{
		Integer color = mButton_TextColor_focused_enabled.get(flavor);
		if (color == null) color = mButton_TextColor_focused_enabled.get("Default");
		return color;		
	}

	public void setButton_TextColor_focused_enabled(String flavor, String color) 
	{
		mButton_TextColor_focused_enabled.put(flavor, parseColor(color));		
	}

	public int getButton_TextColor_focused_notenabled(String flavor)
	{
		
		Integer color = mButton_TextColor_focused_notenabled.get(flavor);
		if (color == null) color = mButton_TextColor_focused_notenabled.get("Default");
		return color;		
	}

	public void setButton_TextColor_focused_notenabled(String flavor, String color) 
	{
		mButton_TextColor_focused_notenabled.put(flavor, parseColor(color));		
	}
	
	/**
	 * Same fallback rule as the int color getters. Unboxing the Float throws if neither the flavor
	 * nor "Default" has a size.
	 */
	public float getButton_FontSize(String flavor)
	{
		Float fSize;
		fSize = mButton_FontSize.get(flavor);
		if (fSize == null) fSize = mButton_FontSize.get("Default");
		return fSize;
	}
	
	public void setButton_FontSize(String flavor, float size) 
	{
		// The float is boxed and stored as is. Zero or negative sizes are kept without checks.
		mButton_FontSize.put(flavor, size);
	}
	
	/**
	 * With neither the flavor nor "Default" set, the getter returns null instead of throwing, so
	 * callers must handle a null Typeface.
	 */
	public Typeface getButton_FontType(String flavor)
	{
		Typeface type = mButton_FontType.get(flavor);
		// Only a missing or null entry triggers the fallback. A stored Typeface is returned even
		// if "Default" differs.
		if (type == null) type = mButton_FontType.get("Default");
		return type;
	}
	

	public void setButton_FontType(String flavor, Typeface typeface) 
	{
		// Storing null here leaves the flavor without its own font type, so the getter falls back
		// to "Default".
		mButton_FontType.put(flavor, typeface);
	}
	
    // colors for shadow
	// colors for MAFButton in Notfocused_enabled state
	public int getButtonColor_notfocused_enabled_tShadow(String flavor)
	{
		// The shadow getters share the exact-flavor-then-"Default" lookup and throw on unboxing
		// when both are absent.
		Integer color = mButton_Color_notfocused_enabled_tShadow.get(flavor);
		if (color == null) color = mButton_Color_notfocused_enabled_tShadow.get("Default");
		return color;
	}
	
    public int getButtonColor_notfocused_enabled_bShadow(String flavor) 
    {
		Integer color = mButton_Color_notfocused_enabled_bShadow.get(flavor);
		if (color == null) color = mButton_Color_notfocused_enabled_bShadow.get("Default");
		return color;
    }

	public int getButtonColor_notfocused_enabled_dbShadow(String flavor) 
	{
		Integer color = mButton_Color_notfocused_enabled_dbShadow.get(flavor);
		if (color == null) color = mButton_Color_notfocused_enabled_dbShadow.get("Default");
		return color;
	}
	
	// colors for MAFButton in Notfocused_notenabled state
	public int getButtonColor_notfocused_notenabled_tShadow(String flavor)
	{
		Integer color = mButton_Color_notfocused_notenabled_tShadow.get(flavor);
		if (color == null) color = mButton_Color_notfocused_notenabled_tShadow.get("Default");
		return color;
	}

    public int getButtonColor_notfocused_notenabled_bShadow(String flavor) 
    {
		Integer color = mButton_Color_notfocused_notenabled_bShadow.get(flavor);
		if (color == null) color = mButton_Color_notfocused_notenabled_bShadow.get("Default");
		return color;
    }

	public int getButtonColor_notfocused_notenabled_dbShadow(String flavor) 
	{
		Integer color = mButton_Color_notfocused_notenabled_dbShadow.get(flavor);
		if (color == null) color = mButton_Color_notfocused_notenabled_dbShadow.get("Default");
		return color;
	}

	// colors for MAFButton in Pressed state
	public int getButtonColor_pressed_tShadow(String flavor)
	{
		Integer color = mButton_Color_pressed_tShadow.get(flavor);
		if (color == null) color = mButton_Color_pressed_tShadow.get("Default");
		return color;
	}
	
    public int getButtonColor_pressed_bShadow(String flavor) 
    {
		Integer color = mButton_Color_pressed_bShadow.get(flavor);
		if (color == null) color = mButton_Color_pressed_bShadow.get("Default");
		return color;
    }
	
	public int getButtonColor_pressed_dbShadow(String flavor) 
	{
		Integer color = mButton_Color_pressed_dbShadow.get(flavor);
		if (color == null) color = mButton_Color_pressed_dbShadow.get("Default");
		return color;
	}
	// colors for MAFButton in focused_enabled state
	public int getButtonColor_focused_enabled_tShadow(String flavor)
	{
		Integer color = mButton_Color_focused_enabled_tShadow.get(flavor);
		if (color == null) color = mButton_Color_focused_enabled_tShadow.get("Default");
		return color;
	}
	
    public int getButtonColor_focused_enabled_bShadow(String flavor) 
    {
		Integer color = mButton_Color_focused_enabled_bShadow.get(flavor);
		if (color == null) color = mButton_Color_focused_enabled_bShadow.get("Default");
		return color;
    }
	
	public int getButtonColor_focused_enabled_dbShadow(String flavor) 
	{
		Integer color = mButton_Color_focused_enabled_dbShadow.get(flavor);
		if (color == null) color = mButton_Color_focused_enabled_dbShadow.get("Default");
		return color;
	}
	// colors for MAFButton in focused_notenabled state
	public int getButtonColor_focused_notenabled_tShadow(String flavor)
	{
		Integer color = mButton_Color_focused_notenabled_tShadow.get(flavor);
		if (color == null) color = mButton_Color_focused_notenabled_tShadow.get("Default");
		return color;
	}

    public int getButtonColor_focused_notenabled_bShadow(String flavor) 
    {
		Integer color = mButton_Color_focused_notenabled_bShadow.get(flavor);
		if (color == null) color = mButton_Color_focused_notenabled_bShadow.get("Default");
		return color;
    }
	
	public int getButtonColor_focused_notenabled_dbShadow(String flavor) 
	{
		Integer color = mButton_Color_focused_notenabled_dbShadow.get(flavor);
		if (color == null) color = mButton_Color_focused_notenabled_dbShadow.get("Default");
		return color;
	}
	
	
	//EditText parameters
	public int getEditTextColor_notfocused_enabled(String flavor)
	{
		Integer color = mEditTextColor_notfocused_enabled.get(flavor);
		if (color == null) color = mEditTextColor_notfocused_enabled.get("Default");
		return color;		
	}

	public void setEditTextColor_notfocused_enabled(String flavor, String color) 
	{
		mEditTextColor_notfocused_enabled.put(flavor, parseColor(color));		
	}
	
	public int getEditTextBorderColor_notfocused_enabled(String flavor)
	{
		Integer color = mEditTextBorderColor_notfocused_enabled.get(flavor);
		if (color == null) color = mEditTextBorderColor_notfocused_enabled.get("Default");
		return color;		
	}

	public void setEditTextBorderColor_notfocused_enabled(String flavor, String color) 
	{
		mEditTextBorderColor_notfocused_enabled.put(flavor, parseColor(color));		
	}
	
	public int getEditTextBorderWidth_notfocused_enabled(String flavor)
	{
		// This getter returns a border width, not a color. It falls back to "Default" like the
		// color getters and throws when neither entry exists.
		Integer color = mEditTextBorderWidth_notfocused_enabled.get(flavor);
		if (color == null) color = mEditTextBorderWidth_notfocused_enabled.get("Default");
		return color;		
	}

	public void setEditTextBorderWidth_notfocused_enabled(String flavor, int width) 
	{
		// The width is stored unparsed and unchecked. A zero or negative value is kept as given.
		mEditTextBorderWidth_notfocused_enabled.put(flavor, width);		
	}
	
	public int getEditTextColor_focused_enabled(String flavor)
	{
		Integer color = mEditTextColor_focused_enabled.get(flavor);
		if (color == null) color = mEditTextColor_focused_enabled.get("Default");
		return color;		
	}

	public void setEditTextColor_focused_enabled(String flavor, String color) 
	{
		mEditTextColor_focused_enabled.put(flavor, parseColor(color));		
	}
	
	public int getEditTextBorderColor_focused_enabled(String flavor)
	{
		Integer color = mEditTextBorderColor_focused_enabled.get(flavor);
		if (color == null) color = mEditTextBorderColor_focused_enabled.get("Default");
		return color;		
	}

	public void setEditTextBorderColor_focused_enabled(String flavor, String color) 
	{
		mEditTextBorderColor_focused_enabled.put(flavor, parseColor(color));		
	}
	
	public int getEditTextBorderWidth_focused_enabled(String flavor)
	{
		// Same width lookup as the notfocused_enabled state, for the focused_enabled border.
		Integer color = mEditTextBorderWidth_focused_enabled.get(flavor);
		if (color == null) color = mEditTextBorderWidth_focused_enabled.get("Default");
		return color;		
	}

	public void setEditTextBorderWidth_focused_enabled(String flavor, int width) 
	{
		mEditTextBorderWidth_focused_enabled.put(flavor, width);		
	}
	
	
	public int getEditTextColor_pressed(String flavor)
	{
		Integer color = mEditTextColor_pressed.get(flavor);
		if (color == null) color = mEditTextColor_pressed.get("Default");
		return color;		
	}

	public void setEditTextColor_pressed(String flavor, String color) 
	{
		mEditTextColor_pressed.put(flavor, parseColor(color));		
	}
	
	public int getEditTextBorderColor_pressed(String flavor)
	{
		Integer color = mEditTextBorderColor_pressed.get(flavor);
		if (color == null) color = mEditTextBorderColor_pressed.get("Default");
		return color;		
	}

	public void setEditTextBorderColor_pressed(String flavor, String color) 
	{
		mEditTextBorderColor_pressed.put(flavor, parseColor(color));		
	}
	
	public int getEditTextBorderWidth_pressed(String flavor)
	{
		// Same width lookup for the pressed state. A flavor with only colors set still needs a
		// width under its own key or under "Default".
		Integer color = mEditTextBorderWidth_pressed.get(flavor);
		if (color == null) color = mEditTextBorderWidth_pressed.get("Default");
		return color;		
	}

	public void setEditTextBorderWidth_pressed(String flavor, int width) 
	{
		mEditTextBorderWidth_pressed.put(flavor, width);		
	}
	
}
