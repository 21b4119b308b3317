package com.sap.maf.uicontrols;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Central palette: hex colour strings, property and UI-element key names, state names, and
 * per-state maps of colours, fonts and sizes. The maps are plain HashMaps with no locking, so
 * concurrent writes from several threads need outside synchronisation.
 */
public class MAFColorPalette {

	/**
	 * Starts as null; readers must not assume it has been set.
	 */
	private static MAFColorPalette mInstance = null;

	/**
	 * Instance field with no initial value, so null until assigned.
	 */
	private String palette_name;
	/**
	 * Same character that joins the qualifier in keys such as "textview.large", so those element
	 * keys already contain a dot.
	 */
	private static final String DOT = ".";

	public static final String COLOR_WINDOW_BACKGROUND = "#FFFFFF";

	public static final String COLOR_BORDER_BLUE_DARK = "#B2E3F3";
	/**
	 * Eight-digit values are #AARRGGBB with alpha first. Here 0x80 = 128 of 255 gives about 50%
	 * opacity over the same 00a3d7 as COLOR_CENTER_BLUE_HIGHLIGHT. Six-digit values carry no alpha
	 * and are fully opaque.
	 */
	public static final String COLOR_BORDER_BLUE_LIGHT = "#8000a3d7";

	/**
	 * Same RGB as COLOR_SINGLE_BLUE with alpha 0xff, so both describe one opaque colour; only the
	 * spelling differs.
	 */
	public static final String COLOR_CENTER_BLUE = "#ff0062a9";

	public static final String COLOR_CENTER_BLUE_HIGHLIGHT = "#ff00a3d7";
	public static final String COLOR_CENTER_GRAY = "#DDDDDD";
	public static final String COLOR_GOLD = "#FDB919";
	public static final String COLOR_SINGLE_BLUE = "#0062A9";

	public static final String COLOR_DISABLED_SELECTION = "#F0F0F0";
	public static final String COLOR_ENABLED_SELECTION = "#B2D0E5";
	public static final String COLOR_DISABLED_GRAY = "#80000000";
	/**
	 * COLOR_CENTER_GRAY (DDDDDD) at alpha 0x80, about 50% opacity.
	 */
	public static final String COLOR_CENTER_DISABLED_GRAY = "#80DDDDDD";
	public static final String COLOR_BASIC_GRAY = "#ff999999";
	
	//Dialog background
	public static final String COLOR_DIALOG_BACKGROUND="#FFFFFFFF";
	
	//Dialog title text color
	public static final String COLOR_DIALOG_TITLE_TEXT="#FF333333";
	
	//Dialog content text color
	public static final String COLOR_DIALOG_CONTENT_TEXT="#FF333333";
	
	//Dialog title separator. Blue line under the title
	public static final String COLOR_DIALOG_TITLE_SEPARATOR="#00A3D7";

	/**
	 * The four checked × enabled combinations, matching the four mButton_Light maps. The checked
	 * enabled value equals COLOR_DIALOG_TITLE_SEPARATOR.
	 */
	public static final String LIGHT_NOTCHECKED_ENABLED = "#666666";
	public static final String LIGHT_CHECKED_ENABLED = "#00A3D7";
	public static final String LIGHT_NOTCHECKED_NOTENABLED = "#CACACA";
	public static final String LIGHT_CHECKED_NOTENABLED = "#ABC9DE";
	
	/**
	 * colors for toast
	 */
	public static final String TOAST_BACKGROUND="#cc444444";
	/**
	 * Toast alphas: background 0xcc = 204 of 255 (80%), foreground 0xdd = 221 of 255 (about 87%).
	 * The border has no alpha digits and is opaque.
	 */
	public static final String TOAST_FOREGROUND="#ddffffff";
	public static final String TOAST_BORDER = "#e1e1e1";
	
	//text colors for ui elements
	public static final String TEXT_COLOR_ENABLED="#333333";
	public static final String TEXT_COLOR_PRESSED="#ffffffff";
	/**
	 * The 333333 of TEXT_COLOR_ENABLED with alpha 0x33 = 51 of 255, about 20% opacity.
	 */
	public static final String TEXT_COLOR_DISABLED="#33333333";
	
	//property's name;
	static final String PROPERTY_BACKGROUND="background";
	static final String PROPERTY_BORDER="border";
	/**
	 * Constant names and values differ here: text colour uses "foreground" and font family uses
	 * "fonttype". Lookups compare the string values, so renaming a constant keeps the key, while
	 * editing its value changes it.
	 */
	static final String PROPERTY_TEXT_COLOR="foreground";
	static final String PROPERTY_FONT_SIZE="fontsize";
	static final String PROPERTY_FONT_STYLE="fontstyle";
	static final String PROPERTY_FONT_FAMILY="fonttype";
	//property name of icon
	static final String PROPERTY_TRIANGLE="triangle";
	
	static final String PROPERTY_LISTSECTION_COLOR="sectioncolor";
	static final String PROPERTY_LISTSECTIONTEXT_COLOR="sectiontextcolor";
	static final String PROPERTY_LISTSECTIONTEXT_SIZE="sectiontextsize";
	
	static final String PROPERTY_SEGMENTEDSECTION_COLOR="segmentedsectioncolor";
	static final String PROPERTY_SEGMENTEDSECTIONTEXT_COLOR="segmentedsectiontextcolor";
	static final String PROPERTY_SEGMENTEDSECTION_LINE_COLOR="segmentedsectionlinecolor";
	static final String PROPERTY_SEGMENTEDSECTION_LINE_THICKNESS="segmentedsectionlinethickness";

	//calendar definitions
	static final String PROPERTY_MONTHVIEW_SEPARATOR_COLOR="Separator_Color";
	static final String PROPERTY_MONTHVIEW_WEEKNUMBER_LABEL_COLOR="WeekNumber_Label_Color";
	/**
	 * Differs from PROPERTY_BACKGROUND ("background") only in case. HashMap keys compare with
	 * String.equals, which is case-sensitive, so the two stay distinct entries.
	 */
	static final String PROPERTY_MONTHVIEW_BACKGROUND="Background";
	static final String PROPERTY_MONTHVIEW_NAVIGATION_BACKGROUND="Navigation_Background";
	static final String PROPERTY_MONTHVIEW_NAVIGATION_MONTH_LABEL_COLOR="Navigation_Month_Label_Color";
	static final String PROPERTY_MONTHVIEW_NAVIGATION_ARROW_COLOR="Navigation_Arrow_Color";
	static final String PROPERTY_MONTHVIEW_WEEKDAYHEADER_LABEL_BACKGROUND="WeekDayHeader_Label_Background";
	static final String PROPERTY_MONTHVIEW_WEEKDAYHEADER_LABEL_COLOR="WeekDayHeader_Label_Color";
	static final String PROPERTY_MONTHVIEW_DAY_TILE_BACKGROUND="DayTile_Background";
	static final String PROPERTY_MONTHVIEW_DAY_TILE_EXTRA_BACKGROUND="DayTileExtra_Background";
	static final String PROPERTY_MONTHVIEW_DAYTILE_DAY_LABEL_BACKGROUND="DayTile_Day_Label_Background";
	static final String PROPERTY_MONTHVIEW_DAYTILE_DAY_LABEL_COLOR="DayTile_Day_Label_Color";
	static final String PROPERTY_MONTHVIEW_DAYTILE_DAYWAPP_LABEL_COLOR="DayTile_DayWithApp_Label_Color";

	static final String PROPERTY_LISTVIEW_HEADERCURRENTDAY_BACKGROUND="HeaderCurrentDay_Background";
	static final String PROPERTY_LISTVIEW_HEADER_BACKGROUND="Header_Background";
	/**
	 * Same value as PROPERTY_LISTVIEW_HEADER_BACKGROUND, so both names address one entry; editing
	 * either string splits them into two keys.
	 */
	static final String PROPERTY_HEADER_BACKGROUND="Header_Background";
	static final String PROPERTY_LISTVIEW_CELL_BACKGROUND="Cell_Background";
	static final String PROPERTY_LISTVIEW_CELL_SELECTION="Cell_Selection_Color";
	static final String PROPERTY_LISTVIEW_FADING_COLOR="Fading_Color";

	static final String PROPERTY_LISTVIEW_CELL_PERIOD_LABEL_COLOR="Cell_Period_Label_Color";
	static final String PROPERTY_LISTVIEW_CELL_HOUR_LABEL_COLOR="Cell_Hour_Label_Color";
	static final String PROPERTY_LISTVIEW_CELL_LOCATION_LABEL_COLOR="Cell_Location_Label_Color";
	static final String PROPERTY_LISTVIEW_CELL_TITLE_LABEL_COLOR="Cell_Title_Label_Color";
	static final String PROPERTY_DAY_LABEL_COLOR="Day_Label_Color";
	static final String PROPERTY_WEEK_LABEL_COLOR="Week_Label_Color";
	static final String PROPERTY_MONTH_LABEL_COLOR="Month_Label_Color";
	static final String PROPERTY_DOW_LABEL_COLOR="DOW_Label_Color";
	static final String PROPERTY_CURRENT_TIME_LINE_COLOR="Current_Time_Line_Color";

	static final String PROPERTY_APPOINTMENT_COLOR="Def_Appo_Color";
	static final String PROPERTY_APPOINTMENT_BG_COLOR="Def_Appo_Bg_Color";

	static final String PROPERTY_PANEL_BACKGROUND="Panel_Background";
	static final String PROPERTY_PANEL_TEXT_COLOR="Panel_Text_Color";
	static final String PROPERTY_PANEL_LINE_COLOR="Panel_Line_Color";

	static final String PROPERTY_LISTVIEW_HEADERCURRENTDAY_DAY_LABEL_COLOR="HeaderCurrentDay_Day_Label_Color";
	static final String PROPERTY_LISTVIEW_HEADER_DAY_LABEL_COLOR="Header_Day_Label_Color";
	static final String PROPERTY_LISTVIEW_HEADERCURRENTDAY_DATE_LABEL_COLOR="HeaderCurrentDay_Date_Label_Color";
	static final String PROPERTY_LISTVIEW_HEADER_DATE_LABEL_COLOR="Header_Date_Label_Color";
	static final String PROPERTY_LISTVIEW_HEADERCURRENTDAY_EXPANDER_COLOR="HeaderCurrentDay_Expander_Color";
	static final String PROPERTY_LISTVIEW_HEADER_EXPANDER_COLOR="Header_Expander_Color";


	/**
	 * Private, so only this class refers to these shadow keys.
	 */
	private static final String PROPERTY_BG_TOP_SHADOW = "bg_top_shadow";
	private static final String PROPERTY_BG_BOTTOM_SHADOW = "bg_bottom_shadow";
	private static final String PROPERTY_BG_DARK_BOTTOM_SHADOW = "bg_dark_bottom_shadow";

	/**
	 * Unlike the package-private property names above, these image keys are public, so code
	 * outside com.sap.maf.uicontrols can use them; changing a value reaches callers beyond this
	 * package.
	 */
	public static final String PROPERTY_IMAGE_ID = "id";
	public static final String PROPERTY_IMAGE_WIDTH = "width";
	public static final String PROPERTY_IMAGE_HEIGHT = "height";
	public static final String PROPERTY_IMAGE_URL = "url";
	public static final String PROPERTY_IMAGE_PROXYHOST = "proxyhost";
	public static final String PROPERTY_IMAGE_PROXYPORT = "proxyport";


	// UI elements keywords
	static final String UI_ELEMENT_BUTTON = "button";
	static final String UI_ELEMENT_GROUPBUTTON = "groupbutton";
	static final String UI_ELEMENT_DROPDOWN = "dropdown";
	static final String UI_ELEMENT_CHECKBOX = "checkbox";
	static final String UI_ELEMENT_RADIOBUTTON = "radiobutton";
	static final String UI_ELEMENT_EDITTEXT = "edittext";
	static final String UI_ELEMENT_TEXTVIEW = "textview";
	/**
	 * Dotted size variants of "textview"; the text before the dot equals UI_ELEMENT_TEXTVIEW.
	 */
	static final String UI_ELEMENT_TEXTVIEW_LARGE = "textview.large";
	static final String UI_ELEMENT_TEXTVIEW_NORMAL = "textview.normal";
	static final String UI_ELEMENT_TEXTVIEW_SMALL = "textview.small";
	static final String UI_ELEMENT_TITLEBAR = "titlebar";
	static final String UI_ELEMENT_OPTIONMENU = "optionmenu";
	static final String UI_ELEMENT_LISTVIEW = "listview";
	static final String UI_ELEMENT_ACTIONBAR = "actionbar";
	static final String UI_ELEMENT_CALENDAR_DAYVIEW = "calendardayview";
	static final String UI_ELEMENT_CALENDAR_LISTVIEW = "calendarlistview";
	static final String UI_ELEMENT_CALENDAR_MONTHVIEW = "calendarmonthview";
	static final String UI_ELEMENT_DATETIMEFIELD = "datetimefield";
	static final String UI_ELEMENT_IMAGE = "image";
	static final String UI_ELEMENT_NUMBERPICKER = "numberpicker";
	static final String UI_ELEMENT_PROGRESS_BAR = "progressbar";
	static final String UI_ELEMENT_TAB = "tab";
	static final String UI_ELEMENT_WINDOW = "window";
	
	static final String UI_ELEMENT_DIALOG = "dialog";
	
	/**
	 * The tag reads "MAColorPalette", not the class name, so log filters must match this exact
	 * text.
	 */
	private static final String TAG = "MAColorPalette";
	static final String UI_ELEMENT_TOAST = "toast";

	static final String PROPERTY_HINT_COLOR = "hintcolor";
	static final String PROPERTY_SOLID_COLOR = "solidcolor";
	static final String PROPERTY_SEPARATOR_COLOR = "separator";
	static final String PROPERTY_TEXT_BGCOLOR = "textBgcolor";
	static final String PROPERTY_TEXT_HORIZONTAL_ALIGNMENT = "HorizontalAlignment";
	static final String PROPERTY_TEXT_VERTICAL_ALIGNMENT = "VerticalAlignment";
	static final String VALUE_TEXT_ALIGNMENT_LEFT = "left";
	static final String VALUE_TEXT_ALIGNMENT_RIGHT = "right";
	static final String VALUE_TEXT_ALIGNMENT_CENTER = "center";
	static final String VALUE_TEXT_ALIGNMENT_TOP = "top";
	static final String VALUE_TEXT_ALIGNMENT_BOTTOM = "bottom";

	private static final String VALUE_FONT_STYLE_BOLD = "bold";
	private static final String VALUE_FONT_STYLE_ITALIC = "italic";
	/**
	 * "underlined" has no counterpart among the android.graphics.Typeface styles (normal, bold,
	 * italic, bold-italic). Styles are held as these strings in the *_FontStyle maps, apart from
	 * the Typeface maps.
	 */
	private static final String VALUE_FONT_STYLE_UNDERLINED = "underlined";
	private static final String VALUE_FONT_STYLE_NORMAL = "normal";

	private static final String FLAVOR_DEFAULT = "Default";

	/**
	 * Three levels of string keys ending in a string value. The field has no initial value, so it
	 * is null until assigned, and HashMap.get returns null for any missing level; every step of a
	 * lookup has to check for null.
	 */
	private HashMap<String, HashMap<String, HashMap<String, String>>> mCustomUIElements;

	// independent state for all properties related to UI element including font
	// color, font style, shadow ...
	static final String STATE_INDEPENDENT = "independent";

	// normal - not 'notenabled', not 'focused'
	static final String STATE_NOTFOCUSED_ENABLED = "notfocused_enabled";
	/**
	 * State keys combine checked/notchecked, focused/notfocused and enabled/notenabled in that
	 * order. The pressed and selected keys carry no enabled part.
	 */
	static final String STATE_NOTFOCUSED_NOTENABLED = "notfocused_notenabled";
	static final String STATE_NOTCHECKED_NOTFOCUSED_ENABLED = "notchecked_notfocused_enabled";
	static final String STATE_NOTCHECKED_NOTFOCUSED_NOTENABLED = "notchecked_notfocused_notenabled";
	static final String STATE_CHECKED_NOTFOCUSED_ENABLED = "checked_notfocused_enabled";
	static final String STATE_CHECKED_NOTFOCUSED_NOTENABLED = "checked_notfocused_notenabled";

	// disabled - enabled = false
	static final String STATE_NOTENABLED = "notenabled";

	// focused - focused = true
	static final String STATE_FOCUSED_ENABLED = "focused_enabled";
	static final String STATE_FOCUSED_NOTENABLED = "focused_notenabled";
	static final String STATE_NOTCHECKED_FOCUSED_ENABLED = "notchecked_focused_enabled";
	static final String STATE_CHECKED_FOCUSED_ENABLED = "checked_focused_enabled";
	static final String STATE_NOTCHECKED_FOCUSED_NOTENABLED = "notchecked_focused_notenabled";
	static final String STATE_CHECKED_FOCUSED_NOTENABLED = "checked_focused_notenabled";

	// pressed - pressed = true
	static final String STATE_PRESSED = "pressed";
	static final String STATE_NOTCHECKED_PRESSED = "notchecked_pressed";
	static final String STATE_CHECKED_PRESSED = "checked_pressed";

	// handle the state selected = true
	static final String STATE_SELECTED = "selected";

	/**
	 * Every per-state map starts empty and is keyed by a String. get on a key never put returns
	 * null, and assigning that Integer to an int throws NullPointerException, so readers need a
	 * containsKey check or a fallback.
	 */
	private Map<String, Integer> mButton_Color_notfocused_enabled_start = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_enabled_end = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_notfocused_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mButton_Color_notfocused_notenabled_start = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_end = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_notfocused_notenabled = new HashMap<String, Integer>();

	private Map<String, Integer> mButton_Color_pressed_start = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_pressed_end = new HashMap<String, Integer>();
	/**
	 * Pressed and focused states have a border colour map; the notfocused states above have only
	 * start and end.
	 */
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
	 * Each button state also has three shadow maps, tShadow, bShadow and dbShadow, which line up
	 * by name with the bg_top_shadow, bg_bottom_shadow and bg_dark_bottom_shadow keys.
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

	private Map<String, Float> mButton_FontSize = new HashMap<String, Float>();
	private Map<String, Typeface> mButton_FontType = new HashMap<String, Typeface>();
	private Map<String, String> mButton_FontStyle = new HashMap<String, String>();

	private Map<String, Integer> mButton_Light_notchecked_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Light_checked_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Light_notchecked_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Light_checked_notenabled = new HashMap<String, Integer>();

	private Map<String, Integer> mGroupButton_separator_color = new HashMap<String, Integer>();

	// checkbox
	private Map<String, Integer> mCheckBox_BorderColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_BorderColor_focused_notenabled = new HashMap<String, Integer>();

	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_notenabled_hi = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_notenabled_lo = new HashMap<String, Integer>();

	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_enabled_hi = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_enabled_lo = new HashMap<String, Integer>();

	private Map<String, Integer> mCheckBox_FocusColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_FocusColor_pressed_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mCheckBox_FocusColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_BaseColor_pressed_checked = new HashMap<String, Integer>();

	private Map<String, Integer> mCheckBox_CheckMarkColor_pressed_hi = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_pressed_lo = new HashMap<String, Integer>();

	private Map<String, Integer> mCheckBox_CheckMarkShadowColor_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkShadowColor_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkShadowColor_pressed = new HashMap<String, Integer>();

	private Map<String, Typeface> mCheckBox_FontType = new HashMap<String, Typeface>();
	private Map<String, Float> mCheckBox_FontSize = new HashMap<String, Float>();
	private Map<String, Integer> mCheckBox_FontColor = new HashMap<String, Integer>();
	private Map<String, String> mCheckBox_FontStyle = new HashMap<String, String>();
	private Map<String, Integer> mCheckBox_FontColor_notenabled = new HashMap<String, Integer>();

	// edit text
	private Map<String, Integer> mEditTextColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_notfocused_enabled = new HashMap<String, Integer>();
	/**
	 * Border widths sit in Integer maps like the colours, so a width and a colour are not told
	 * apart by type; putting one in the other's map still compiles.
	 */
	private Map<String, Integer> mEditTextBorderWidth_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_HintTextColor_notfocused_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mEditTextColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderWidth_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_HintTextColor_focused_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mEditTextColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderWidth_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_HintTextColor_pressed = new HashMap<String, Integer>();

	private Map<String, Integer> mEditTextColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderWidth_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_notfocused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_HintTextColor_notfocused_notenabled = new HashMap<String, Integer>();

	private Map<String, Integer> mEditTextColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderWidth_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_HintTextColor_focused_notenabled = new HashMap<String, Integer>();

	private Map<String, Float> mEditText_FontSize = new HashMap<String, Float>();
	private Map<String, Typeface> mEditText_FontType = new HashMap<String, Typeface>();
	private Map<String, String> mEditText_FontStyle = new HashMap<String, String>();

	// title bar
	private Map<String, Integer> mTitleBar_backgroundColor = new HashMap<String, Integer>();
	/**
	 * The title bar has no font-style map, unlike button, checkbox and edit text.
	 */
	private Map<String, Integer> mTitleBar_FontColor = new HashMap<String, Integer>();
	private Map<String, Float> mTitleBar_FontSize = new HashMap<String, Float>();
	private Map<String, Typeface> mTitleBar_FontType = new HashMap<String, Typeface>();

	// option menu
	private Map<String, Integer> mOptionMenuColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_notfocused_notenabled = new HashMap<String, Integer>();

	private Map<String, Integer> mOptionMenu_TextColor = new HashMap<String, Integer>();
	/**
	 * A single plain field, not a String-keyed map like the others; it starts as "Default".
	 */
	private String mOptionMenu_flavor = FLAVOR_DEFAULT;

	// drop down
	private Map<String, Integer> mSpinnerColor_notfocused_enabled = new HashMap<String, Integer>();
	
	
}
