package com.sap.maf.uicontrols;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the per-flavor maps for calendar and action bar styling, with getters and setters that fall back to
 * the "Default" flavor.
 */
public class MAFColorPalette {

	/**
	 * The name is only stored and returned; no getter in this class reads it, so lookups depend on
	 * the flavor argument alone.
	 */
	private String palette_name;

	/* Action Bar */
	private Map<String, Float> mActionBar_FontSize = new HashMap<String, Float>();
	/**
	 * This is the only map holding objects rather than boxed numbers, so its getter returns null
	 * when nothing matches instead of failing on unboxing.
	 */
	private Map<String, Typeface> mActionBar_FontType = new HashMap<String, Typeface>();
	/* End Action Bar */

	/* Calendar DayView */
	private Map<String, Integer> mCalendar_DayView_Panel_Background = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_DayView_Header_Background = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_DayView_Week_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_DayView_Day_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_DayView_Month_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_DayView_DOW_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_DayView_Appo_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_DayView_Appo_Bg_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_DayView_Panel_Line_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_DayView_Panel_Text_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_DayView_Current_Time_Line_Color = new HashMap<String, Integer>();
	/* End of Calendar DayView */

	/* Calendar ListView */
	private Map<String, Integer> mCalendar_ListView_Header_Background = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_Header_Day_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_Header_Date_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_Header_Expander_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_HeaderCurrentDay_Background = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_HeaderCurrentDay_Day_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_HeaderCurrentDay_Date_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_HeaderCurrentDay_Expander_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Background = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Selection = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Hour_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Period_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Title_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Location_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_ListView_Fading_Color = new HashMap<String, Integer>();
	/* End Calendar ListView */

	/* Calendar Month View */
	private Map<String, Integer> mCalendar_MonthView_Navigation_Background = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_Navigation_Month_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_Navigation_Arrow_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTile_Background = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTile_Background_Selected = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTileExtra_Background = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTile_DayWApp_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTile_Day_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTile_DayWApp_Label_Color_Selected = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTile_Day_Label_Color_Selected = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_WeekDayHeader_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_WeekDayHeader_Label_Background = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_WeekDayHeader_Label_Color_Selected = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_WeekDayHeader_Label_Background_Selected = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_WeekNumber_Label_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_Separator_Color = new HashMap<String, Integer>();
	private Map<String, Integer> mCalendar_MonthView_Background = new HashMap<String, Integer>();
	/* End Calendar Month View */

	/* Action Bar Methods */
	public float getActionBar_FontSize(String flavor) {

		// The lookup is exact and case-sensitive, so "default" or "DEFAULT" will not match the
		// fallback key. HashMap accepts a null key, so a null flavor reads whatever was stored
		// under null.
		Float fSize = mActionBar_FontSize.get(flavor);
		if (fSize == null) {
			// Fallback is one level deep: the flavor's own entry, then the "Default" entry, and
			// nothing further.
			fSize = mActionBar_FontSize.get("Default");
		}

		// If neither the flavor nor "Default" has an entry, fSize is still null here, and unboxing
		// it to float throws NullPointerException.
		return fSize;
	}

	public void setActionBar_FontSize(String flavor, float size) {
		// A repeated flavor overwrites its earlier size. Storing under "Default" changes the
		// result for every flavor without its own entry. The float is autoboxed, so this map never
		// holds a null value.
		mActionBar_FontSize.put(flavor, size);
	}

	public Typeface getActionBar_FontType(String flavor) {
		Typeface type = mActionBar_FontType.get(flavor);
		if (type == null) {
			// A null value and a missing key look the same to this check. Passing a null typeface
			// to the setter therefore makes that flavor fall back to "Default" instead of yielding
			// null.
			type = mActionBar_FontType.get("Default");
		}

		return type;
	}

	public void setActionBarFontType(String flavor, Typeface typeface) {
		// The typeface is stored as given, and null is accepted; see the fallback note in the
		// getter.
		mActionBar_FontType.put(flavor, typeface);
	}

	/* End Action Bar Methods */

	public String getPalette_name() {
		return palette_name;
	}

	public void setPalette_name(String palette_name) {
		this.palette_name = palette_name;
	}

	/* Calendar DayView Methods */

	public int getCalendarDayViewPanelBackgroundColor(String flavor) {
		Integer color = mCalendar_DayView_Panel_Background.get(flavor);
		if (color == null) {
			color = mCalendar_DayView_Panel_Background.get("Default");
		}

		// Unboxing throws NullPointerException when neither the flavor nor "Default" was ever set.
		// Every int getter in this class has the same rule, so a "Default" entry must exist for
		// each color a view reads.
		return color;
	}

	public void setCalendarDayViewPanelBackgroundColor(String flavor, String color) {
		// The string is converted by parseColor when it is stored, so getters return the stored
		// int and never convert at read time. Whatever parseColor does with a bad string happens
		// in this setter. A repeated flavor replaces its earlier color.
		mCalendar_DayView_Panel_Background.put(flavor, parseColor(color));
	}

	public int getCalendarDayViewHeaderBackgroundColor(String flavor) {
		Integer color = mCalendar_DayView_Header_Background.get(flavor);
		if (color == null) {
			color = mCalendar_DayView_Header_Background.get("Default");
		}

		return color;
	}

	public void setCalendarDayViewHeaderBackgroundColor(String flavor, String color) {
		mCalendar_DayView_Header_Background.put(flavor, parseColor(color));
	}

	public int getCalendarDayViewWeekLabelColor(String flavor) {
		Integer color = mCalendar_DayView_Week_Label_Color.get(flavor);
		if (color == null) {
			color = mCalendar_DayView_Week_Label_Color.get("Default");
		}

		return color;
	}

	public void setCalendarDayViewWeekLabelColor(String flavor, String color) {
		mCalendar_DayView_Week_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarDayViewMonthLabelColor(String flavor) {
		Integer color = mCalendar_DayView_Month_Label_Color.get(flavor);
		if (color == null) {
			color = mCalendar_DayView_Month_Label_Color.get("Default");
		}

		return color;
	}

	public void setCalendarDayViewMonthLabelColor(String flavor, String color) {
		mCalendar_DayView_Month_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarDayViewDayLabelColor(String flavor) {
		Integer color = mCalendar_DayView_Day_Label_Color.get(flavor);
		if (color == null) {
			color = mCalendar_DayView_Day_Label_Color.get("Default");
		}

		return color;
	}

	public void setCalendarDayViewDayLabelColor(String flavor, String color) {
		mCalendar_DayView_Day_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarDayViewDOWLabelColor(String flavor) {
		Integer color = mCalendar_DayView_DOW_Label_Color.get(flavor);
		if (color == null) {
			color = mCalendar_DayView_DOW_Label_Color.get("Default");
		}

		return color;
	}

	public void setCalendarDayViewDOWLabelColor(String flavor, String color) {
		mCalendar_DayView_DOW_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarDayViewDefAppoColor(String flavor) {
		// This getter reads the same map that setCalendarDayViewAppoColor writes. The "Def" in its
		// name does not point to a separate map; the usual "Default" fallback applies.
		Integer color = mCalendar_DayView_Appo_Color.get(flavor);
		if (color == null) {
			color = mCalendar_DayView_Appo_Color.get("Default");
		}

		return color;
	}

	public void setCalendarDayViewAppoColor(String flavor, String color) {
		mCalendar_DayView_Appo_Color.put(flavor, parseColor(color));
	}

	public int getCalendarDayViewDefAppoBgColor(String flavor) {
		// This getter reads the map written by setCalendarDayViewAppoBgColor, with the same
		// single-level fallback.
		Integer color = mCalendar_DayView_Appo_Bg_Color.get(flavor);
		if (color == null) {
			color = mCalendar_DayView_Appo_Bg_Color.get("Default");
		}

		return color;
	}

	public void setCalendarDayViewAppoBgColor(String flavor, String color) {
		mCalendar_DayView_Appo_Bg_Color.put(flavor, parseColor(color));
	}

	public int getCalendarDayViewPanelLineColor(String flavor) {
		Integer color = mCalendar_DayView_Panel_Line_Color.get(flavor);
		if (color == null) {
			color = mCalendar_DayView_Panel_Line_Color.get("Default");
		}

		return color;
	}

	public void setCalendarDayViewPanelLineColor(String flavor, String color) {
		mCalendar_DayView_Panel_Line_Color.put(flavor, parseColor(color));
	}

	public int getCalendarDayViewPanelTextColor(String flavor) {
		Integer color = mCalendar_DayView_Panel_Text_Color.get(flavor);
		if (color == null) {
			color = mCalendar_DayView_Panel_Text_Color.get("Default");
		}

		return color;
	}

	public void setCalendarDayViewPanelTextColor(String flavor, String color) {
		mCalendar_DayView_Panel_Text_Color.put(flavor, parseColor(color));
	}

	public int getCalendarDayViewCurrentTimeLineColor(String flavor) {
		Integer color = mCalendar_DayView_Current_Time_Line_Color.get(flavor);
		if (color == null) {
			color = mCalendar_DayView_Current_Time_Line_Color.get("Default");
		}

		return color;
	}

	public void setCalendarDayViewCurrentTimeLineColor(String flavor, String color) {
		mCalendar_DayView_Current_Time_Line_Color.put(flavor, parseColor(color));
	}

	/* End of Calendar DayView Methods */

	/* Private Helper Methods */
	private static <T> T getValueFromHashMap(Map<String, T> hashMap, String flavor,
			String defaultInd) {
		// This shared lookup gives the same result as the inline lookups in the DayView and action
		// bar getters. It returns null, not an exception, when both keys are absent; only the
		// callers' unboxing to int can throw.
		T returnValue = hashMap.get(flavor);
		// An entry explicitly mapped to null counts as absent and falls through to the default
		// key.
		if (returnValue == null) {
			// Every caller here passes the literal "Default", so all maps share one fallback key.
			// A caller passing another string would fall back to a different entry.
			returnValue = hashMap.get(defaultInd);
		}
		return returnValue;
	}

	/* Calendar ListView Methods */
	public int getCalendarListViewHeaderBackgroundColor(String flavor) {
		// T is Integer here, and the implicit unboxing to int throws NullPointerException when
		// both the flavor and "Default" are missing.
		return getValueFromHashMap(mCalendar_ListView_Header_Background, flavor, "Default");
	}

	public void setCalendarListViewHeaderBackgroundColor(String flavor, String color) {
		mCalendar_ListView_Header_Background.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderDayLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_Header_Day_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewHeaderDayLabelColor(String flavor, String color) {
		mCalendar_ListView_Header_Day_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderDateLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_Header_Date_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewHeaderDateLabelColor(String flavor, String color) {
		mCalendar_ListView_Header_Date_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderExpanderColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_Header_Expander_Color, flavor, "Default");
	}

	public void setCalendarListViewHeaderExpanderColor(String flavor, String color) {
		mCalendar_ListView_Header_Expander_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderCurrentDayBackgroundColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_HeaderCurrentDay_Background, flavor, "Default");
	}

	public void setCalendarListViewHeaderCurrentDayBackgroundColor(String flavor, String color) {
		mCalendar_ListView_HeaderCurrentDay_Background.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderCurrentDayLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_HeaderCurrentDay_Day_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewHeaderCurrentDayLabelColor(String flavor, String color) {
		mCalendar_ListView_HeaderCurrentDay_Day_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderCurrentDayDateLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_HeaderCurrentDay_Date_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewHeaderCurrentDayDateLabelColor(String flavor, String color) {
		mCalendar_ListView_HeaderCurrentDay_Date_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderCurrentDayExpanderColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_HeaderCurrentDay_Expander_Color, flavor, "Default");
	}

	public void setCalendarListViewHeaderCurrentDayExpanderColor(String flavor, String color) {
		mCalendar_ListView_HeaderCurrentDay_Expander_Color.put(flavor, parseColor(color));
	}

	public void setCalendarListViewCellBackgroundColor(String flavor, String color) {
		mCalendar_ListView_Cell_Background.put(flavor, parseColor(color));
	}

	public int getCalendarListViewCellBackgroundColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_Cell_Background, flavor, "Default");
	}

	public void setCalendarListViewCellSelectionColor(String flavor, String color) {
		mCalendar_ListView_Cell_Selection.put(flavor, parseColor(color));
	}

	public int getCalendarListViewCellSelectionColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_Cell_Selection, flavor, "Default");
	}

	public void setCalendarListViewCellHourLabelColor(String flavor, String color) {
		mCalendar_ListView_Cell_Hour_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewCellHourLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_Cell_Hour_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewCellPeriodLabelColor(String flavor, String color) {
		mCalendar_ListView_Cell_Period_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewCellPeriodLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_Cell_Period_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewCellTitleLabelColor(String flavor, String color) {
		mCalendar_ListView_Cell_Title_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewCellTitleLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_Cell_Title_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewCellLocationLabelColor(String flavor, String color) {
		mCalendar_ListView_Cell_Location_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewCellLocationLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_Cell_Location_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewFadingColor(String flavor, String color) {
		mCalendar_ListView_Fading_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewFadingColor(String flavor) {
		return getValueFromHashMap(mCalendar_ListView_Fading_Color, flavor, "Default");
	}

	/* End Calendar ListView Methods */

	/* Calendar Month View Methods */
	public void setCalendarMonthViewNavigationBackground(String flavor, String color) {
		mCalendar_MonthView_Navigation_Background.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewNavigationBackground(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_Navigation_Background, flavor, "Default");
	}

	public void setCalendarMonthViewNavigationMonthLabelColor(String flavor, String color) {
		mCalendar_MonthView_Navigation_Month_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewNavigationMonthLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_Navigation_Month_Label_Color, flavor, "Default");
	}

	public void setCalendarMonthViewNavigationArrowColor(String flavor, String color) {
		mCalendar_MonthView_Navigation_Arrow_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewNavigationArrowColor(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_Navigation_Arrow_Color, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileBackground(String flavor, String color) {
		mCalendar_MonthView_DayTile_Background.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileBackground(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_DayTile_Background, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileExtraBackground(String flavor, String color) {
		// The extra day tile background has its own map. It never falls back to the plain day tile
		// background, only to its own "Default" entry.
		mCalendar_MonthView_DayTileExtra_Background.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileExtraBackground(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_DayTileExtra_Background, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileBackgroundSelected(String flavor, String color) {
		mCalendar_MonthView_DayTile_Background_Selected.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileBackgroundSelected(String flavor) {
		// The selected background falls back to the selected map's "Default" entry, never to the
		// unselected background. Each selected color needs its own "Default" value.
		return getValueFromHashMap(mCalendar_MonthView_DayTile_Background_Selected, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileWAppLabelColor(String flavor, String color) {
		mCalendar_MonthView_DayTile_DayWApp_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileWAppLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_DayTile_DayWApp_Label_Color, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileWAppLabelColorSelected(String flavor, String color) {
		mCalendar_MonthView_DayTile_DayWApp_Label_Color_Selected.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileWAppLabelColorSelected(String flavor) {
		// The selected label color for days with "WApp" has its own map. When this flavor is
		// missing, it does not borrow the unselected label color or the plain day label color.
		return getValueFromHashMap(mCalendar_MonthView_DayTile_DayWApp_Label_Color_Selected, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileLabelColorSelected(String flavor, String color) {
		mCalendar_MonthView_DayTile_Day_Label_Color_Selected.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileLabelColorSelected(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_DayTile_Day_Label_Color_Selected, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileLabelColor(String flavor, String color) {
		mCalendar_MonthView_DayTile_Day_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_DayTile_Day_Label_Color, flavor, "Default");
	}

	public void setCalendarMonthViewWeekDayHeaderLabelColor(String flavor, String color) {
		mCalendar_MonthView_WeekDayHeader_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewWeekDayHeaderLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_WeekDayHeader_Label_Color, flavor, "Default");
	}

	public void setCalendarMonthViewWeekDayHeaderLabelColorSelected(String flavor, String color) {
		mCalendar_MonthView_WeekDayHeader_Label_Color_Selected.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewWeekDayHeaderLabelColorSelected(String flavor) {
		// This falls back only within the selected label map. A flavor that sets just the
		// unselected header label color still gets the "Default" selected color here.
		return getValueFromHashMap(mCalendar_MonthView_WeekDayHeader_Label_Color_Selected, flavor, "Default");
	}

	public void setCalendarMonthViewWeekDayHeaderLabelBackground(String flavor, String color) {
		mCalendar_MonthView_WeekDayHeader_Label_Background.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewWeekDayHeaderLabelBackground(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_WeekDayHeader_Label_Background, flavor, "Default");
	}

	public void setCalendarMonthViewWeekDayHeaderLabelBackgroundSelected(String flavor, String color) {
		mCalendar_MonthView_WeekDayHeader_Label_Background_Selected.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewWeekDayHeaderLabelBackgroundSelected(String flavor) {
		// The same separation applies to the header background: the selected and unselected values
		// are independent maps, each with its own "Default" fallback.
		return getValueFromHashMap(mCalendar_MonthView_WeekDayHeader_Label_Background_Selected, flavor, "Default");
	}

	public void setCalendarMonthViewWeekNumberLabelColor(String flavor, String color) {
		mCalendar_MonthView_WeekNumber_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewWeekNumberLabelColor(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_WeekNumber_Label_Color, flavor, "Default");
	}

	public void setCalendarMonthViewSeparatorColor(String flavor, String color) {
		mCalendar_MonthView_Separator_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewSeparatorColor(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_Separator_Color, flavor, "Default");
	}

	public void setCalendarMonthViewBackground(String flavor, String color) {
		mCalendar_MonthView_Background.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewBackground(String flavor) {
		return getValueFromHashMap(mCalendar_MonthView_Background, flavor, "Default");
	}
	/* End Calendar Month View Methods */

}
