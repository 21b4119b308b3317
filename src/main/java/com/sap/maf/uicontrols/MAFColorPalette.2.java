package com.sap.maf.uicontrols;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class MAFColorPalette {

	/* All Spinner key val Prop related Maps under respective heads */
	private Map<String, Integer> mSpinnerTriangleColor_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerFillColor_notfocused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerTextColor_notfocused_enabled = new HashMap<String,Integer>();
	
	
	private Map<String, Integer> mSpinnerColor_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerTriangleColor_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerFillColor_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mSpinnerTextColor_focused_enabled = new HashMap<String,Integer>();
	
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
	private Map<String, Integer> mRadioButton_BaseColor_pressed_checked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_pressed_checked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_pressed_checked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_pressed_checked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_pressed_checked = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_pressed_checked = new HashMap<String,Boolean>();
	//state-pressed-notchecked
	private Map<String, Integer> mRadioButton_BaseColor_pressed_notchecked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_pressed_notchecked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_pressed_notchecked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_pressed_notchecked = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_pressed_notchecked = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_pressed_notchecked = new HashMap<String,Boolean>();
	//state-checked-focused-enabled
	private Map<String, Integer> mRadioButton_BaseColor_checked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_checked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_checked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_checked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_checked_focused_enabled = new HashMap<String,Boolean>();
	//state-checked-focused-notenabled
	private Map<String, Integer> mRadioButton_BaseColor_checked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_checked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_checked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_checked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_checked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_checked_focused_notenabled = new HashMap<String,Boolean>();
	//state-notchecked-focused-notenabled
	private Map<String, Integer> mRadioButton_BaseColor_notchecked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_notchecked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_notchecked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_notchecked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_notchecked_focused_notenabled = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_notchecked_focused_notenabled = new HashMap<String,Boolean>();
	//state-notchecked-focused-enabled
	private Map<String, Integer> mRadioButton_BaseColor_notchecked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_FocusColor_notchecked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterColor_notchecked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterBorderColor_notchecked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Integer> mRadioButton_CenterHighlight_notchecked_focused_enabled = new HashMap<String,Integer>();
	private Map<String, Boolean> mRadioButton_FocusFilled_notchecked_focused_enabled = new HashMap<String,Boolean>();
	//state-notchecked-notfocused-enabled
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
 	
	private Map<String, Integer> mRadioButton_FontColor = new HashMap<String,Integer>();
	private Map<String, Typeface> mRadioButton_FontType = new HashMap<String,Typeface>();
	private Map<String, String> mRadioButton_FontStyle = new HashMap<String,String>();
	private Map<String, Float> mRadioButton_FontSize = new HashMap<String,Float>();
	
	
	/* All Dialog key-val Prop related Maps under respective heads */
	private Map<String, Integer> mDialog_BackgroundColor = new HashMap<String,Integer>();
	private Map<String, Integer> mDialog_TitleTextColor = new HashMap<String,Integer>();
	private Map<String, Typeface> mDialog_TitleTextType = new HashMap<String,Typeface>();
	private Map<String, Float> mDialog_TitleTextSize = new HashMap<String,Float>();
	private Map<String, Integer> mDialog_ContentTextColor = new HashMap<String,Integer>();
	private Map<String, Integer> mDialog_SeparatorLineColor = new HashMap<String,Integer>();
	private Map<String, Integer> mDialog_ButtonSeparatorLineColor = new HashMap<String,Integer>();

	/* All Background key-val Prop related Maps under respective heads */
	private Map<String, Integer> mBackground_Color = new HashMap<String,Integer>();
	
	/* All TextView key-val Prop related Maps under respective heads */
	private Map<String, Integer> mTextView_FontColor = new HashMap<String,Integer>();
	private Map<String, Typeface> mTextView_FontType = new HashMap<String,Typeface>();
	private Map<String, Float> mTextView_FontSize = new HashMap<String,Float>();
	private Map<String, String> mTextView_FontStyle = new HashMap<String,String>();
	private Map<String, Integer> mTextView_BackgroundColor = new HashMap<String,Integer>();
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
	private Map<String, Integer> mTab_TextColor_pressed = new HashMap<String,Integer>();
	private Map<String, Typeface> mTab_FontType = new HashMap<String,Typeface>();
	private Map<String, String> mTab_FontStyle = new HashMap<String,String>();
	private Map<String, Float> mTab_FontSize = new HashMap<String,Float>();
	
	
	/* All ListView key-val Prop related Maps under respective heads */
	private Map<String, Integer> mListView_Color_Pressed = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_Color_Selected  = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_Color_Focused = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_Color_WindowFocused = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_Color_Default  = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_TextColor_Pressed = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_TextColor_Selected = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_TextColor_Focused = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_TextColor_WindowFocused = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_TextColor_Default = new HashMap<String,Integer>();
	
	private Map<String, Integer> mListView_DividerColor = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_DividerHeight  = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_SectionColor = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_SectionTextColor = new HashMap<String,Integer>();
	private Map<String, Float> mListView_SectionTextSize = new HashMap<String,Float>();
	private Map<String, Integer> mListView_SegmentedSectionColor = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_SegmentedSectionTextColor = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_SegmentedSectionLineColor = new HashMap<String,Integer>();
	private Map<String, Integer> mListView_SegmentedSectionLineThickness = new HashMap<String,Integer>();
	
	/* All ActionBar key-val Prop related Maps under respective heads */
	private Map<String, Integer> mActionBar_BackgroundColor = new HashMap<String,Integer>();
	private Map<String, Integer> mActionBar_BackgroundColor_Pressed = new HashMap<String,Integer>();
	private Map<String, Integer> mActionBar_BackgroundShadowColor_Def = new HashMap<String,Integer>();
	private Map<String, Integer> mActionBar_BackgroundShadowColor_Ctx = new HashMap<String,Integer>();
	private Map<String, Integer> mActionBar_SeparatorColor = new HashMap<String,Integer>();
	private Map<String, Integer> mActionBar_TextColor = new HashMap<String,Integer>();
	private Map<String, Float> mActionBar_FontSize = new HashMap<String,Float>();
	private Map<String, Typeface> mActionBar_FontType = new HashMap<String,Typeface>();
	
	// All NumberPicker key-val Prop related Maps under respective heads 
	private Map<String, Integer> mNumberPicker_NotCurrentTextColor = new HashMap<String,Integer>();
	private Map<String, Integer> mNumberPicker_CurrentTextColor = new HashMap<String,Integer>();
	private Map<String, Float> mNumberPicker_FontSize = new HashMap<String,Float>();
	private Map<String, Typeface> mNumberPicker_FontType = new HashMap<String,Typeface>();
	private Map<String, String> mNumberPicker_FontStyle = new HashMap<String,String>();
	
	//Maps for DateTimeField
	private Map<String, Integer> mDateTimeField_Title_FontColor = new HashMap<String,Integer>();
	private Map<String, Float> mDateTimeField_Title_FontSize = new HashMap<String,Float>();
	private Map<String, Typeface> mDateTimeField_Title_FontType = new HashMap<String,Typeface>();
	private Map<String, String> mDateTimeField_Title_FontStyle = new HashMap<String,String>();

	private HashMap<String, HashMap<String, String>> imageList = new HashMap<String, HashMap<String, String>>();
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
	private Map<String, Integer> mCalendar_DayView_Current_Time_Line_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Header_Background = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Header_Day_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Header_Date_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Header_Expander_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_HeaderCurrentDay_Background = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_HeaderCurrentDay_Day_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_HeaderCurrentDay_Date_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_HeaderCurrentDay_Expander_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Background = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Selection = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Hour_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Period_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Title_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Cell_Location_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_ListView_Fading_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_Navigation_Background = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_Navigation_Month_Label_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_Navigation_Arrow_Color = new HashMap<String,Integer>();
	private Map<String, Integer> mCalendar_MonthView_DayTile_Background = new HashMap<String,Integer>();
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
}
