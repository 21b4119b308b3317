/*
 * Drives three MAF views in a Robolectric activity that is built for each test instance. A
 * progress dialog must show its message. A number picker must step through its range and report
 * each change to its listener. An action bar must run a tapped default action and switch to its
 * context actions when a registered view takes focus.
 */
package com.sap.maf.uicontrols.view;

import static com.sap.csi.authenticator.AppTestCase.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sap.maf.uicontrols.utils.ResourceIdResolver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MAFControlsTest {

  private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().visible().get();

  @Test
  public void progressDialogShowsItsMessage() {
    MAFProgressDialog oProgress = new MAFProgressDialog(mActivity);
    oProgress.setMessage("Saving");
    oProgress.show();
    assertTrue(find(oProgress.getWindow().getDecorView(), "Saving").isShown());
  }

  @Test
  public void numberPickerStepsItsValue() {
    // The package name is cleared in finally, so even a throwing constructor can't leave it set
    // for later code.
    ResourceIdResolver.setPackageName("com.sap.maf.uicontrols");
    MAFNumberPicker oPicker;
    try {
      oPicker = new MAFNumberPicker(mActivity);
    } finally {
      ResourceIdResolver.setPackageName(null);
    }
    oPicker.setRange(1, 3);
    oPicker.setCurrent(3);
    // An array holds the reported old and new values because the anonymous listener can only
    // capture effectively final locals.
    final int[] oChange = new int[2];
    oPicker.setOnChangeListener(new MAFNumberPicker.OnChangedListener() {
      @Override
      public void onChanged(MAFNumberPicker aPicker, int aOld, int aNew) {
        oChange[0] = aOld;
        oChange[1] = aNew;
      }
    });
    // Child 1 of the picker is taken as the group of step handles; its first child steps up and
    // its last child steps down.
    ViewGroup oHandles = (ViewGroup) oPicker.getChildAt(1);
    View oUp = oHandles.getChildAt(0);
    View oDown = oHandles.getChildAt(oHandles.getChildCount() - 1);
    // Trace on range 1 to 3 starting at 3: down gives 2 and reports (3, 2); one up gives 3 and the
    // second up keeps 3, so the value stops at the top instead of wrapping to 1.
    oDown.performClick();
    assertEquals(2, oPicker.getCurrent());
    assertEquals(3, oChange[0]);
    assertEquals(2, oChange[1]);
    oUp.performClick();
    oUp.performClick();
    assertEquals(3, oPicker.getCurrent());
  }

  @Test
  public void actionBarShowsItsItemsAndRunsTheTappedOne() {
    final List<String> oDone = new ArrayList<String>();
    MAFActionBar oBar = new MAFActionBar(mActivity);
    LinearLayout oRoot = new LinearLayout(mActivity);
    oRoot.setOrientation(LinearLayout.VERTICAL);
    TextView oField = new TextView(mActivity);
    // Being focusable in touch mode lets the later requestFocus succeed even while the window is
    // in touch mode.
    oField.setFocusable(true);
    oField.setFocusableInTouchMode(true);
    oRoot.addView(oBar);
    oRoot.addView(oField);
    mActivity.setContentView(oRoot);
    oBar.addDefaultAction(new MAFActionBarItem(11, null, "Add") {
      @Override
      public void performAction() {
        oDone.add("add");
      }
    });
    oBar.registerForCAB(oField);
    oBar.addContextAction(oField, new MAFActionBarItem(12, null, "Copy") {
      @Override
      public void performAction() {
        oDone.add("copy");
      }
    });

    ((View) find(oBar, "Add").getParent()).performClick();
    // Only the default action has run; the click went to the parent of the "Add" label, not to the
    // label itself.
    assertEquals("[add]", oDone.toString());
    // Focusing the field registered for context actions is what switches the bar: Copy becomes
    // shown and Add is hidden.
    oField.requestFocus();
    assertTrue(find(oBar, "Copy").isShown());
    assertFalse(find(oBar, "Add").isShown());
  }
}
