/*
 * Keeps one shared set of styling values for the UI controls, each in a HashMap keyed by flavor.
 * Most values are ARGB color ints, and the rest are font sizes, typefaces, style strings and
 * alignments. The private constructor seeds most maps with a "Default" entry; getInstance builds
 * the instance on first use, and reset drops it. setCustomProperties routes each element key by
 * the text before its first dot to a process method. That method parses the state and property
 * strings and stores them under the flavor taken from after the dot. Getters read the flavor, then
 * "Default". Unknown element keys and images are kept as raw strings.
 */
package com.sap.maf.uicontrols;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import com.sap.maf.utilities.logger.MAFLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Class used to define all colors used in
 * MAF UI controls. Colors defined in this class
 * will be available for all MAF UI controls
 * <p>
 * Central palette: hex colour strings, property and UI-element key names, state names, and
 * per-state maps of colours, fonts and sizes. The maps are plain HashMaps with no locking, so
 * concurrent writes from several threads need outside synchronisation.
 * <p>
 * The class MAFColorPalette holds the default colors, fonts and sizes of the UI controls,
 * each kept in a map keyed by style name ("Default"). It stores per-flavor colors, sizes,
 * typefaces and alignments for buttons, group buttons, check boxes, radio buttons, edit texts,
 * title bars, option menus, spinners, dialogs, toasts, text views, tabs, progress bars, list
 * views, number pickers, date/time fields, the action bar and the calendar day, list and month
 * views, with getters and setters for each, and the methods that fill them from the property
 * sets handed to setCustomProperties.
 * <p>
 * Holds per-flavor styling values, one map per property, each keyed by a flavor name. Every
 * flavored getter first looks up the flavor it is given and then falls back to the entry stored
 * under "Default". So a value stored under "Default" applies to every flavor that has no entry of
 * its own. Keys match by exact, case-sensitive string equality, so "default" is a separate flavor
 * that does not act as the fallback. A flavor can be present in one map and absent from another,
 * and a flavor set on one property has no effect on any other property. A later value for the
 * same flavor replaces the earlier one. "Default" is the key used when the type name yields no
 * flavour.
 */
public class MAFColorPalette {

	/**
	 * The one shared palette. getInstance creates it on first use and reset clears it. A cleared
	 * instance is rebuilt only from the constructor's seeds, so values added later through
	 * setCustomProperties or the setters are gone after a reset until they are applied again.
	 */
	private static MAFColorPalette mInstance = null;

	/**
	 * Instance field with no initial value, so null until assigned.
	 *
	 * The name is only stored and returned; no getter in this class reads it, so lookups depend on
	 * the flavor argument alone.
	 */
	private String palette_name;
	/**
	 * getParts splits on a literal "." rather than on this constant, so changing the value here
	 * does not change how element keys are split into type and flavor.
	 */
	private static final String DOT = ".";

	/**
	 * These are public hex strings in the form Color.parseColor accepts. The constructor seeds its
	 * maps from its own literals, not from these constants, so editing a constant changes no
	 * stored default. To apply one, pass it to a setter, for example
	 * setBackground_Color("Default", COLOR_WINDOW_BACKGROUND).
	 */
	public static final String COLOR_WINDOW_BACKGROUND = "#FFFFFF";

	public static final String COLOR_BORDER_BLUE_DARK = "#B2E3F3";
	/**
	 * Eight hex digits carry the alpha byte first, as #AARRGGBB, so this string keeps 0x80 of 0xFF
	 * opacity. Six-digit strings such as the one above are read with full alpha.
	 */
	public static final String COLOR_BORDER_BLUE_LIGHT = "#8000a3d7";

	/**
	 * parseColor("#ff0062a9") turns this text into 0xFF0062A9. The constructor passes the same
	 * text, as its own literal, for several defaults: the focused spinner, the pressed list row
	 * and the progress bar.
	 */
	public static final String COLOR_CENTER_BLUE = "#ff0062a9";

	public static final String COLOR_CENTER_BLUE_HIGHLIGHT = "#ff00a3d7";
	public static final String COLOR_CENTER_GRAY = "#DDDDDD";
	public static final String COLOR_GOLD = "#FDB919";
	public static final String COLOR_SINGLE_BLUE = "#0062A9";

	public static final String COLOR_DISABLED_SELECTION = "#F0F0F0";
	public static final String COLOR_ENABLED_SELECTION = "#B2D0E5";
	public static final String COLOR_DISABLED_GRAY = "#80000000";
	public static final String COLOR_CENTER_DISABLED_GRAY = "#80DDDDDD";
	/**
	 * The constructor gives the same text to parseColor for the group button separator and for
	 * several spinner, edit text and radio button defaults. It uses separate literals, so this
	 * constant and those defaults are not linked.
	 */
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
	 * These are the hex forms of the four button light colors. The constructor puts the matching
	 * int literals, such as 0xFF666666, straight into the mButton_Light maps, so the getters
	 * return these values only by coincidence of text and not through these constants.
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
	 * The toast defaults in the constructor repeat these three strings as literals.
	 * parseColor("#cc444444") yields 0xCC444444, so the seeded background keeps 0xCC of 0xFF
	 * opacity and is partly transparent.
	 */
	public static final String TOAST_FOREGROUND="#ddffffff";
	public static final String TOAST_BORDER = "#e1e1e1";
	
	//text colors for ui elements
	public static final String TEXT_COLOR_ENABLED="#333333";
	/**
	 * Unlike TEXT_COLOR_ENABLED, the pressed and disabled values carry an alpha byte. "#33333333"
	 * keeps 0x33 of 0xFF opacity, which is the 0.2 noted beside the disabled edit text defaults.
	 */
	public static final String TEXT_COLOR_PRESSED="#ffffffff";
	public static final String TEXT_COLOR_DISABLED="#33333333";
	
	//property's name;
	static final String PROPERTY_BACKGROUND="background";
	/**
	 * What "border" sets depends on the element. It is a border color for buttons, edit texts and
	 * toasts, and the focus ring color for radio buttons and check boxes. It is also the fill
	 * color for drop downs, the separator for tabs, and the divider height in pixels-as-int for
	 * list views.
	 */
	static final String PROPERTY_BORDER="border";
	/**
	 * The text color key is "foreground". The dialog parser writes one "foreground" into both the
	 * title and content colors, and the number picker parser writes it into the current-item
	 * color.
	 */
	static final String PROPERTY_TEXT_COLOR="foreground";
	/**
	 * Font sizes arrive as text. Most parsers read them through getFloat, which skips text it
	 * cannot parse. The text view and action bar parsers use Float.valueOf, so bad text there
	 * throws NumberFormatException and stops setCustomProperties part way.
	 */
	static final String PROPERTY_FONT_SIZE="fontsize";
	/**
	 * The style value is stored only as a lower-case string such as "bold". No parser passes it to
	 * Typeface.create, so the stored style and the stored typeface are independent entries.
	 */
	static final String PROPERTY_FONT_STYLE="fontstyle";
	/**
	 * The "fonttype" value is given to Typeface.create as a family name. The result replaces the
	 * flavor's stored typeface only when it is not null.
	 */
	static final String PROPERTY_FONT_FAMILY="fonttype";
	//property name of icon
	static final String PROPERTY_TRIANGLE="triangle";
	
	/**
	 * These keys are read only in the list view "independent" block. "sectiontextsize" is parsed
	 * with new Float and stored as a Float, while the other two go through parseColor.
	 */
	static final String PROPERTY_LISTSECTION_COLOR="sectioncolor";
	static final String PROPERTY_LISTSECTIONTEXT_COLOR="sectiontextcolor";
	static final String PROPERTY_LISTSECTIONTEXT_SIZE="sectiontextsize";
	
	/**
	 * The thickness key is parsed with Integer.parseInt, so "3" stores 3 and "3.5" throws
	 * NumberFormatException. The other three segmented keys are colors.
	 */
	static final String PROPERTY_SEGMENTEDSECTION_COLOR="segmentedsectioncolor";
	static final String PROPERTY_SEGMENTEDSECTIONTEXT_COLOR="segmentedsectiontextcolor";
	static final String PROPERTY_SEGMENTEDSECTION_LINE_COLOR="segmentedsectionlinecolor";
	static final String PROPERTY_SEGMENTEDSECTION_LINE_THICKNESS="segmentedsectionlinethickness";

	//calendar definitions
	static final String PROPERTY_MONTHVIEW_SEPARATOR_COLOR="Separator_Color";
	/**
	 * The calendar keys are mixed case, but every calendar parser compares them with
	 * equalsIgnoreCase, so "weeknumber_label_color" matches as well.
	 */
	static final String PROPERTY_MONTHVIEW_WEEKNUMBER_LABEL_COLOR="WeekNumber_Label_Color";
	/**
	 * In the month view "independent" block this key sets the whole month view background.
	 * Matching ignores case, so what separates it from the ordinary "background" of other elements
	 * is the element prefix, not the capital letter.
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
	 * PROPERTY_HEADER_BACKGROUND holds the same text as PROPERTY_LISTVIEW_HEADER_BACKGROUND. Both
	 * the day view and the calendar list view parsers accept "Header_Background", and each writes
	 * its own map.
	 */
	static final String PROPERTY_HEADER_BACKGROUND="Header_Background";
	static final String PROPERTY_LISTVIEW_CELL_BACKGROUND="Cell_Background";
	/**
	 * A "Cell_Selection_Color" key is the only way a theme fills
	 * mCalendar_ListView_Cell_Selection. That map gets no constructor default.
	 */
	static final String PROPERTY_LISTVIEW_CELL_SELECTION="Cell_Selection_Color";
	static final String PROPERTY_LISTVIEW_FADING_COLOR="Fading_Color";

	static final String PROPERTY_LISTVIEW_CELL_PERIOD_LABEL_COLOR="Cell_Period_Label_Color";
	static final String PROPERTY_LISTVIEW_CELL_HOUR_LABEL_COLOR="Cell_Hour_Label_Color";
	static final String PROPERTY_LISTVIEW_CELL_LOCATION_LABEL_COLOR="Cell_Location_Label_Color";
	static final String PROPERTY_LISTVIEW_CELL_TITLE_LABEL_COLOR="Cell_Title_Label_Color";
	/**
	 * The day view parser reads these label keys only from the "independent" block. It reads them
	 * together with the Panel_* keys, Header_Background, the two Def_Appo keys and
	 * Current_Time_Line_Color.
	 */
	static final String PROPERTY_DAY_LABEL_COLOR="Day_Label_Color";
	static final String PROPERTY_WEEK_LABEL_COLOR="Week_Label_Color";
	static final String PROPERTY_MONTH_LABEL_COLOR="Month_Label_Color";
	static final String PROPERTY_DOW_LABEL_COLOR="DOW_Label_Color";
	static final String PROPERTY_CURRENT_TIME_LINE_COLOR="Current_Time_Line_Color";

	/**
	 * Def_Appo_Color and Def_Appo_Bg_Color feed the day view maps read back by
	 * getCalendarDayViewDefAppoColor and getCalendarDayViewDefAppoBgColor. Their setters drop the
	 * "Def" from their names.
	 */
	static final String PROPERTY_APPOINTMENT_COLOR="Def_Appo_Color";
	static final String PROPERTY_APPOINTMENT_BG_COLOR="Def_Appo_Bg_Color";

	/**
	 * The three panel keys are also day view keys. Panel_Background seeds to
	 * parseColor("#ffffffff"), that is 0xFFFFFFFF.
	 */
	static final String PROPERTY_PANEL_BACKGROUND="Panel_Background";
	static final String PROPERTY_PANEL_TEXT_COLOR="Panel_Text_Color";
	static final String PROPERTY_PANEL_LINE_COLOR="Panel_Line_Color";

	/**
	 * The current-day header keys feed maps separate from the plain header ones. A theme can
	 * therefore give today's header its own background, labels and expander without touching the
	 * others.
	 */
	static final String PROPERTY_LISTVIEW_HEADERCURRENTDAY_DAY_LABEL_COLOR="HeaderCurrentDay_Day_Label_Color";
	static final String PROPERTY_LISTVIEW_HEADER_DAY_LABEL_COLOR="Header_Day_Label_Color";
	static final String PROPERTY_LISTVIEW_HEADERCURRENTDAY_DATE_LABEL_COLOR="HeaderCurrentDay_Date_Label_Color";
	static final String PROPERTY_LISTVIEW_HEADER_DATE_LABEL_COLOR="Header_Date_Label_Color";
	static final String PROPERTY_LISTVIEW_HEADERCURRENTDAY_EXPANDER_COLOR="HeaderCurrentDay_Expander_Color";
	static final String PROPERTY_LISTVIEW_HEADER_EXPANDER_COLOR="Header_Expander_Color";


	/**
	 * The three shadow keys differ by element. For buttons they fill the tShadow, bShadow and
	 * dbShadow maps. For the action bar, "bg_top_shadow" sets the Ctx shadow and
	 * "bg_bottom_shadow" the Def shadow. For check boxes "bg_top_shadow" sets the low check mark
	 * color, and for radio buttons it sets the center highlight.
	 */
	private static final String PROPERTY_BG_TOP_SHADOW = "bg_top_shadow";
	private static final String PROPERTY_BG_BOTTOM_SHADOW = "bg_bottom_shadow";
	private static final String PROPERTY_BG_DARK_BOTTOM_SHADOW = "bg_dark_bottom_shadow";

	/**
	 * These are the keys expected inside one image entry. processImageProperties stores each entry
	 * as a raw string map and neither checks nor converts these keys. Whoever reads
	 * getImageProperties has to parse width, height and port themselves.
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
	 * These dotted names split into type "textview" and flavor "large", "normal" or "small". Each
	 * one is therefore just a text view flavor and falls back to the text view "Default" entries.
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
	/**
	 * For "image" keys the part after the dot is not used. processImageProperties keys its entries
	 * by the inner keys of the property map instead.
	 */
	static final String UI_ELEMENT_IMAGE = "image";
	static final String UI_ELEMENT_NUMBERPICKER = "numberpicker";
	static final String UI_ELEMENT_PROGRESS_BAR = "progressbar";
	static final String UI_ELEMENT_TAB = "tab";
	/**
	 * The window parser reads only "background" under "independent" and writes mBackground_Color,
	 * which getBackground_Color returns.
	 */
	static final String UI_ELEMENT_WINDOW = "window";
	
	static final String UI_ELEMENT_DIALOG = "dialog";
	
	/**
	 * getFloat logs under its own literal rather than this constant, though the text is the same.
	 */
	private static final String TAG = "MAColorPalette";
	static final String UI_ELEMENT_TOAST = "toast";

	/**
	 * What "hintcolor" sets differs by element. It is the hint text color for edit texts, the
	 * non-current item color for number pickers, the high check mark color for check boxes and the
	 * center color for radio buttons.
	 */
	static final String PROPERTY_HINT_COLOR = "hintcolor";
	/**
	 * "solidcolor" also differs by element. It sets the tab indicator, the progress bar secondary
	 * progress, the drop-down triangle, the button lights, the group button separator, the check
	 * box border and the radio button center border.
	 */
	static final String PROPERTY_SOLID_COLOR = "solidcolor";
	/**
	 * "separator" is read by the list view parser as the divider color, by the action bar parser
	 * and by the dialog parser as the title separator line.
	 */
	static final String PROPERTY_SEPARATOR_COLOR = "separator";
	/**
	 * This is the text view background. It goes through parseColor, so "0" gives transparent 0,
	 * whereas setTextView_BackgroundColor takes an int directly.
	 */
	static final String PROPERTY_TEXT_BGCOLOR = "textBgcolor";
	/**
	 * The alignment keys match ignoring case, but their values are compared with equals. "Right"
	 * is therefore not "right" and falls through to Gravity.LEFT, and any unmatched vertical value
	 * falls to Gravity.TOP.
	 */
	static final String PROPERTY_TEXT_HORIZONTAL_ALIGNMENT = "HorizontalAlignment";
	static final String PROPERTY_TEXT_VERTICAL_ALIGNMENT = "VerticalAlignment";
	/**
	 * No branch tests "left" or "top". Those values reach Gravity.LEFT and Gravity.TOP the same
	 * way any unmatched value does.
	 */
	static final String VALUE_TEXT_ALIGNMENT_LEFT = "left";
	static final String VALUE_TEXT_ALIGNMENT_RIGHT = "right";
	static final String VALUE_TEXT_ALIGNMENT_CENTER = "center";
	static final String VALUE_TEXT_ALIGNMENT_TOP = "top";
	static final String VALUE_TEXT_ALIGNMENT_BOTTOM = "bottom";

	/**
	 * Style values match ignoring case, and the parsers store the lower-case literal, so "BOLD" is
	 * stored as "bold". Any other text, an empty string included, is stored as "normal".
	 */
	private static final String VALUE_FONT_STYLE_BOLD = "bold";
	private static final String VALUE_FONT_STYLE_ITALIC = "italic";
	private static final String VALUE_FONT_STYLE_UNDERLINED = "underlined";
	private static final String VALUE_FONT_STYLE_NORMAL = "normal";

	/**
	 * Only mOptionMenu_flavor starts from this constant. The getters, parsers and constructor
	 * spell out the literal "Default", so changing this value does not move the fallback key.
	 */
	private static final String FLAVOR_DEFAULT = "Default";

	/**
	 * Three levels of string keys ending in a string value. The field has no initial value, so it
	 * is null until assigned, and HashMap.get returns null for any missing level; every step of a
	 * lookup has to check for null.
	 *
	 * Element key, then state (such as "pressed" or "independent"), then property name, then raw
	 * string value. This map stays null until the first key whose type is not recognised.
	 */
	private HashMap<String, HashMap<String, HashMap<String, String>>> mCustomUIElements;

	// independent state for all properties related to UI element including font
	// color, font style, shadow ...
	static final String STATE_INDEPENDENT = "independent";

	// normal - not 'notenabled', not 'focused'
	static final String STATE_NOTFOCUSED_ENABLED = "notfocused_enabled";
	/**
	 * A state name that a parser does not know is skipped. For example, processTitleBarProperties
	 * reads only "independent", so a "pressed" block under "titlebar" changes nothing.
	 */
	static final String STATE_NOTFOCUSED_NOTENABLED = "notfocused_notenabled";
	/**
	 * The radio button parser accepts all eight checked, focused and enabled combinations plus the
	 * two pressed ones. The check box parser accepts only checked_focused_enabled,
	 * checked_focused_notenabled, checked_pressed, notenabled and independent.
	 */
	static final String STATE_NOTCHECKED_NOTFOCUSED_ENABLED = "notchecked_notfocused_enabled";
	static final String STATE_NOTCHECKED_NOTFOCUSED_NOTENABLED = "notchecked_notfocused_notenabled";
	static final String STATE_CHECKED_NOTFOCUSED_ENABLED = "checked_notfocused_enabled";
	static final String STATE_CHECKED_NOTFOCUSED_NOTENABLED = "checked_notfocused_notenabled";

	// disabled - enabled = false
	static final String STATE_NOTENABLED = "notenabled";

	// focused - focused = true
	static final String STATE_FOCUSED_ENABLED = "focused_enabled";
	/**
	 * focused_notenabled is read by the button, edit text, drop-down and option menu parsers. The
	 * list view parser reads only focused_enabled of the focused states.
	 */
	static final String STATE_FOCUSED_NOTENABLED = "focused_notenabled";
	static final String STATE_NOTCHECKED_FOCUSED_ENABLED = "notchecked_focused_enabled";
	static final String STATE_CHECKED_FOCUSED_ENABLED = "checked_focused_enabled";
	static final String STATE_NOTCHECKED_FOCUSED_NOTENABLED = "notchecked_focused_notenabled";
	static final String STATE_CHECKED_FOCUSED_NOTENABLED = "checked_focused_notenabled";

	// pressed - pressed = true
	static final String STATE_PRESSED = "pressed";
	static final String STATE_NOTCHECKED_PRESSED = "notchecked_pressed";
	/**
	 * For check boxes, checked_pressed sets only mCheckBox_BaseColor_pressed_checked, from
	 * "background". For buttons it writes "solidcolor" into the enabled checked light.
	 */
	static final String STATE_CHECKED_PRESSED = "checked_pressed";

	// handle the state selected = true
	static final String STATE_SELECTED = "selected";

	//
	// Define CI colors and add them to enumeration map
	//
	// Hash map to store Button properties based on flavour
	/**
	 * Every per-state map starts empty and is keyed by a String. get on a key never put returns
	 * null, and assigning that Integer to an int throws NullPointerException, so readers need a
	 * containsKey check or a fallback.
	 *
	 * Color maps hold whatever int parseColor returns for the theme string. A later set for the
	 * same flavor replaces the earlier value.
	 */
	private Map<String, Integer> mButton_Color_notfocused_enabled_start = new HashMap<String, Integer>();
	/**
	 * Every parser write of "background" puts the same parsed value into both the _start and _end
	 * maps, so a theme cannot give the two ends different colors. Only the public setters can, for
	 * example setButtonColor_pressed_end on its own.
	 */
	private Map<String, Integer> mButton_Color_notfocused_enabled_end = new HashMap<String, Integer>();
	/**
	 * Text color for an enabled, unfocused button, taken from "foreground" and seeded to
	 * 0xFF333333.
	 */
	private Map<String, Integer> mButton_TextColor_notfocused_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mButton_Color_notfocused_notenabled_start = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_end = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_notfocused_notenabled = new HashMap<String, Integer>();

	/**
	 * The pressed state is seeded to 0xFF00A3D7 at both gradient ends. This state is one of three
	 * that also have a border map.
	 */
	private Map<String, Integer> mButton_Color_pressed_start = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_pressed_end = new HashMap<String, Integer>();
	/**
	 * Only the pressed and the two focused states have a border map. The notfocused blocks of the
	 * button parser have no "border" branch, so a border key there is ignored.
	 */
	private Map<String, Integer> mButton_Color_pressed_border = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_TextColor_pressed = new HashMap<String, Integer>();

	private Map<String, Integer> mButton_Color_focused_enabled_start = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_enabled_end = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_enabled_border = new HashMap<String, Integer>();
	/**
	 * getButton_TextColor_focused_enabled reads this map, seeded to 0xFF333333, the same as the
	 * unfocused enabled text.
	 */
	private Map<String, Integer> mButton_TextColor_focused_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mButton_Color_focused_notenabled_start = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_end = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_focused_notenabled_border = new HashMap<String, Integer>();
	/**
	 * The not-enabled text maps are seeded to 0x33333333, so disabled text keeps only 0x33 of full
	 * opacity.
	 */
	private Map<String, Integer> mButton_TextColor_focused_notenabled = new HashMap<String, Integer>();

	/**
	 * Each button state also has three shadow maps, tShadow, bShadow and dbShadow, which line up
	 * by name with the bg_top_shadow, bg_bottom_shadow and bg_dark_bottom_shadow keys.
	 *
	 * The tShadow, bShadow and dbShadow maps are read through the getters below and follow the
	 * same "Default" fallback as the other colors.
	 */
	private Map<String, Integer> mButton_Color_notfocused_enabled_tShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_enabled_bShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_enabled_dbShadow = new HashMap<String, Integer>();

	/**
	 * The shadow maps have getters but no setters, so after construction only the button parser
	 * can change them.
	 */
	private Map<String, Integer> mButton_Color_notfocused_notenabled_tShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_bShadow = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Color_notfocused_notenabled_dbShadow = new HashMap<String, Integer>();

	/**
	 * The pressed shadows are seeded to 0xFF3EB3D7 at the top, 0x805CB9D7 at the bottom and
	 * 0xFF007499 for the dark bottom.
	 */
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
	 * Font sizes are Float values, so every entry needs an f suffix or another float expression. A
	 * plain int literal does not autobox to Float and will not compile here.
	 *
	 * processButtonProperties stores one of "bold", "italic", "underlined" or "normal" in the
	 * style map. The typeface is always created with Typeface.NORMAL, so bold or italic is kept
	 * only as this string.
	 *
	 * Font sizes are stored as given, with no unit conversion or range check.
	 */
	private Map<String, Float> mButton_FontSize = new HashMap<String, Float>();
	/**
	 * Font types hold shared Typeface constants, not instances created per control.
	 *
	 * A Typeface map, unlike the int and float maps, may hand back null from its getter without
	 * throwing.
	 */
	private Map<String, Typeface> mButton_FontType = new HashMap<String, Typeface>();
	/**
	 * Button, edit text, check box and radio button style maps get no "Default" entry. Their
	 * getters return null until a style is set for the flavor or for "Default".
	 */
	private Map<String, String> mButton_FontStyle = new HashMap<String, String>();

	/**
	 * Light colours are keyed by checked and enabled state only. Focus and press states are folded
	 * into these four maps.
	 *
	 * The four button maps split one property by checked and enabled state. Each combination must
	 * be set for "Default" on its own, because no map falls back to another.
	 */
	private Map<String, Integer> mButton_Light_notchecked_enabled = new HashMap<String, Integer>();
	/**
	 * The enabled checked light is written from the "solidcolor" of checked_notfocused_enabled,
	 * checked_focused_enabled and checked_pressed. If more than one of these blocks is present,
	 * HashMap iteration order decides which value stays.
	 */
	private Map<String, Integer> mButton_Light_checked_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Light_notchecked_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mButton_Light_checked_notenabled = new HashMap<String, Integer>();

	/**
	 * Filled from the "solidcolor" of the button "independent" block, not from a groupbutton key.
	 * setCustomProperties has no "groupbutton" branch, so a "groupbutton" element key is kept only
	 * as a custom element.
	 */
	private Map<String, Integer> mGroupButton_separator_color = new HashMap<String, Integer>();

	// checkbox
	//
	// CheckBox
	//
	/**
	 * Every map is keyed by flavor, with "Default" when the type string yields none. A later put
	 * for the same flavor replaces the earlier value, so the last property set applied for a
	 * flavor wins.
	 *
	 * Check box values, one map per property and state. Keys are flavor names, and "Default" is
	 * the fallback key every getter reads.
	 */
	private Map<String, Integer> mCheckBox_BorderColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_BorderColor_focused_notenabled = new HashMap<String, Integer>();

	/**
	 * The _hi maps are written from "hintcolor" and the _lo maps from "bg_top_shadow". The focused
	 * enabled pair is seeded to 0xFF0090D5 and 0xFF0062A9.
	 */
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_notenabled_hi = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_notenabled_lo = new HashMap<String, Integer>();

	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_enabled_hi = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_focused_enabled_lo = new HashMap<String, Integer>();

	/**
	 * The "border" of checked_focused_enabled sets this focus color, while "solidcolor" sets
	 * mCheckBox_BorderColor_focused_enabled.
	 */
	private Map<String, Integer> mCheckBox_FocusColor_focused_enabled = new HashMap<String, Integer>();
	/**
	 * The pressed focus color, the focused not-enabled focus color and the pressed check mark
	 * colors have setters but no parser branch. A theme therefore cannot change them.
	 */
	private Map<String, Integer> mCheckBox_FocusColor_pressed_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mCheckBox_FocusColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_BaseColor_pressed_checked = new HashMap<String, Integer>();

	private Map<String, Integer> mCheckBox_CheckMarkColor_pressed_hi = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkColor_pressed_lo = new HashMap<String, Integer>();

	/**
	 * The three check mark shadow maps are written only through the
	 * setCheckBox_CenterShadowColor_* methods, whose names differ from the
	 * getCheckBox_CheckMarkShadowColor_* getters that read them.
	 */
	private Map<String, Integer> mCheckBox_CheckMarkShadowColor_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkShadowColor_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mCheckBox_CheckMarkShadowColor_pressed = new HashMap<String, Integer>();

	private Map<String, Typeface> mCheckBox_FontType = new HashMap<String, Typeface>();
	private Map<String, Float> mCheckBox_FontSize = new HashMap<String, Float>();
	/**
	 * The label color is taken from "independent"/"foreground". The disabled label color below
	 * comes from "foreground" inside a "notenabled" block.
	 */
	private Map<String, Integer> mCheckBox_FontColor = new HashMap<String, Integer>();
	private Map<String, String> mCheckBox_FontStyle = new HashMap<String, String>();
	private Map<String, Integer> mCheckBox_FontColor_notenabled = new HashMap<String, Integer>();

	// edit text
	private Map<String, Integer> mEditTextColor_notfocused_enabled = new HashMap<String, Integer>();
	/**
	 * The border color for the notfocused states has no parser branch. Only the focused and
	 * pressed blocks read "border", so these two maps keep their seeded 0 unless a setter is used.
	 */
	private Map<String, Integer> mEditTextBorderColor_notfocused_enabled = new HashMap<String, Integer>();
	/**
	 * Border widths sit in Integer maps like the colours, so a width and a colour are not told
	 * apart by type; putting one in the other's map still compiles.
	 *
	 * Border width maps hold plain ints passed straight in, not parsed colors, even though their
	 * getters name the local "color".
	 */
	private Map<String, Integer> mEditTextBorderWidth_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditText_TextColor_notfocused_enabled = new HashMap<String, Integer>();
	/**
	 * Hint colors come from "hintcolor" in the same state block as the text color. Both are seeded
	 * to 0xFF333333 for enabled states.
	 */
	private Map<String, Integer> mEditText_HintTextColor_notfocused_enabled = new HashMap<String, Integer>();

	private Map<String, Integer> mEditTextColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mEditTextBorderColor_focused_enabled = new HashMap<String, Integer>();
	/**
	 * No parser writes a width. The only non-zero seeds are 5 for the two focused states, so
	 * widths change only through the setEditTextBorderWidth_* methods.
	 */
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

	/**
	 * The size is seeded to 14f. A theme's "fontsize" is read through getFloat, so "14sp" is
	 * logged and skipped, leaving the old size.
	 */
	private Map<String, Float> mEditText_FontSize = new HashMap<String, Float>();
	private Map<String, Typeface> mEditText_FontType = new HashMap<String, Typeface>();
	private Map<String, String> mEditText_FontStyle = new HashMap<String, String>();

	// title bar
	private Map<String, Integer> mTitleBar_backgroundColor = new HashMap<String, Integer>();
	private Map<String, Integer> mTitleBar_FontColor = new HashMap<String, Integer>();
	private Map<String, Float> mTitleBar_FontSize = new HashMap<String, Float>();
	private Map<String, Typeface> mTitleBar_FontType = new HashMap<String, Typeface>();

	// option menu
	private Map<String, Integer> mOptionMenuColor_pressed = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_focused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_focused_notenabled = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_notfocused_enabled = new HashMap<String, Integer>();
	private Map<String, Integer> mOptionMenuColor_notfocused_notenabled = new HashMap<String, Integer>();

	/**
	 * Text color is shared by all states and comes from "independent"/"foreground", seeded to
	 * 0xFFA5A5A5.
	 */
	private Map<String, Integer> mOptionMenu_TextColor = new HashMap<String, Integer>();
	/**
	 * A single plain field, not a String-keyed map like the others; it starts as "Default".
	 *
	 * Kept as a plain string and returned as given. No lookup in this class reads it, so changing
	 * it does not change which map entry any getter returns.
	 */
	private String mOptionMenu_flavor = FLAVOR_DEFAULT;

	// drop down
	private Map<String, Integer> mSpinnerColor_notfocused_enabled = new HashMap<String, Integer>();

	/* All Spinner key val Prop related Maps under respective heads */
	private Map<String, Integer> mSpinnerTriangleColor_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerFillColor_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerTextColor_notfocused_enabled = new HashMap<String,Integer>();
	
	
	/**
	 * In the focused enabled state the frame and triangle are both seeded to 0xFF0062A9, with a
	 * fill of 0.
	 */
	private Map<String, Integer> mSpinnerColor_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerTriangleColor_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerFillColor_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerTextColor_focused_enabled = new HashMap<String,Integer>();
	
	/**
	 * The pressed spinner is seeded with a filled body of 0xFF0062A9 and a triangle of
	 * parseColor("#FFFFFF"), that is 0xFFFFFFFF.
	 */
	private Map<String, Integer> mSpinnerColor_pressed = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerTriangleColor_pressed = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerFillColor_pressed = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerTextColor_pressed = new HashMap<String,Integer>();
	
	private Map<String, Integer> mSpinnerColor_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerTriangleColor_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerFillColor_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerTextColor_notfocused_notenabled = new HashMap<String,Integer>();
	
	private Map<String, Integer> mSpinnerColor_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerTriangleColor_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerFillColor_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerTextColor_focused_notenabled = new HashMap<String,Integer>();
	
	/*RadioButton Maps*/
	//state-pressed-checked
	/**
	 * These five maps are filled from the "checked_pressed" block. The field names put "pressed"
	 * first, the reverse of the property key.
	 *
	 * Each radio button attribute has its own map, so a flavor may override only some attributes
	 * and inherit the rest from "Default", one attribute at a time.
	 */
	private Map<String, Integer> mRadioButton_BaseColor_pressed_checked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_pressed_checked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_pressed_checked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_pressed_checked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_pressed_checked = new HashMap<String,Integer>();
	/**
	 * The FocusFilled flags have no parser branch. They change only through the
	 * setRadioButton_FocusFilled_* methods.
	 */
	private Map<String, Boolean> mRadioButton_FocusFilled_pressed_checked = new HashMap<String,Boolean>();
	//state-pressed-notchecked
	////////////// unselected pressed
	private Map<String, Integer> mRadioButton_BaseColor_pressed_notchecked = new HashMap<String,Integer>();
	/**
	 * The unchecked pressed maps are seeded with the same values as the checked pressed ones: base
	 * 0xFF999999, focus 0x8000A3D7, center 0.
	 */
	private Map<String, Integer> mRadioButton_FocusColor_pressed_notchecked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_pressed_notchecked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_pressed_notchecked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_pressed_notchecked = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_pressed_notchecked = new HashMap<String,Boolean>();
	//state-checked-focused-enabled
	//////////////SELECTED FOCUSED ENABLED
	private Map<String, Integer> mRadioButton_BaseColor_checked_focused_enabled = new HashMap<String,Integer>();
	/**
	 * Checked focused enabled is seeded with a center of 0xFF0062A9, a center border of 0x8000A3D7
	 * and a highlight of 0xFF00A3D7.
	 */
	private Map<String, Integer> mRadioButton_FocusColor_checked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_checked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_checked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_checked_focused_enabled = new HashMap<String,Boolean>();
	//state-checked-focused-notenabled
	//////////////SELECTED FOCUSED Non - ENABLED
	private Map<String, Integer> mRadioButton_BaseColor_checked_focused_notenabled = new HashMap<String,Integer>();
	/**
	 * Most checked focused not-enabled colors are seeded to 0 or to half-alpha values such as
	 * 0x80999999 for the base.
	 */
	private Map<String, Integer> mRadioButton_FocusColor_checked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_checked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_checked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_checked_focused_notenabled = new HashMap<String,Boolean>();
	//state-notchecked-focused-notenabled
	//////////////UNSELECTED FOCUSED Non - ENABLED
	private Map<String, Integer> mRadioButton_BaseColor_notchecked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_notchecked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_notchecked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_notchecked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_notchecked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_notchecked_focused_notenabled = new HashMap<String,Boolean>();
	//state-notchecked-focused-enabled
	/**
	 * The parser reads only "background" and "border" for this state; the other maps keep their
	 * defaults.
	 */
	private Map<String, Integer> mRadioButton_BaseColor_notchecked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_notchecked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_notchecked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_notchecked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_notchecked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_notchecked_focused_enabled = new HashMap<String,Boolean>();
	//state-notchecked-notfocused-enabled
	/**
	 * Only "background" is read for this state from the property sets.
	 *
	 * Radio button, not checked, not focused, enabled: five colors plus a focus-filled flag, each
	 * keyed by flavor.
	 */
	private Map<String, Integer> mRadioButton_BaseColor_notchecked_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_notchecked_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_notchecked_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_notchecked_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_notchecked_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_notchecked_notfocused_enabled = new HashMap<String,Boolean>();
	//state-notchecked-notfocused-notenabled
	private Map<String, Integer> mRadioButton_BaseColor_notchecked_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_notchecked_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_notchecked_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_notchecked_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_notchecked_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_notchecked_notfocused_notenabled = new HashMap<String,Boolean>();
	//state-checked-notfocused-enabled
	private Map<String, Integer> mRadioButton_BaseColor_checked_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_checked_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_checked_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_checked_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_checked_notfocused_enabled = new HashMap<String,Boolean>();
	//state-checked-notfocused-notenabled
	private Map<String, Integer> mRadioButton_BaseColor_checked_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_checked_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_checked_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_checked_notfocused_notenabled = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_checked_notfocused_notenabled = new HashMap<String,Boolean>();
 	
	/**
	 * The label font maps are filled from the "independent" block: foreground, fonttype, fontstyle
	 * and fontsize.
	 */
	private Map<String, Integer> mRadioButton_FontColor = new HashMap<String,Integer>();
	private Map<String, Typeface> mRadioButton_FontType = new HashMap<String,Typeface>();
	private Map<String, String> mRadioButton_FontStyle = new HashMap<String,String>();
	private Map<String, Float> mRadioButton_FontSize = new HashMap<String,Float>();
	
	
	/* All Dialog key-val Prop related Maps under respective heads */
	// Hash maps to store Dialog properties based on flavour
	private Map<String, Integer> mDialog_BackgroundColor = new HashMap<String,Integer>();
	private Map<String, Integer> mDialog_TitleTextColor = new HashMap<String,Integer>();
	private Map<String, Typeface> mDialog_TitleTextType = new HashMap<String,Typeface>();
	private Map<String, Float> mDialog_TitleTextSize = new HashMap<String,Float>();
	private Map<String, Integer> mDialog_ContentTextColor = new HashMap<String,Integer>();
	private Map<String, Integer> mDialog_SeparatorLineColor = new HashMap<String,Integer>();
	/**
	 * No parser branch writes this map. Only the deprecated one-argument setter puts into it, and
	 * it does so under "Default".
	 */
	private Map<String, Integer> mDialog_ButtonSeparatorLineColor = new HashMap<String,Integer>();

	/* All Background key-val Prop related Maps under respective heads */
	private Map<String, Integer> mBackground_Color = new HashMap<String,Integer>();
	
	/* All TextView key-val Prop related Maps under respective heads */
	private Map<String, Integer> mTextView_FontColor = new HashMap<String,Integer>();
	private Map<String, Typeface> mTextView_FontType = new HashMap<String,Typeface>();
	private Map<String, Float> mTextView_FontSize = new HashMap<String,Float>();
	private Map<String, String> mTextView_FontStyle = new HashMap<String,String>();
	/**
	 * The text view background is seeded to 0, which as an ARGB int is fully transparent.
	 */
	private Map<String, Integer> mTextView_BackgroundColor = new HashMap<String,Integer>();
	/**
	 * Alignments are stored as Gravity int constants, not as the strings the theme uses. "center"
	 * becomes Gravity.CENTER_HORIZONTAL here and Gravity.CENTER_VERTICAL in the vertical map.
	 */
	private Map<String, Integer> mTextView_TextHorizontalAlignment = new HashMap<String, Integer>();
	private Map<String, Integer> mTextView_TextVerticalAlignment = new HashMap<String, Integer>();

	
	/* All Toast key-val Prop related Maps under respective heads */
	private Map<String, Integer> mToast_BackgroundColor = new HashMap<String,Integer>();
	private Map<String, Integer> mToast_TextColor = new HashMap<String,Integer>();
	private Map<String, Integer> mToast_BorderColor = new HashMap<String,Integer>();
	private Map<String, Typeface> mToast_FontType = new HashMap<String,Typeface>();
	private Map<String, String> mToast_FontStyle = new HashMap<String,String>();
	private Map<String, Float> mToast_FontSize = new HashMap<String,Float>();
	
	/* All Progressbar key-val Prop related Maps under respective heads */
	private Map<String, Integer> mProgressBar_BackgroundColor = new HashMap<String,Integer>();
	private Map<String, Integer> mProgressBar_ProgressColor = new HashMap<String,Integer>();
	private Map<String, Integer> mProgressBar_SecondaryProgressColor = new HashMap<String,Integer>();
	
	/* All TabWidget key-val Prop related Maps under respective heads */
	private Map<String, Integer> mTab_BackgroundColor_default = new HashMap<String,Integer>();
	private Map<String, Integer> mTab_BackgroundColor_focused = new HashMap<String,Integer>();
	private Map<String, Integer> mTab_IndicatorColor  = new HashMap<String,Integer>();
	private Map<String, Integer> mTab_SeparatorColor = new HashMap<String,Integer>();
	private Map<String, Integer> mTab_TextColor_default = new HashMap<String,Integer>();
	/**
	 * Only "foreground" inside a "pressed" block sets the pressed tab text color.
	 */
	private Map<String, Integer> mTab_TextColor_pressed = new HashMap<String,Integer>();
	private Map<String, Typeface> mTab_FontType = new HashMap<String,Typeface>();
	private Map<String, String> mTab_FontStyle = new HashMap<String,String>();
	private Map<String, Float> mTab_FontSize = new HashMap<String,Float>();
	
	
	/* All ListView key-val Prop related Maps under respective heads */
	// List View
	// Background
	private Map<String, Integer> mListView_Color_Pressed = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_Color_Selected  = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_Color_Focused = new HashMap<String,Integer>();
	/**
	 * The window-focused maps are written together with the focused maps from the same
	 * focused_enabled value. The two differ only if a setter is used.
	 */
	private Map<String, Integer> mListView_Color_WindowFocused = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_Color_Default  = new HashMap<String,Integer>();
	// Text Color
	private Map<String, Integer> mListView_TextColor_Pressed = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_TextColor_Selected = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_TextColor_Focused = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_TextColor_WindowFocused = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_TextColor_Default = new HashMap<String,Integer>();
	
	// Divider
	private Map<String, Integer> mListView_DividerColor = new HashMap<String,Integer>();
	/**
	 * An int from "border", parsed with new Integer, so text such as "2px" throws
	 * NumberFormatException out of setCustomProperties.
	 */
	private Map<String, Integer> mListView_DividerHeight  = new HashMap<String,Integer>();
	// Section (plain list)
	private Map<String, Integer> mListView_SectionColor = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_SectionTextColor = new HashMap<String,Integer>();
	/**
	 * A Float from "sectiontextsize". setListView_SectionTextSize takes a Float object, so a null
	 * can be stored, and getListView_SectionTextSize then throws on unboxing.
	 */
	private Map<String, Float> mListView_SectionTextSize = new HashMap<String,Float>();
	// Section (segmented list)
	private Map<String, Integer> mListView_SegmentedSectionColor = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_SegmentedSectionTextColor = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_SegmentedSectionLineColor = new HashMap<String,Integer>();
	/**
	 * The Integer overload of setListView_SegmentedSectionLineThickness can store null. The parser
	 * always passes a parsed Integer.
	 */
	private Map<String, Integer> mListView_SegmentedSectionLineThickness = new HashMap<String,Integer>();
	
	/* All ActionBar key-val Prop related Maps under respective heads */
	private Map<String, Integer> mActionBar_BackgroundColor = new HashMap<String,Integer>();
	private Map<String, Integer> mActionBar_BackgroundColor_Pressed = new HashMap<String,Integer>();
	/**
	 * The parser fills Def from "bg_bottom_shadow" and Ctx from "bg_top_shadow".
	 */
	private Map<String, Integer> mActionBar_BackgroundShadowColor_Def = new HashMap<String,Integer>();
	private Map<String, Integer> mActionBar_BackgroundShadowColor_Ctx = new HashMap<String,Integer>();
	private Map<String, Integer> mActionBar_SeparatorColor = new HashMap<String,Integer>();
	private Map<String, Integer> mActionBar_TextColor = new HashMap<String,Integer>();
	/* Action Bar */
	private Map<String, Float> mActionBar_FontSize = new HashMap<String,Float>();
	private Map<String, Typeface> mActionBar_FontType = new HashMap<String,Typeface>();
	
	// All NumberPicker key-val Prop related Maps under respective heads
	// Number Picker
	private Map<String, Integer> mNumberPicker_NotCurrentTextColor = new HashMap<String,Integer>();
	private Map<String, Integer> mNumberPicker_CurrentTextColor = new HashMap<String,Integer>();
	private Map<String, Float> mNumberPicker_FontSize = new HashMap<String,Float>();
	private Map<String, Typeface> mNumberPicker_FontType = new HashMap<String,Typeface>();
	/**
	 * This style map has no "Default" entry, and its getter has no fallback either.
	 */
	private Map<String, String> mNumberPicker_FontStyle = new HashMap<String,String>();
	
	//Maps for DateTimeField
	// Date Time Field Labels
	private Map<String, Integer> mDateTimeField_Title_FontColor = new HashMap<String,Integer>();
	private Map<String, Float> mDateTimeField_Title_FontSize = new HashMap<String,Float>();
	private Map<String, Typeface> mDateTimeField_Title_FontType = new HashMap<String,Typeface>();
	private Map<String, String> mDateTimeField_Title_FontStyle = new HashMap<String,String>();

	// Images
	private HashMap<String, HashMap<String, String>> imageList = new HashMap<String, HashMap<String, String>>();
	/* End Action Bar */
	/* Calendar DayView */
	private Map<String, Integer> mCalendar_DayView_Panel_Background = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_DayView_Header_Background = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_DayView_Week_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_DayView_Day_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_DayView_Month_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_DayView_DOW_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_DayView_Appo_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_DayView_Appo_Bg_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_DayView_Panel_Line_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_DayView_Panel_Text_Color = new HashMap<String,Integer>();
	/**
	 * Seeded with the int literal 0xffff0000 rather than through parseColor. The result is the
	 * same kind of ARGB int.
	 */
	private Map<String, Integer> mCalendar_DayView_Current_Time_Line_Color = new HashMap<String,Integer>();
	/* End of Calendar DayView */
	/* Calendar ListView */
	private Map<String, Integer> mCalendar_ListView_Header_Background = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Header_Day_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Header_Date_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Header_Expander_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_HeaderCurrentDay_Background = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_HeaderCurrentDay_Day_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_HeaderCurrentDay_Date_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_HeaderCurrentDay_Expander_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Background = new HashMap<String,Integer>();
	/**
	 * Unlike its neighbours, this map gets no "Default" entry in the constructor. A caller of
	 * getCalendarListViewCellSelectionColor needs a value set for that flavor or for "Default"
	 * first, or the unboxing throws NullPointerException.
	 */
	private Map<String, Integer> mCalendar_ListView_Cell_Selection = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Hour_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Period_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Title_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Location_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Fading_Color = new HashMap<String,Integer>();
	/* End Calendar ListView */
	/* Calendar Month View */
	private Map<String, Integer> mCalendar_MonthView_Navigation_Background = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_Navigation_Month_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_Navigation_Arrow_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTile_Background = new HashMap<String,Integer>();
	/**
	 * A "DayTile_Background" key inside a "selected" block writes this map. The same key under
	 * "independent" writes the plain day tile map.
	 */
	private Map<String, Integer> mCalendar_MonthView_DayTile_Background_Selected = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTileExtra_Background = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTile_DayWApp_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTile_Day_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTile_DayWApp_Label_Color_Selected = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTile_Day_Label_Color_Selected = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_WeekDayHeader_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_WeekDayHeader_Label_Background = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_WeekDayHeader_Label_Color_Selected = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_WeekDayHeader_Label_Background_Selected = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_WeekNumber_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_Separator_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_Background = new HashMap<String,Integer>();
	
	/**
	 * Seeds the "Default" entry of most maps, which the getters fall back to for any flavor
	 * without its own entry. Values come partly from int literals and partly from parseColor on
	 * literals, and both give the same kind of ARGB int. For example, parseColor("#ff999999")
	 * equals 0xFF999999.
	 */
	private MAFColorPalette(){
		//
		// 00 Set values for button on Android
		//	
		
		// Button background - Enabled not focused
		mButton_Color_notfocused_enabled_start.put("Default", 0xFFDDDDDD);
		// Both gradient ends start equal, as the parser also keeps them, so an unthemed button
		// draws one flat color.
		mButton_Color_notfocused_enabled_end.put("Default", 0xFFDDDDDD);
		mButton_TextColor_notfocused_enabled.put("Default", 0xFF333333);
		// The shadow defaults are seeded here only. No setter exists for them, so they change only
		// through the button parser.
		mButton_Color_notfocused_enabled_bShadow.put("Default", 0x80DDDDDD);
		mButton_Color_notfocused_enabled_dbShadow.put("Default", 0xFF999999);
		mButton_Color_notfocused_enabled_tShadow.put("Default", 0xFFEBEBEB);
		
		// Button background - Not enabled not focused
		mButton_Color_notfocused_notenabled_start.put("Default", 0x80DDDDDD);
		mButton_Color_notfocused_notenabled_end.put("Default", 0x80DDDDDD);
		mButton_TextColor_notfocused_notenabled.put("Default", 0x33333333);
		mButton_Color_notfocused_notenabled_bShadow.put("Default", 0x25DDDDDD);
		mButton_Color_notfocused_notenabled_dbShadow.put("Default", 0x80999999);
		mButton_Color_notfocused_notenabled_tShadow.put("Default", 0x80EBEBEB);
		
		// Button background - pressed
		mButton_Color_pressed_start.put("Default", 0xFF00A3D7);
		mButton_Color_pressed_end.put("Default", 0xFF00A3D7);
		mButton_Color_pressed_border.put("Default", 0x8000A3D7);
		mButton_TextColor_pressed.put("Default", 0xFFFFFFFF);
		mButton_Color_pressed_bShadow.put("Default", 0x805CB9D7);
		mButton_Color_pressed_dbShadow.put("Default", 0xFF007499);
		mButton_Color_pressed_tShadow.put("Default", 0xFF3EB3D7);
		
		// Button background - Enabled focused
		mButton_Color_focused_enabled_start.put("Default", 0xFFDDDDDD);
		mButton_Color_focused_enabled_end.put("Default", 0xFFDDDDDD);
		// The enabled focus border is 0x800062A9, while the not-enabled focus border below uses
		// 0x8000A3D7.
		mButton_Color_focused_enabled_border.put("Default", 0x800062A9);
		mButton_TextColor_focused_enabled.put("Default", 0xFF333333);
		mButton_Color_focused_enabled_bShadow.put("Default", 0x80DDDDDD);
		mButton_Color_focused_enabled_dbShadow.put("Default", 0xFF999999);
		mButton_Color_focused_enabled_tShadow.put("Default", 0xFFDDDDDD);
		
		// Button background - Not enabled focused
		mButton_Color_focused_notenabled_start.put("Default", 0x80DDDDDD);
		mButton_Color_focused_notenabled_end.put("Default", 0x80DDDDDD);
		mButton_Color_focused_notenabled_border.put("Default", 0x8000A3D7);
		mButton_TextColor_focused_notenabled.put("Default", 0x33333333);
		mButton_Color_focused_notenabled_bShadow.put("Default", 0x25DDDDDD);
		mButton_Color_focused_notenabled_dbShadow.put("Default", 0x80999999);
		mButton_Color_focused_notenabled_tShadow.put("Default", 0x80EBEBEB);
		
		mButton_FontSize.put("Default", 14f);
		// Typeface.SANS_SERIF is a shared platform constant, so every flavor that falls back to
		// "Default" gets the same object.
		mButton_FontType.put("Default", Typeface.SANS_SERIF);
		
		// These literals match the LIGHT_* strings above as ints, for example "#666666" parses to
		// 0xFF666666.
		mButton_Light_notchecked_enabled.put("Default", 0xFF666666);
		mButton_Light_checked_enabled.put("Default", 0xFF00A3D7);
		mButton_Light_notchecked_notenabled.put("Default", 0xFFCACACA);
		mButton_Light_checked_notenabled.put("Default", 0xFFABC9DE);
		// This is the only group button entry. Its value comes from the "solidcolor" of the button
		// "independent" block when themed.
		mGroupButton_separator_color.put("Default", parseColor("#ff999999"));
		
		// 01 Set values for TextView on Android
		
		mTextView_FontType.put("Default", Typeface.DEFAULT);
		// The text view size is 18f, while the other controls mostly seed 14f.
		mTextView_FontSize.put("Default", 18f);
		mTextView_FontColor.put("Default", parseColor("#333333"));
		mTextView_FontStyle.put("Default", "normal");
		mTextView_BackgroundColor.put("Default", 0);
		// The seeded alignments equal the parser's fallbacks, so a theme value like "Right" that
		// fails equals leaves the same result as no value.
		mTextView_TextHorizontalAlignment.put("Default", Gravity.LEFT);
		mTextView_TextVerticalAlignment.put("Default", Gravity.TOP);
		
		// 02 Set values for EditText on Android
		mEditTextColor_notfocused_enabled.put("Default", parseColor("#ff999999"));
		// The unfocused states start with a border color and a border width of 0. Only the focused
		// states get width 5 and a visible border color.
		mEditTextBorderColor_notfocused_enabled.put("Default", 0);
		mEditTextBorderWidth_notfocused_enabled.put("Default", 0);
		mEditText_TextColor_notfocused_enabled.put("Default", parseColor("#333333"));
		mEditText_HintTextColor_notfocused_enabled.put("Default", parseColor("#333333"));
		// parseColor("#0062A9") reads six digits and so gives full alpha, 0xFF0062A9.
		mEditTextColor_focused_enabled.put("Default", parseColor("#0062A9"));
		mEditTextBorderColor_focused_enabled.put("Default", parseColor("#B2D0E5"));
		mEditTextBorderWidth_focused_enabled.put("Default", 5);
		mEditText_TextColor_focused_enabled.put("Default", parseColor("#333333"));
		mEditText_HintTextColor_focused_enabled.put("Default", parseColor("#333333"));
		mEditTextColor_pressed.put("Default", parseColor("#0062A9"));
		mEditTextBorderColor_pressed.put("Default", 0);
		mEditTextBorderWidth_pressed.put("Default", 0);
		mEditText_TextColor_pressed.put("Default", parseColor("#333333"));
		mEditText_HintTextColor_pressed.put("Default", parseColor("#333333"));
		// The disabled background is seeded to half-alpha 0x80000000.
		mEditTextColor_notfocused_notenabled.put("Default", parseColor("#80000000"));
		mEditTextBorderColor_notfocused_notenabled.put("Default", 0);
		mEditTextBorderWidth_notfocused_notenabled.put("Default", 0);
		mEditText_TextColor_notfocused_notenabled.put("Default", parseColor("#33333333"));//0.2 opacity
		mEditText_HintTextColor_notfocused_notenabled.put("Default", parseColor("#33333333"));//0.2 opacity
		mEditTextColor_focused_notenabled.put("Default", parseColor("#80000000"));
		mEditTextBorderColor_focused_notenabled.put("Default", parseColor("#F0F0F0"));
		mEditTextBorderWidth_focused_notenabled.put("Default", 5);
		mEditText_TextColor_focused_notenabled.put("Default", parseColor("#33333333"));//0.2 opacity
		mEditText_HintTextColor_focused_notenabled.put("Default", parseColor("#33333333"));//0.2 opacity
		mEditText_FontSize.put("Default", 14f);
		mEditText_FontType.put("Default", Typeface.DEFAULT);
		
		// 03 Set values for TitleBar on Android
		mTitleBar_backgroundColor.put("Default", 0xFF000000);
		mTitleBar_FontColor.put("Default", parseColor("#FDB919"));
		mTitleBar_FontSize.put("Default", 16f);
		mTitleBar_FontType.put("Default", Typeface.DEFAULT);
		
		//
		// 04 Set values for CheckBox on Android
		//
		mCheckBox_BorderColor_focused_enabled.put("Default", 0xFF999999);
		mCheckBox_BorderColor_focused_notenabled.put("Default", 0x80999999);
		mCheckBox_CheckMarkColor_focused_notenabled_hi.put("Default", 0x80000000);
		mCheckBox_CheckMarkColor_focused_notenabled_lo.put("Default", 0x80000000);
		mCheckBox_CheckMarkColor_focused_enabled_hi.put("Default", 0xFF0090D5);
		mCheckBox_CheckMarkColor_focused_enabled_lo.put("Default", 0xFF0062A9);
		mCheckBox_CheckMarkColor_pressed_hi.put("Default", 0xFF000000);
		mCheckBox_CheckMarkColor_pressed_lo.put("Default", 0xFF000000);
		mCheckBox_FocusColor_focused_enabled.put("Default", 0x800062A9);
		mCheckBox_FocusColor_pressed_enabled.put("Default", 0x800090D5);
		mCheckBox_FocusColor_focused_notenabled.put("Default", 0x800062A9);
		mCheckBox_CheckMarkShadowColor_enabled.put("Default", 0x800090D5);
		// The not-enabled check mark shadow starts at 0x25 alpha, the faintest of the three
		// shadows.
		mCheckBox_CheckMarkShadowColor_notenabled.put("Default", 0x25000000);
		mCheckBox_CheckMarkShadowColor_pressed.put("Default", 0x80000000);
		
		// This is the only pressed color the check box parser can change, via
		// checked_pressed/background.
		mCheckBox_BaseColor_pressed_checked.put("Default", 0x800090D5);
		mCheckBox_FontType.put("Default", Typeface.DEFAULT);
		mCheckBox_FontSize.put("Default", 14f);
		mCheckBox_FontColor.put("Default", 0xFF333333);
		mCheckBox_FontColor_notenabled.put("Default", 0x80000000);
		
	    //
		// 07 Set values for Spinner on Android
		//
		mSpinnerColor_notfocused_enabled.put("Default", parseColor("#ff999999"));
		mSpinnerTriangleColor_notfocused_enabled.put("Default", parseColor("#ff666666"));
		mSpinnerFillColor_notfocused_enabled.put("Default", 0);
		mSpinnerTextColor_notfocused_enabled.put("Default", parseColor("#ff333333"));
		mSpinnerColor_focused_enabled.put("Default", parseColor("#ff0062a9"));
		mSpinnerTriangleColor_focused_enabled.put("Default", parseColor("#ff0062a9"));
		mSpinnerFillColor_focused_enabled.put("Default", 0);
		mSpinnerTextColor_focused_enabled.put("Default", parseColor("#ff333333"));
		mSpinnerColor_pressed.put("Default", parseColor("#ff0062a9"));
		mSpinnerTriangleColor_pressed.put("Default", parseColor("#FFFFFF"));
		mSpinnerFillColor_pressed.put("Default", parseColor("#ff0062a9"));
		mSpinnerTextColor_pressed.put("Default", parseColor("#ff333333"));
		mSpinnerColor_notfocused_notenabled.put("Default", parseColor("#80000000"));
		mSpinnerTriangleColor_notfocused_notenabled.put("Default", parseColor("#80000000"));
		mSpinnerFillColor_notfocused_notenabled.put("Default", 0);
		mSpinnerTextColor_notfocused_notenabled.put("Default", parseColor("#ff333333"));
		mSpinnerColor_focused_notenabled.put("Default", parseColor("#80000000"));
		mSpinnerTriangleColor_focused_notenabled.put("Default", parseColor("#80000000"));
		// The one seeded non-zero fill among the not-enabled states is 0xFFF0F0F0 for focused
		// not-enabled.
		mSpinnerFillColor_focused_notenabled.put("Default", parseColor("#F0F0F0"));
		mSpinnerTextColor_focused_notenabled.put("Default", parseColor("#33333333"));
		
		//
		// 08 Set values for RadioButton on Android
		//
		mRadioButton_BaseColor_pressed_checked.put("Default", parseColor("#ff999999"));
		mRadioButton_FocusColor_pressed_checked.put("Default", parseColor("#8000a3d7"));
		mRadioButton_CenterColor_pressed_checked.put("Default", 0);
		mRadioButton_CenterBorderColor_pressed_checked.put("Default", parseColor("#80000000"));
		mRadioButton_CenterHighlight_pressed_checked.put("Default", parseColor("#ff000000"));
		// Only the two pressed states start with a filled focus ring. The other eight are seeded
		// with false.
		mRadioButton_FocusFilled_pressed_checked.put("Default", true);
		
		mRadioButton_BaseColor_pressed_notchecked.put("Default", parseColor("#ff999999"));
		mRadioButton_FocusColor_pressed_notchecked.put("Default", parseColor("#8000a3d7"));
		mRadioButton_CenterColor_pressed_notchecked.put("Default", 0);
		mRadioButton_CenterBorderColor_pressed_notchecked.put("Default", parseColor("#80000000"));
		mRadioButton_CenterHighlight_pressed_notchecked.put("Default", parseColor("#ff000000"));
		mRadioButton_FocusFilled_pressed_notchecked.put("Default", true);
		
		mRadioButton_BaseColor_checked_focused_enabled.put("Default", parseColor("#ff999999"));
		mRadioButton_FocusColor_checked_focused_enabled.put("Default",parseColor("#800062a9"));
		mRadioButton_CenterColor_checked_focused_enabled.put("Default",parseColor("#ff0062a9"));
		mRadioButton_CenterBorderColor_checked_focused_enabled.put("Default",parseColor("#8000a3d7"));
		mRadioButton_CenterHighlight_checked_focused_enabled.put("Default",parseColor("#ff00a3d7"));
		// !true is simply false. These flags cannot be changed by a theme.
		mRadioButton_FocusFilled_checked_focused_enabled.put("Default", !true);
		
		mRadioButton_BaseColor_checked_focused_notenabled.put("Default", parseColor("#80999999"));
		mRadioButton_FocusColor_checked_focused_notenabled.put("Default", parseColor("#800062a9"));
		mRadioButton_CenterColor_checked_focused_notenabled.put("Default", 0);
		mRadioButton_CenterBorderColor_checked_focused_notenabled.put("Default", 0);
		mRadioButton_CenterHighlight_checked_focused_notenabled.put("Default", parseColor("#80000000"));
		mRadioButton_FocusFilled_checked_focused_notenabled.put("Default", !true);
		
		mRadioButton_BaseColor_notchecked_focused_notenabled.put("Default", parseColor("#80999999"));
		mRadioButton_FocusColor_notchecked_focused_notenabled.put("Default", parseColor("#800062a9"));
		mRadioButton_CenterColor_notchecked_focused_notenabled.put("Default", 0);
		mRadioButton_CenterBorderColor_notchecked_focused_notenabled.put("Default", 0);
		mRadioButton_CenterHighlight_notchecked_focused_notenabled.put("Default", 0);
		mRadioButton_FocusFilled_notchecked_focused_notenabled.put("Default", !true);
		
		mRadioButton_BaseColor_notchecked_focused_enabled.put("Default", parseColor("#ff999999"));
		mRadioButton_FocusColor_notchecked_focused_enabled.put("Default", parseColor("#800062a9"));
		mRadioButton_CenterColor_notchecked_focused_enabled.put("Default", 0);
		mRadioButton_CenterBorderColor_notchecked_focused_enabled.put("Default", 0);
		mRadioButton_CenterHighlight_notchecked_focused_enabled.put("Default", 0);
		mRadioButton_FocusFilled_notchecked_focused_enabled.put("Default", !true);
		
		mRadioButton_BaseColor_notchecked_notfocused_enabled.put("Default", parseColor("#ff999999"));
		// In the unfocused states the focus ring color is seeded to 0, and most center values are
		// 0 as well.
		mRadioButton_FocusColor_notchecked_notfocused_enabled.put("Default", 0);
		mRadioButton_CenterColor_notchecked_notfocused_enabled.put("Default", 0);
		mRadioButton_CenterBorderColor_notchecked_notfocused_enabled.put("Default", 0);
		mRadioButton_CenterHighlight_notchecked_notfocused_enabled.put("Default", 0);
		mRadioButton_FocusFilled_notchecked_notfocused_enabled.put("Default", !true);	
		
		mRadioButton_BaseColor_notchecked_notfocused_notenabled.put("Default", parseColor("#80999999"));
		mRadioButton_FocusColor_notchecked_notfocused_notenabled.put("Default", 0);
		mRadioButton_CenterColor_notchecked_notfocused_notenabled.put("Default", 0);
		mRadioButton_CenterBorderColor_notchecked_notfocused_notenabled.put("Default", 0);
		mRadioButton_CenterHighlight_notchecked_notfocused_notenabled.put("Default", 0);
		mRadioButton_FocusFilled_notchecked_notfocused_notenabled.put("Default", !true);	
		
		
		// Checked unfocused enabled keeps the same center colors as checked focused enabled. The
		// only difference is its focus color of 0.
		mRadioButton_BaseColor_checked_notfocused_enabled.put("Default", parseColor("#ff999999"));
		mRadioButton_FocusColor_checked_notfocused_enabled.put("Default", 0);
		mRadioButton_CenterColor_checked_notfocused_enabled.put("Default",parseColor("#ff0062a9"));
		mRadioButton_CenterBorderColor_checked_notfocused_enabled.put("Default",parseColor("#8000a3d7"));
		mRadioButton_CenterHighlight_checked_notfocused_enabled.put("Default",parseColor("#ff00a3d7"));
		mRadioButton_FocusFilled_checked_notfocused_enabled.put("Default", !true);
		
		mRadioButton_BaseColor_checked_notfocused_notenabled.put("Default", parseColor("#80999999"));
		mRadioButton_FocusColor_checked_notfocused_notenabled.put("Default", 0);
		mRadioButton_CenterColor_checked_notfocused_notenabled.put("Default", 0);
		mRadioButton_CenterBorderColor_checked_notfocused_notenabled.put("Default", 0);
		mRadioButton_CenterHighlight_checked_notfocused_notenabled.put("Default", parseColor("#80000000"));
		mRadioButton_FocusFilled_checked_notfocused_notenabled.put("Default", !true);
	
		// The label font defaults to Typeface.DEFAULT at 14f and parseColor("#333333"), which
		// gives 0xFF333333.
		mRadioButton_FontColor.put("Default",parseColor("#333333"));
		mRadioButton_FontType.put("Default",Typeface.DEFAULT);
		mRadioButton_FontSize.put("Default",14f);
		
		//
		// 09 Progress bar
		//
		mProgressBar_BackgroundColor.put("Default",parseColor("#80DDDDDD"));
		mProgressBar_ProgressColor.put("Default",parseColor("#ff0062a9")); //SAP Blue
		mProgressBar_SecondaryProgressColor.put("Default",parseColor("#8000a3d7")); //Lighter SAP blue
		
		//
		// 10 Android ActionBar
		//
		mActionBar_BackgroundColor.put("Default",parseColor("#ff333333"));
		mActionBar_BackgroundColor_Pressed.put("Default",parseColor("#ff0075AA"));
		mActionBar_BackgroundShadowColor_Def.put("Default",parseColor("#ff999999"));
		mActionBar_BackgroundShadowColor_Ctx.put("Default",parseColor("#fff0ab00")); // SAP ORANGE CI COLOR
		mActionBar_SeparatorColor.put("Default",parseColor("#fff0ab00")); // SAP ORANGE CI COLOR
		mActionBar_TextColor.put("Default",parseColor("#fff0ab00")); // SAP ORANGE CI COLOR
		mActionBar_FontSize.put("Default",12f);
		mActionBar_FontType.put("Default",Typeface.SANS_SERIF);
		
		// ListView
		mListView_Color_Pressed.put("Default",parseColor("#ff0062a9"));
		mListView_Color_Selected.put("Default",parseColor("#8000a3d7"));
		mListView_Color_Focused.put("Default",parseColor("#8000a3d7"));
		mListView_Color_WindowFocused.put("Default",parseColor("#FFFFFF"));
		mListView_Color_Default.put("Default",parseColor("#FFFFFF"));
		mListView_TextColor_Pressed.put("Default",parseColor("#FFFFFF"));
		mListView_TextColor_Selected.put("Default",parseColor("#000000"));
		mListView_TextColor_Focused.put("Default",parseColor("#000000"));
		mListView_TextColor_WindowFocused.put("Default",parseColor("#000000"));
		mListView_TextColor_Default.put("Default",parseColor("#000000"));
		mListView_DividerColor.put("Default",parseColor("#ffd9d9d9"));
		// Divider height is the plain int 2 and segmented line thickness the int 3. Neither goes
		// through parseColor.
		mListView_DividerHeight.put("Default",2);
		mListView_SectionColor.put("Default",parseColor("#ffebf3f8"));
		mListView_SectionTextColor.put("Default", parseColor("#ff0062a9"));
		mListView_SectionTextSize.put("Default", 14f);
		mListView_SegmentedSectionColor.put("Default",parseColor("#ffffffff"));
		mListView_SegmentedSectionTextColor.put("Default", parseColor("#ff0062a9"));
		mListView_SegmentedSectionLineColor.put("Default", parseColor("#ff0062a9"));
		mListView_SegmentedSectionLineThickness.put("Default", 3);
		
		//Tabs
		mTab_BackgroundColor_default.put("Default", parseColor("#000000"));
		mTab_BackgroundColor_focused.put("Default", parseColor("#000000"));
		mTab_IndicatorColor.put("Default", parseColor("#FDB919"));
		mTab_SeparatorColor.put("Default", parseColor("#333333"));
		mTab_TextColor_default.put("Default", parseColor("#FFFFFF"));
		mTab_TextColor_pressed.put("Default", parseColor("#000000"));
		mTab_FontType.put("Default", Typeface.DEFAULT);
		mTab_FontStyle.put("Default", "normal");
		mTab_FontSize.put("Default", 14f);
		
		
		//Toasts
		mToast_BackgroundColor.put("Default", parseColor("#cc444444"));
		mToast_TextColor.put("Default", parseColor("#ddffffff"));
		mToast_BorderColor.put("Default", parseColor("#e1e1e1"));
		mToast_FontType.put("Default", Typeface.DEFAULT);
		mToast_FontStyle.put("Default", "normal");
		mToast_FontSize.put("Default", 14f);
		
		// Alert Dialog
		mDialog_BackgroundColor.put("Default", parseColor("#FFFFFFFF")); //white
		mDialog_TitleTextColor.put("Default", parseColor("#FF333333")); //gray
		mDialog_TitleTextType.put("Default", Typeface.SANS_SERIF);
		mDialog_TitleTextSize.put("Default", 22f);
		mDialog_ContentTextColor.put("Default", parseColor("#FF333333")); //gray
		mDialog_SeparatorLineColor.put("Default", parseColor("#00A3D7")); //light blue
		// This is the only entry the button separator map receives, unless the deprecated setter
		// replaces it.
		mDialog_ButtonSeparatorLineColor.put("Default", parseColor("#ff333333"));
		
		// Basic
		mBackground_Color.put("Default", parseColor("#FFFFFF"));
		
		// OptionMenu
		mOptionMenuColor_pressed.put("Default", parseColor("#ff0062a9"));
		mOptionMenuColor_focused_enabled.put("Default", parseColor("#B2E3F3"));
		mOptionMenuColor_focused_notenabled.put("Default", parseColor("#F0F0F0"));
		mOptionMenuColor_notfocused_enabled.put("Default", parseColor("#FF1B1B1B"));
		mOptionMenuColor_notfocused_notenabled.put("Default", parseColor("#F0F0F0"));
		
		mOptionMenu_TextColor.put("Default", parseColor("#FFA5A5A5"));
		
		//
		// Number picker
		//
		mNumberPicker_NotCurrentTextColor.put("Default",parseColor("#80333333"));
		mNumberPicker_CurrentTextColor.put("Default",parseColor("#ff333333"));
		mNumberPicker_FontSize.put("Default",18f);
		mNumberPicker_FontType.put("Default",Typeface.SANS_SERIF);
		
		//
		//Date and time picker
		//
		mDateTimeField_Title_FontColor.put("Default",parseColor("#80333333"));
		mDateTimeField_Title_FontSize.put("Default", 12f);
		mDateTimeField_Title_FontType.put("Default", Typeface.SANS_SERIF);
		
		//
		//Calendar colors.
		//All calendar regions can be changed from the below parameters.
		mCalendar_DayView_Panel_Background.put("Default",parseColor("#ffffffff"));
		mCalendar_DayView_Header_Background.put("Default",parseColor("#ffebf2f8"));
		mCalendar_DayView_Week_Label_Color.put("Default",parseColor("#ff595959"));
		mCalendar_DayView_Day_Label_Color.put("Default",parseColor("#ff0059a3"));
		mCalendar_DayView_Month_Label_Color.put("Default", parseColor("#ff161210"));
		mCalendar_DayView_DOW_Label_Color.put("Default", parseColor("#ff267cb7"));
		mCalendar_DayView_Appo_Color.put("Default", parseColor("#330000ff"));
		mCalendar_DayView_Appo_Bg_Color.put("Default", parseColor("#990000ff"));
		mCalendar_DayView_Panel_Line_Color.put("Default", parseColor("#ff888888"));
		mCalendar_DayView_Panel_Text_Color.put("Default", parseColor("#ff333333"));
		mCalendar_DayView_Current_Time_Line_Color.put("Default", 0xffff0000);
		
		mCalendar_ListView_Header_Background.put("Default", parseColor("#ffebf3f8"));
		mCalendar_ListView_Header_Day_Label_Color.put("Default", parseColor("#ff0083CA"));
		mCalendar_ListView_Header_Date_Label_Color.put("Default", parseColor("#ff333333"));
		mCalendar_ListView_Header_Expander_Color.put("Default", parseColor("#ff808080"));
		
		mCalendar_ListView_HeaderCurrentDay_Background.put("Default", parseColor("#ff0083CA"));
		mCalendar_ListView_HeaderCurrentDay_Day_Label_Color.put("Default", parseColor("#ffffffff"));
		mCalendar_ListView_HeaderCurrentDay_Date_Label_Color.put("Default", parseColor("#ffffffff"));
		mCalendar_ListView_HeaderCurrentDay_Expander_Color.put("Default", parseColor("#ffffffff"));
		
		// No Cell_Selection seed is put between these lines, which is why its getter needs a value
		// from the theme or a setter.
		mCalendar_ListView_Cell_Background.put("Default", parseColor("#ffffffff"));
		mCalendar_ListView_Cell_Hour_Label_Color.put("Default", parseColor("#ff000000"));
		mCalendar_ListView_Cell_Period_Label_Color.put("Default", parseColor("#ff999999"));
		mCalendar_ListView_Cell_Title_Label_Color.put("Default", parseColor("#ff000000"));
		mCalendar_ListView_Cell_Location_Label_Color.put("Default", parseColor("#ff888888"));
		mCalendar_ListView_Fading_Color.put("Default", parseColor("#ff000000"));
		
		// Month view colors
		mCalendar_MonthView_Navigation_Background.put("Default", parseColor("#fff7f7f7"));
		mCalendar_MonthView_Navigation_Month_Label_Color.put("Default", parseColor("#ff333333"));
		mCalendar_MonthView_Navigation_Arrow_Color.put("Default", parseColor("#ffB8B8B9"));
		
		mCalendar_MonthView_DayTile_Background.put("Default", parseColor("#ffffffff"));
		mCalendar_MonthView_DayTile_Background_Selected.put("Default", parseColor("#ff0062A9"));
		mCalendar_MonthView_DayTileExtra_Background.put("Default", parseColor("#fff2f2f2"));
		mCalendar_MonthView_DayTile_Day_Label_Color.put("Default", parseColor("#ff000000"));
		mCalendar_MonthView_DayTile_Day_Label_Color_Selected.put("Default", parseColor("#ffffffff"));
		mCalendar_MonthView_DayTile_DayWApp_Label_Color.put("Default", parseColor("#ff000000"));
		mCalendar_MonthView_DayTile_DayWApp_Label_Color_Selected.put("Default", parseColor("#ffffffff"));
		mCalendar_MonthView_WeekDayHeader_Label_Color.put("Default", parseColor("#ff0084CA"));
		mCalendar_MonthView_WeekDayHeader_Label_Background.put("Default", parseColor("#ffe9f3f8"));
		mCalendar_MonthView_WeekDayHeader_Label_Color_Selected.put("Default", parseColor("#ffffffff"));
		mCalendar_MonthView_WeekDayHeader_Label_Background_Selected.put("Default", parseColor("#ff0062A9"));
		mCalendar_MonthView_WeekNumber_Label_Color.put("Default", parseColor("#ff000000"));
		mCalendar_MonthView_Separator_Color.put("Default", parseColor("#ffB8B8B9"));
		mCalendar_MonthView_Background.put("Default", parseColor("#ffffffff"));
	} 
	
	/**
	 * Returns the shared palette, building it on the first call. After reset, the next call builds
	 * a fresh one from the constructor's seeds.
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
		// Dropping the reference does not touch an instance a caller still holds. That caller
		// keeps reading the old values while new getInstance calls see fresh seeds.
		mInstance = null;
	}

	/**
	 * Routes each element key to one parser by the text before its first dot, compared ignoring
	 * case. The first matching branch wins, and unmatched keys go whole to
	 * processCustomUIElementProperties. Keys are visited in HashMap order, so when "button" and
	 * "Button" both set the same property for "Default", which one stays is not fixed. An
	 * exception from any parser stops the loop with earlier keys already applied.
	 */
	void setCustomProperties(HashMap<String, HashMap<String, HashMap<String, String>>> customProperties) {
		Iterator<String> custPropIt = customProperties.keySet().iterator();
		while(custPropIt.hasNext()) {
			String key = custPropIt.next();
			// getParts is called again for each branch tested, giving the same result each time.
			// For example, "edittext.search" reaches processEditTextProperties at the second test,
			// with flavor "search".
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
				// Image entries ignore the flavor part. Only the inner keys, used as image ids,
				// matter.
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
				// An unknown prefix is kept unparsed together with its flavor, so "slider.big" is
				// stored as one key.
				processCustomUIElementProperties(key, customProperties.get(key));
			}
		}
	}

	// Splits a key at its first dot into the element type and the optional flavor.
	private static String[] getParts(String key) {
		// Element [0] always holds the type. Element [1] stays null when there is no flavor, and
		// each parser turns that null into "Default".
		String[] keyParts = new String[2];
		int dot = key.indexOf(".");
		// The test is dot > 0 rather than >= 0. A key starting with a dot, such as ".x", keeps the
		// whole string as its type and has no flavor.
		if (dot > 0) {
			keyParts[0] = key.substring(0, dot);
			// Only the first dot splits, so "button.big.red" yields type "button" and flavor
			// "big.red". A trailing dot, as in "button.", yields an empty flavor stored under ""
			// rather than "Default".
			keyParts[1] = key.substring(dot + 1);
		} else {
			keyParts[0] = key;
		}
		return keyParts;
	}

	/**
	 * Stores the unparsed state map under the full key, flavor included, so "slider.big" and
	 * "slider" are separate entries. A second call with the same key replaces the first wholesale
	 * rather than merging states.
	 */
	private void processCustomUIElementProperties(String customElementName,
			HashMap<String, HashMap<String, String>> properties) {
		// The map is created on the first unknown key, so before that the getter returns null
		// without a lookup.
		if (mCustomUIElements == null) {
			mCustomUIElements = new HashMap<String, HashMap<String,HashMap<String,String>>>();
		}
		mCustomUIElements.put(customElementName, properties);
	}

	/**
	 * Takes the exact full key, case included, as it was given to setCustomProperties. A null
	 * result means no custom key was stored yet or not this one. The map returned is the stored
	 * object itself.
	 */
	public HashMap<String, HashMap<String, String>>getPropertiesForCustomUIElement(String customElementName) {
		return mCustomUIElements == null ? null : mCustomUIElements.get(customElementName);
	}
	
	/**
	 * Looks up by image id only and returns null for unknown ids. Values are raw strings, for
	 * example a width as text, and nothing here parses them.
	 */
	public HashMap<String, String> getImageProperties(String id) {
		return imageList.get(id);
	}
	
	/**
	 * Handles the list view states pressed, selected, focused_enabled and independent, and skips
	 * the rest. Colors go through the public setters and parseColor. The divider height and
	 * section text size are parsed here with new Integer and new Float, which throw
	 * NumberFormatException on text like "2px" and stop setCustomProperties.
	 */
	private void processListViewProperties(String tType, HashMap<String, HashMap<String, String>> properties) {
		String flavor = getParts(tType)[1];
		// A plain "listview" key has no flavor and so writes the "Default" entries that every
		// flavor falls back to.
		if (flavor == null) flavor ="Default";

		Iterator<String> it = properties.keySet().iterator();
		while(it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = properties.get(key);
			Iterator<String> propIt = values.keySet().iterator();
			// State names are compared ignoring case, so "Pressed" works. Property names below are
			// matched the same way.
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
						// One focused_enabled foreground sets both the focused and the
						// window-focused text color, and background does the same for the two
						// background maps.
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
						// Here "border" is the divider height as an integer, not a color, so "2"
						// becomes 2.
						setListView_DividerHeight(flavor, new Integer(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("sectioncolor")) {
						setListView_SectionColor(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("sectiontextcolor")) {
						setListView_SectionTextColor(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("sectiontextsize")) {
						// new Float accepts text such as "14" or "14.5" and throws on "14sp".
						setListView_SectionTextSize(flavor, new Float(values.get(propKey)));
					} else if (propKey.equalsIgnoreCase("segmentedsectioncolor")) {
						setListView_SegmentedSectionColor(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("segmentedsectionlinecolor")) {
						setListView_SegmentedSectionLineColor(flavor, values.get(propKey));
					} else if (propKey.equalsIgnoreCase("segmentedsectionlinethickness")) {
						// Integer.parseInt throws NumberFormatException for text such as "3.5",
						// and this parser has no catch.
						setListView_SegmentedSectionLineThickness(flavor, Integer.valueOf(Integer.parseInt(values.get(propKey))));
					} else if (propKey.equalsIgnoreCase("segmentedsectiontextcolor")) {
						setListView_SegmentedSectionTextColor(flavor, values.get(propKey));
					}
				}
			}
		}
	}
	
	/**
	 * Copies each id-to-properties entry into imageList. An id seen again, in this call or an
	 * earlier one, replaces the earlier map rather than merging keys.
	 */
	private void processImageProperties(HashMap<String, HashMap<String, String>> imageProperties) {
		Iterator<String> it = imageProperties.keySet().iterator();
		while(it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = imageProperties.get(key);
			imageList.put(key,values);
		}
	}
	
	/**
	 * Reads only the independent and pressed states, and the pressed state takes only background.
	 * In independent, bg_top_shadow sets the Ctx shadow and bg_bottom_shadow the Def shadow.
	 * fontsize uses Float.valueOf, which throws on bad text instead of skipping it as getFloat
	 * does.
	 */
	private void processActionBarProperties(String tType, HashMap<String, HashMap<String, String>> properties) {
		 
		String flavor = getParts(tType)[1];
		
		if (flavor == null) flavor ="Default";

		Iterator<String> it = properties.keySet().iterator();
	


    	while(it.hasNext()) {
			String key = it.next();
			
			HashMap<String, String> values = properties.get(key);
			Iterator<String> propIt = values.keySet().iterator();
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
						// fonttype becomes a NORMAL-style Typeface of the named family. A null
						// result leaves the stored typeface unchanged.
						Typeface tf = Typeface.create(values.get(propKey), Typeface.NORMAL);
						if(tf != null) {
							setActionBarFontType(flavor, tf);
						}
					}  else if (propKey.equalsIgnoreCase("fontsize")) {
						// Float.valueOf returns a Float that is unboxed for the float parameter of
						// setActionBar_FontSize.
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
	
	/**
	 * Only the independent state is read. Each recognised key goes through its public setter, and
	 * so through parseColor, which turns unparseable text into 0 and throws on blank text.
	 */
	private void processCalendarDayViewProperties(String tType, HashMap<String, HashMap<String, String>> properties) {

    		String flavor = getParts(tType)[1];
    		if (flavor == null) flavor ="Default";

    		Iterator<String> it = properties.keySet().iterator();
    		while(it.hasNext()) {
    			String key = it.next();
    			HashMap<String, String> values = properties.get(key);
    			Iterator<String> propIt = values.keySet().iterator();
    			// Other state blocks under a "calendardayview" key are ignored.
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
	
	/**
	 * The selected block holds the colors for the selected day tile and week-day header, and the
	 * independent block holds the rest. The same key, such as "DayTile_Background", writes a
	 * different map depending on which block it sits in.
	 */
	private void processCalendarMonthViewProperties(String tType,HashMap<String, HashMap<String, String>> properties) {

		String flavor = getParts(tType)[1];
		if (flavor == null) flavor ="Default";

		Iterator<String> it = properties.keySet().iterator();
		while(it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = properties.get(key);
			Iterator<String> propIt = values.keySet().iterator();
			// Selected reads five keys only. Keys such as "Background" in that block are ignored.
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
	
	/**
	 * Only the independent state is read. Cell_Selection_Color here is the only theme route into
	 * mCalendar_ListView_Cell_Selection, which has no constructor default.
	 */
	private void processCalendarListViewProperties(String tType, HashMap<String, HashMap<String, String>> properties) {

    		String flavor = getParts(tType)[1];
    		if (flavor == null) flavor ="Default";
		
	
    		Iterator<String> it = properties.keySet().iterator();
    		while(it.hasNext()) {
    			String key = it.next();
			HashMap<String, String> values = properties.get(key);
			Iterator<String> propIt = values.keySet().iterator();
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
					else if (propKey.equalsIgnoreCase("HeaderCurrentDay_Day_Label_Color")){
						setCalendarListViewHeaderCurrentDayLabelColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("HeaderCurrentDay_Date_Label_Color")){
						setCalendarListViewHeaderCurrentDayDateLabelColor(flavor, values.get(propKey));
					}
					else if (propKey.equalsIgnoreCase("HeaderCurrentDay_Expander_Color")){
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
	 * Returns null instead of throwing when Float.parseFloat rejects the text, and logs it.
	 * Callers skip the put on null, so the old value stays. Float.parseFloat accepts surrounding
	 * spaces and a trailing f, so " 14f " gives 14.0. A null argument is not caught, because
	 * Float.parseFloat(null) throws NullPointerException.
	 */
	private Float getFloat(String value) {
		Float retValue = null;
		try {
			retValue = Float.parseFloat(value);
		} catch (NumberFormatException e) {
			// The exception is passed to the logger, so the stack trace goes with the message.
			MAFLogger.e("MAColorPalette",value+" couldn't be converted!",e);
		}
		return retValue;
	}

	// Unparseable colors fall back to 0.
	private int parseColor(String colorValue) {
		// Null or blank text throws IllegalArgumentException through the parsers and setters,
		// which ends setCustomProperties part way. Only non-blank text reaches Color.parseColor.
		if (colorValue == null || colorValue.trim().length() == 0) {
			throw new IllegalArgumentException();
		}

		int retValue = 0;

		// "0" is handled as transparent 0, since Color.parseColor would reject it. "00" is not
		// matched here and also ends as 0, through the catch.
		if (colorValue.equalsIgnoreCase("0")) {
			retValue = 0;
		} else {
			try {
				// Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and the platform's color names.
				// For example, "#FF0000" gives 0xFFFF0000 and "#80FF0000" gives 0x80FF0000.
				retValue = Color.parseColor(colorValue);
			} catch (IllegalArgumentException e) {
			}
		}
		// Rejected text, such as "ff0000" without the '#', returns 0, which cannot be told apart
		// from an explicit "0".
		return retValue;
	}

    /**
     * Reads only independent, and each branch ends with continue, so the checks work as an else-if
     * chain. fontsize uses Float.valueOf directly, so unlike most parsers text such as "18sp"
     * throws NumberFormatException. textBgcolor goes through parseColor, while the public setter
     * takes an int.
     */
    private void processTextViewProperties (String tType, HashMap<String, HashMap<String, String>> textViewProperties) {

        Iterator<String> it = textViewProperties.keySet().iterator();
        String[] parts = getParts(tType);
        String flavor = parts[1];
        if (flavor == null) {
            flavor = "Default";
        }
        while (it.hasNext()) {
            String key = it.next();
            HashMap<String, String> values = textViewProperties.get(key);

            Iterator<String> propIt = values.keySet().iterator();
            if (key.equalsIgnoreCase("independent")) {
                while (propIt.hasNext()) {
                    String propKey = propIt.next();

                    if (propKey.equalsIgnoreCase("fontstyle")) {
                        // values.get(propKey) is read again for each comparison. A null value
                        // would throw NullPointerException at the first equalsIgnoreCase.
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
                        continue;
                    }

                    if (propKey.equalsIgnoreCase("fonttype")) {
                        // A null Typeface leaves the earlier entry, for example the seeded
                        // Typeface.DEFAULT.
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
                        // The Float from valueOf is unboxed to float and boxed again by the put.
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
                    	// equals, not equalsIgnoreCase, so only lower-case "right" and "center"
                    	// pick those gravities.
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
                    	// For vertical alignment, "center" maps to Gravity.CENTER_VERTICAL and
                    	// "bottom" to Gravity.BOTTOM, and all else to Gravity.TOP.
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
     * The pressed state sets only the pressed text color, and focused_enabled only the focused
     * background. Independent sets style, typeface, default text color, size and default
     * background, plus the indicator from solidcolor and the separator from border. Sizes go
     * through getFloat, so bad text is skipped.
     */
    private void processTabProperties(String tType, HashMap<String, HashMap<String, String>> tabProperties) {

        Iterator<String> it = tabProperties.keySet().iterator();
        String flavor = getParts(tType)[1];
        if (flavor == null) {
            flavor = "Default";
        }
        while (it.hasNext()) {
            String key = it.next();
            HashMap<String, String> values = tabProperties.get(key);

            Iterator<String> propIt = values.keySet().iterator();
            if (key.equalsIgnoreCase("pressed")) {
                while (propIt.hasNext()) {
                    String propKey = propIt.next();
                    if (propKey.equalsIgnoreCase("foreground")) {
                        // Colors are put directly rather than through setTab_TextColor_pressed,
                        // with the same parseColor result.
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
                        Float value = getFloat(values.get(propKey));
                        if (value != null) {
                        	mTab_FontSize.put(flavor, value);
                        }
                    } else if (propKey.equalsIgnoreCase("background")){
                        mTab_BackgroundColor_default.put(flavor,parseColor(values.get(propKey)));
                    } else if (propKey.equalsIgnoreCase("solidcolor")){
                        mTab_IndicatorColor.put(flavor,parseColor(values.get(propKey)));
                    } else if (propKey.equalsIgnoreCase("border")){
                        mTab_SeparatorColor.put(flavor,parseColor(values.get(propKey)));
                    }
                }
            }
        }
    }

    /**
     * Writes only mBackground_Color, from independent/background. The flavor is recomputed for
     * every state key but comes from the same tType each time.
     */
    private void processWindowProperties (String tType, HashMap<String, HashMap<String, String>> windowProperties) {

        Iterator<String> it = windowProperties.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            HashMap<String, String> values = windowProperties.get(key);

            Iterator<String> propIt = values.keySet().iterator();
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
     * In checked_focused_enabled, border maps to the focus color, solidcolor to the border color,
     * hintcolor to the high check mark color and bg_top_shadow to the low one.
     * checked_focused_notenabled has the same keys except border. checked_pressed and notenabled
     * take one key each.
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

                    // Here "border" writes mCheckBox_FocusColor_focused_enabled, and the border
                    // color map is the one filled from "solidcolor".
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
                        // Inside "notenabled", foreground sets the disabled label color, not the
                        // independent one.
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
                        // A size that getFloat cannot parse is skipped, so the seeded 14f or an
                        // earlier theme value stays.
                        Float value = getFloat(values.get(propKey));
                        if (value != null) {
                            // Goes through setCheckBox_FontSize, which stores the same value a
                            // direct put would.
                            setCheckBox_FontSize(flavor, value.floatValue());
                        }
                    }
                }
            }
        }
    }

	/**
	 * Each checked or pressed state block maps background, border, hintcolor, solidcolor and
	 * bg_top_shadow to the Base, Focus, Center, CenterBorder and CenterHighlight maps. The
	 * exceptions are notchecked_focused_enabled, which reads only the first two, and
	 * notchecked_notfocused_enabled, which reads only background. FocusFilled flags are never set
	 * here.
	 */
	private void processRadioButtonProperties(String tType,
											  HashMap<String, HashMap<String, String>> radioButtonProperties) {
		String key;
		Iterator<String> keys = radioButtonProperties.keySet().iterator();
		String flavour = getParts(tType)[1];
		// Fall back to the default flavour when none is given
		if (flavour == null)
			flavour = "Default";

		// The flavour spelling is local to this method and the drop-down one, and plays the same
		// role as flavor elsewhere.
		while (keys.hasNext()) {
			key = keys.next();
			HashMap<String, String> value = radioButtonProperties.get(key);
			Iterator<String> subkeys = value.keySet().iterator();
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
				// checked_pressed fills the *_pressed_checked maps, whose names put the two words
				// the other way round.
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
						if (value.get(subkey).equalsIgnoreCase("bold")) {
							mRadioButton_FontStyle.put(flavour, "bold");
						} else if (value.get(subkey).equalsIgnoreCase("italic")) {
							mRadioButton_FontStyle.put(flavour, "italic");
						} else if (value.get(subkey).equalsIgnoreCase("underlined")) {
							mRadioButton_FontStyle.put(flavour, "underlined");
						} else {
							mRadioButton_FontStyle.put(flavour, "normal");
						}
					}
					// fonttype - Font type
					else if (subkey.equalsIgnoreCase("fonttype")) {
						// A null Typeface leaves the seeded Typeface.DEFAULT or an earlier value
						// in place.
						Typeface tf = Typeface.create(value.get(subkey), Typeface.NORMAL);
						if (tf != null)
							mRadioButton_FontType.put(flavour, tf);
					}
					// foreground - Font color of the radio button label
					else if (subkey.equalsIgnoreCase("foreground")) {
						mRadioButton_FontColor.put(flavour, parseColor(value.get(subkey)));
					}
					// fontsize - Font size
					else if (subkey.equalsIgnoreCase("fontsize")) {
						// A size getFloat cannot parse leaves the old size, such as the seeded
						// 14f.
						Float fontSize = getFloat(value.get(subkey));
						if (fontSize != null)
							mRadioButton_FontSize.put(flavour, fontSize);
					}
				}
			}
		}
	}


	/**
	 * Writes the spinner maps. The pressed and both focused states read background, border,
	 * solidcolor and foreground. The two notfocused states have no border branch, so their fill
	 * colors are changed only by setters.
	 */
	private void processDropDownProperties(String tType, HashMap<String, HashMap<String, String>> dropdownProperties) {
		String key;
		Iterator<String> keys = dropdownProperties.keySet().iterator();
		String flavour = getParts(tType)[1];
		// Fall back to the default flavour when none is given
		if (flavour == null)
			flavour = "Default";
		while (keys.hasNext()) {
			key = keys.next();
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

	/**
	 * Each of the five state blocks reads only background into its map, and independent reads only
	 * foreground into mOptionMenu_TextColor. mOptionMenu_flavor is not touched.
	 */
	private void processOptionMenuProperties(String tType, HashMap<String, HashMap<String, String>> optionMenuProperties) {
		Iterator<String> it = optionMenuProperties.keySet().iterator();
		String flavor = getParts(tType)[1];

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
	 * Reads only independent: fonttype, fontsize, background and foreground. The typeface is
	 * created with Typeface.BOLD, so a family given here comes back bold.
	 */
	private void processTitleBarProperties(String tType, HashMap<String, HashMap<String, String>> titleBarProperties) {
		String[] parts = getParts(tType);
		String flavor = parts[1];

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
						Typeface tf = Typeface.create(values.get(propKey), Typeface.BOLD);
						if (tf != null) {
							mTitleBar_FontType.put(flavor, tf);
						}
					} else
						if (propKey.equalsIgnoreCase("fontsize")) {
							// The size goes through getFloat, so "16sp" is logged and skipped,
							// leaving the seeded 16f.
							Float value = getFloat(values.get(propKey));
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
	 * focused_enabled, focused_notenabled and pressed read background, border, foreground and
	 * hintcolor. The two notfocused states read all of these except border. independent reads font
	 * style, typeface and size. Border widths are never set here.
	 */
	private void processEditTextProperties(String tType, HashMap<String, HashMap<String, String>> editTextProperties) {
		Iterator<String> it = editTextProperties.keySet().iterator();
		String flavor = getParts(tType)[1];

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
						mEditTextColor_pressed.put(flavor, parseColor(values.get(propKey)));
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

					// The nested else blocks act as an else-if chain, giving the same four
					// outcomes as the other parsers.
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
						Typeface tf = Typeface.create(values.get(propKey), Typeface.NORMAL);
						if (tf != null) {
							mEditText_FontType.put(flavor, tf);
						}
					} else if (propKey.equalsIgnoreCase("fontsize")) {
						Float value = getFloat(values.get(propKey));
						if(value != null)
						{
							mEditText_FontSize.put(flavor, value);
						}
					}
				}
			}
		}
	}

	// Used to set the Button properties from the config files.
	private void processButtonProperties(String tType,
			HashMap<String, HashMap<String, String>> buttonProperties) {

		// Background fills both gradient ends, the three bg_*shadow keys fill the shadow maps, and
		// foreground sets the text color. "border" exists only for pressed and the two focused
		// states. Independent carries font settings and the group separator. The eight
		// checked/notchecked blocks and the two pressed ones write only solidcolor into the four
		// light maps.
		String flavor = getParts(tType)[1];

		if (flavor == null)
			flavor = "Default";

		Iterator<String> it = buttonProperties.keySet().iterator();

		while (it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = buttonProperties.get(key);
			Iterator<String> propIt = values.keySet().iterator();

			if (key.equalsIgnoreCase("focused_enabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						// One parsed value is put into both start and end, so a themed gradient is
						// always flat.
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
						// The typeface is built with Typeface.NORMAL even when a bold style is
						// set. The style stays a separate string.
						Typeface tf =Typeface.create(values.get(propKey), Typeface.NORMAL);
						if (tf != null) {
							mButton_FontType.put(flavor,tf);
						}
					} else if (propKey.equalsIgnoreCase("fontsize")) {
						Float value = getFloat(values.get(propKey));
						if (value != null) {
							mButton_FontSize.put(flavor, value);
						}
					} else if (propKey.equalsIgnoreCase("solidcolor")) {
						// The group button separator comes from the button block. There is no
						// separate groupbutton parser.
						mGroupButton_separator_color.put(flavor,
								parseColor(values.get(propKey)));
					}

				}
			} else if (key.equalsIgnoreCase("checked_notfocused_enabled")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					// Several blocks write one light map: checked_notfocused_enabled,
					// checked_focused_enabled and checked_pressed all write
					// mButton_Light_checked_enabled. When more than one is present, the HashMap
					// iteration order decides which value remains.
					if (propKey.equalsIgnoreCase("solidcolor")) {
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
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("solidcolor")) {
						// focused_notenabled blocks write the same not-enabled light maps as their
						// notfocused counterparts, folding focus away.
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

		// Reads only independent. It maps background to the dialog background, foreground to both
		// the content and the title text colors, and separator to the title separator line. The
		// checks are separate ifs, but a key can match only one of them.
		String flavor = getParts(tType)[1];

		if (flavor == null)
			flavor = "Default";

		Iterator<String> it = dialogProperties.keySet().iterator();

		while (it.hasNext()) {
			String key = it.next();
			HashMap<String, String> values = dialogProperties.get(key);
			Iterator<String> propIt = values.keySet().iterator();

			if (key.equalsIgnoreCase("independent")) {
				while (propIt.hasNext()) {
					String propKey = propIt.next();

					if (propKey.equalsIgnoreCase("background")) {
						mDialog_BackgroundColor.put(flavor,
								parseColor(values.get(propKey)));
					}

					if (propKey.equalsIgnoreCase("foreground")) {
						mDialog_ContentTextColor.put(flavor,
								parseColor(values.get(propKey)));
						// The title color gets the same parsed value as the content color, so a
						// theme cannot give them different colors.
						mDialog_TitleTextColor.put(flavor,
								parseColor(values.get(propKey)));
					}

					if (propKey.equalsIgnoreCase("separator")) {
						mDialog_SeparatorLineColor.put(flavor,
								parseColor(values.get(propKey)));
					}
				}
			}
		}
	}

	/**
	 * Reads only independent, through the public toast setters. The first three checks are
	 * separate ifs and the font checks an else-if chain, but each key matches at most one.
	 */
	private void processToastProperties(String tType, HashMap<String, HashMap<String, String>> properties) {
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
                       Typeface tf=Typeface.create(values.get(propKey), Typeface.NORMAL);
						if (tf != null) {
							setToast_FontType(flavor,tf);
						}
					} else if (propKey.equalsIgnoreCase("fontsize")) {
						// Sizes that getFloat rejects are skipped, so the seeded 14f or an earlier
						// value stays.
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
	 * Reads only independent. foreground sets the current-item color, hintcolor the non-current
	 * one, and the rest are font settings. The style is stored only under the flavor given, and
	 * the style map has no "Default".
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
					if (propKey.equalsIgnoreCase("foreground")) {
						setNumberPicker_CurrentTextColor(flavor,
								values.get(propKey));
					}
					if (propKey.equalsIgnoreCase("hintcolor")) {
						setNumberPicker_NotCurrentTextColor(flavor,
								values.get(propKey));
					}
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

	/**
	 * Private method to process DateTimeField Title Properties
	 * @param tType - The theme type for which we are processing
	 * @param properties - Properties to be processed.
	 */
	private void processDateTimeFieldTitleProperties(String tType, HashMap<String, HashMap<String, String>> properties)
	{
		// Only independent is read, and within it only foreground, fontstyle, fonttype and
		// fontsize. The style map has no "Default" entry, so getDateTimeField_Title_FontStyle
		// returns null for flavors not set here.
		Iterator<String> keyIt;
		Iterator<String> propertiesKeyIt;
		String key;
		String flavor = getParts(tType)[1];
		HashMap<String, String> values;
		String propKey;

		if (flavor == null)
		{
			flavor = "Default";
		}
		keyIt = properties.keySet().iterator();
        while (keyIt.hasNext())
        {
            key = keyIt.next();
			if (key.equalsIgnoreCase("independent"))
			{
	            values = properties.get(key);
                propertiesKeyIt = values.keySet().iterator();
                while (propertiesKeyIt.hasNext())
                {
                    propKey = propertiesKeyIt.next();
                    if (propKey.equalsIgnoreCase("foreground"))
                    {
						setDateTimeField_Title_FontColor(flavor, values.get(propKey));
                    }
                    if (propKey.equalsIgnoreCase("fontstyle"))
                    {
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
                            setDateTimeField_Title_FontStyle(flavor, "normal");
                        }
                    }
                    if (propKey.equalsIgnoreCase("fonttype"))
                    {
                    	Typeface tf = Typeface.create(values.get(propKey), Typeface.NORMAL);
                    	if (tf != null)
                    	{
                            setDateTimeField_Title_FontType(flavor, tf);
                    	}
                    }
                    if (propKey.equalsIgnoreCase("fontsize"))
                    {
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
		// Reads only independent: background, foreground for the progress color and solidcolor for
		// the secondary progress. Each value goes through its setter and parseColor.
		Iterator<String> keyIt;
		Iterator<String> propertiesKeyIt;
		String key;
		String flavor;
		HashMap<String, String> values;
		String propKey;
		
		keyIt = properties.keySet().iterator();
		flavor = getParts(tType)[1];
		if (flavor == null)
		{
			flavor = "Default";
		}
        while (keyIt.hasNext())
        {
            key = keyIt.next();

			if (key.equalsIgnoreCase("independent"))
			{
	            values = properties.get(key);
                propertiesKeyIt = values.keySet().iterator();
                while (propertiesKeyIt.hasNext())
                {
                    propKey = propertiesKeyIt.next();
                    if (propKey.equalsIgnoreCase("background"))
                    {
                    	setProgressBar_BackgroundColor(flavor, values.get(propKey));
                    }
                    if (propKey.equalsIgnoreCase("foreground"))
                    {
                    	setProgressBar_ProgressColor(flavor, values.get(propKey));
                    }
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
		// Returns the flavor's entry or, if there is none, the "Default" one. For example,
		// getButtonColor_notfocused_enabled_start("primary") with no "primary" entry returns the
		// seeded 0xFFDDDDDD. The setters put only parsed ints, so the seeded "Default" cannot
		// become null and this unboxing does not throw.
		Integer color = mButton_Color_notfocused_enabled_start.get(flavor);
		if (color == null) color = mButton_Color_notfocused_enabled_start.get("Default");
		return color;		
	}

	public void setButtonColor_notfocused_enabled_start(String flavor, String color) 
	{
		// Parses with parseColor, so "#FF0000" stores 0xFFFF0000, unknown text stores 0 and blank
		// text throws. The value replaces any earlier one for that flavor. A null flavor is just
		// another HashMap key.
		mButton_Color_notfocused_enabled_start.put(flavor, parseColor(color));		
	}
	
	public int getButtonColor_notfocused_enabled_end(String flavor)
	{
		// Falls back to the seeded 0xFFDDDDDD, the same as the start, when the flavor has no end
		// color.
		Integer color = mButton_Color_notfocused_enabled_end.get(flavor);
		if (color == null) color = mButton_Color_notfocused_enabled_end.get("Default");
		return color;
	}
	public void setButtonColor_notfocused_enabled_end(String flavor, String color) 
	{
		// Setting only the end makes this flavor's gradient differ from its start, which the
		// parser itself never produces.
		mButton_Color_notfocused_enabled_end.put(flavor, parseColor(color));		
	}
	
	public int getButtonColor_notfocused_notenabled_start(String flavor)
	{
		// Falls back to 0x80DDDDDD, the half-alpha form of the enabled background.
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
		// The not-enabled end also falls back to 0x80DDDDDD.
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
		// A flavor without a pressed start returns 0xFF00A3D7 from "Default".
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
		// The pressed end default matches the pressed start, 0xFF00A3D7.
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
		// The pressed border falls back to 0x8000A3D7, the pressed color at 0x80 alpha.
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
		// The focused enabled start falls back to 0xFFDDDDDD, the same as the unfocused state.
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
		// The end falls back to the same 0xFFDDDDDD as the start.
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
		// The focused enabled border falls back to 0x800062A9.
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
		// The focused not-enabled start falls back to 0x80DDDDDD.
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
		// Falls back to 0x80DDDDDD, the same as the start.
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
		// The focused not-enabled border falls back to 0x8000A3D7.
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
		// Enabled text falls back to 0xFF333333.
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
		// Not-enabled text falls back to 0x33333333, about 0.2 alpha.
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
		// Pressed text falls back to 0xFFFFFFFF.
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
		// Focused enabled text falls back to 0xFF333333.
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
		
		// Focused not-enabled text falls back to 0x33333333.
		Integer color = mButton_TextColor_focused_notenabled.get(flavor);
		if (color == null) color = mButton_TextColor_focused_notenabled.get("Default");
		return color;		
	}

	public void setButton_TextColor_focused_notenabled(String flavor, String color) 
	{
		mButton_TextColor_focused_notenabled.put(flavor, parseColor(color));		
	}
	
	public float getButton_FontSize(String flavor)
	{
		Float fSize;
		// Falls back to the seeded 14f. The float setter below cannot store null, so the unboxing
		// on return is covered.
		fSize = mButton_FontSize.get(flavor);
		if (fSize == null) fSize = mButton_FontSize.get("Default");
		return fSize;
	}
	
	public void setButton_FontSize(String flavor, float size) 
	{
		// Takes a primitive float, so the value is boxed and cannot be null.
		mButton_FontSize.put(flavor, size);
	}
	
	public Typeface getButton_FontType(String flavor)
	{
		// Falls back to the seeded Typeface.SANS_SERIF. The result can be null only if null was
		// put for both keys.
		Typeface type = mButton_FontType.get(flavor);
		if (type == null) type = mButton_FontType.get("Default");
		return type;
	}
	

	public void setButton_FontType(String flavor, Typeface typeface) 
	{
		// Accepts null. A null under a flavor makes the getter fall back to "Default", while a
		// null under "Default" makes it return null for flavors without their own entry.
		mButton_FontType.put(flavor, typeface);
	}
	
    // colors for shadow
	// colors for MAFButton in Notfocused_enabled state
	public int getButtonColor_notfocused_enabled_tShadow(String flavor)
	{
		// Top shadow for an enabled unfocused button, falling back to 0xFFEBEBEB.
		Integer color = mButton_Color_notfocused_enabled_tShadow.get(flavor);
		if (color == null) color = mButton_Color_notfocused_enabled_tShadow.get("Default");
		return color;
	}
	
    public int getButtonColor_notfocused_enabled_bShadow(String flavor) 
    {
		// Bottom shadow, falling back to 0x80DDDDDD.
		Integer color = mButton_Color_notfocused_enabled_bShadow.get(flavor);
		if (color == null) color = mButton_Color_notfocused_enabled_bShadow.get("Default");
		return color;
    }

	public int getButtonColor_notfocused_enabled_dbShadow(String flavor) 
	{
		// Dark bottom shadow, falling back to 0xFF999999.
		Integer color = mButton_Color_notfocused_enabled_dbShadow.get(flavor);
		if (color == null) color = mButton_Color_notfocused_enabled_dbShadow.get("Default");
		return color;
	}
	
	// colors for MAFButton in Notfocused_notenabled state
	public int getButtonColor_notfocused_notenabled_tShadow(String flavor)
	{
		// Not-enabled top shadow, falling back to 0x80EBEBEB.
		Integer color = mButton_Color_notfocused_notenabled_tShadow.get(flavor);
		if (color == null) color = mButton_Color_notfocused_notenabled_tShadow.get("Default");
		return color;
	}

    public int getButtonColor_notfocused_notenabled_bShadow(String flavor) 
    {
		// Not-enabled bottom shadow, falling back to 0x25DDDDDD.
		Integer color = mButton_Color_notfocused_notenabled_bShadow.get(flavor);
		if (color == null) color = mButton_Color_notfocused_notenabled_bShadow.get("Default");
		return color;
    }

	public int getButtonColor_notfocused_notenabled_dbShadow(String flavor) 
	{
		// Not-enabled dark bottom shadow, falling back to 0x80999999.
		Integer color = mButton_Color_notfocused_notenabled_dbShadow.get(flavor);
		if (color == null) color = mButton_Color_notfocused_notenabled_dbShadow.get("Default");
		return color;
	}

	// colors for MAFButton in Pressed state
	public int getButtonColor_pressed_tShadow(String flavor)
	{
		// Pressed top shadow, falling back to 0xFF3EB3D7.
		Integer color = mButton_Color_pressed_tShadow.get(flavor);
		if (color == null) color = mButton_Color_pressed_tShadow.get("Default");
		return color;
	}
	
    public int getButtonColor_pressed_bShadow(String flavor) 
    {
		// Pressed bottom shadow, falling back to 0x805CB9D7.
		Integer color = mButton_Color_pressed_bShadow.get(flavor);
		if (color == null) color = mButton_Color_pressed_bShadow.get("Default");
		return color;
    }
	
	public int getButtonColor_pressed_dbShadow(String flavor) 
	{
		// Pressed dark bottom shadow, falling back to 0xFF007499.
		Integer color = mButton_Color_pressed_dbShadow.get(flavor);
		if (color == null) color = mButton_Color_pressed_dbShadow.get("Default");
		return color;
	}
	// colors for MAFButton in focused_enabled state
	public int getButtonColor_focused_enabled_tShadow(String flavor)
	{
		// Focused enabled top shadow, falling back to 0xFFDDDDDD rather than the unfocused
		// 0xFFEBEBEB.
		Integer color = mButton_Color_focused_enabled_tShadow.get(flavor);
		if (color == null) color = mButton_Color_focused_enabled_tShadow.get("Default");
		return color;
	}
	
    public int getButtonColor_focused_enabled_bShadow(String flavor) 
    {
		// Focused enabled bottom shadow, falling back to 0x80DDDDDD.
		Integer color = mButton_Color_focused_enabled_bShadow.get(flavor);
		if (color == null) color = mButton_Color_focused_enabled_bShadow.get("Default");
		return color;
    }
	
	public int getButtonColor_focused_enabled_dbShadow(String flavor) 
	{
		// Focused enabled dark bottom shadow, falling back to 0xFF999999.
		Integer color = mButton_Color_focused_enabled_dbShadow.get(flavor);
		if (color == null) color = mButton_Color_focused_enabled_dbShadow.get("Default");
		return color;
	}
	// colors for MAFButton in focused_notenabled state
	public int getButtonColor_focused_notenabled_tShadow(String flavor)
	{
		// Focused not-enabled top shadow, falling back to 0x80EBEBEB.
		Integer color = mButton_Color_focused_notenabled_tShadow.get(flavor);
		if (color == null) color = mButton_Color_focused_notenabled_tShadow.get("Default");
		return color;
	}

    public int getButtonColor_focused_notenabled_bShadow(String flavor) 
    {
		// Focused not-enabled bottom shadow, falling back to 0x25DDDDDD.
		Integer color = mButton_Color_focused_notenabled_bShadow.get(flavor);
		if (color == null) color = mButton_Color_focused_notenabled_bShadow.get("Default");
		return color;
    }
	
	public int getButtonColor_focused_notenabled_dbShadow(String flavor) 
	{
		// Focused not-enabled dark bottom shadow, falling back to 0x80999999.
		Integer color = mButton_Color_focused_notenabled_dbShadow.get(flavor);
		if (color == null) color = mButton_Color_focused_notenabled_dbShadow.get("Default");
		return color;
	}
	
	
	//EditText parameters
	public int getEditTextColor_notfocused_enabled(String flavor)
	{
		// Edit text background for the enabled unfocused state, falling back to 0xFF999999.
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
		// Falls back to 0. Only this setter can change it, because the parser's notfocused blocks
		// have no border branch.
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
		// A width, not a color, falling back to 0. No parser writes widths.
		Integer width = mEditTextBorderWidth_notfocused_enabled.get(flavor);
		if (width == null) width = mEditTextBorderWidth_notfocused_enabled.get("Default");
		return width;		
	}

	public void setEditTextBorderWidth_notfocused_enabled(String flavor, int width) 
	{
		// Takes a primitive int, so the stored width cannot be null and the getter's unboxing is
		// covered.
		mEditTextBorderWidth_notfocused_enabled.put(flavor, width);		
	}
	
	public int getEditTextColor_focused_enabled(String flavor)
	{
		// Focused enabled background, falling back to 0xFF0062A9.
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
		// Focused enabled border color, falling back to 0xFFB2D0E5.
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
		// Focused enabled border width, falling back to 5.
		Integer width = mEditTextBorderWidth_focused_enabled.get(flavor);
		if (width == null) width = mEditTextBorderWidth_focused_enabled.get("Default");
		return width;		
	}

	public void setEditTextBorderWidth_focused_enabled(String flavor, int width) 
	{
		mEditTextBorderWidth_focused_enabled.put(flavor, width);		
	}
	
	
	public int getEditTextColor_pressed(String flavor)
	{
		// Pressed background, falling back to 0xFF0062A9.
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
		// Pressed border color, falling back to 0.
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
		// Pressed border width, falling back to 0.
		Integer width = mEditTextBorderWidth_pressed.get(flavor);
		if (width == null) width = mEditTextBorderWidth_pressed.get("Default");
		return width;		
	}

	public void setEditTextBorderWidth_pressed(String flavor, int width) 
	{
		mEditTextBorderWidth_pressed.put(flavor, width);		
	}


	public int getEditTextColor_notfocused_notenabled(String flavor) {
		// Disabled unfocused background, falling back to 0x80000000.
		Integer tmp = mEditTextColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mEditTextColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditTextColor_notfocused_notenabled(String flavor, String editTextColor_notfocused_notenabled) {
		this.mEditTextColor_notfocused_notenabled.put(flavor, parseColor(editTextColor_notfocused_notenabled));
	}


	public int getEditTextBorderColor_notfocused_notenabled(String flavor) {
		// Disabled unfocused border color, falling back to 0. No parser writes it.
		Integer tmp = mEditTextBorderColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mEditTextBorderColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditTextBorderColor_notfocused_notenabled(String flavor, String editTextBorderColor_notfocused_notenabled) {
		this.mEditTextBorderColor_notfocused_notenabled.put(flavor, parseColor(editTextBorderColor_notfocused_notenabled));
	}


	public int getEditTextBorderWidth_notfocused_notenabled(String flavor) {
		// Disabled unfocused border width, falling back to 0.
		Integer tmp = mEditTextBorderWidth_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mEditTextBorderWidth_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditTextBorderWidth_notfocused_notenabled(String flavor, int width) {
		this.mEditTextBorderWidth_notfocused_notenabled.put(flavor, width);
	}


	public int getEditTextColor_focused_notenabled(String flavor) {
		// Disabled focused background, falling back to 0x80000000.
		Integer tmp = mEditTextColor_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mEditTextColor_focused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditTextColor_focused_notenabled(String flavor, String editTextColor_focused_notenabled) {
		this.mEditTextColor_focused_notenabled.put(flavor, parseColor(editTextColor_focused_notenabled));
	}


	public int getEditTextBorderColor_focused_notenabled(String flavor) {
		// Disabled focused border color, falling back to 0xFFF0F0F0.
		Integer tmp = mEditTextBorderColor_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mEditTextBorderColor_focused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditTextBorderColor_focused_notenabled(String flavor, String editTextBorderColor_focused_notenabled) {
		this.mEditTextBorderColor_focused_notenabled.put(flavor, parseColor(editTextBorderColor_focused_notenabled));
	}


	public int getEditTextBorderWidth_focused_notenabled(String flavor) {
		// Disabled focused border width, falling back to 5.
		Integer tmp = mEditTextBorderWidth_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mEditTextBorderWidth_focused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditTextBorderWidth_focused_notenabled(String flavor, int width) {
		this.mEditTextBorderWidth_focused_notenabled.put(flavor, width);
	}


	public float getEditText_FontSize(String flavor) {
		// Falls back to 14f. The float setter cannot store null.
		Float tmp = mEditText_FontSize.get(flavor);
		if (tmp == null) {
			tmp = mEditText_FontSize.get("Default");
		}
		return tmp;
	}

	public void setEditText_FontSize(String flavor, float size) {
		this.mEditText_FontSize.put(flavor, size);
	}


	public Typeface getEditText_FontType(String flavor) {
		// Falls back to Typeface.DEFAULT, and can return null only if null was put under both
		// keys.
		Typeface tmp = mEditText_FontType.get(flavor);
		if (tmp == null) {
			tmp = mEditText_FontType.get("Default");
		}
		return tmp;
	}

	public void setEditText_FontType(String flavor, Typeface typeface) {
		this.mEditText_FontType.put(flavor, typeface);
	}


	public int getEditText_TextColor_notfocused_enabled(String flavor) {
		// Enabled unfocused text color, falling back to 0xFF333333.
		Integer tmp = mEditText_TextColor_notfocused_enabled.get(flavor);
		if (tmp == null) {
			tmp = mEditText_TextColor_notfocused_enabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_TextColor_notfocused_enabled(String flavor, String editText_TextColor_notfocused_enabled) {
		this.mEditText_TextColor_notfocused_enabled.put(flavor, parseColor(editText_TextColor_notfocused_enabled));
	}

	public int getEditText_TextColor_focused_enabled(String flavor) {
		// Focused enabled text color, falling back to 0xFF333333.
		Integer tmp = mEditText_TextColor_focused_enabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_TextColor_focused_enabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_TextColor_focused_enabled(String flavor, String editText_TextColor_focused_enabled) {
		this.mEditText_TextColor_focused_enabled.put(flavor, parseColor(editText_TextColor_focused_enabled));
	}


	public int getEditText_TextColor_pressed(String flavor) {
		// Pressed text color, falling back to 0xFF333333.
		Integer tmp = mEditText_TextColor_pressed.get(flavor);
		if (tmp == null) {
			tmp = mEditText_TextColor_pressed.get("Default");
		}
		return tmp;
	}

	public void setEditText_TextColor_pressed(String flavor, String editText_TextColor_pressed) {
		this.mEditText_TextColor_pressed.put(flavor, parseColor(editText_TextColor_pressed));
	}


	public int getEditText_TextColor_notfocused_notenabled(String flavor) {
		// Disabled unfocused text, falling back to 0x33333333.
		Integer tmp = mEditText_TextColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_TextColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_TextColor_notfocused_notenabled(String flavor, String editText_TextColor_notfocused_notenabled) {
		this.mEditText_TextColor_notfocused_notenabled.put(flavor, parseColor(editText_TextColor_notfocused_notenabled));
	}


	public int getEditText_TextColor_focused_notenabled(String flavor) {
		// Disabled focused text, falling back to 0x33333333.
		Integer tmp =  mEditText_TextColor_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_TextColor_focused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_TextColor_focused_notenabled(String flavor, String editText_TextColor_focused_notenabled) {
		this.mEditText_TextColor_focused_notenabled.put(flavor, parseColor(editText_TextColor_focused_notenabled));
	}


	public int getEditText_HintTextColor_notfocused_enabled(String flavor) {
		// Enabled unfocused hint, falling back to 0xFF333333, the same as the text.
		Integer tmp =  mEditText_HintTextColor_notfocused_enabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_HintTextColor_notfocused_enabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_HintTextColor_notfocused_enabled(String flavor, String editText_HintTextColor_notfocused_enabled) {
		this.mEditText_HintTextColor_notfocused_enabled.put(flavor, parseColor(editText_HintTextColor_notfocused_enabled));
	}

	
	public int getEditText_HintTextColor_focused_enabled(String flavor) {
		// Focused enabled hint, falling back to 0xFF333333.
		Integer tmp =  mEditText_HintTextColor_focused_enabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_HintTextColor_focused_enabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_HintTextColor_focused_enabled(String flavor, String editText_HintTextColor_focused_enabled) {
		this.mEditText_HintTextColor_focused_enabled.put(flavor, parseColor(editText_HintTextColor_focused_enabled));
	}


	public int getEditText_HintTextColor_pressed(String flavor) {
		// Pressed hint, falling back to 0xFF333333.
		Integer tmp = mEditText_HintTextColor_pressed.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_HintTextColor_pressed.get("Default");
		}
		return tmp;
	}

	public void setEditText_HintTextColor_pressed(String flavor, String editText_HintTextColor_pressed) {
		this.mEditText_HintTextColor_pressed.put(flavor, parseColor(editText_HintTextColor_pressed));
	}


	public int getEditText_HintTextColor_notfocused_notenabled(String flavor) {
		// Disabled unfocused hint, falling back to 0x33333333.
		Integer tmp =  mEditText_HintTextColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_HintTextColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_HintTextColor_notfocused_notenabled(String flavor, String editText_HintTextColor_notfocused_notenabled) {
		this.mEditText_HintTextColor_notfocused_notenabled.put(flavor, parseColor(editText_HintTextColor_notfocused_notenabled));
	}


	public int getEditText_HintTextColor_focused_notenabled(String flavor) {
		// Disabled focused hint, falling back to 0x33333333.
		Integer tmp =  mEditText_HintTextColor_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp =  mEditText_HintTextColor_focused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setEditText_HintTextColor_focused_notenabled(String flavor, String editText_HintTextColor_focused_notenabled) {
		this.mEditText_HintTextColor_focused_notenabled.put(flavor, parseColor(editText_HintTextColor_focused_notenabled));
	}


	@Deprecated
	public int getTitleBar_backgroundColor() {
		// Reads "Default" through getValueOrDefault, so the result equals
		// getTitleBar_backgroundColor("Default"), seeded 0xFF000000.
		return getValueOrDefault(mTitleBar_backgroundColor, "Default");
	}

	public int getTitleBar_backgroundColor(String flavor) {
		// Uses getValueOrDefault, the shared helper that tries the flavor and then "Default".
		return getValueOrDefault(mTitleBar_backgroundColor, flavor);
	}

	@Deprecated
	public void setTitleBar_backgroundColor(String titleBar_backgroundColor) {
		// Writes the "Default" entry, so it changes every flavor that has no title bar background
		// of its own.
		this.mTitleBar_backgroundColor.put("Default", parseColor(titleBar_backgroundColor));
	}

	public void setTitleBar_backgroundColor(String flavor, String titleBar_backgroundColor) {
		this.mTitleBar_backgroundColor.put(flavor, parseColor(titleBar_backgroundColor));
	}


	@Deprecated
	public int getTitleBar_FontColor() {
		// Reads "Default", seeded from parseColor("#FDB919") as 0xFFFDB919.
		return getValueOrDefault(mTitleBar_FontColor, "Default");
	}

	public int getTitleBar_FontColor(String flavor) {
		return getValueOrDefault(mTitleBar_FontColor, flavor);
	}

	@Deprecated
	public void setTitleBar_FontColor(String titleBar_FontColor) {
		// Writes "Default", so it also changes the fallback for every flavor without its own font
		// color.
		this.mTitleBar_FontColor.put("Default", parseColor(titleBar_FontColor));
	}

	public void setTitleBar_FontColor(String flavor, String titleBar_FontColor) {
		this.mTitleBar_FontColor.put(flavor, parseColor(titleBar_FontColor));
	}


	@Deprecated
	public float getTitleBar_FontSize() {
		// Reads "Default" directly and unboxes it. If null was stored there through the Float
		// setter, this throws NullPointerException.
		return mTitleBar_FontSize.get("Default");
	}

	public float getTitleBar_FontSize(String flavor) {
		// Falls back to 16f. Unlike most size maps this one has a Float-object setter, so a null
		// "Default" is possible and would throw here.
		Float tmp = mTitleBar_FontSize.get(flavor);
		if (tmp == null) {
			tmp = mTitleBar_FontSize.get("Default");
		}
		return tmp;
	}

	@Deprecated
	public void setTitleBar_FontSize(float titleBar_FontSize) {
		this.mTitleBar_FontSize.put("Default", titleBar_FontSize);
	}

	public void setTitleBar_FontSize(String flavor, Float titleBar_FontSize) {
		// Takes a Float object, so null can be stored. Under a flavor it only hides that flavor's
		// entry, but under "Default" later lookups throw.
		this.mTitleBar_FontSize.put(flavor, titleBar_FontSize);
	}


	@Deprecated
	public Typeface getTitleBar_FontType() {
		// Returns the "Default" typeface with no flavor lookup. The parser's typefaces are built
		// BOLD.
		return mTitleBar_FontType.get("Default");
	}

	public Typeface getTitleBar_FontType(String flavor) {
		// Falls back to the seeded Typeface.DEFAULT.
		Typeface tmp = mTitleBar_FontType.get(flavor);
		if (tmp == null) {
			tmp = mTitleBar_FontType.get("Default");
		}
		return tmp;
	}

	@Deprecated
	public void setTitleBar_FontType(Typeface titleBar_FontType) {
		this.mTitleBar_FontType.put("Default", titleBar_FontType);
	}

	public void setTitleBar_FontType(String flavor, Typeface titleBar_FontType) {
		this.mTitleBar_FontType.put(flavor, titleBar_FontType);
	}

	
	@Deprecated
	public int getOptionMenuColor_pressed_enabled() {
		// The deprecated getter names "pressed_enabled" but reads mOptionMenuColor_pressed under
		// "Default", seeded 0xFF0062A9.
		return getValueOrDefault(mOptionMenuColor_pressed, "Default");
	}

	@Deprecated
	public void setOptionMenuColor_pressed_enabled(String optionMenuColor_presed) {
		// Delegates to the two-argument setter with "Default", so parsing and replacement behave
		// the same.
		setOptionMenuColor_pressed_enabled("Default", optionMenuColor_presed);
	}

	
	@Deprecated
	public int getOptionMenuColor_focused_enabled() {
		// Reads "Default", seeded from parseColor("#B2E3F3") as 0xFFB2E3F3.
		return getValueOrDefault(mOptionMenuColor_focused_enabled, "Default");
	}

	@Deprecated
	public void setOptionMenuColor_focused_enabled(String optionMenuColor_focused) {
		setOptionMenuColor_focused_enabled("Default", optionMenuColor_focused);
	}

	
	@Deprecated
	public int getOptionMenuColor_focused_notenabled() {
		// Reads "Default", seeded 0xFFF0F0F0.
		return getValueOrDefault(mOptionMenuColor_focused_notenabled, "Default");
	}

	@Deprecated
	public void setOptionMenuColor_focused_notenabled(String optionMenuColor_focused_disabled) {
		this.setOptionMenuColor_focused_notenabled("Default", optionMenuColor_focused_disabled);
	}

	
	@Deprecated
	public int getOptionMenuColor_notfocused_enabled() {
		// Reads "Default", seeded 0xFF1B1B1B.
		return getValueOrDefault(mOptionMenuColor_notfocused_enabled, "Default");
	}

	@Deprecated
	public void setOptionMenuColor_notfocused_enabled(String optionMenuColor_notfocused) {
		this.setOptionMenuColor_notfocused_enabled("Default", optionMenuColor_notfocused);
	}

	
	@Deprecated
	public int getOptionMenuColor_notfocused_notenabled() {
		// Reads "Default", seeded 0xFFF0F0F0, the same as focused not-enabled.
		return getValueOrDefault(mOptionMenuColor_notfocused_notenabled, "Default");
	}

	@Deprecated
	public void setOptionMenuColor_notfocused_notenabled(String optionMenuColor_notfocused_disabled) {
		this.setOptionMenuColor_notfocused_notenabled("Default", optionMenuColor_notfocused_disabled);
	}

	
	public int getOptionMenuColor_pressed_enabled(String flavor) {
		// Reads the single pressed map. There is no separate pressed not-enabled map.
		return getValueOrDefault(mOptionMenuColor_pressed, flavor);
	}

	public void setOptionMenuColor_pressed_enabled(String flavor, String optionMenuColor) {
		// The map key is the flavor argument. mOptionMenu_flavor plays no part.
		this.mOptionMenuColor_pressed.put(flavor, parseColor(optionMenuColor));
	}

	
	public int getOptionMenuColor_focused_enabled(String flavor) {
		// Falls back to 0xFFB2E3F3.
		return getValueOrDefault(mOptionMenuColor_focused_enabled, flavor);
	}

	public void setOptionMenuColor_focused_enabled(String flavor, String optionMenuColor) {
		this.mOptionMenuColor_focused_enabled.put(flavor, parseColor(optionMenuColor));
	}

	
	public int getOptionMenuColor_focused_notenabled(String flavor) {
		// Falls back to 0xFFF0F0F0.
		return getValueOrDefault(mOptionMenuColor_focused_notenabled, flavor);
	}

	public void setOptionMenuColor_focused_notenabled(String flavor, String optionMenuColor) {
		this.mOptionMenuColor_focused_notenabled.put(flavor, parseColor(optionMenuColor));
	}

	
	public int getOptionMenuColor_notfocused_enabled(String flavor) {
		// Falls back to 0xFF1B1B1B.
		return getValueOrDefault(mOptionMenuColor_notfocused_enabled, flavor);
	}

	public void setOptionMenuColor_notfocused_enabled(String flavor, String optionMenuColor) {
		this.mOptionMenuColor_notfocused_enabled.put(flavor, parseColor(optionMenuColor));
	}
	
	public int getOptionMenuColor_notfocused_notenabled(String flavor) {
		// Falls back to 0xFFF0F0F0.
		return getValueOrDefault(mOptionMenuColor_notfocused_notenabled, flavor);
	}

	public void setOptionMenuColor_notfocused_notenabled(String flavor, String optionMenuColor) {
		this.mOptionMenuColor_notfocused_notenabled.put(flavor, parseColor(optionMenuColor));
	}

	
	public int getSpinnerColor_notfocused_enabled(String flavor) {
		// Spinner frame color for enabled unfocused, falling back to 0xFF999999.
		Integer tmp =  mSpinnerColor_notfocused_enabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerColor_notfocused_enabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerColor_notfocused_enabled(String flavor, String spinnerColor_notfocused_enabled) {
		this.mSpinnerColor_notfocused_enabled.put(flavor, parseColor(spinnerColor_notfocused_enabled));
	}

	
	public int getSpinnerTriangleColor_notfocused_enabled(String flavor) {
		// Triangle color, falling back to 0xFF666666. The parser fills it from "solidcolor".
		Integer tmp =  mSpinnerTriangleColor_notfocused_enabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerTriangleColor_notfocused_enabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerTriangleColor_notfocused_enabled(String flavor, String spinnerTriangleColor_notfocused_enabled) {
		this.mSpinnerTriangleColor_notfocused_enabled.put(flavor, parseColor(spinnerTriangleColor_notfocused_enabled));
	}

	
	public int getSpinnerFillColor_notfocused_enabled(String flavor) {
		// Fill color, falling back to 0. Only this setter can change it for this state.
		Integer tmp =  mSpinnerFillColor_notfocused_enabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerFillColor_notfocused_enabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerFillColor_notfocused_enabled(String flavor, String spinnerFillColor_notfocused_enabled) {
		this.mSpinnerFillColor_notfocused_enabled.put(flavor, parseColor(spinnerFillColor_notfocused_enabled));
	}

	
	public int getSpinnerColor_focused_enabled(String flavor) {
		// Frame color when focused and enabled, falling back to 0xFF0062A9.
		Integer tmp = mSpinnerColor_focused_enabled.get(flavor);
		if (tmp == null) {
			tmp =  mSpinnerColor_focused_enabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerColor_focused_enabled(String flavor, String spinnerColor_focused_enabled) {
		this.mSpinnerColor_focused_enabled.put(flavor, parseColor(spinnerColor_focused_enabled));
	}

	
	public int getSpinnerTriangleColor_focused_enabled(String flavor) {
		// Triangle color when focused and enabled, falling back to 0xFF0062A9.
		Integer tmp = mSpinnerTriangleColor_focused_enabled.get(flavor);
		if (tmp == null) {
			tmp =  mSpinnerTriangleColor_focused_enabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerTriangleColor_focused_enabled(String flavor, String spinnerTriangleColor_focused_enabled) {
		this.mSpinnerTriangleColor_focused_enabled.put(flavor, parseColor(spinnerTriangleColor_focused_enabled));
	}

	
	public int getSpinnerFillColor_focused_enabled(String flavor) {
		// Fill color when focused and enabled, falling back to 0. The parser writes it from
		// "border".
		Integer tmp = mSpinnerFillColor_focused_enabled.get(flavor);
		if (tmp == null) {
			tmp =  mSpinnerFillColor_focused_enabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerFillColor_focused_enabled(String flavor, String spinnerFillColor_focused_enabled) {
		this.mSpinnerFillColor_focused_enabled.put(flavor, parseColor(spinnerFillColor_focused_enabled));
	}

	
	public int getSpinnerColor_pressed(String flavor) {
		// Pressed frame color, falling back to 0xFF0062A9.
		Integer tmp = mSpinnerColor_pressed.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerColor_pressed.get("Default");
		}
		return tmp;
	}

	public void setSpinnerColor_pressed(String flavor, String spinnerColor_pressed) {
		this.mSpinnerColor_pressed.put(flavor, parseColor(spinnerColor_pressed));
	}

	
	public int getSpinnerTriangleColor_pressed(String flavor) {
		// Pressed triangle, falling back to 0xFFFFFFFF.
		Integer tmp = mSpinnerTriangleColor_pressed.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerTriangleColor_pressed.get("Default");
		}
		return tmp;
	}

	public void setSpinnerTriangleColor_pressed(String flavor, String spinnerTriangleColor_pressed) {
		this.mSpinnerTriangleColor_pressed.put(flavor, parseColor(spinnerTriangleColor_pressed));
	}

	
	public int getSpinnerFillColor_pressed(String flavor) {
		// Pressed fill, falling back to 0xFF0062A9.
		Integer tmp = mSpinnerFillColor_pressed.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerFillColor_pressed.get("Default");
		}
		return tmp;
	}

	public void setSpinnerFillColor_pressed(String flavor, String spinnerFillColor_pressed) {
		this.mSpinnerFillColor_pressed.put(flavor, parseColor(spinnerFillColor_pressed));
	}

	
	public int getSpinnerColor_notfocused_notenabled(String flavor) {
		// Disabled unfocused frame, falling back to 0x80000000.
		Integer tmp = mSpinnerColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp =  mSpinnerColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerColor_notfocused_notenabled(String flavor, String spinnerColor_notfocused_notenabled) {
		this.mSpinnerColor_notfocused_notenabled.put(flavor, parseColor(spinnerColor_notfocused_notenabled));
	}

	
	public int getSpinnerTriangleColor_notfocused_notenabled(String flavor) {
		// Disabled unfocused triangle, falling back to 0x80000000.
		Integer tmp = mSpinnerTriangleColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerTriangleColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerTriangleColor_notfocused_notenabled(String flavor, String spinnerTriangleColor_notfocused_notenabled) {
		this.mSpinnerTriangleColor_notfocused_notenabled.put(flavor, parseColor(spinnerTriangleColor_notfocused_notenabled));
	}

	
	public int getSpinnerFillColor_notfocused_notenabled(String flavor) {
		// Disabled unfocused fill, falling back to 0. No parser branch writes it.
		Integer tmp = mSpinnerFillColor_notfocused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerFillColor_notfocused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerFillColor_notfocused_notenabled(String flavor, String spinnerFillColor_notfocused_notenabled) {
		this.mSpinnerFillColor_notfocused_notenabled.put(flavor, parseColor(spinnerFillColor_notfocused_notenabled));
	}

	
	public int getSpinnerColor_focused_notenabled(String flavor) {
		// Disabled focused frame, falling back to 0x80000000.
		Integer tmp = mSpinnerColor_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerColor_focused_notenabled.get("Default");
		}
		return tmp;
	}

	public void setSpinnerColor_focused_notenabled(String flavor, String spinnerColor_focused_notenabled) {
		this.mSpinnerColor_focused_notenabled.put(flavor, parseColor(spinnerColor_focused_notenabled));
	}

	
	public int getSpinnerTriangleColor_focused_notenabled(String flavor) {
		// Disabled focused triangle, falling back to 0x80000000.
		Integer tmp = mSpinnerTriangleColor_focused_notenabled.get(flavor);
		if (tmp == null) {
			tmp = mSpinnerTriangleColor_focused_notenabled.get("Default");
		}
		return tmp;
	}
	public void setSpinnerTriangleColor_focused_notenabled(String flavor, String color) {
		mSpinnerTriangleColor_focused_notenabled.put(flavor, parseColor(color));
	}
	
	/**
	 * 
	 * Get spinner fill color in focused but not enabled state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getSpinnerFillColor_focused_notenabled(String flavor) {
		// Falls back to 0xFFF0F0F0, the only non-zero fill among the not-enabled spinner states.
		Integer color = mSpinnerFillColor_focused_notenabled.get(flavor);
		if (color == null) {
			color = mSpinnerFillColor_focused_notenabled.get("Default");
		}
		return color;
	}

	public void setSpinnerFillColor_focused_notenabled(String flavor, String color) {
		mSpinnerFillColor_focused_notenabled.put(flavor, parseColor(color));
	}

	/**
	 * Get unit type color in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_BaseColor_pressed_checked(String flavor) {
		// Base ring color when checked and pressed, falling back to 0xFF999999. The parser fills
		// it from checked_pressed/background.
		Integer color = mRadioButton_BaseColor_pressed_checked.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_pressed_checked.get("Default");
		}
		return color;
	}

	/**
	 * Set unit type color in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_BaseColor_pressed_checked(String flavor, String color) {
		mRadioButton_BaseColor_pressed_checked.put(flavor, parseColor(color));
	}

	/**
	 * Get border color of the outer focus ring in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_FocusColor_pressed_checked(String flavor) {
		// Falls back to 0x8000A3D7. The parser writes it from the "border" key.
		Integer color = mRadioButton_FocusColor_pressed_checked.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_pressed_checked.get("Default");
		}
		return color;
	}


	/**
	 * Set border color of the outer focus ring in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @param color
	 */
	public void setRadioButton_FocusColor_pressed_checked(String flavor, String color) {
		mRadioButton_FocusColor_pressed_checked.put(flavor, parseColor(color));
	}

	/**
	 * Get color of the center dot in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterColor_pressed_checked(String flavor) {
		// Falls back to 0, that is no visible center dot while pressed.
		Integer color = mRadioButton_CenterColor_pressed_checked.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterColor_pressed_checked.get("Default");
		}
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

	/**
	 * Get color of the center dot border in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterBorderColor_pressed_checked(String flavor) {
		// Falls back to 0x80000000, written from "solidcolor" by the parser.
		Integer color = mRadioButton_CenterBorderColor_pressed_checked.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_pressed_checked.get("Default");
		}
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

	/**
	 * Get color of the center dot highlight in Selected-Pressed state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterHighlight_pressed_checked(String flavor) {
		// Falls back to 0xFF000000, written from "bg_top_shadow" by the parser.
		Integer color = mRadioButton_CenterHighlight_pressed_checked.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_pressed_checked.get("Default");
		}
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
	 * True if inside of outer focus ring should be filled in Selected-Pressed state 
	 * by color defined in getRadioButton_FocusColor_pressed_checked method
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public boolean isRadioButton_FocusFilled_pressed_checked(String flavor) {
		// It follows the same flavor-then-"Default" fallback as the color maps.
		Boolean filled = mRadioButton_FocusFilled_pressed_checked.get(flavor);
		// Seeded true. With both keys absent the unboxing would throw, but "Default" can only be
		// replaced with another boolean.
		if (filled == null) {
			filled = mRadioButton_FocusFilled_pressed_checked.get("Default");
		}
		return filled;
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
		// The only way to change this flag, since no parser branch reads a filled key.
		mRadioButton_FocusFilled_pressed_checked.put(flavor, fill);
	}
	/**
	 * 
	 * Get border color of a circle in UnSelected-Pressed state
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_BaseColor_pressed_notchecked(String flavor) {
		// Falls back to 0xFF999999, written from notchecked_pressed/background.
		Integer color = mRadioButton_BaseColor_pressed_notchecked.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_pressed_notchecked.get("Default");
		}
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
	
	public int getRadioButton_FocusColor_pressed_notchecked(String flavor) {
		// Falls back to 0x8000A3D7, the same as in the checked pressed state.
		Integer color = mRadioButton_FocusColor_pressed_notchecked.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_pressed_notchecked.get("Default");
		}
		return color;
	}

	public void setRadioButton_FocusColor_pressed_notchecked(String flavor, String color) {
		mRadioButton_FocusColor_pressed_notchecked.put(flavor, parseColor(color));
	}
	/**
	 * 
	 * Get color of the center dot in UnSelected-Pressed state
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterColor_pressed_notchecked(String flavor) {
		// Falls back to 0.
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
	/**
	 * 
	 * Get color of the center dot border in UnSelected-Pressed state
	 *  
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterBorderColor_pressed_notchecked(String flavor) {
		// Falls back to 0x80000000.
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
	/**
	 * 
	 * Get color of the center dot highlight in UnSelected-Pressed state.
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterHighlight_pressed_notchecked(String flavor) {
		// Falls back to 0xFF000000.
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
	/**
	 * True if inside of outer focus ring should be filled in UnSelected-Pressed state 
	 * by color defined in getRadioButton_FocusColor_pressed_notchecked method
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public boolean isRadioButton_FocusFilled_pressed_notchecked(String flavor) {
		Boolean filled = mRadioButton_FocusFilled_pressed_notchecked.get(flavor);
		// Seeded true, like the checked pressed flag.
		if (filled == null) {
			filled = mRadioButton_FocusFilled_pressed_notchecked.get("Default");
		}
		return filled;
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
		mRadioButton_FocusFilled_pressed_notchecked.put(flavor, fill);
	}
	
	/**
	 * 
	 * Get color of a circle in Selected-Focused Enabled state
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_BaseColor_checked_focused_enabled(String flavor) {
		// Falls back to 0xFF999999, written from checked_focused_enabled/background.
		Integer color = mRadioButton_BaseColor_checked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_checked_focused_enabled.get("Default");
		}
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
	/**
	 * Get border color of the outer focus ring in Selected-Focused Enabled state.
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_FocusColor_checked_focused_enabled(String flavor) {
		// Falls back to 0x800062A9, written from "border".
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
	/**
	 * Get color of the center dot in Selected-Focused Enabled state.
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterColor_checked_focused_enabled(String flavor) {
		// Falls back to 0xFF0062A9, written from "hintcolor".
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
	/**
	 * Get color of the center dot border in Selected-Focused Enabled state.
	 *  
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterBorderColor_checked_focused_enabled(String flavor) {
		// Falls back to 0x8000A3D7, written from "solidcolor".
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
	/**
	 * Get color of the center dot highlight in Selected-Focused Enabled state.
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterHighlight_checked_focused_enabled(String flavor) {
		// Falls back to 0xFF00A3D7, written from "bg_top_shadow".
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
	
	/**
	 * Get if inside of outer focus ring should be filled in Selected-Focused Enabled state 
	 * by color defined in getRadioButton_FocusColor_checked_focused_enabled method
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public boolean isRadioButton_FocusFilled_checked_focused_enabled(String flavor) {
		// The lookup order is the same as for the colors.
		Boolean filled = mRadioButton_FocusFilled_checked_focused_enabled.get(flavor);
		// Seeded false, so a flavor without its own flag draws an unfilled ring here.
		if (filled == null) {
			filled = mRadioButton_FocusFilled_checked_focused_enabled.get("Default");
		}
		return filled;
	}

	/**
	 * Set if inside of outer focus ring should be filled in Selected-Focused Enabled state 
	 * by color defined in getRadioButton_FocusColor_checked_focused_enabled method
	 * 
	 * @param flavor
	 * @param fill
	 */
	public void setRadioButton_FocusFilled_checked_focused_enabled(String flavor, boolean fill) {
		mRadioButton_FocusFilled_checked_focused_enabled.put(flavor, fill);
	}
	public int getRadioButton_BaseColor_checked_focused_notenabled(String flavor) {
		// Falls back to 0x80999999.
		Integer color = mRadioButton_BaseColor_checked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_checked_focused_notenabled.get("Default");
		}
		return color;
	}
	public void setRadioButton_BaseColor_checked_focused_notenabled(String flavor, String color) {
		mRadioButton_BaseColor_checked_focused_notenabled.put(flavor, parseColor(color));
	}
	
	public int getRadioButton_FocusColor_checked_focused_notenabled(String flavor) {
		// Falls back to 0x800062A9.
		Integer color = mRadioButton_FocusColor_checked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_checked_focused_notenabled.get("Default");
		}
		return color;
	}

	public void setRadioButton_FocusColor_checked_focused_notenabled(String flavor, String color) {
		mRadioButton_FocusColor_checked_focused_notenabled.put(flavor, parseColor(color));
	}
	/**
	 * 
	 * Get color of the center dot in Selected-Focused Non-Enabled state.
	 * 
	 * 
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterColor_checked_focused_notenabled(String flavor) {
		// Falls back to 0.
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
	
	public int getRadioButton_CenterBorderColor_checked_focused_notenabled(String flavor) {
		// Falls back to 0.
		Integer color = mRadioButton_CenterBorderColor_checked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_checked_focused_notenabled.get("Default");
		}
		return color;
	}
	
	public void setRadioButton_CenterBorderColor_checked_focused_notenabled(String flavor, String color) {
		mRadioButton_CenterBorderColor_checked_focused_notenabled.put(flavor, parseColor(color));
	}
	
	public int getRadioButton_CenterHighlight_checked_focused_notenabled(String flavor) {
		// Falls back to 0x80000000.
		Integer color = mRadioButton_CenterHighlight_checked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_checked_focused_notenabled.get("Default");
		}
		return color;
	}
	
	public void setRadioButton_CenterHighlight_checked_focused_notenabled(String flavor, String color) {
		mRadioButton_CenterHighlight_checked_focused_notenabled.put(flavor, parseColor(color));
	}
	
	/**
	 * Unboxing throws when both keys are absent.
	 */
	public boolean isRadioButton_FocusFilled_checked_focused_notenabled(String flavor) {
		Boolean filled = mRadioButton_FocusFilled_checked_focused_notenabled.get(flavor);
		// Seeded false. Only setRadioButton_FocusFilled_checked_focused_notenabled changes it.
		if (filled == null) {
			filled = mRadioButton_FocusFilled_checked_focused_notenabled.get("Default");
		}
		return filled;
	}

	
	public void setRadioButton_FocusFilled_checked_focused_notenabled(String flavor, boolean fill) {
		mRadioButton_FocusFilled_checked_focused_notenabled.put(flavor, fill);
	}
	public int getRadioButton_BaseColor_notchecked_focused_notenabled(String flavor) {
		// Falls back to 0x80999999.
		Integer color = mRadioButton_BaseColor_notchecked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_notchecked_focused_notenabled.get("Default");
		}
		return color;
	}
	public void setRadioButton_BaseColor_notchecked_focused_notenabled(String flavor, String color) {
		mRadioButton_BaseColor_notchecked_focused_notenabled.put(flavor, parseColor(color));
	}

	public int getRadioButton_FocusColor_notchecked_focused_notenabled(String flavor) {
		// Falls back to 0x800062A9.
		Integer color = mRadioButton_FocusColor_notchecked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_FocusColor_notchecked_focused_notenabled.get("Default");
		}
		return color;
	}
	public void setRadioButton_FocusColor_notchecked_focused_notenabled(String flavor, String color) {
		mRadioButton_FocusColor_notchecked_focused_notenabled.put(flavor, parseColor(color));
	}

	public int getRadioButton_CenterColor_notchecked_focused_notenabled(String flavor) {
		// Falls back to 0.
		Integer color = mRadioButton_CenterColor_notchecked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterColor_notchecked_focused_notenabled.get("Default");
		}
		return color;
	}
	
	public void setRadioButton_CenterColor_notchecked_focused_notenabled(String flavor, String color) {
		mRadioButton_CenterColor_notchecked_focused_notenabled.put(flavor, parseColor(color));
	}
	public int getRadioButton_CenterBorderColor_notchecked_focused_notenabled(String flavor) {
		// Falls back to 0.
		Integer color = mRadioButton_CenterBorderColor_notchecked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterBorderColor_notchecked_focused_notenabled.get("Default");
		}
		return color;
	}

	public void setRadioButton_CenterBorderColor_notchecked_focused_notenabled(String flavor, String color) {
		mRadioButton_CenterBorderColor_notchecked_focused_notenabled.put(flavor, parseColor(color));
	}
	public int getRadioButton_CenterHighlight_notchecked_focused_notenabled(String flavor) {
		// Falls back to 0.
		Integer color = mRadioButton_CenterHighlight_notchecked_focused_notenabled.get(flavor);
		if (color == null) {
			color = mRadioButton_CenterHighlight_notchecked_focused_notenabled.get("Default");
		}
		return color;
	}
	public void setRadioButton_CenterHighlight_notchecked_focused_notenabled(String flavor, String color) {
		mRadioButton_CenterHighlight_notchecked_focused_notenabled.put(flavor, parseColor(color));
	}

	/**
	 * There is no implicit false when both keys are absent.
	 */
	public boolean isRadioButton_FocusFilled_notchecked_focused_notenabled(String flavor) {
		Boolean filled = mRadioButton_FocusFilled_notchecked_focused_notenabled.get(flavor);
		// Seeded false. The parser has no branch for it.
		if (filled == null) {
			filled = mRadioButton_FocusFilled_notchecked_focused_notenabled.get("Default");
		}
		return filled;
	}

	public void setRadioButton_FocusFilled_notchecked_focused_notenabled(String flavor, boolean fill) {
		mRadioButton_FocusFilled_notchecked_focused_notenabled.put(flavor, fill);
	}
	/**
	 * 
	 * @return color of a base circle in Unselected-Focused Enabled state
	 */
	public int getRadioButton_BaseColor_notchecked_focused_enabled(String flavor) {
		// Falls back to 0xFF999999, written from notchecked_focused_enabled/background.
		Integer color = mRadioButton_BaseColor_notchecked_focused_enabled.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_notchecked_focused_enabled.get("Default");
		}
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
	/**
	 * 
	 * Get border color of outside focus ring in Unselected-Focused-Enabled state
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_FocusColor_notchecked_focused_enabled(String flavor) {
		// Falls back to 0x800062A9, written from "border".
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
	/**
	 * 
	 * Get color of a center dot in Unselected-focused-enabled state
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterColor_notchecked_focused_enabled(String flavor) {
		// Falls back to 0. The parser does not read hintcolor for this state.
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
	/**
	 * 
	 * Get color of a center dot border in Unselected-focused-enabled state
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterBorderColor_notchecked_focused_enabled(String flavor) {
		// Falls back to 0. It can be changed only through this class's setter.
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
	/**
	 * 
	 * Get color of a center dot highlight in Unselected-focused-enabled state
	 * @param flavor
	 * @return
	 */
	public int getRadioButton_CenterHighlight_notchecked_focused_enabled(String flavor) {
		// Falls back to 0. It can be changed only through the setter below.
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

	/**
	 * A miss on both the flavor and "Default" throws rather than returning false.
	 */
	public boolean isRadioButton_FocusFilled_notchecked_focused_enabled(String flavor) {
		// Seeded false.
		Boolean filled = mRadioButton_FocusFilled_notchecked_focused_enabled.get(flavor);
		if (filled == null) {
			filled = mRadioButton_FocusFilled_notchecked_focused_enabled.get("Default");
		}
		return filled;
	}

	public void setRadioButton_FocusFilled_notchecked_focused_enabled(String flavor, boolean fill) {
		mRadioButton_FocusFilled_notchecked_focused_enabled.put(flavor, fill);
	}

	public int getRadioButton_BaseColor_notchecked_notfocused_enabled(
			String flavor) {
		// Falls back to 0xFF999999. This is the one notchecked_notfocused_enabled value the parser
		// sets.
		Integer color = mRadioButton_BaseColor_notchecked_notfocused_enabled
				.get(flavor);
		if (color == null) {
			color = mRadioButton_BaseColor_notchecked_notfocused_enabled
					.get("Default");
		}
		// intValue() is the explicit form of the unboxing the other getters do, with the same
		// NullPointerException if both entries are missing.
		return color.intValue();
	}

	public void setRadioButton_BaseColor_notchecked_notfocused_enabled(
			String flavor, String color) {
		mRadioButton_BaseColor_notchecked_notfocused_enabled.put(flavor,
				parseColor(color));

	}

	public int getRadioButton_FocusColor_notchecked_notfocused_enabled(
			String flavor) {
		// Falls back to 0. The parser has no border branch for this state.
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
		// Falls back to 0.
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
		// Falls back to 0.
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
		// Falls back to 0.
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

	public boolean isRadioButton_FocusFilled_notchecked_notfocused_enabled(
			String flavor) {
		// Seeded false. booleanValue() unboxes explicitly.
		Boolean filled = mRadioButton_FocusFilled_notchecked_notfocused_enabled
				.get(flavor);
		if (filled == null) {
			filled = mRadioButton_FocusFilled_notchecked_notfocused_enabled
					.get("Default");
		}
		return filled.booleanValue();
	}

	public void setRadioButton_FocusFilled_notchecked_notfocused_enabled(
			String flavor, boolean fill) {
		mRadioButton_FocusFilled_notchecked_notfocused_enabled.put(flavor, fill
				);

	}

	public int getRadioButton_BaseColor_notchecked_notfocused_notenabled(
			String flavor) {
		// Falls back to 0x80999999, written from background.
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
		// Falls back to 0, written from "border".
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
		// Falls back to 0, written from "hintcolor".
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
		// Falls back to 0, written from "solidcolor".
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
		// Falls back to 0, written from "bg_top_shadow".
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

	public boolean isRadioButton_FocusFilled_notchecked_notfocused_notenabled(
			String flavor) {
		// Seeded false.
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

	public int getRadioButton_BaseColor_checked_notfocused_enabled(String flavor) {
		// Falls back to 0xFF999999, written from checked_notfocused_enabled/background.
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
		// Falls back to 0 for this unfocused state.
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
		// Falls back to 0xFF0062A9.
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
		// Falls back to 0x8000A3D7.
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
		// Falls back to 0xFF00A3D7.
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

	public boolean isRadioButton_FocusFilled_checked_notfocused_enabled(
			String flavor) {
		// Seeded false.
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
		// Falls back to 0x80999999.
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
		// Falls back to 0.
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
		// Falls back to 0.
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
		// Falls back to 0.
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
		// Falls back to 0x80000000.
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

	public boolean isRadioButton_FocusFilled_checked_notfocused_notenabled(
			String flavor) {
		// Seeded false.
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

	public int getCheckBox_BorderColor_focused_enabled(String flavor) {
		// Falls back to 0xFF999999. The parser fills it from checked_focused_enabled/solidcolor.
		Integer color = mCheckBox_BorderColor_focused_enabled.get(flavor);
		if (color == null) {
			color = mCheckBox_BorderColor_focused_enabled.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_BorderColor_focused_enabled(String flavor, String color) {
		mCheckBox_BorderColor_focused_enabled.put(flavor, parseColor(color));
	}

	public int getCheckBox_BorderColor_focused_notenabled(String flavor) {
		// Falls back to 0x80999999, filled from checked_focused_notenabled/solidcolor.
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
		// Falls back to 0xFF0090D5, filled from "hintcolor".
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
		// Falls back to 0xFF0062A9, filled from "bg_top_shadow".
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
		// Falls back to 0x80000000.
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
		// Falls back to 0x80000000.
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
		// Falls back to 0x800090D5, filled from checked_pressed/background.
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
		// Falls back to 0x800062A9, filled from checked_focused_enabled/border.
		Integer color = mCheckBox_FocusColor_focused_enabled.get(flavor);
		if (color == null) {
			color = mCheckBox_FocusColor_focused_enabled.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_FocusColor_focused_enabled(String flavor, String color) {
		mCheckBox_FocusColor_focused_enabled.put(flavor, parseColor(color));
	}

	public int getCheckBox_FocusColor_pressed_enabled(String flavor) {
		// Falls back to 0x800090D5. It has no parser branch.
		Integer color = mCheckBox_FocusColor_pressed_enabled.get(flavor);
		if (color == null) {
			color = mCheckBox_FocusColor_pressed_enabled.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_FocusColor_pressed_enabled(String flavor, String color) {
		mCheckBox_FocusColor_pressed_enabled.put(flavor, parseColor(color));
	}

	public int getCheckBox_FocusColor_focused_notenabled(String flavor) {
		// Falls back to 0x800062A9. It has no parser branch.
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
		// Falls back to 0xFF000000.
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
		// Falls back to 0xFF000000, the same as the high color.
		Integer color = mCheckBox_CheckMarkColor_pressed_lo.get(flavor);
		if (color == null) {
			color = mCheckBox_CheckMarkColor_pressed_lo.get("Default");
		}
		return color.intValue();
	}

	public void setCheckBox_CheckMarkColor_pressed_lo(String flavor, String color) {
		mCheckBox_CheckMarkColor_pressed_lo.put(flavor, parseColor(color));
	}

    public int getCheckBox_CheckMarkShadowColor_enabled(String flavor) {
        // Falls back to 0x800090D5. It is written only by setCheckBox_CenterShadowColor_enabled.
        Integer color = mCheckBox_CheckMarkShadowColor_enabled.get(flavor);

        if (color == null) color = mCheckBox_CheckMarkShadowColor_enabled.get("Default");

        return color;
    }

    public void setCheckBox_CenterShadowColor_notenabled(String flavor, String color) {
        // Despite the CenterShadow name, this writes the map read by
        // getCheckBox_CheckMarkShadowColor_notenabled.
        mCheckBox_CheckMarkShadowColor_notenabled.put(flavor, parseColor(color));
    }

    public int getCheckBox_CheckMarkShadowColor_notenabled(String flavor) {
        // Falls back to 0x25000000.
        Integer color = mCheckBox_CheckMarkShadowColor_notenabled.get(flavor);

        if (color == null) color = mCheckBox_CheckMarkShadowColor_notenabled.get("Default");

        return color;
    }

    public void setCheckBox_CenterShadowColor_pressed(String flavor, String color) {
        // Writes the map read by getCheckBox_CheckMarkShadowColor_pressed.
        mCheckBox_CheckMarkShadowColor_pressed.put(flavor, parseColor(color));
    }

    public int getCheckBox_CheckMarkShadowColor_pressed(String flavor) {
        // Falls back to 0x80000000.
        Integer color = mCheckBox_CheckMarkShadowColor_pressed.get(flavor);

        if (color == null) color = mCheckBox_CheckMarkShadowColor_pressed.get("Default");

        return color;
    }

    public void setCheckBox_CenterShadowColor_enabled(String flavor, String color) {
        // Writes the map read by getCheckBox_CheckMarkShadowColor_enabled.
        mCheckBox_CheckMarkShadowColor_enabled.put(flavor, parseColor(color));
    }

    public int getCheckBox_FontColor(String flavor) {
        // Label color, falling back to 0xFF333333 and filled from independent/foreground.
        Integer color = mCheckBox_FontColor.get(flavor);

        if (color == null) color = mCheckBox_FontColor.get("Default");

        return color;
    }

    public void setCheckBox_FontColor(String flavor, String color) {
        mCheckBox_FontColor.put(flavor, parseColor(color));
    }

    public int getCheckBox_FontColor_notenabled(String flavor) {
        // Disabled label color, falling back to 0x80000000 and filled from notenabled/foreground.
        Integer color = mCheckBox_FontColor_notenabled.get(flavor);

        if (color == null) color = mCheckBox_FontColor_notenabled.get("Default");

        return color;
    }

    public void setCheckBox_FontColor_notenabled(String flavor, String color) {
        mCheckBox_FontColor_notenabled.put(flavor, parseColor(color));
    }

    public Typeface getCheckBox_FontType(String flavor) {
        // Falls back to Typeface.DEFAULT.
        Typeface type = mCheckBox_FontType.get(flavor);

        if (type == null) type = mCheckBox_FontType.get("Default");

        return type;
    }

    public void setCheckBox_FontType(String flavor, Typeface typeface) {
        mCheckBox_FontType.put(flavor, typeface);
    }

    public float getCheckBox_FontSize(String flavor) {
        // Falls back to 14f. The float setter cannot store null.
        Float size = mCheckBox_FontSize.get(flavor);

        if (size == null) size = mCheckBox_FontSize.get("Default");

        return size;
    }

    public void setCheckBox_FontSize(String flavor, float size) {
        mCheckBox_FontSize.put(flavor, size);
    }

    @Deprecated
    public int getDialog_BackgroundColor() {
        // Reads "Default", seeded 0xFFFFFFFF.
        return getValueOrDefault(mDialog_BackgroundColor, "Default");
    }

    public int getDialog_BackgroundColor(String flavor) {
        // Falls back to the seeded 0xFFFFFFFF through getValueOrDefault.
        return getValueOrDefault(mDialog_BackgroundColor, flavor);
    }

    @Deprecated
    public void setDialog_BackgroundColor(String dialogBackgroundColor) {
        // Writes "Default", changing every flavor that has no dialog background of its own.
        mDialog_BackgroundColor.put("Default", parseColor(dialogBackgroundColor));
    }

    public void setDialog_BackgroundColor(String flavor, String dialogBackgroundColor) {
        mDialog_BackgroundColor.put(flavor, parseColor(dialogBackgroundColor));
    }

    @Deprecated
    public int getDialog_TitleTextColor() {
        return getValueOrDefault(mDialog_TitleTextColor, "Default");
    }

    public int getDialog_TitleTextColor(String flavor) {
        // The parser sets this together with the content color, from one "foreground".
        return getValueOrDefault(mDialog_TitleTextColor, flavor);
    }

    @Deprecated
    public void setDialog_TitleTextColor(String dialogTitleTextColor) {
        mDialog_TitleTextColor.put("Default", parseColor(dialogTitleTextColor));
    }

    public void setDialog_TitleTextColor(String flavor, String dialogTitleTextColor) {
        mDialog_TitleTextColor.put(flavor, parseColor(dialogTitleTextColor));
    }

    @Deprecated
    public int getDialog_ContentTextColor() {
        return getValueOrDefault(mDialog_ContentTextColor, "Default");
    }

    public int getDialog_ContentTextColor(String flavor) {
        // Falls back to 0xFF333333, the same value the title seeds.
        return getValueOrDefault(mDialog_ContentTextColor, flavor);
    }

    @Deprecated
    public void setDialog_ContentTextColor(String dialogContentTextColor) {
        mDialog_ContentTextColor.put("Default", parseColor(dialogContentTextColor));
    }

    public void setDialog_ContentTextColor(String flavor, String dialogContentTextColor) {
        mDialog_ContentTextColor.put(flavor, parseColor(dialogContentTextColor));
    }

    @Deprecated
    public int getDialog_SeparatorLineColor() {
        return getValueOrDefault(mDialog_SeparatorLineColor, "Default");
    }

    public int getDialog_SeparatorLineColor(String flavor) {
        // Falls back to parseColor("#00A3D7"), that is 0xFF00A3D7.
        return getValueOrDefault(mDialog_SeparatorLineColor, flavor);
    }

    @Deprecated
    public void setDialog_SeparatorLineColor(String dialogSeparatorColor) {
        mDialog_SeparatorLineColor.put("Default", parseColor(dialogSeparatorColor));
    }

    public void setDialog_SeparatorLineColor(String flavor, String dialogSeparatorColor) {
        mDialog_SeparatorLineColor.put(flavor, parseColor(dialogSeparatorColor));
    }

    @Deprecated
    public int getDialog_ButtonSeparatorLineColor() {
        // Reads "Default", seeded 0xFF333333. There is no flavored getter or setter for this map.
        return getValueOrDefault(mDialog_ButtonSeparatorLineColor, "Default");
    }

    public int getDialog_ButtonSeparatorLineColor(String flavor) {
        return getValueOrDefault(mDialog_ButtonSeparatorLineColor, flavor);
    }

    @Deprecated
    public void setDialog_ButtonSeparatorLineColor(String dialogButtonSeparatorColor) {
        // The only writer of this map after construction. It always targets "Default".
        mDialog_ButtonSeparatorLineColor.put("Default", parseColor(dialogButtonSeparatorColor));
    }

    @Deprecated
    public Typeface getDialog_TitleTextType() {
        // Returns the "Default" typeface, seeded Typeface.SANS_SERIF, with no flavor lookup.
        return mDialog_TitleTextType.get("Default");
    }

    public Typeface getDialog_TitleTextType(String flavor) {
        // Falls back to Typeface.SANS_SERIF. No parser branch sets the title typeface.
        Typeface value = mDialog_TitleTextType.get(flavor);

        if (value == null) value = mDialog_TitleTextType.get("Default");

        return value;
    }

    @Deprecated
    public void setDialog_TitleTextType(Typeface typeface) {
        mDialog_TitleTextType.put("Default", typeface);
    }

    public void setDialog_TitleTextType(String flavor, Typeface typeface) {
        mDialog_TitleTextType.put(flavor, typeface);
    }

    @Deprecated
    public Float getDialog_TitleTextSize() {
        // Returns a Float object, so a null stored under "Default" is returned as null instead of
        // throwing.
        return mDialog_TitleTextSize.get("Default");
    }

    public Float getDialog_TitleTextSize(String flavor) {
        // Falls back to 22f. The Float return passes a stored null through to the caller.
        Float value = mDialog_TitleTextSize.get(flavor);

        if (value == null) value = mDialog_TitleTextSize.get("Default");

        return value;
    }

    @Deprecated
    public void setDialog_TitleTextSize(Float size) {
        mDialog_TitleTextSize.put("Default", size);
    }

    public void setDialog_TitleTextSize(String flavor, Float size) {
        mDialog_TitleTextSize.put(flavor, size);
    }

    public int getButton_Light_notchecked_enabled(String flavor) {
        // Falls back to 0xFF666666, written from the solidcolor of the notchecked enabled and
        // notchecked pressed blocks.
        Integer color = mButton_Light_notchecked_enabled.get(flavor);

        if (color == null) color = mButton_Light_notchecked_enabled.get("Default");

        return color;
    }

    public void setButton_Light_notchecked_enabled(String flavor, String color) {
        mButton_Light_notchecked_enabled.put(flavor, parseColor(color));
    }

    public int getButton_Light_checked_enabled(String flavor) {
        // Falls back to 0xFF00A3D7.
        Integer color = mButton_Light_checked_enabled.get(flavor);

        if (color == null) color = mButton_Light_checked_enabled.get("Default");

        return color;
    }

    public void setButton_Light_checked_enabled(String flavor, String color) {
        mButton_Light_checked_enabled.put(flavor, parseColor(color));
    }

    public int getButton_Light_notchecked_notenabled(String flavor) {
        // Falls back to 0xFFCACACA.
        Integer color = mButton_Light_notchecked_notenabled.get(flavor);

        if (color == null) color = mButton_Light_notchecked_notenabled.get("Default");

        return color;
    }

    public void setButton_Light_notchecked_notenabled(String flavor, String color) {
        mButton_Light_notchecked_notenabled.put(flavor, parseColor(color));
    }

    public int getButton_Light_checked_notenabled(String flavor) {
        // Falls back to 0xFFABC9DE.
        Integer color = mButton_Light_checked_notenabled.get(flavor);

        if (color == null) color = mButton_Light_checked_notenabled.get("Default");

        return color;
    }

    public void setButton_Light_checked_notenabled(String flavor, String color) {
        mButton_Light_checked_notenabled.put(flavor, parseColor(color));
    }

    @Deprecated
    public int getBackground_Color() {
        // Reads "Default" directly, seeded 0xFFFFFFFF. A setter cannot make it null, so the
        // unboxing is covered.
        return mBackground_Color.get("Default");
    }

    public int getBackground_Color(String flavor) {
        // The window background, set by the window parser from independent/background.
        return getValueOrDefault(mBackground_Color, flavor);
    }

    @Deprecated
    public void setBackground_Color(String bgColor) {
        mBackground_Color.put("Default", parseColor(bgColor));
    }

    public void setBackground_Color(String flavor, String bgColor) {
        mBackground_Color.put(flavor, parseColor(bgColor));
    }

    public int getTextView_FontColor(String flavor) {
        // Text view color, falling back to 0xFF333333.
        Integer color = mTextView_FontColor.get(flavor);

        if (color == null) color = mTextView_FontColor.get("Default");

        return color;
    }

    public void setTextView_FontColor(String flavor, String color) {
        mTextView_FontColor.put(flavor, parseColor(color));
    }

    public Typeface getTextView_FontType(String flavor) {
        // Falls back to Typeface.DEFAULT.
        Typeface type = mTextView_FontType.get(flavor);

        if (type == null) type = mTextView_FontType.get("Default");

        return type;
    }

    /**
     * The flavor is the key used by getTextView_FontStyle. The style string is stored exactly as
     * given.
     */
    public void setTextView_FontStyle(String flavor, String fontStyle) {
        mTextView_FontStyle.put(flavor, fontStyle);
    }

    public String getTextView_FontStyle(String flavor) {
        // Falls back to the seeded "normal". The result is a plain string, so a null stored under
        // both keys comes back as null.
        String fontStyle = mTextView_FontStyle.get(flavor);

        if (fontStyle == null) fontStyle = mTextView_FontStyle.get("Default");

        return fontStyle;
    }

    public void setButton_FontStyle(String flavor, String fontStyle) {
        // Stored as given. Unlike the parser, this does not lower-case the value or turn unknown
        // text into "normal".
        mButton_FontStyle.put(flavor, fontStyle);
    }

    public String getButton_FontStyle(String flavor) {
        // Returns null until a style is stored, because the constructor puts no "Default" button
        // style.
        String fontStyle = mButton_FontStyle.get(flavor);

        if (fontStyle == null) fontStyle = mButton_FontStyle.get("Default");

        return fontStyle;
    }

    public void setEditText_FontStyle(String flavor, String fontStyle) {
        mEditText_FontStyle.put(flavor, fontStyle);
    }

    public String getEditText_FontStyle(String flavor) {
        // Returns null when neither the flavor nor "Default" has an edit text style.
        String fontStyle = mEditText_FontStyle.get(flavor);

        if (fontStyle == null) fontStyle = mEditText_FontStyle.get("Default");

        return fontStyle;
    }

    public void setCheckBox_FontStyle(String flavor, String fontStyle) {
        mCheckBox_FontStyle.put(flavor, fontStyle);
    }

    public String getCheckBox_FontStyle(String flavor) {
        // Returns null when neither key has a check box style.
        String fontStyle = mCheckBox_FontStyle.get(flavor);

        if (fontStyle == null) fontStyle = mCheckBox_FontStyle.get("Default");

        return fontStyle;
    }

    public void setRadioButton_FontStyle(String flavor, String fontStyle) {
        mRadioButton_FontStyle.put(flavor, fontStyle);
    }

    public String getRadioButton_FontStyle(String flavor) {
        // Returns null when neither key has a radio button style.
        String fontStyle = mRadioButton_FontStyle.get(flavor);

        if (fontStyle == null) fontStyle = mRadioButton_FontStyle.get("Default");

        return fontStyle;
    }

    @Deprecated
    public void setTab_FontStyle(String tabFontStyle) {
        // Writes "Default" as given, without the parser's normalisation to four values.
        mTab_FontStyle.put("Default", tabFontStyle);
    }

    /**
     * The flavor is the key read by getTab_FontStyle(String).
     */
    public void setTab_FontStyle(String flavor, String fontStyle) {
        mTab_FontStyle.put(flavor, fontStyle);
    }

    @Deprecated
    public String getTab_FontStyle() {
        // Reads "Default", seeded "normal".
        return mTab_FontStyle.get("Default");
    }

    public String getTab_FontStyle(String flavor) {
        // Falls back to "normal".
        String value = mTab_FontStyle.get(flavor);

        if (value == null) value = mTab_FontStyle.get("Default");

        return value;
    }

    public void setTextView_FontType(String flavor, Typeface typeface) {
        // Accepts null, which hides a flavor's entry and makes the getter fall back to "Default".
        mTextView_FontType.put(flavor, typeface);
    }

    public float getTextView_FontSize(String flavor) {
        // Falls back to 18f. The float setter cannot store null.
        Float size = mTextView_FontSize.get(flavor);

        if (size == null) size = mTextView_FontSize.get("Default");

        return size;
    }

    public void setTextView_FontSize(String flavor, float size) {
        mTextView_FontSize.put(flavor, size);
    }

    public int getTextView_BackgroundColor(String flavor) {
        // Falls back to 0, transparent.
        Integer bgcolor = mTextView_BackgroundColor.get(flavor);

        if (bgcolor == null) bgcolor = mTextView_BackgroundColor.get("Default");

        return bgcolor;
    }

    public void setTextView_BackgroundColor(String flavor, int color) {
        // Takes the int directly, with no parseColor, so pass a color int, not a hex string.
        mTextView_BackgroundColor.put(flavor, color);
    }

    public int getTextView_HorizontalAlignment(String flavor) {
        // Returns a Gravity constant, Gravity.LEFT by default.
        Integer horizontalAlignment = mTextView_TextHorizontalAlignment.get(flavor);

        if (horizontalAlignment == null) horizontalAlignment = mTextView_TextHorizontalAlignment.get("Default");

        return horizontalAlignment;
    }

    public void setTextView_HorizontalAlignment(String flavor, int alignment) {
        // Stores any int as given. The parser stores only Gravity.LEFT, RIGHT or
        // CENTER_HORIZONTAL.
        mTextView_TextHorizontalAlignment.put(flavor, alignment);
    }

    public int getTextView_VerticalAlignment(String flavor) {
        // Returns a Gravity constant, Gravity.TOP by default.
        Integer verticalAlignment = mTextView_TextVerticalAlignment.get(flavor);

        if (verticalAlignment == null) verticalAlignment = mTextView_TextVerticalAlignment.get("Default");

        return verticalAlignment;
    }

    public void setTextView_VerticalAlignment(String flavor, int alignment) {
        mTextView_TextVerticalAlignment.put(flavor, alignment);
    }

    @Deprecated
    public int getToast_BackgroundColor() {
        // Reads "Default" directly, seeded 0xCC444444.
        return mToast_BackgroundColor.get("Default");
    }

    public int getToast_BackgroundColor(String flavor) {
        // Falls back to 0xCC444444.
        return getValueOrDefault(mToast_BackgroundColor, flavor);
    }

    @Deprecated
    public void setToast_BackgroundColor(String toast_BackgroundColor) {
        mToast_BackgroundColor.put("Default", parseColor(toast_BackgroundColor));
    }

    public void setToast_BackgroundColor(String flavor, String toast_BackgroundColor) {
        mToast_BackgroundColor.put(flavor, parseColor(toast_BackgroundColor));
    }

    @Deprecated
    public int getToast_TextColor() {
        // Reads "Default", seeded 0xDDFFFFFF.
        return mToast_TextColor.get("Default");
    }

    public int getToast_TextColor(String flavor) {
        return getValueOrDefault(mToast_TextColor, flavor);
    }

    @Deprecated
    public void setToast_TextColor(String toast_textColor) {
        mToast_TextColor.put("Default", parseColor(toast_textColor));
    }

    public void setToast_TextColor(String flavor, String toast_textColor) {
        mToast_TextColor.put(flavor, parseColor(toast_textColor));
    }

    @Deprecated
    public int getToast_BorderColor() {
        // Reads "Default", seeded 0xFFE1E1E1.
        return mToast_BorderColor.get("Default");
    }

    public int getToast_BorderColor(String flavor) {
        return getValueOrDefault(mToast_BorderColor, flavor);
    }

    @Deprecated
    public void setToast_BorderColor(String borderColor) {
        mToast_BorderColor.put("Default", parseColor(borderColor));
    }

    public void setToast_BorderColor(String flavor, String borderColor) {
        mToast_BorderColor.put(flavor, parseColor(borderColor));
    }

    @Deprecated
    public Typeface getToast_FontType() {
        // Returns the "Default" typeface, seeded Typeface.DEFAULT.
        return mToast_FontType.get("Default");
    }

    public Typeface getToast_FontType(String flavor) {
        // Falls back to Typeface.DEFAULT.
        Typeface value = mToast_FontType.get(flavor);

        if (value == null) value = mToast_FontType.get("Default");

        return value;
    }

    @Deprecated
    public void setToast_FontType(Typeface typeface) {
        mToast_FontType.put("Default", typeface);
    }

    public void setToast_FontType(String flavor, Typeface typeface) {
        mToast_FontType.put(flavor, typeface);
    }

    @Deprecated
    public void setToast_FontStyle(String toast_FontStyle) {
        // Writes "Default" as given, without the parser's normalisation.
        mToast_FontStyle.put("Default", toast_FontStyle);
    }

    public void setToast_FontStyle(String flavor, String toastFontStyle)  {
        mToast_FontStyle.put(flavor, toastFontStyle);
    }

    @Deprecated
    public String getToast_FontStyle() {
        // Reads "Default", seeded "normal".
        return mToast_FontStyle.get("Default");
    }

    public String getToast_FontStyle(String flavor) {
        // Falls back to "normal".
        String value = mToast_FontStyle.get(flavor);
        if (value == null) value = mToast_FontStyle.get("Default");

        return value;
    }

    @Deprecated
    public float getToast_FontSize() {
        // Reads "Default" and unboxes it. The float setters cannot store null, so this does not
        // throw.
        return mToast_FontSize.get("Default");
    }

    public float getToast_FontSize(String flavor) {
        // Falls back to 14f.
        Float value = mToast_FontSize.get(flavor);

        if (value == null) value = mToast_FontSize.get("Default");

        return value;
    }

    @Deprecated
    public void setToast_FontSize(float toast_FontSize) {
        mToast_FontSize.put("Default", toast_FontSize);
    }

    public void setToast_FontSize(String flavor, float toast_FontSize) {
        mToast_FontSize.put(flavor, toast_FontSize);
    }

    public int getSpinnerTextColor_notfocused_enabled(String flavor) {
        // Falls back to 0xFF333333, filled from notfocused_enabled/foreground.
        Integer color = mSpinnerTextColor_notfocused_enabled.get(flavor);

        if (color == null) color = mSpinnerTextColor_notfocused_enabled.get("Default");

        return color;
    }

    public void setSpinnerTextColor_notfocused_enabled(String flavor, String color) {
        mSpinnerTextColor_notfocused_enabled.put(flavor, parseColor(color));
    }

    public int getSpinnerTextColor_focused_enabled(String flavor) {
        // Falls back to 0xFF333333.
        Integer color = mSpinnerTextColor_focused_enabled.get(flavor);

        if (color == null) color = mSpinnerTextColor_focused_enabled.get("Default");

        return color;
    }

    public void setSpinnerTextColor_focused_enabled(String flavor, String color) {
        mSpinnerTextColor_focused_enabled.put(flavor, parseColor(color));
    }

    public int getSpinnerTextColor_pressed(String flavor) {
        // Falls back to 0xFF333333.
        Integer color = mSpinnerTextColor_pressed.get(flavor);

        if (color == null) color = mSpinnerTextColor_pressed.get("Default");

        return color;
    }

    public void setSpinnerTextColor_pressed(String flavor, String color) {
        mSpinnerTextColor_pressed.put(flavor, parseColor(color));
    }

    public int getSpinnerTextColor_notfocused_notenabled(String flavor) {
        // Falls back to 0xFF333333, full alpha even though the state is not enabled.
        Integer color = mSpinnerTextColor_notfocused_notenabled.get(flavor);

        if (color == null) color = mSpinnerTextColor_notfocused_notenabled.get("Default");

        return color;
    }

    public void setSpinnerTextColor_notfocused_notenabled(String flavor, String color) {
        mSpinnerTextColor_notfocused_notenabled.put(flavor, parseColor(color));
    }

    public int getSpinnerTextColor_focused_notenabled(String flavor) {
        // Falls back to 0x33333333.
        Integer color = mSpinnerTextColor_focused_notenabled.get(flavor);

        if (color == null) color = mSpinnerTextColor_focused_notenabled.get("Default");

        return color;
    }

    public void setSpinnerTextColor_focused_notenabled(String flavor, String color) {
        mSpinnerTextColor_focused_notenabled.put(flavor, parseColor(color));
    }

    public int getProgressBar_BackgroundColor(String flavor) {
        // Falls back to 0x80DDDDDD.
        Integer color = mProgressBar_BackgroundColor.get(flavor);

        if (color == null) color = mProgressBar_BackgroundColor.get("Default");

        return color;
    }

	public void setProgressBar_BackgroundColor(String flavor, String colorValue) {
		mProgressBar_BackgroundColor.put(flavor, parseColor(colorValue));
	}

	public int getProgressBar_ProgressColor(String flavor) {
		// Falls back to 0xFF0062A9, filled from independent/foreground.
		Integer value = mProgressBar_ProgressColor.get(flavor);
		if(value == null) value = mProgressBar_ProgressColor.get("Default");
		
		return value;
	}

	public void setProgressBar_ProgressColor(String flavor, String colorValue) {
		mProgressBar_ProgressColor.put(flavor, parseColor(colorValue));
	}

	public int getProgressBar_SecondaryProgressColor(String flavor) {
		// Falls back to 0x8000A3D7, filled from independent/solidcolor.
		Integer value = mProgressBar_SecondaryProgressColor.get(flavor);
		if(value == null) value = mProgressBar_SecondaryProgressColor.get("Default");
		
		return value;
	}

	public void setProgressBar_SecondaryProgressColor(String flavor, String colorValue) {
		mProgressBar_SecondaryProgressColor.put(flavor, parseColor(colorValue));
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public int getTab_BackgroundColor_default() {
		// Reads "Default", seeded 0xFF000000.
		return mTab_BackgroundColor_default.get("Default");
	}
	
	public int getTab_BackgroundColor_default(String flavor) {
		// Falls back to 0xFF000000, filled from independent/background.
		return getValueOrDefault(mTab_BackgroundColor_default, flavor);
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public void setTab_BackgroundColor_default(String colorValue) {
		mTab_BackgroundColor_default.put("Default", parseColor(colorValue));
	}
	
	public void setTab_BackgroundColor_default(String flavor, String colorValue) {
		mTab_BackgroundColor_default.put(flavor, parseColor(colorValue));
	}	

	@SuppressWarnings("javadoc")
	@Deprecated
	public int getTab_BackgroundColor_focused() {
		// Reads "Default", seeded 0xFF000000.
		return mTab_BackgroundColor_focused.get("Default");
	}
	
	public int getTab_BackgroundColor_focused(String flavor) {
		// Falls back to 0xFF000000, filled from focused_enabled/background.
		return getValueOrDefault(mTab_BackgroundColor_focused, flavor);
	}	

	@Deprecated
	public void setTab_BackgroundColor_focused(String colorValue) {
		mTab_BackgroundColor_focused.put("Default", parseColor(colorValue));
	}
	
	public void setTab_BackgroundColor_focused(String flavor, String colorValue) {
		mTab_BackgroundColor_focused.put(flavor, parseColor(colorValue));
	}	
	

	@SuppressWarnings("javadoc")
	@Deprecated
	public int getTab_IndicatorColor() {
		// Reads "Default", seeded 0xFFFDB919.
		return mTab_IndicatorColor.get("Default");
	}
	
	public int getTab_IndicatorColor(String flavor) {
		// Falls back to 0xFFFDB919, filled from independent/solidcolor.
		return getValueOrDefault(mTab_IndicatorColor, flavor);
	}

	@Deprecated
	public void setTab_IndicatorColor(String colorValue) {
		mTab_IndicatorColor.put("Default", parseColor(colorValue));
	}
	
	public void setTab_IndicatorColor(String flavor, String colorValue) {
		mTab_IndicatorColor.put(flavor, parseColor(colorValue));
	}	

	@SuppressWarnings("javadoc")
	@Deprecated
	public int getTab_TextColor_default() {
		// Reads "Default", seeded 0xFFFFFFFF.
		return mTab_TextColor_default.get("Default");
	}	

	public int getTab_TextColor_default(String flavor) {
		// Falls back to 0xFFFFFFFF, filled from independent/foreground.
		return getValueOrDefault(mTab_TextColor_default, flavor);
	}
	
	@Deprecated
	public void setTab_TextColor_default(String colorValue) {
		mTab_TextColor_default.put("Default", parseColor(colorValue));
	}
	
	public void setTab_TextColor_default(String flavor, String colorValue) {
		mTab_TextColor_default.put(flavor, parseColor(colorValue));
	}	
	

	@SuppressWarnings("javadoc")
	@Deprecated
	public int getTab_TextColor_pressed() {
		// Reads "Default", seeded 0xFF000000.
		return mTab_TextColor_pressed.get("Default");
	}	

	public int getTab_TextColor_pressed(String flavor) {
		// Falls back to 0xFF000000, filled from pressed/foreground.
		return getValueOrDefault(mTab_TextColor_pressed, flavor);
	}
	
	@Deprecated
	public void setTab_TextColor_pressed(String colorValue) {
		mTab_TextColor_pressed.put("Default", parseColor(colorValue));
	}
	
	public void setTab_TextColor_pressed(String flavor, String colorValue) {
		mTab_TextColor_pressed.put(flavor, parseColor(colorValue));
	}
	
	@SuppressWarnings("javadoc")
	@Deprecated
	public Typeface getTab_FontType() {
		// Returns the "Default" tab typeface, seeded Typeface.DEFAULT.
		return mTab_FontType.get("Default");
	}

	public Typeface getTab_FontType(String flavor) {
		// Falls back to Typeface.DEFAULT.
		Typeface value = mTab_FontType.get(flavor);
		if(value == null) value = mTab_FontType.get("Default");

		return value;
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public void setTab_FontType(Typeface tabFontType) {
		mTab_FontType.put("Default", tabFontType);
	}
	
	public void setTab_FontType(String flavor, Typeface tabFontType) {
		mTab_FontType.put(flavor, tabFontType);
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public float getTab_FontSize() {
		// Reads "Default" and unboxes it. The float setters cannot store null.
		return mTab_FontSize.get("Default");
	}
	
	public float getTab_FontSize(String flavor) {
		// Falls back to 14f.
		Float value = mTab_FontSize.get(flavor);
		if(value == null) value = mTab_FontSize.get("Default");
		
		return value;
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public void setTab_FontSize(float tabFontSize) {
		mTab_FontSize.put("Default", tabFontSize);
	}
	
	public void setTab_FontSize(String flavor, float tabFontSize) {
		mTab_FontSize.put(flavor, tabFontSize);
	}

	public int getRadioButton_FontColor(String flavor) {
		// Falls back to 0xFF333333.
		Integer value = mRadioButton_FontColor.get(flavor);
		if(value == null) value = mRadioButton_FontColor.get("Default");
		
		return value;
	}

	public void setRadioButton_FontColor(String flavor, String colorValue) {
		mRadioButton_FontColor.put(flavor, parseColor(colorValue));
	}

	public Typeface getRadioButton_FontType(String flavor) {
		// Falls back to Typeface.DEFAULT.
		Typeface value = mRadioButton_FontType.get(flavor);
		if(value == null) value = mRadioButton_FontType.get("Default");

		return value;
	}

	public void setRadioButton_FontType(String flavor, Typeface tabFontType) {
		// Accepts null, which hides a flavor's entry. The parameter name is reused from the tab
		// setter.
		mRadioButton_FontType.put(flavor, tabFontType);
	}

	public float getRadioButton_FontSize(String flavor) {
		// Falls back to 14f.
		Float value = mRadioButton_FontSize.get(flavor);
		if(value == null) value = mRadioButton_FontSize.get("Default");
		
		return value;
	}

	public void setRadioButton_FontSize(String flavor, float tabFontSize) {
		mRadioButton_FontSize.put(flavor, tabFontSize);
	}

	public int getGroupButton_separator_color(String flavor) {
		// Falls back to 0xFF999999, filled from the button independent/solidcolor.
		Integer value = mGroupButton_separator_color.get(flavor);
		if(value == null) value = mGroupButton_separator_color.get("Default");

		return value;
	}

	public void setGroupButton_separator_color(String flavor, String colorValue) {
		mGroupButton_separator_color.put(flavor, parseColor(colorValue));
	}

	/**
	 * Shared fallback lookup for Integer maps. It unboxes on return, so it throws
	 * NullPointerException when both the flavor and "Default" are missing.
	 */
	private int getValueOrDefault(Map<String, Integer> fromMap, String flavor) {
		Integer value = fromMap.get(flavor);
		if (value == null) {
			value = fromMap.get("Default");
		}

		return value;
	}

	/**
	 * Float version of the same lookup, used by the number picker and date time sizes. Their
	 * Float-object setters can store null under "Default", and this unboxing then throws.
	 */
	private float getFloatValueOrDefault(Map<String, Float> fromMap, String flavor) {
		Float value = fromMap.get(flavor);
		if (value == null) {
			value = fromMap.get("Default");
		}

		return value;
	}

	/**
	 * Typeface version. It returns null rather than throwing when both keys are missing.
	 */
	private Typeface getTypefaceValueOrDefault(Map<String, Typeface> fromMap, String flavor) {
		Typeface value = fromMap.get(flavor);
		if (value == null) {
			value = fromMap.get("Default");
		}

		return value;
	}	
	
	public int getListView_Color_Pressed(String flavor) {
		// Falls back to 0xFF0062A9.
		return getValueOrDefault(mListView_Color_Pressed, flavor);
	}

	public void setListView_Color_Pressed(String flavor, String colorValue) {
		mListView_Color_Pressed.put(flavor, parseColor(colorValue));
	}

	public int getListView_Color_Selected(String flavor) {
		// Falls back to 0x8000A3D7.
		return getValueOrDefault(mListView_Color_Selected, flavor);
	}

	public void setListView_Color_Selected(String flavor, String colorValue) {
		mListView_Color_Selected.put(flavor, parseColor(colorValue));
	}

	public int getListView_Color_Focused(String flavor) {
		// Falls back to 0x8000A3D7, written together with the window-focused color by the parser.
		return getValueOrDefault(mListView_Color_Focused, flavor);
	}

	public void setListView_Color_Focused(String flavor, String colorValue) {
		mListView_Color_Focused.put(flavor, parseColor(colorValue));
	}

	public int getListView_Color_WindowFocused(String flavor) {
		// Falls back to 0xFFFFFFFF.
		return getValueOrDefault(mListView_Color_WindowFocused, flavor);
	}

	public void setListView_Color_WindowFocused(String flavor, String colorValue) {
		mListView_Color_WindowFocused.put(flavor, parseColor(colorValue));
	}

	public int getListView_Color_Default(String flavor) {
		// Falls back to 0xFFFFFFFF, filled from independent/background.
		return getValueOrDefault(mListView_Color_Default, flavor);
	}

	public void setListView_Color_Default(String flavor, String colorValue) {
		mListView_Color_Default.put(flavor, parseColor(colorValue));
	}

	public int getListView_TextColor_Pressed(String flavor) {
		// Falls back to 0xFFFFFFFF.
		return getValueOrDefault(mListView_TextColor_Pressed, flavor);
	}

	public void setListView_TextColor_Pressed(String flavor, String colorValue) {
		mListView_TextColor_Pressed.put(flavor, parseColor(colorValue));
	}

	public int getListView_TextColor_Selected(String flavor) {
		// Falls back to 0xFF000000.
		return getValueOrDefault(mListView_TextColor_Selected, flavor);
	}

	public void setListView_TextColor_Selected(String flavor, String colorValue) {
		mListView_TextColor_Selected.put(flavor, parseColor(colorValue));
	}

	public int getListView_TextColor_Focused(String flavor) {
		// Falls back to 0xFF000000.
		return getValueOrDefault(mListView_TextColor_Focused, flavor);
	}

	public void setListView_TextColor_Focused(String flavor, String colorValue) {
		mListView_TextColor_Focused.put(flavor, parseColor(colorValue));
	}

	public int getListView_TextColor_WindowFocused(String flavor) {
		// Falls back to 0xFF000000.
		return getValueOrDefault(mListView_TextColor_WindowFocused, flavor);
	}

	public void setListView_TextColor_WindowFocused(String flavor, String colorValue) {
		mListView_TextColor_WindowFocused.put(flavor, parseColor(colorValue));
	}

	public int getListView_TextColor_Default(String flavor) {
		// Falls back to 0xFF000000.
		return getValueOrDefault(mListView_TextColor_Default, flavor);
	}

	public void setListView_TextColor_Default(String flavor, String colorValue) {
		mListView_TextColor_Default.put(flavor, parseColor(colorValue));
	}

	public float getListView_SectionTextSize(String flavor) {
		// Falls back to 14f. The setter takes a Float object, so a null under "Default" would make
		// this unboxing throw.
		Float value = mListView_SectionTextSize.get(flavor);
		
		if(value == null){
			value = mListView_SectionTextSize.get("Default");
		}
		
		return value;
	}

	public void setListView_SectionTextSize(String flavor, Float sectionTextSize) {
		mListView_SectionTextSize.put(flavor, sectionTextSize);
	}
	
	public int getListView_DividerColor(String flavor) {
		// Falls back to 0xFFD9D9D9, filled from independent/separator.
		return getValueOrDefault(mListView_DividerColor, flavor);
	}

	public void setListView_DividerColor(String flavor, String colorValue) {
		mListView_DividerColor.put(flavor, parseColor(colorValue));
	}

	public int getListView_DividerHeight(String flavor) {
		// Falls back to 2. setListView_DividerHeight takes an Integer object, so a null under
		// "Default" would throw here.
		return getValueOrDefault(mListView_DividerHeight, flavor);
	}

	public void setListView_SectionColor(String flavor, String colorValue) {
		mListView_SectionColor.put(flavor, parseColor(colorValue));
	}

	public int getListView_SectionColor(String flavor) {
		// Falls back to 0xFFEBF3F8.
		return getValueOrDefault(mListView_SectionColor, flavor);
	}

	public void setListView_SectionTextColor(String flavor, String colorValue) {
		mListView_SectionTextColor.put(flavor, parseColor(colorValue));
	}

	public int getListView_SectionTextColor(String flavor) {
		// Falls back to 0xFF0062A9.
		return getValueOrDefault(mListView_SectionTextColor, flavor);
	}

	public void setListView_SegmentedSectionColor(String flavor, String colorValue) {
		mListView_SegmentedSectionColor.put(flavor, parseColor(colorValue));
	}

	public int getListView_SegmentedSectionColor(String flavor) {
		// Falls back to 0xFFFFFFFF.
		return getValueOrDefault(mListView_SegmentedSectionColor, flavor);
	}

	public void setListView_SegmentedSectionTextColor(String flavor, String colorValue) {
		mListView_SegmentedSectionTextColor.put(flavor, parseColor(colorValue));
	}

	public int getListView_SegmentedSectionTextColor(String flavor) {
		// Falls back to 0xFF0062A9.
		return getValueOrDefault(mListView_SegmentedSectionTextColor, flavor);
	}

	public void setListView_SegmentedSectionLineColor(String flavor, String colorValue) {
		mListView_SegmentedSectionLineColor.put(flavor, parseColor(colorValue));
	}

	public int getListView_SegmentedSectionLineColor(String flavor) {
		// Falls back to 0xFF0062A9.
		return getValueOrDefault(mListView_SegmentedSectionLineColor, flavor);
	}

	/**
	 * @deprecated Dont use it.
	 */
	@Deprecated
	public void setListView_SegmentedSectionLineThickness(String flavor, String colorValue) {
		// Passes the string through parseColor, so it stores a color int, not a parsed number. The
		// parser uses the Integer overload.
		mListView_SegmentedSectionLineThickness.put(flavor, parseColor(colorValue));
	}

	public void setListView_SegmentedSectionLineThickness(String flavor, Integer thickness) {
		// Stores the Integer as given. null is accepted and would make the getter throw if put
		// under "Default".
		mListView_SegmentedSectionLineThickness.put(flavor, thickness);
	}	
	
	public int getListView_SegmentedSectionLineThickness(String flavor) {
		// Falls back to 3.
		return getValueOrDefault(mListView_SegmentedSectionLineThickness, flavor);
	}

	public void setListView_DividerHeight(String flavor, Integer dividerHeight) {
		// The list view parser calls this with new Integer of the "border" text.
		mListView_DividerHeight.put(flavor, dividerHeight);
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public int getTab_SeparatorColor() {
		// Reads "Default", seeded 0xFF333333.
		return mTab_SeparatorColor.get("Default");
	}

	public int getTab_SeparatorColor(String flavor) {
		// Falls back to 0xFF333333, filled from independent/border.
		return getValueOrDefault(mTab_SeparatorColor, flavor);
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public void setTab_SeparatorColor(String colorValue) {
		mTab_SeparatorColor.put("Default", parseColor(colorValue));
	}

	public void setTab_SeparatorColor(String flavor, String colorValue) {
		mTab_SeparatorColor.put(flavor, parseColor(colorValue));
	}	

	@Deprecated
	public int getOptionMenu_TextColor() {
		// Reads "Default", seeded 0xFFA5A5A5.
		return getValueOrDefault(mOptionMenu_TextColor, "Default");
	}
	
	@Deprecated
	public void setOptionMenu_TextColor(String colorValue) {
		// Delegates with "Default", so parsing matches the flavored setter.
		setOptionMenu_TextColor("Default", colorValue);
	}
	
	public int getOptionMenu_TextColor(String flavor) {
		// Falls back to 0xFFA5A5A5.
		return getValueOrDefault(mOptionMenu_TextColor, flavor);
	}

	public void setOptionMenu_TextColor(String flavor, String colorValue) {
		mOptionMenu_TextColor.put(flavor, parseColor(colorValue));
	}	

	public String getOptionMenu_flavor() {
		return mOptionMenu_flavor;
	}

	public void setOptionMenu_flavor(String optionMenu_flavor) {
		mOptionMenu_flavor = optionMenu_flavor;
	}
	
	public int getNumberPicker_NotCurrentTextColor(String flavor) {
		// Falls back to 0x80333333, filled from independent/hintcolor.
		return getValueOrDefault(mNumberPicker_NotCurrentTextColor, flavor);
	}
	
	public void setNumberPicker_NotCurrentTextColor(String flavor, String colorValue) {
		mNumberPicker_NotCurrentTextColor.put(flavor, parseColor(colorValue));
	}	
	
	public int getNumberPicker_CurrentTextColor(String flavor) {
		// Falls back to 0xFF333333, filled from independent/foreground.
		return getValueOrDefault(mNumberPicker_CurrentTextColor, flavor);
	}
	
	public void setNumberPicker_CurrentTextColor(String flavor, String colorValue) {
		mNumberPicker_CurrentTextColor.put(flavor, parseColor(colorValue));
	}	
	
	public float getNumberPicker_FontSize(String flavor) {
		// Falls back to 18f through getFloatValueOrDefault.
		return getFloatValueOrDefault(mNumberPicker_FontSize, flavor);
	}
	
	public void setNumberPicker_FontSize(String flavor, Float value) {
		// Takes a Float object, so null can be stored. Under "Default" that makes the getter
		// throw.
		mNumberPicker_FontSize.put(flavor, value);
	}	

	public Typeface getNumberPicker_FontType(String flavor) {
		// Falls back to Typeface.SANS_SERIF and returns null rather than throwing if both keys are
		// missing.
		return getTypefaceValueOrDefault(mNumberPicker_FontType, flavor);
	}
	
	public void setNumberPicker_FontType(String flavor, Typeface value) {
		mNumberPicker_FontType.put(flavor, value);
	}

	public String getNumberPicker_FontStyle(String flavor) {
		// Has no "Default" fallback: it returns exactly the flavor's entry, or null, and the
		// parser writes only the flavor given.
		return mNumberPicker_FontStyle.get(flavor);
	}

	public void setNumberPicker_FontStyle(String flavor, String value) {
		mNumberPicker_FontStyle.put(flavor, value);
	}
	
	//Date Time Field Labels
	
	public int getDateTimeField_Title_FontColor(String flavor) {
		// Falls back to 0x80333333.
		return getValueOrDefault(mDateTimeField_Title_FontColor, flavor);
	}	
	
	
	public void setDateTimeField_Title_FontColor(String flavor, String colorValue) {
		mDateTimeField_Title_FontColor.put(flavor, parseColor(colorValue));
	}			
	

	public float getDateTimeField_Title_FontSize(String flavor) {
		// Falls back to 12f. A null stored under "Default" through the Float setter would make
		// this throw.
		return getFloatValueOrDefault(mDateTimeField_Title_FontSize, flavor);
	}
	
	public void setDateTimeField_Title_FontSize(String flavor, Float value) {
		mDateTimeField_Title_FontSize.put(flavor, value);
	}	

	public Typeface getDateTimeField_Title_FontType(String flavor) {
		// Falls back to Typeface.SANS_SERIF.
		return getTypefaceValueOrDefault(mDateTimeField_Title_FontType, flavor);
	}
	
	public void setDateTimeField_Title_FontType(String flavor, Typeface value) {
		mDateTimeField_Title_FontType.put(flavor, value);
	}

	public String getDateTimeField_Title_FontStyle(String flavor) {
		// Has no "Default" fallback, like the number picker style, so an unset flavor returns
		// null.
		return mDateTimeField_Title_FontStyle.get(flavor);
	}

	public void setDateTimeField_Title_FontStyle(String flavor, String value) {
		mDateTimeField_Title_FontStyle.put(flavor, value);
	}

	public int getActionBar_BackgroundColor(String flavor) {
		// Falls back to 0xFF333333, filled from independent/background.
		Integer value = mActionBar_BackgroundColor.get(flavor);
		if(value == null) value = mActionBar_BackgroundColor.get("Default");
		
		return value;
	}

	public void setActionBar_BackgroundColor(String flavor, String colorValue) {
		mActionBar_BackgroundColor.put(flavor, parseColor(colorValue));
	}
	
	public int getActionBar_BackgroundColor_Pressed(String flavor) {
		// Falls back to 0xFF0075AA, filled from pressed/background.
		Integer value = mActionBar_BackgroundColor_Pressed.get(flavor);
		if(value == null) value = mActionBar_BackgroundColor_Pressed.get("Default");
		
		return value;
	}

	public void setActionBar_BackgroundColor_Pressed(String flavor, String colorValue) {
		mActionBar_BackgroundColor_Pressed.put(flavor, parseColor(colorValue));
	}
	
	public int getActionBar_BackgroundShadowColor_Def(String flavor) {
		// Falls back to 0xFF999999, filled from "bg_bottom_shadow".
		Integer value = mActionBar_BackgroundShadowColor_Def.get(flavor);
		if(value == null) value = mActionBar_BackgroundShadowColor_Def.get("Default");
		
		return value;
	}

	public void setActionBar_BackgroundShadowColor_Def(String flavor, String colorValue) {
		mActionBar_BackgroundShadowColor_Def.put(flavor, parseColor(colorValue));
	}
	
	public int getActionBar_BackgroundShadowColor_Ctx(String flavor) {
		// Falls back to 0xFFF0AB00, filled from "bg_top_shadow".
		Integer value = mActionBar_BackgroundShadowColor_Ctx.get(flavor);
		if(value == null) value = mActionBar_BackgroundShadowColor_Ctx.get("Default");
		
		return value;
	}

	public void setActionBar_BackgroundShadowColor_Ctx(String flavor, String colorValue) {
		mActionBar_BackgroundShadowColor_Ctx.put(flavor, parseColor(colorValue));
	}
	
	public int getActionBar_SeparatorColor(String flavor) {
		// Falls back to 0xFFF0AB00.
		Integer value = mActionBar_SeparatorColor.get(flavor);
		if(value == null) value = mActionBar_SeparatorColor.get("Default");
		
		return value;
	}

	public void setActionBar_SeparatorColor(String flavor, String colorValue) {
		mActionBar_SeparatorColor.put(flavor, parseColor(colorValue));
	}
	
	public int getActionBar_TextColor(String flavor) {
		// Falls back to 0xFFF0AB00, filled from independent/foreground.
		Integer value = mActionBar_TextColor.get(flavor);
		if(value == null) value = mActionBar_TextColor.get("Default");
		
		return value;
	}

	public void setActionBar_TextColor(String flavor, String colorValue) {
		mActionBar_TextColor.put(flavor, parseColor(colorValue));
	}
	/* End Calendar Month View */

	/* Action Bar Methods */
	public float getActionBar_FontSize(String flavor) {

		// Falls back to 12f. The float setter cannot store null.
		Float fSize = mActionBar_FontSize.get(flavor);
		if (fSize == null) {
			fSize = mActionBar_FontSize.get("Default");
		}

		return fSize;
	}

	public void setActionBar_FontSize(String flavor, float size) {
		mActionBar_FontSize.put(flavor, size);
	}

	public Typeface getActionBar_FontType(String flavor) {
		// Falls back to Typeface.SANS_SERIF.
		Typeface type = mActionBar_FontType.get(flavor);
		if (type == null) {
			type = mActionBar_FontType.get("Default");
		}

		return type;
	}

	/**
	 * Unlike its getter, the name has no underscore. The action bar parser calls it with a
	 * NORMAL-style typeface.
	 */
	public void setActionBarFontType(String flavor, Typeface typeface) {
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
		// Falls back to 0xFFFFFFFF.
		Integer color = mCalendar_DayView_Panel_Background.get(flavor);
		if (color == null) {
			color = mCalendar_DayView_Panel_Background.get("Default");
		}

		return color;
	}

	public void setCalendarDayViewPanelBackgroundColor(String flavor, String color) {
		mCalendar_DayView_Panel_Background.put(flavor, parseColor(color));
	}

	public int getCalendarDayViewHeaderBackgroundColor(String flavor) {
		// Falls back to 0xFFEBF2F8.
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
		// Falls back to 0xFF595959.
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
		// Falls back to 0xFF161210.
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
		// Falls back to 0xFF0059A3.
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
		// Falls back to 0xFF267CB7.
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
		// Falls back to 0x330000FF, filled from Def_Appo_Color.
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
		// Falls back to 0x990000FF, filled from Def_Appo_Bg_Color.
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
		// Falls back to 0xFF888888.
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
		// Falls back to 0xFF333333.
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
		// Falls back to 0xFFFF0000.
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
		// Generic form of the fallback lookup. The int getters below unbox its result on return,
		// so a miss on both keys throws NullPointerException there, not here.
		T returnValue = hashMap.get(flavor);
		if (returnValue == null) {
			returnValue = hashMap.get(defaultInd);
		}
		return returnValue;
	}

	/* Calendar ListView Methods */
	public int getCalendarListViewHeaderBackgroundColor(String flavor) {
		// Falls back to 0xFFEBF3F8.
		return getValueFromHashMap(mCalendar_ListView_Header_Background, flavor, "Default");
	}

	public void setCalendarListViewHeaderBackgroundColor(String flavor, String color) {
		mCalendar_ListView_Header_Background.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderDayLabelColor(String flavor) {
		// Falls back to 0xFF0083CA.
		return getValueFromHashMap(mCalendar_ListView_Header_Day_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewHeaderDayLabelColor(String flavor, String color) {
		mCalendar_ListView_Header_Day_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderDateLabelColor(String flavor) {
		// Falls back to 0xFF333333.
		return getValueFromHashMap(mCalendar_ListView_Header_Date_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewHeaderDateLabelColor(String flavor, String color) {
		mCalendar_ListView_Header_Date_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderExpanderColor(String flavor) {
		// Falls back to 0xFF808080.
		return getValueFromHashMap(mCalendar_ListView_Header_Expander_Color, flavor, "Default");
	}

	public void setCalendarListViewHeaderExpanderColor(String flavor, String color) {
		mCalendar_ListView_Header_Expander_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderCurrentDayBackgroundColor(String flavor) {
		// Falls back to 0xFF0083CA, the same as the plain header's day label.
		return getValueFromHashMap(mCalendar_ListView_HeaderCurrentDay_Background, flavor, "Default");
	}

	public void setCalendarListViewHeaderCurrentDayBackgroundColor(String flavor, String color) {
		mCalendar_ListView_HeaderCurrentDay_Background.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderCurrentDayLabelColor(String flavor) {
		// Falls back to 0xFFFFFFFF.
		return getValueFromHashMap(mCalendar_ListView_HeaderCurrentDay_Day_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewHeaderCurrentDayLabelColor(String flavor, String color) {
		mCalendar_ListView_HeaderCurrentDay_Day_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderCurrentDayDateLabelColor(String flavor) {
		// Falls back to 0xFFFFFFFF.
		return getValueFromHashMap(mCalendar_ListView_HeaderCurrentDay_Date_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewHeaderCurrentDayDateLabelColor(String flavor, String color) {
		mCalendar_ListView_HeaderCurrentDay_Date_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewHeaderCurrentDayExpanderColor(String flavor) {
		// Falls back to 0xFFFFFFFF.
		return getValueFromHashMap(mCalendar_ListView_HeaderCurrentDay_Expander_Color, flavor, "Default");
	}

	public void setCalendarListViewHeaderCurrentDayExpanderColor(String flavor, String color) {
		mCalendar_ListView_HeaderCurrentDay_Expander_Color.put(flavor, parseColor(color));
	}

	public void setCalendarListViewCellBackgroundColor(String flavor, String color) {
		mCalendar_ListView_Cell_Background.put(flavor, parseColor(color));
	}

	public int getCalendarListViewCellBackgroundColor(String flavor) {
		// Falls back to 0xFFFFFFFF.
		return getValueFromHashMap(mCalendar_ListView_Cell_Background, flavor, "Default");
	}

	public void setCalendarListViewCellSelectionColor(String flavor, String color) {
		mCalendar_ListView_Cell_Selection.put(flavor, parseColor(color));
	}

	public int getCalendarListViewCellSelectionColor(String flavor) {
		// There is no seeded "Default" here. The lookup returns null for an unset flavor, and the
		// int return then throws NullPointerException.
		return getValueFromHashMap(mCalendar_ListView_Cell_Selection, flavor, "Default");
	}

	public void setCalendarListViewCellHourLabelColor(String flavor, String color) {
		mCalendar_ListView_Cell_Hour_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewCellHourLabelColor(String flavor) {
		// Falls back to 0xFF000000.
		return getValueFromHashMap(mCalendar_ListView_Cell_Hour_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewCellPeriodLabelColor(String flavor, String color) {
		mCalendar_ListView_Cell_Period_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewCellPeriodLabelColor(String flavor) {
		// Falls back to 0xFF999999.
		return getValueFromHashMap(mCalendar_ListView_Cell_Period_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewCellTitleLabelColor(String flavor, String color) {
		mCalendar_ListView_Cell_Title_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewCellTitleLabelColor(String flavor) {
		// Falls back to 0xFF000000.
		return getValueFromHashMap(mCalendar_ListView_Cell_Title_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewCellLocationLabelColor(String flavor, String color) {
		mCalendar_ListView_Cell_Location_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewCellLocationLabelColor(String flavor) {
		// Falls back to 0xFF888888.
		return getValueFromHashMap(mCalendar_ListView_Cell_Location_Label_Color, flavor, "Default");
	}

	public void setCalendarListViewFadingColor(String flavor, String color) {
		mCalendar_ListView_Fading_Color.put(flavor, parseColor(color));
	}

	public int getCalendarListViewFadingColor(String flavor) {
		// Falls back to 0xFF000000.
		return getValueFromHashMap(mCalendar_ListView_Fading_Color, flavor, "Default");
	}

	/* End Calendar ListView Methods */

	/* Calendar Month View Methods */
	public void setCalendarMonthViewNavigationBackground(String flavor, String color) {
		mCalendar_MonthView_Navigation_Background.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewNavigationBackground(String flavor) {
		// Falls back to 0xFFF7F7F7.
		return getValueFromHashMap(mCalendar_MonthView_Navigation_Background, flavor, "Default");
	}

	public void setCalendarMonthViewNavigationMonthLabelColor(String flavor, String color) {
		mCalendar_MonthView_Navigation_Month_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewNavigationMonthLabelColor(String flavor) {
		// Falls back to 0xFF333333.
		return getValueFromHashMap(mCalendar_MonthView_Navigation_Month_Label_Color, flavor, "Default");
	}

	public void setCalendarMonthViewNavigationArrowColor(String flavor, String color) {
		mCalendar_MonthView_Navigation_Arrow_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewNavigationArrowColor(String flavor) {
		// Falls back to 0xFFB8B8B9.
		return getValueFromHashMap(mCalendar_MonthView_Navigation_Arrow_Color, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileBackground(String flavor, String color) {
		mCalendar_MonthView_DayTile_Background.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileBackground(String flavor) {
		// Falls back to 0xFFFFFFFF.
		return getValueFromHashMap(mCalendar_MonthView_DayTile_Background, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileExtraBackground(String flavor, String color) {
		mCalendar_MonthView_DayTileExtra_Background.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileExtraBackground(String flavor) {
		// Falls back to 0xFFF2F2F2.
		return getValueFromHashMap(mCalendar_MonthView_DayTileExtra_Background, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileBackgroundSelected(String flavor, String color) {
		mCalendar_MonthView_DayTile_Background_Selected.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileBackgroundSelected(String flavor) {
		// Falls back to 0xFF0062A9, filled from selected/DayTile_Background.
		return getValueFromHashMap(mCalendar_MonthView_DayTile_Background_Selected, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileWAppLabelColor(String flavor, String color) {
		mCalendar_MonthView_DayTile_DayWApp_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileWAppLabelColor(String flavor) {
		// Falls back to 0xFF000000.
		return getValueFromHashMap(mCalendar_MonthView_DayTile_DayWApp_Label_Color, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileWAppLabelColorSelected(String flavor, String color) {
		mCalendar_MonthView_DayTile_DayWApp_Label_Color_Selected.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileWAppLabelColorSelected(String flavor) {
		// Falls back to 0xFFFFFFFF.
		return getValueFromHashMap(mCalendar_MonthView_DayTile_DayWApp_Label_Color_Selected, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileLabelColorSelected(String flavor, String color) {
		mCalendar_MonthView_DayTile_Day_Label_Color_Selected.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileLabelColorSelected(String flavor) {
		// Falls back to 0xFFFFFFFF.
		return getValueFromHashMap(mCalendar_MonthView_DayTile_Day_Label_Color_Selected, flavor, "Default");
	}

	public void setCalendarMonthViewDayTileLabelColor(String flavor, String color) {
		mCalendar_MonthView_DayTile_Day_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewDayTileLabelColor(String flavor) {
		// Falls back to 0xFF000000.
		return getValueFromHashMap(mCalendar_MonthView_DayTile_Day_Label_Color, flavor, "Default");
	}

	public void setCalendarMonthViewWeekDayHeaderLabelColor(String flavor, String color) {
		mCalendar_MonthView_WeekDayHeader_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewWeekDayHeaderLabelColor(String flavor) {
		// Falls back to 0xFF0084CA.
		return getValueFromHashMap(mCalendar_MonthView_WeekDayHeader_Label_Color, flavor, "Default");
	}

	public void setCalendarMonthViewWeekDayHeaderLabelColorSelected(String flavor, String color) {
		mCalendar_MonthView_WeekDayHeader_Label_Color_Selected.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewWeekDayHeaderLabelColorSelected(String flavor) {
		// Falls back to 0xFFFFFFFF.
		return getValueFromHashMap(mCalendar_MonthView_WeekDayHeader_Label_Color_Selected, flavor, "Default");
	}

	public void setCalendarMonthViewWeekDayHeaderLabelBackground(String flavor, String color) {
		mCalendar_MonthView_WeekDayHeader_Label_Background.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewWeekDayHeaderLabelBackground(String flavor) {
		// Falls back to 0xFFE9F3F8.
		return getValueFromHashMap(mCalendar_MonthView_WeekDayHeader_Label_Background, flavor, "Default");
	}

	public void setCalendarMonthViewWeekDayHeaderLabelBackgroundSelected(String flavor, String color) {
		mCalendar_MonthView_WeekDayHeader_Label_Background_Selected.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewWeekDayHeaderLabelBackgroundSelected(String flavor) {
		// Falls back to 0xFF0062A9.
		return getValueFromHashMap(mCalendar_MonthView_WeekDayHeader_Label_Background_Selected, flavor, "Default");
	}

	public void setCalendarMonthViewWeekNumberLabelColor(String flavor, String color) {
		mCalendar_MonthView_WeekNumber_Label_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewWeekNumberLabelColor(String flavor) {
		// Falls back to 0xFF000000.
		return getValueFromHashMap(mCalendar_MonthView_WeekNumber_Label_Color, flavor, "Default");
	}

	public void setCalendarMonthViewSeparatorColor(String flavor, String color) {
		mCalendar_MonthView_Separator_Color.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewSeparatorColor(String flavor) {
		// Falls back to 0xFFB8B8B9, the same as the navigation arrow.
		return getValueFromHashMap(mCalendar_MonthView_Separator_Color, flavor, "Default");
	}

	public void setCalendarMonthViewBackground(String flavor, String color) {
		mCalendar_MonthView_Background.put(flavor, parseColor(color));
	}

	public int getCalendarMonthViewBackground(String flavor) {
		// Falls back to 0xFFFFFFFF, filled from independent/Background.
		return getValueFromHashMap(mCalendar_MonthView_Background, flavor, "Default");
	}
	/* End Calendar Month View Methods */
}
