package com.sap.maf.uicontrols;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds per-flavor styling values, one map per property, each keyed by a flavor name. Every
 * flavored getter first looks up the flavor it is given and then falls back to the entry stored
 * under "Default". A flavor set on one property has no effect on any other property.
 */
public class MAFColorPalette {

    /**
     * Keys are flavor names, and "Default" is the fallback for every map. Putting an existing key
     * again replaces its earlier value, and writing "Default" through a flavored setter changes
     * the fallback for every flavor that has no entry of its own.
     */
    private Map<String, String> mButton_FontStyle = new HashMap<>();

    /**
     * The four button maps split one property by checked and enabled state. Each combination must
     * be set for "Default" on its own, because no map falls back to another.
     */
    private Map<String, Integer> mButton_Light_notchecked_enabled = new HashMap<>();
    private Map<String, Integer> mButton_Light_checked_enabled = new HashMap<>();
    private Map<String, Integer> mButton_Light_notchecked_notenabled = new HashMap<>();
    private Map<String, Integer> mButton_Light_checked_notenabled = new HashMap<>();

    private Map<String, Integer> mCheckBox_CheckMarkShadowColor_enabled = new HashMap<>();
    private Map<String, Integer> mCheckBox_CheckMarkShadowColor_notenabled = new HashMap<>();
    private Map<String, Integer> mCheckBox_CheckMarkShadowColor_pressed = new HashMap<>();

    private Map<String, Typeface> mCheckBox_FontType = new HashMap<>();
    private Map<String, Float> mCheckBox_FontSize = new HashMap<>();
    private Map<String, Integer> mCheckBox_FontColor = new HashMap<>();
    private Map<String, String> mCheckBox_FontStyle = new HashMap<>();
    private Map<String, Integer> mCheckBox_FontColor_notenabled = new HashMap<>();

    private Map<String, String> mEditText_FontStyle = new HashMap<>();

    private Map<String, Integer> mSpinnerTextColor_notfocused_enabled = new HashMap<>();
    private Map<String, Integer> mSpinnerTextColor_focused_enabled = new HashMap<>();
    private Map<String, Integer> mSpinnerTextColor_pressed = new HashMap<>();
    private Map<String, Integer> mSpinnerTextColor_notfocused_notenabled = new HashMap<>();
    private Map<String, Integer> mSpinnerTextColor_focused_notenabled = new HashMap<>();

    private Map<String, String> mRadioButton_FontStyle = new HashMap<>();

    private Map<String, Integer> mDialog_BackgroundColor = new HashMap<>();
    private Map<String, Integer> mDialog_TitleTextColor = new HashMap<>();
    private Map<String, Typeface> mDialog_TitleTextType = new HashMap<>();
    private Map<String, Float> mDialog_TitleTextSize = new HashMap<>();
    private Map<String, Integer> mDialog_ContentTextColor = new HashMap<>();
    private Map<String, Integer> mDialog_SeparatorLineColor = new HashMap<>();
    private Map<String, Integer> mDialog_ButtonSeparatorLineColor = new HashMap<>();

    private Map<String, Integer> mBackground_Color = new HashMap<>();

    private Map<String, Integer> mTextView_FontColor = new HashMap<>();
    private Map<String, Typeface> mTextView_FontType = new HashMap<>();
    private Map<String, Float> mTextView_FontSize = new HashMap<>();
    private Map<String, String> mTextView_FontStyle = new HashMap<>();
    private Map<String, Integer> mTextView_BackgroundColor = new HashMap<>();
    private Map<String, Integer> mTextView_TextHorizontalAlignment = new HashMap<>();
    private Map<String, Integer> mTextView_TextVerticalAlignment = new HashMap<>();

    private Map<String, Integer> mToast_BackgroundColor = new HashMap<>();
    private Map<String, Integer> mToast_TextColor = new HashMap<>();
    private Map<String, Integer> mToast_BorderColor = new HashMap<>();
    private Map<String, Typeface> mToast_FontType = new HashMap<>();
    private Map<String, String> mToast_FontStyle = new HashMap<>();
    private Map<String, Float> mToast_FontSize = new HashMap<>();

    private Map<String, Integer> mProgressBar_BackgroundColor = new HashMap<>();
    private Map<String, String> mTab_FontStyle = new HashMap<>();

    /**
     * Falls back to "Default" when the flavor has no entry. If neither key is present, unboxing
     * the null Integer into the int return throws a NullPointerException, and every int and float
     * getter below behaves the same way.
     */
    public int getCheckBox_CheckMarkShadowColor_enabled(String flavor) {
        Integer color = mCheckBox_CheckMarkShadowColor_enabled.get(flavor);

        if (color == null) color = mCheckBox_CheckMarkShadowColor_enabled.get("Default");

        return color;
    }

    /**
     * Writes into the check-mark shadow map, which getCheckBox_CheckMarkShadowColor_notenabled
     * reads, even though the method name says CenterShadowColor.
     */
    public void setCheckBox_CenterShadowColor_notenabled(String flavor, String color) {
        mCheckBox_CheckMarkShadowColor_notenabled.put(flavor, parseColor(color));
    }

    public int getCheckBox_CheckMarkShadowColor_notenabled(String flavor) {
        Integer color = mCheckBox_CheckMarkShadowColor_notenabled.get(flavor);

        if (color == null) color = mCheckBox_CheckMarkShadowColor_notenabled.get("Default");

        return color;
    }

    /**
     * Writes into the check-mark shadow map for the pressed state, the one
     * getCheckBox_CheckMarkShadowColor_pressed reads.
     */
    public void setCheckBox_CenterShadowColor_pressed(String flavor, String color) {
        mCheckBox_CheckMarkShadowColor_pressed.put(flavor, parseColor(color));
    }

    public int getCheckBox_CheckMarkShadowColor_pressed(String flavor) {
        Integer color = mCheckBox_CheckMarkShadowColor_pressed.get(flavor);

        if (color == null) color = mCheckBox_CheckMarkShadowColor_pressed.get("Default");

        return color;
    }

    /**
     * Writes into the check-mark shadow map for the enabled state, the one
     * getCheckBox_CheckMarkShadowColor_enabled reads.
     */
    public void setCheckBox_CenterShadowColor_enabled(String flavor, String color) {
        mCheckBox_CheckMarkShadowColor_enabled.put(flavor, parseColor(color));
    }

    public int getCheckBox_FontColor(String flavor) {
        Integer color = mCheckBox_FontColor.get(flavor);

        if (color == null) color = mCheckBox_FontColor.get("Default");

        return color;
    }

    public void setCheckBox_FontColor(String flavor, String color) {
        mCheckBox_FontColor.put(flavor, parseColor(color));
    }

    public int getCheckBox_FontColor_notenabled(String flavor) {
        Integer color = mCheckBox_FontColor_notenabled.get(flavor);

        if (color == null) color = mCheckBox_FontColor_notenabled.get("Default");

        return color;
    }

    public void setCheckBox_FontColor_notenabled(String flavor, String color) {
        mCheckBox_FontColor_notenabled.put(flavor, parseColor(color));
    }

    /**
     * Returns a Typeface reference, so a value missing under both the flavor and "Default" comes
     * back as null instead of throwing.
     */
    public Typeface getCheckBox_FontType(String flavor) {
        Typeface type = mCheckBox_FontType.get(flavor);

        if (type == null) type = mCheckBox_FontType.get("Default");

        return type;
    }

    /**
     * Storing a null typeface for a flavor does not override the default. The getter treats a null
     * from the map as absent and falls back to "Default".
     */
    public void setCheckBox_FontType(String flavor, Typeface typeface) {
        mCheckBox_FontType.put(flavor, typeface);
    }

    public float getCheckBox_FontSize(String flavor) {
        Float size = mCheckBox_FontSize.get(flavor);

        if (size == null) size = mCheckBox_FontSize.get("Default");

        return size;
    }

    /**
     * The primitive size is boxed on put, so it can never be null here. An entry stored this way
     * always takes precedence over "Default".
     */
    public void setCheckBox_FontSize(String flavor, float size) {
        mCheckBox_FontSize.put(flavor, size);
    }

    /**
     * This overload without a flavor reads only the "Default" entry. It shares its map with the
     * flavored overload, so both see the same values.
     */
    @Deprecated
    public int getDialog_BackgroundColor() {
        return getValueOrDefault(mDialog_BackgroundColor, "Default");
    }

    public int getDialog_BackgroundColor(String flavor) {
        return getValueOrDefault(mDialog_BackgroundColor, flavor);
    }

    /**
     * Equivalent to the flavored setter called with "Default". It replaces the fallback used by
     * every flavor that has no entry of its own.
     */
    @Deprecated
    public void setDialog_BackgroundColor(String dialogBackgroundColor) {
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
        return getValueOrDefault(mDialog_ButtonSeparatorLineColor, "Default");
    }

    public int getDialog_ButtonSeparatorLineColor(String flavor) {
        return getValueOrDefault(mDialog_ButtonSeparatorLineColor, flavor);
    }

    @Deprecated
    public void setDialog_ButtonSeparatorLineColor(String dialogButtonSeparatorColor) {
        mDialog_ButtonSeparatorLineColor.put("Default", parseColor(dialogButtonSeparatorColor));
    }

    /**
     * Reads "Default" directly with no further fallback, and returns null when "Default" has not
     * been set.
     */
    @Deprecated
    public Typeface getDialog_TitleTextType() {
        return mDialog_TitleTextType.get("Default");
    }

    public Typeface getDialog_TitleTextType(String flavor) {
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

    /**
     * Returns the boxed Float without unboxing, so a missing "Default" yields null rather than an
     * exception. Callers that unbox the result must handle that case.
     */
    @Deprecated
    public Float getDialog_TitleTextSize() {
        return mDialog_TitleTextSize.get("Default");
    }

    /**
     * The result may be null when neither the flavor nor "Default" has a size. Unlike
     * getCheckBox_FontSize, this method does not unbox.
     */
    public Float getDialog_TitleTextSize(String flavor) {
        Float value = mDialog_TitleTextSize.get(flavor);

        if (value == null) value = mDialog_TitleTextSize.get("Default");

        return value;
    }

    @Deprecated
    public void setDialog_TitleTextSize(Float size) {
        mDialog_TitleTextSize.put("Default", size);
    }

    /**
     * A null size stored for a flavor is treated as absent by the getter, which then returns the
     * "Default" size instead.
     */
    public void setDialog_TitleTextSize(String flavor, Float size) {
        mDialog_TitleTextSize.put(flavor, size);
    }

    public int getButton_Light_notchecked_enabled(String flavor) {
        Integer color = mButton_Light_notchecked_enabled.get(flavor);

        if (color == null) color = mButton_Light_notchecked_enabled.get("Default");

        return color;
    }

    public void setButton_Light_notchecked_enabled(String flavor, String color) {
        mButton_Light_notchecked_enabled.put(flavor, parseColor(color));
    }

    public int getButton_Light_checked_enabled(String flavor) {
        Integer color = mButton_Light_checked_enabled.get(flavor);

        if (color == null) color = mButton_Light_checked_enabled.get("Default");

        return color;
    }

    public void setButton_Light_checked_enabled(String flavor, String color) {
        mButton_Light_checked_enabled.put(flavor, parseColor(color));
    }

    public int getButton_Light_notchecked_notenabled(String flavor) {
        Integer color = mButton_Light_notchecked_notenabled.get(flavor);

        if (color == null) color = mButton_Light_notchecked_notenabled.get("Default");

        return color;
    }

    public void setButton_Light_notchecked_notenabled(String flavor, String color) {
        mButton_Light_notchecked_notenabled.put(flavor, parseColor(color));
    }

    public int getButton_Light_checked_notenabled(String flavor) {
        Integer color = mButton_Light_checked_notenabled.get(flavor);

        if (color == null) color = mButton_Light_checked_notenabled.get("Default");

        return color;
    }

    public void setButton_Light_checked_notenabled(String flavor, String color) {
        mButton_Light_checked_notenabled.put(flavor, parseColor(color));
    }

    /**
     * Unboxes the "Default" entry directly, so this throws a NullPointerException when no default
     * background color has been set.
     */
    @Deprecated
    public int getBackground_Color() {
        return mBackground_Color.get("Default");
    }

    public int getBackground_Color(String flavor) {
        return getValueOrDefault(mBackground_Color, flavor);
    }

    /**
     * Goes through parseColor like the flavored setter, so both overloads store the same kind of
     * value for the same input string.
     */
    @Deprecated
    public void setBackground_Color(String bgColor) {
        mBackground_Color.put("Default", parseColor(bgColor));
    }

    public void setBackground_Color(String flavor, String bgColor) {
        mBackground_Color.put(flavor, parseColor(bgColor));
    }

    public int getTextView_FontColor(String flavor) {
        Integer color = mTextView_FontColor.get(flavor);

        if (color == null) color = mTextView_FontColor.get("Default");

        return color;
    }

    public void setTextView_FontColor(String flavor, String color) {
        mTextView_FontColor.put(flavor, parseColor(color));
    }

    public Typeface getTextView_FontType(String flavor) {
        Typeface type = mTextView_FontType.get(flavor);

        if (type == null) type = mTextView_FontType.get("Default");

        return type;
    }

    /**
     * The name parameter is the flavor key used by getTextView_FontStyle. The style string is
     * stored exactly as given.
     */
    public void setTextView_FontStyle(String name, String value) {
        mTextView_FontStyle.put(name, value);
    }

    /**
     * Returns null when neither the flavor nor "Default" has a style, because no unboxing takes
     * place.
     */
    public String getTextView_FontStyle(String flavor) {
        String fontStyle = mTextView_FontStyle.get(flavor);

        if (fontStyle == null) fontStyle = mTextView_FontStyle.get("Default");

        return fontStyle;
    }

    public void setButton_FontStyle(String name, String value) {
        mButton_FontStyle.put(name, value);
    }

    public String getButton_FontStyle(String flavor) {
        String fontStyle = mButton_FontStyle.get(flavor);

        if (fontStyle == null) fontStyle = mButton_FontStyle.get("Default");

        return fontStyle;
    }

    public void setEditText_FontStyle(String name, String value) {
        mEditText_FontStyle.put(name, value);
    }

    public String getEditText_FontStyle(String flavor) {
        String fontStyle = mEditText_FontStyle.get(flavor);

        if (fontStyle == null) fontStyle = mEditText_FontStyle.get("Default");

        return fontStyle;
    }

    public void setCheckBox_FontStyle(String name, String value) {
        mCheckBox_FontStyle.put(name, value);
    }

    public String getCheckBox_FontStyle(String flavor) {
        String fontStyle = mCheckBox_FontStyle.get(flavor);

        if (fontStyle == null) fontStyle = mCheckBox_FontStyle.get("Default");

        return fontStyle;
    }

    public void setRadioButton_FontStyle(String name, String value) {
        mRadioButton_FontStyle.put(name, value);
    }

    public String getRadioButton_FontStyle(String flavor) {
        String fontStyle = mRadioButton_FontStyle.get(flavor);

        if (fontStyle == null) fontStyle = mRadioButton_FontStyle.get("Default");

        return fontStyle;
    }

    /**
     * Stores the style under "Default", the same entry the flavored setter writes when it is given
     * "Default".
     */
    @Deprecated
    public void setTab_FontStyle(String tabFontStyle) {
        mTab_FontStyle.put("Default", tabFontStyle);
    }

    /**
     * The name parameter is the flavor key read by getTab_FontStyle(String).
     */
    public void setTab_FontStyle(String name, String value) {
        mTab_FontStyle.put(name, value);
    }

    @Deprecated
    public String getTab_FontStyle() {
        return mTab_FontStyle.get("Default");
    }

    /**
     * Falls back to "Default" and returns null when that entry is absent as well.
     */
    public String getTab_FontStyle(String flavor) {
        String value = mTab_FontStyle.get(flavor);

        if (value == null) value = mTab_FontStyle.get("Default");

        return value;
    }

    public void setTextView_FontType(String flavor, Typeface typeface) {
        mTextView_FontType.put(flavor, typeface);
    }

    public float getTextView_FontSize(String flavor) {
        Float size = mTextView_FontSize.get(flavor);

        if (size == null) size = mTextView_FontSize.get("Default");

        return size;
    }

    public void setTextView_FontSize(String flavor, float size) {
        mTextView_FontSize.put(flavor, size);
    }

    public int getTextView_BackgroundColor(String flavor) {
        Integer bgcolor = mTextView_BackgroundColor.get(flavor);

        if (bgcolor == null) bgcolor = mTextView_BackgroundColor.get("Default");

        return bgcolor;
    }

    /**
     * Takes an int that is stored as is, unlike the String color setters that go through
     * parseColor. The caller must pass an already resolved color value.
     */
    public void setTextView_BackgroundColor(String flavor, int color) {
        mTextView_BackgroundColor.put(flavor, color);
    }

    /**
     * Returns whatever int was stored, with no validation of the alignment value. It throws a
     * NullPointerException on unboxing when neither the flavor nor "Default" has an entry.
     */
    public int getTextView_HorizontalAlignment(String flavor) {
        Integer horizontalAlignment = mTextView_TextHorizontalAlignment.get(flavor);

        if (horizontalAlignment == null) horizontalAlignment = mTextView_TextHorizontalAlignment.get("Default");

        return horizontalAlignment;
    }

    /**
     * The alignment int is boxed and stored without any check, so any value is accepted.
     */
    public void setTextView_HorizontalAlignment(String flavor, int alignment) {
        mTextView_TextHorizontalAlignment.put(flavor, alignment);
    }

    public int getTextView_VerticalAlignment(String flavor) {
        Integer verticalAlignment = mTextView_TextVerticalAlignment.get(flavor);

        if (verticalAlignment == null) verticalAlignment = mTextView_TextVerticalAlignment.get("Default");

        return verticalAlignment;
    }

    public void setTextView_VerticalAlignment(String flavor, int alignment) {
        mTextView_TextVerticalAlignment.put(flavor, alignment);
    }

    /**
     * Unboxes the "Default" entry directly, so this throws when no default toast background color
     * has been set.
     */
    @Deprecated
    public int getToast_BackgroundColor() {
        return mToast_BackgroundColor.get("Default");
    }

    public int getToast_BackgroundColor(String flavor) {
        return getValueOrDefault(mToast_BackgroundColor, flavor);
    }

    @Deprecated
    public void setToast_BackgroundColor(String toast_BackgroundColor) {
        mToast_BackgroundColor.put("Default", parseColor(toast_BackgroundColor));
    }

    public void setToast_BackgroundColor(String flavor, String toast_BackgroundColor) {
        mToast_BackgroundColor.put(flavor, parseColor(toast_BackgroundColor));
    }

    /**
     * Unboxes "Default" directly and throws a NullPointerException when it is absent.
     */
    @Deprecated
    public int getToast_TextColor() {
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

    /**
     * Unboxes "Default" directly and throws a NullPointerException when it is absent.
     */
    @Deprecated
    public int getToast_BorderColor() {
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

    /**
     * Returns null when no default toast typeface has been set.
     */
    @Deprecated
    public Typeface getToast_FontType() {
        return mToast_FontType.get("Default");
    }

    public Typeface getToast_FontType(String flavor) {
        Typeface value = mToast_FontType.get(flavor);

        if (value == null) value = mToast_FontType.get("Default");

        return value;
    }

    @Deprecated
    public void setToast_FontType(Typeface typeface) {
        mToast_FontType.put("Default", typeface);
    }

    /**
     * A null typeface stored for a flavor makes the flavored getter fall back to "Default".
     */
    public void setToast_FontType(String flavor, Typeface typeface) {
        mToast_FontType.put(flavor, typeface);
    }

    /**
     * Writes the same "Default" entry that the flavored setter writes when it is given "Default".
     */
    @Deprecated
    public void setToast_FontStyle(String toast_FontStyle) {
        mToast_FontStyle.put("Default", toast_FontStyle);
    }

    public void setToast_FontStyle(String name, String toastFontStyle)  {
        mToast_FontStyle.put(name, toastFontStyle);
    }

    @Deprecated
    public String getToast_FontStyle() {
        return mToast_FontStyle.get("Default");
    }

    public String getToast_FontStyle(String flavor) {
        String value = mToast_FontStyle.get(flavor);
        if (value == null) value = mToast_FontStyle.get("Default");

        return value;
    }

    /**
     * The return type is a primitive float, so a missing "Default" size throws a
     * NullPointerException on unboxing.
     */
    @Deprecated
    public float getToast_FontSize() {
        return mToast_FontSize.get("Default");
    }

    /**
     * Falls back to "Default", then unboxes, which throws a NullPointerException when neither key
     * holds a size.
     */
    public float getToast_FontSize(String flavor) {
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

    /**
     * The five spinner text color maps are independent. A flavor missing from one state map falls
     * back to that same map's "Default", never to another state's entry.
     */
    public int getSpinnerTextColor_notfocused_enabled(String flavor) {
        Integer color = mSpinnerTextColor_notfocused_enabled.get(flavor);

        if (color == null) color = mSpinnerTextColor_notfocused_enabled.get("Default");

        return color;
    }

    public void setSpinnerTextColor_notfocused_enabled(String flavor, String color) {
        mSpinnerTextColor_notfocused_enabled.put(flavor, parseColor(color));
    }

    public int getSpinnerTextColor_focused_enabled(String flavor) {
        Integer color = mSpinnerTextColor_focused_enabled.get(flavor);

        if (color == null) color = mSpinnerTextColor_focused_enabled.get("Default");

        return color;
    }

    public void setSpinnerTextColor_focused_enabled(String flavor, String color) {
        mSpinnerTextColor_focused_enabled.put(flavor, parseColor(color));
    }

    public int getSpinnerTextColor_pressed(String flavor) {
        Integer color = mSpinnerTextColor_pressed.get(flavor);

        if (color == null) color = mSpinnerTextColor_pressed.get("Default");

        return color;
    }

    public void setSpinnerTextColor_pressed(String flavor, String color) {
        mSpinnerTextColor_pressed.put(flavor, parseColor(color));
    }

    public int getSpinnerTextColor_notfocused_notenabled(String flavor) {
        Integer color = mSpinnerTextColor_notfocused_notenabled.get(flavor);

        if (color == null) color = mSpinnerTextColor_notfocused_notenabled.get("Default");

        return color;
    }

    public void setSpinnerTextColor_notfocused_notenabled(String flavor, String color) {
        mSpinnerTextColor_notfocused_notenabled.put(flavor, parseColor(color));
    }

    public int getSpinnerTextColor_focused_notenabled(String flavor) {
        Integer color = mSpinnerTextColor_focused_notenabled.get(flavor);

        if (color == null) color = mSpinnerTextColor_focused_notenabled.get("Default");

        return color;
    }

    public void setSpinnerTextColor_focused_notenabled(String flavor, String color) {
        mSpinnerTextColor_focused_notenabled.put(flavor, parseColor(color));
    }

    /**
     * Falls back to "Default" and throws a NullPointerException on unboxing when neither key is
     * present in the map.
     */
    public int getProgressBar_BackgroundColor(String flavor) {
        Integer color = mProgressBar_BackgroundColor.get(flavor);

        if (color == null) color = mProgressBar_BackgroundColor.get("Default");

        return color;
    }

}
