package com.sap.maf.uicontrols.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.uicontrols.utils.ResourceIdResolver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MAFControlsTest {

  private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().visible().get();

  @Test
  public void dialogsShowTheirMessageAndTheirButtonsCloseThem() {
    final List<String> oClicks = new ArrayList<String>();
    MAFDialog oDialog = new MAFDialog(mActivity);
    oDialog.setTitle("Delete");
    oDialog.setMessage("Delete the accounts?");
    oDialog.setNegativeButton("Cancel", null);
    oDialog.setPositiveButton("OK", new View.OnClickListener() {
      @Override
      public void onClick(View aView) {
        oClicks.add("ok");
      }
    });
    List<String> oTexts = texts(oDialog.getWindow().getDecorView());
    assertTrue(oTexts.contains("Delete the accounts?") && oTexts.contains("OK") && oTexts.contains("Cancel"));
    oDialog.show();
    find(oDialog.getWindow().getDecorView(), "OK").performClick();
    assertEquals(1, oClicks.size());
    assertFalse(oDialog.isShowing());
    oDialog.show();
    find(oDialog.getWindow().getDecorView(), "Cancel").performClick();
    assertFalse(oDialog.isShowing());

    MAFProgressDialog oProgress = new MAFProgressDialog(mActivity);
    oProgress.setMessage("Saving");
    oProgress.setButton(DialogInterface.BUTTON_NEGATIVE, "Stop", (DialogInterface.OnClickListener) null);
    oProgress.show();
    assertTrue(texts(oProgress.getWindow().getDecorView()).contains("Saving"));
    oProgress.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(oProgress.isShowing());
  }

  @Test
  public void toastShowsItsText() {
    MAFToast.makeText(mActivity, "Account saved", Toast.LENGTH_LONG).show();
    TextView oView = (TextView) ShadowToast.getLatestToast().getView();
    assertEquals("Account saved", oView.getText().toString());
    assertEquals(MAFColorPalette.getInstance().getToast_TextColor("Default"), oView.getCurrentTextColor());
  }

  @Test
  public void numberPickerStepsItsValue() {
    ResourceIdResolver.setPackageName("com.sap.maf.uicontrols");
    MAFNumberPicker oPicker;
    try {
      oPicker = new MAFNumberPicker(mActivity);
    } finally {
      ResourceIdResolver.setPackageName(null);
    }
    oPicker.setRange(1, 3);
    oPicker.setCurrent(3);
    final int[] oChange = new int[2];
    oPicker.setOnChangeListener(new MAFNumberPicker.OnChangedListener() {
      @Override
      public void onChanged(MAFNumberPicker aPicker, int aOld, int aNew) {
        oChange[0] = aOld;
        oChange[1] = aNew;
      }
    });
    ViewGroup oHandles = (ViewGroup) oPicker.getChildAt(1);
    View oUp = oHandles.getChildAt(0);
    View oDown = oHandles.getChildAt(oHandles.getChildCount() - 1);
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
    assertEquals("[add]", oDone.toString());
    oField.requestFocus();
    assertTrue(find(oBar, "Copy").isShown());
    assertFalse(find(oBar, "Add").isShown());
  }

  private static List<String> texts(View aView) {
    List<String> oTexts = new ArrayList<String>();
    if (aView instanceof TextView && aView.getVisibility() == View.VISIBLE) {
      oTexts.add(((TextView) aView).getText().toString());
    }
    if (aView instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) aView).getChildCount(); i++) {
        oTexts.addAll(texts(((ViewGroup) aView).getChildAt(i)));
      }
    }
    return oTexts;
  }

  private static TextView find(View aView, String aText) {
    if (aView instanceof TextView && aText.equals(((TextView) aView).getText().toString())) {
      return (TextView) aView;
    }
    if (aView instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) aView).getChildCount(); i++) {
        TextView oFound = find(((ViewGroup) aView).getChildAt(i), aText);
        if (oFound != null) {
          return oFound;
        }
      }
    }
    return null;
  }
}
