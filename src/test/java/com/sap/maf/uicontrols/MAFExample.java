/*
 * Builds one vertical screen in a Robolectric activity and prints it. The screen holds an action
 * bar with one default action, then a label, a text field, a check box, a radio button, a toggle,
 * a button, a horizontal progress bar and a number picker, and the MAFUIFactory singleton makes
 * all of them except the bar and the picker. After the main looper is idled, the activity is
 * printed along with the picker's value. Then a MAFDialog from the same factory is shown and its
 * own window is printed.
 */
package com.sap.maf.uicontrols;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sap.csi.authenticator.ScreenPrinter;
import com.sap.maf.uicontrols.utils.ResourceIdResolver;
import com.sap.maf.uicontrols.view.MAFActionBar;
import com.sap.maf.uicontrols.view.MAFActionBarItem;
import com.sap.maf.uicontrols.view.MAFDialog;
import com.sap.maf.uicontrols.view.MAFNumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Example: a screen of MAF controls made by MAFUIFactory, under an action bar, and a MAFDialog
 * over it; prints what is on screen.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=com.sap.maf.uicontrols.MAFExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MAFExample {

  public static void main(String[] aArgs) {
    // Hands the class and the name of its test method to ScreenPrinter.run, so the same steps
    // start from the command line as well as under JUnit.
    ScreenPrinter.run(MAFExample.class, "show");
  }

  @Test
  public void show() throws Exception {
    Activity oActivity = Robolectric.buildActivity(Activity.class).setup().visible().get();
    MAFUIFactory oFactory = MAFUIFactory.getInstance();
    LinearLayout oScreen = new LinearLayout(oActivity);
    oScreen.setOrientation(LinearLayout.VERTICAL);

    MAFActionBar oBar = new MAFActionBar(oActivity);
    oScreen.addView(oBar);
    // The action does nothing when tapped; it only gives the bar an item to show.
    oBar.addDefaultAction(new MAFActionBarItem(1, null, "Add") {
      @Override
      public void performAction() {
      }
    });
    // The label's text is set by reading it back as child 1, because the action bar was added
    // first at index 0; adding any view before the label would shift that index.
    oScreen.addView(oFactory.getTextView(oActivity));
    ((TextView) oScreen.getChildAt(1)).setText("Account name");
    EditText oName = oFactory.getEditText(oActivity);
    oName.setText("Mail");
    oScreen.addView(oName);
    CheckBox oCheck = oFactory.getCheckBox(oActivity);
    oCheck.setText("Require app password");
    oScreen.addView(oCheck);
    RadioButton oRadio = oFactory.getRadioButton(oActivity);
    oRadio.setText("Time based");
    oScreen.addView(oRadio);
    ToggleButton oToggle = oFactory.getToggleButton(oActivity);
    oToggle.setChecked(true);
    oScreen.addView(oToggle);
    Button oSave = oFactory.getButton(oActivity, 1);
    oSave.setText("Save");
    oScreen.addView(oSave);
    ProgressBar oProgress = oFactory.getProgressBar(oActivity, android.R.attr.progressBarStyleHorizontal);
    oProgress.setProgress(40);
    oScreen.addView(oProgress);
    // The picker's own strings come from the stand-in of the MAF library's R (stubs/host).
    ResourceIdResolver.setPackageName("com.sap.maf.uicontrols");
    MAFNumberPicker oPicker = new MAFNumberPicker(oActivity);
    // The package name is set only around the picker's construction and is cleared right after, so
    // no later control is built with it.
    ResourceIdResolver.setPackageName(null);
    // Range 1 to 12 with 6 current, so the printed picker value reads 6 unless the picker changes
    // it.
    oPicker.setRange(1, 12);
    oPicker.setCurrent(6);
    oScreen.addView(oPicker);
    oActivity.setContentView(oScreen);
    // Runs the work queued on the main looper, such as layout and posted runnables, so the printed
    // screen reflects the finished state.
    shadowOf(Looper.getMainLooper()).idle();
    ScreenPrinter.print(oActivity);
    System.out.println("number picker value: " + oPicker.getCurrent());

    MAFDialog oDialog = oFactory.getDialog(oActivity);
    oDialog.setTitle("Delete accounts");
    oDialog.setMessage("Delete the selected accounts?");
    oDialog.setNegativeButton("Cancel", null);
    oDialog.setPositiveButton("OK", null);
    oDialog.show();
    System.out.println("== MAFDialog");
    // A dialog has its own window, separate from the activity's content view, so its decor view is
    // printed on its own after the activity.
    ScreenPrinter.print(oDialog.getWindow().getDecorView(), "");
  }
}
