/*
 * Checks that controls made by MAFUIFactory take their colors and drawables from MAFColorPalette.
 * The first test uses the palette's "Default" values; the second loads custom properties into the
 * palette first. Custom properties are nested maps: control key, optionally with a style suffix,
 * to state, to property, to color string, and the state helper builds one such branch. Both
 * classes are reached through getInstance, so reset() runs after every test and the next test
 * starts from that reset state.
 */
package com.sap.maf.uicontrols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import com.sap.maf.uicontrols.view.MAFActionBar;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MAFUIFactoryTest {

  private final Context mContext = RuntimeEnvironment.getApplication();
  private final MAFUIFactory mFactory = MAFUIFactory.getInstance();

  @After
  public void resetPalette() {
    MAFUIFactory.reset();
  }

  @Test
  public void makesEachControlStyledByThePaletteDefaults() {
    MAFColorPalette oPalette = MAFColorPalette.getInstance();
    assertEquals(oPalette.getButton_TextColor_notfocused_enabled("Default"),
        mFactory.getButton(mContext, 1).getCurrentTextColor());
    assertEquals(oPalette.getButton_TextColor_notfocused_enabled("Default"),
        mFactory.getToggleButton(mContext).getCurrentTextColor());
    assertEquals(oPalette.getEditText_TextColor_notfocused_enabled("Default"),
        mFactory.getEditText(mContext).getCurrentTextColor());
    assertEquals(oPalette.getEditText_TextColor_notfocused_enabled("Default"),
        mFactory.getPasswordEditText(mContext, true, true).getCurrentTextColor());
    assertEquals(oPalette.getEditText_TextColor_notfocused_enabled("Default"),
        mFactory.getSearchBox(mContext).getCurrentTextColor());
    assertEquals(oPalette.getCheckBox_FontColor("Default"), mFactory.getCheckBox(mContext).getCurrentTextColor());
    assertEquals(oPalette.getRadioButton_FontColor("Default"), mFactory.getRadioButton(mContext).getCurrentTextColor());
    assertEquals(oPalette.getTextView_FontColor("Default"), mFactory.getTextView(mContext).getCurrentTextColor());
    // For the spinner and the progress bar only the drawable class is checked (a state list and a
    // layer list), not any color.
    assertTrue(mFactory.getSpinner(mContext).getBackground() instanceof StateListDrawable);
    assertTrue(mFactory.getProgressBar(mContext, android.R.attr.progressBarStyleHorizontal)
        .getProgressDrawable() instanceof LayerDrawable);
  }

  @Test
  public void customPropertiesReachTheControlsAndMapsTheyName() {
    HashMap<String, HashMap<String, HashMap<String, String>>> oProps =
        new HashMap<String, HashMap<String, HashMap<String, String>>>();
    oProps.put("button.Blue", state("notfocused_enabled", "foreground", "#FF0000FF"));
    oProps.put("edittext", state("pressed", "background", "#FF00FF00"));
    oProps.put("actionbar.Blue", state("independent", "background", "#FF0000AA"));
    oProps.put("calendarlistview", state("independent", "HeaderCurrentDay_Day_Label_Color", "#FF112233"));
    MAFColorPalette oPalette = MAFColorPalette.getInstance();
    oPalette.setCustomProperties(oProps);

    // "button.Blue" parses "#FF0000FF" to 0xFF0000FF, and only the button made with style "Blue"
    // shows it; the next assertion shows the unstyled button keeps the default.
    assertEquals(0xFF0000FF, mFactory.getButton(mContext, 1, "Blue").getCurrentTextColor());
    assertEquals(oPalette.getButton_TextColor_notfocused_enabled("Default"),
        mFactory.getButton(mContext, 1).getCurrentTextColor());
    MAFActionBar oBar = new MAFActionBar(mContext, "Blue", null, "Accounts", null);
    // The action bar built with style "Blue" must carry the "actionbar.Blue" background as a
    // ColorDrawable on its first child.
    assertEquals(0xFF0000AA, ((ColorDrawable) oBar.getChildAt(0).getBackground()).getColor());
    // An entry without a style suffix such as "edittext" is read back through style "Default",
    // while the pressed border width, never set, reads 0.
    assertEquals(0xFF00FF00, oPalette.getEditTextColor_pressed("Default"));
    assertEquals(0, oPalette.getEditTextBorderWidth_pressed("Default"));
    // Only the named calendar key changes: the current-day header label takes 0xFF112233, while
    // the plain day header label keeps 0xFF0083CA.
    assertEquals(0xFF112233, oPalette.getCalendarListViewHeaderCurrentDayLabelColor("Default"));
    assertEquals(0xFF0083CA, oPalette.getCalendarListViewHeaderDayLabelColor("Default"));
  }

  /**
   * Builds one state holding one property; for example, state("pressed", "background",
   * "#FF00FF00") gives {pressed={background=#FF00FF00}}.
   */
  private static HashMap<String, HashMap<String, String>> state(String aState, String aKey, String aValue) {
    HashMap<String, String> oValues = new HashMap<String, String>();
    oValues.put(aKey, aValue);
    HashMap<String, HashMap<String, String>> oStates = new HashMap<String, HashMap<String, String>>();
    oStates.put(aState, oValues);
    return oStates;
  }
}
