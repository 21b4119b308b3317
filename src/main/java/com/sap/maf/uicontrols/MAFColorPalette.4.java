package com.sap.maf.uicontrols;

import android.graphics.Color;
import android.graphics.Typeface;

import com.sap.maf.utilities.logger.MAFLogger;

import java.util.HashMap;
import java.util.Iterator;

public class MAFColorPalette {
	private static MAFColorPalette mInstance = null;
	/**
	 * Element key, then state (such as "pressed" or "independent"), then property name, then raw
	 * string value. This map stays null until the first key whose type is not recognised.
	 */
	private HashMap<String, HashMap<String, HashMap<String, String>>> mCustomUIElements;

	// Images
	private  HashMap<String,HashMap<String, String>> imageList = new  HashMap<String,HashMap<String, String>>(); 
	
	/**
	 * The instance is created lazily on the first call and then reused until reset().
	 */
	public static MAFColorPalette getInstance() {
		if (mInstance == null) {
			mInstance = new MAFColorPalette();
		}
		return mInstance;
	}

	/**
	 * Resets the instance so the color palette can be reloaded.
	 */
	public static void reset() {
		// The next getInstance() builds an empty palette, so setCustomProperties must be run again
		// to restore any customization.
		mInstance = null;
	}

	/**
	 * Each key is split at its first dot into element type and flavor, and the type is matched
	 * case-insensitively. A key with an unrecognised type is stored whole under mCustomUIElements,
	 * so "slider.big" is kept as "slider.big". A null map or a null key throws
	 * NullPointerException here, before any key is processed.
	 */
	void setCustomProperties(HashMap<String, HashMap<String, HashMap<String, String>>> customProperties) {
		Iterator<String> custPropIt = customProperties.keySet().iterator();
		while(custPropIt.hasNext()) {
			String key = custPropIt.next();
			if (getParts(key)[0].equalsIgnoreCase("button")) {
				processButtonProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("edittext")) {
				processEditTextProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("titlebar")) {
				processTitleBarProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("optionmenu")) {
				processOptionMenuProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("dropdown")) {
				processDropDownProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("radiobutton")) {
				processRadioButtonProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("dialog")) {
				processDialogProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("window")) {
				processWindowProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("checkbox")) {
				processCheckBoxProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("textview")) {
				processTextViewProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("toast")) {
				processToastProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("progressbar")) {
				processProgressBarProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("tab")) {
				processTabProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("image"))
			{
				// Only the property map is used, so any flavor in the key is ignored. All image
				// ids go into one shared map.
				processImageProperties(customProperties.get(key));
				
				/*
				 * Check for Action Bar
				 */
	    	}else if (getParts(key)[0].equalsIgnoreCase("actionbar")){
	    		processActionBarProperties(key, customProperties.get(key));				
			}else if (getParts(key)[0].equalsIgnoreCase("calendarmonthview")){
				processCalendarMonthViewProperties(key, customProperties.get(key));
			}else if (getParts(key)[0].equalsIgnoreCase("calendardayview")){
				processCalendarDayViewProperties(key, customProperties.get(key));
			}else if (getParts(key)[0].equalsIgnoreCase("calendarlistview")){
				processCalendarListViewProperties(key, customProperties.get(key));
			}else if (getParts(key)[0].equalsIgnoreCase("listview")) {
				processListViewProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("numberpicker")) {
				processNumberPickerProperties(key, customProperties.get(key));
			} else if (getParts(key)[0].equalsIgnoreCase("datetimefield")) {
				processDateTimeFieldTitleProperties(key, customProperties.get(key));
			} else {
				processCustomUIElementProperties(key, customProperties.get(key));
			}
		}
	}

	// Splits a key at its first dot into the element type and the optional flavor.
	private static String[] getParts(String key) {
		String[] keyParts = new String[2];
		int dot = key.indexOf(".");
		// With dot > 0, a leading dot does not split the key. For example, ".x" stays the type,
		// and "a.b.c" gives type "a" and flavor "b.c". Without a dot, the flavor slot stays null.
		if (dot > 0) {
			keyParts[0] = key.substring(0, dot);
			keyParts[1] = key.substring(dot + 1);
		} else {
			keyParts[0] = key;
		}
		return keyParts;
	}

	private void processCustomUIElementProperties(String customElementName,
			HashMap<String, HashMap<String, String>> properties) {
		// The map is created lazily. A later key that is identical in a case-sensitive comparison
		// replaces the earlier entry.
		if (mCustomUIElements == null) {
			mCustomUIElements = new HashMap<String, HashMap<String,HashMap<String,String>>>();
		}
		mCustomUIElements.put(customElementName, properties);
	}

	public HashMap<String, HashMap<String, String>>getPropertiesForCustomUIElement(String customElementName) {
		// Null is returned both when no custom element was ever loaded and when the name is
		// absent. The lookup is case-sensitive, unlike the type dispatch.
		return mCustomUIElements == null ? null : mCustomUIElements.get(customElementName);
	}
	
	public HashMap<String, String> getImageProperties(String id) {
		// Returns null for an id that was never loaded.
		return imageList.get(id);
	}
	
	private void processListViewProperties(String tType, HashMap<String, HashMap<String, String>> properties) {
		String flavor = getParts(tType)[1];
		// A key with no flavor part is stored under the "Default" flavor.
		if (flavor == null) flavor ="Default";

		Iterator<String> it = properties.keySet().iterator();
		while(it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = properties.get(key);
			// Each state must map to a non-null property map, or this line throws
			// NullPointerException. State and property names not listed below are skipped without
			// notice.
			Iterator<String> propIt = values.keySet().iterator();
			if (key.equalsIgnoreCase("pressed")) {
				while(propIt.hasNext()) {
					String propKey = propIt.next();
					if (propKey.equalsIgnoreCase("foreground")) {
						setListView_TextColor_Pressed(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("background")) {
						setListView_Color_Pressed(flavor, values.get(propKey));
					}
				}
			} else if (key.equalsIgnoreCase("selected")) {
				while(propIt.hasNext()) {
					String propKey = propIt.next();
					if (propKey.equalsIgnoreCase("foreground")) {
						setListView_TextColor_Selected(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("background")) {
						setListView_Color_Selected(flavor, values.get(propKey));
					}
				}
			} else if (key.equalsIgnoreCase("focused_enabled")) {
				while(propIt.hasNext()) {
					String propKey = propIt.next();
					if (propKey.equalsIgnoreCase("foreground")) {
						// A single "focused_enabled" value sets both the focused color and the
						// window-focused color for this flavor.
						setListView_TextColor_Focused(flavor, values.get(propKey));
						setListView_TextColor_WindowFocused(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("background")) {
						setListView_Color_Focused(flavor, values.get(propKey));
						setListView_Color_WindowFocused(flavor, values.get(propKey));
					}
				}
			} else if (key.equalsIgnoreCase("independent")) {
				while(propIt.hasNext()) {
					String propKey = propIt.next();
					if (propKey.equalsIgnoreCase("foreground")) {
						setListView_TextColor_Default(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("background")) {
						setListView_Color_Default(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("separator")) {
						setListView_DividerColor(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("border")) {
						// A value that is not an integer throws NumberFormatException, which is
						// not caught anywhere here. That ends setCustomProperties, and keys not
						// yet visited are never applied. The same holds for the Float and parseInt
						// conversions below.
						setListView_DividerHeight(flavor, new Integer(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("sectioncolor")) {
						setListView_SectionColor(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("sectiontextcolor")) {
						setListView_SectionTextColor(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("sectiontextsize")) {
						setListView_SectionTextSize(flavor, new Float(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("segmentedsectioncolor")) {
						setListView_SegmentedSectionColor(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("segmentedsectionlinecolor")) {
						setListView_SegmentedSectionLineColor(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("segmentedsectionlinethickness")) {
						setListView_SegmentedSectionLineThickness(flavor, Integer.valueOf(Integer.parseInt(values.get(propKey))));
					} else if (propKey.equalsIgnoreCase("segmentedsectiontextcolor")) {
						setListView_SegmentedSectionTextColor(flavor, values.get(propKey));
					}
				}
			}
		}
	}
	
	private void processImageProperties(HashMap<String, HashMap<String, String>> imageProperties) {
		Iterator<String> it = imageProperties.keySet().iterator();
		while(it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = imageProperties.get(key);
			// An id seen again, even under a different "image.*" key, overwrites the earlier
			// entry.
			imageList.put(key,values);
		}
	}
	
	private void processActionBarProperties(String tType, HashMap<String, HashMap<String, String>> properties) {
		 
		String flavor = getParts(tType)[1];
		
		if (flavor == null) flavor ="Default";

		Iterator<String> it = properties.keySet().iterator();
	


    	while(it.hasNext()) {
			String key = it.next();
			
			HashMap<String, String> values = properties.get(key);
			Iterator<String> propIt = values.keySet().iterator();
			// Only "independent" and "pressed" are read, and "pressed" supports nothing but the
			// background.
			if (key.equalsIgnoreCase("independent")) {
				while(propIt.hasNext()) {
					String propKey = propIt.next();
					if (propKey.equalsIgnoreCase("background")) {
						setActionBar_BackgroundColor(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("bg_top_shadow")) {
						setActionBar_BackgroundShadowColor_Ctx(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("bg_bottom_shadow")) {
						setActionBar_BackgroundShadowColor_Def(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("separator")) {
						setActionBar_SeparatorColor(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("foreground")) {
						setActionBar_TextColor(flavor, values.get(propKey));
					}  else if (propKey.equalsIgnoreCase("fonttype")) {
						// The family name is passed as given, and a font is applied only when
						// create returns a non-null Typeface.
						Typeface tf = Typeface.create(values.get(propKey), Typeface.NORMAL);
						if(tf != null) {
							setActionBarFontType(flavor, tf);
						}
					}  else if (propKey.equalsIgnoreCase("fontsize")) {
						// Non-numeric text throws NumberFormatException out of this method.
						// getFloat is not used for this value, so nothing is logged.
						setActionBar_FontSize(flavor, Float.valueOf(values.get(propKey)));	
					}
					}
			} else if (key.equalsIgnoreCase("pressed")) {
				while(propIt.hasNext()) {
					String propKey = propIt.next();
					if (propKey.equalsIgnoreCase("background")) {
						setActionBar_BackgroundColor_Pressed(flavor, values.get(propKey));
					}
				}
			}
		}
    }
	
	private void processCalendarDayViewProperties(String tType, HashMap<String, HashMap<String, String>> properties) {

    		String flavor = getParts(tType)[1];
    		if (flavor == null) flavor ="Default";

    		Iterator<String> it = properties.keySet().iterator();
    		while(it.hasNext()) {
    			String key = it.next();
    			HashMap<String, String> values = properties.get(key);
    			Iterator<String> propIt = values.keySet().iterator();
    			// Only the "independent" state is read for this element. Any other state is
    			// ignored.
    			if (key.equalsIgnoreCase("independent")) {
    				while(propIt.hasNext()) {
    					String propKey = propIt.next();
    					if (propKey.equalsIgnoreCase("Panel_Background")) {
    						setCalendarDayViewPanelBackgroundColor(flavor, values.get(propKey));
    					}
    					else if (propKey.equalsIgnoreCase("Header_Background")){
    						setCalendarDayViewHeaderBackgroundColor(flavor, values.get(propKey));
    					}
    					else if (propKey.equalsIgnoreCase("Week_Label_Color")){
    						setCalendarDayViewWeekLabelColor(flavor, values.get(propKey));
    					}
    					else if (propKey.equalsIgnoreCase("Day_Label_Color")){
    						setCalendarDayViewDayLabelColor(flavor, values.get(propKey));
    					}
    					else if (propKey.equalsIgnoreCase("Month_Label_Color")){
    						setCalendarDayViewMonthLabelColor(flavor, values.get(propKey));
    					}
    					else if (propKey.equalsIgnoreCase("DOW_Label_Color")){
    						setCalendarDayViewDOWLabelColor(flavor, values.get(propKey));
    					}
    					else if (propKey.equalsIgnoreCase("Def_Appo_Color")){
    						setCalendarDayViewAppoColor(flavor, values.get(propKey));
    					}
    					else if (propKey.equalsIgnoreCase("Def_Appo_Bg_Color")){
    						setCalendarDayViewAppoBgColor(flavor, values.get(propKey));
    					}else if (propKey.equalsIgnoreCase("Panel_Line_Color")){
    						setCalendarDayViewPanelLineColor(flavor, values.get(propKey));
    					}else if (propKey.equalsIgnoreCase("Panel_Text_Color")){
    						setCalendarDayViewPanelTextColor(flavor, values.get(propKey));
    					}
    					else if (propKey.equalsIgnoreCase("Current_Time_Line_Color")){
    						setCalendarDayViewCurrentTimeLineColor(flavor, values.get(propKey));
    					}
    				}
    			}
    		}		
	}
	
	private void processCalendarMonthViewProperties(String tType,HashMap<String, HashMap<String, String>> properties) {

		String flavor = getParts(tType)[1];
		if (flavor == null) flavor ="Default";

		Iterator<String> it = properties.keySet().iterator();
		while(it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = properties.get(key);
			Iterator<String> propIt = values.keySet().iterator();
			// "selected" and "independent" share several property names but store them through
			// separate setters, so each state keeps its own value.
			if (key.equalsIgnoreCase("selected")) {
				while(propIt.hasNext()) {
					String propKey = propIt.next();
					if (propKey.equalsIgnoreCase("DayTile_Background")) {
						setCalendarMonthViewDayTileBackgroundSelected(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("DayTile_DayWithApp_Label_Color")){
						setCalendarMonthViewDayTileWAppLabelColorSelected(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("DayTile_Day_Label_Color")){
						setCalendarMonthViewDayTileLabelColorSelected(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("WeekDayHeader_Label_Background")){
						setCalendarMonthViewWeekDayHeaderLabelBackgroundSelected(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("WeekDayHeader_Label_Color")){
						setCalendarMonthViewWeekDayHeaderLabelColorSelected(flavor, values.get(propKey));
					}
				}
			} else if (key.equalsIgnoreCase("independent")) {
				while(propIt.hasNext()) {
					String propKey = propIt.next();
					if (propKey.equalsIgnoreCase("Navigation_Background")) {
						setCalendarMonthViewNavigationBackground(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("DayTile_Background")){
						setCalendarMonthViewDayTileBackground(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Navigation_Month_Label_Color")){
						setCalendarMonthViewNavigationMonthLabelColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Navigation_Arrow_Color")){
						setCalendarMonthViewNavigationArrowColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("DayTile_Day_Label_Color")){
						setCalendarMonthViewDayTileLabelColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("DayTile_DayWithApp_Label_Color")){
						setCalendarMonthViewDayTileWAppLabelColor(flavor, values.get(propKey));
					}else if (propKey.equalsIgnoreCase("WeekDayHeader_Label_Color")){
						setCalendarMonthViewWeekDayHeaderLabelColor(flavor, values.get(propKey));
					}else if (propKey.equalsIgnoreCase("WeekDayHeader_Label_Background")){
						setCalendarMonthViewWeekDayHeaderLabelBackground(flavor, values.get(propKey));
					}else if (propKey.equalsIgnoreCase("WeekNumber_Label_Color")){
						setCalendarMonthViewWeekNumberLabelColor(flavor, values.get(propKey));
					}else if (propKey.equalsIgnoreCase("Separator_Color")){
						setCalendarMonthViewSeparatorColor(flavor, values.get(propKey));
					}else if (propKey.equalsIgnoreCase("Background")){
						setCalendarMonthViewBackground(flavor, values.get(propKey));
					}else if (propKey.equalsIgnoreCase("DayTileExtra_Background")){
						setCalendarMonthViewDayTileExtraBackground(flavor, values.get(propKey));
					}
				}
			}
		}
	}
	
	private void processCalendarListViewProperties(String tType, HashMap<String, HashMap<String, String>> properties) {

    		String flavor = getParts(tType)[1];
    		if (flavor == null) flavor ="Default";
		
	
    		Iterator<String> it = properties.keySet().iterator();
    		while(it.hasNext()) {
    			String key = it.next();
			HashMap<String, String> values = properties.get(key);
			Iterator<String> propIt = values.keySet().iterator();
			// Only the "independent" state is read for this element. Any other state is ignored.
			if (key.equalsIgnoreCase("independent")) {
				while(propIt.hasNext()) {
					String propKey = propIt.next();
					if (propKey.equalsIgnoreCase("Header_Background")) {
						setCalendarListViewHeaderBackgroundColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Header_Day_Label_Color")){
						setCalendarListViewHeaderDayLabelColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Header_Date_Label_Color")){
						setCalendarListViewHeaderDateLabelColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Header_Expander_Color")){
						setCalendarListViewHeaderExpanderColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("HeaderCurrentDay_Background")){
						setCalendarListViewHeaderCurrentDayBackgroundColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Header_Day_Label_Color")){
						setCalendarListViewHeaderCurrentDayLabelColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Header_Date_Label_Color")){
						setCalendarListViewHeaderCurrentDayDateLabelColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Header_Expander_Color")){
						setCalendarListViewHeaderCurrentDayExpanderColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Cell_Selection_Color")){
						setCalendarListViewCellSelectionColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Cell_Background")){
						setCalendarListViewCellBackgroundColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Cell_Hour_Label_Color")){
						setCalendarListViewCellHourLabelColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Cell_Period_Label_Color")){
						setCalendarListViewCellPeriodLabelColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Cell_Title_Label_Color")){
						setCalendarListViewCellTitleLabelColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("Cell_Location_Label_Color")){
						setCalendarListViewCellLocationLabelColor(flavor, values.get(propKey));
					}else if (propKey.equalsIgnoreCase("Fading_Color")){
						setCalendarListViewFadingColor(flavor, values.get(propKey));
					}
				}
			}
		}
	}
	
	/**
	 * Non-numeric text is logged and returns null instead of throwing, so callers must handle
	 * null. A null argument makes parseFloat throw NullPointerException, which is not caught.
	 */
	private Float getFloat(String value) {
		Float retValue = null;
		try {
			retValue = Float.parseFloat(value);
		} catch (NumberFormatException e) {
			MAFLogger.e("MAColorPalette",value+" couldn't be converted!",e);
		}
		return retValue;
	}

	// Unparseable colors fall back to 0.
	private int parseColor(String colorValue) {
		// Null or blank input throws IllegalArgumentException and does not fall back to 0.
		// Example: "#FF0000" yields 0xFFFF0000, while "  " throws.
		if (colorValue == null || colorValue.trim().length() == 0) {
			throw new IllegalArgumentException();
		}

		int retValue = 0;

		// Color.parseColor only accepts "#RRGGBB", "#AARRGGBB" or a named color, so a plain "0"
		// would be rejected. It is therefore mapped straight to 0, which is fully transparent
		// black.
		if (colorValue.equalsIgnoreCase("0")) {
			retValue = 0;
		} else {
			try {
				// Text that the platform cannot parse leaves retValue at 0.
				retValue = Color.parseColor(colorValue);
			} catch (IllegalArgumentException e) {
			}
		}
		return retValue;
	}
}
