/*
 * Robolectric tests of the SapUex widgets and the single-expandable list. Each test builds its
 * widget on a shown activity, drives it by clicks as a user would, and checks texts, drawable
 * resource IDs and the state the widget reached. TwoFacets is the smallest faceted activity the
 * tab test needs, and the list test reuses the example's accountsList.
 */
package com.sap.android.uithemes;

import static com.sap.csi.authenticator.AppTestCase.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sap.csi.authenticator.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiThemesTest {

  /** A faceted screen of two tabs, each showing its tag. */
  public static class TwoFacets extends SapUexFacetedActivity {
    /**
     * The titles become the tabs in this order, so position 1 carries Applications.
     */
    public TwoFacets() {
      super("Accounts", "Applications");
    }

    @Override
    public String getTag(int aPosition) {
      return "facet" + aPosition;
    }

    @Override
    public View createTabContent(String aTag) {
      TextView oView = new TextView(this);
      oView.setText(aTag);
      return oView;
    }
  }

  /**
   * JUnit makes a new instance for each test, so each test gets its own set-up, visible activity.
   */
  private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().visible().get();

  @Test
  public void quickActionsPopupShowsItsActionsAndRunsTheTappedOne() {
    // Collects the names of the listeners that ran; it stays empty if a tap reaches no action.
    final List<String> oDone = new ArrayList<String>();
    TextView oAnchor = new TextView(mActivity);
    oAnchor.setText("Item");
    mActivity.setContentView(oAnchor);
    SapUexQuickActionsPopup oPopup = new SapUexQuickActionsPopup(mActivity);
    oPopup.addAction("Edit", R.drawable.sap_uex_icon_inline_magglass_grey, null);
    oPopup.addAction("Delete", R.drawable.sap_uex_icon_inline_xo_grey, new View.OnClickListener() {
      @Override
      public void onClick(View aView) {
        oDone.add("delete");
      }
    });
    oPopup.show(oAnchor);
    assertTrue(oPopup.isShowing());
    ((View) find(oPopup.getContentView(), "Delete").getParent()).performClick();
    // Only Delete has a listener, so exactly one entry shows that the tap on the parent of its
    // label ran that action and no other.
    assertEquals("[delete]", oDone.toString());
  }

  @Test
  public void ratingDialogShowsAndOkHandsOnTheRating() {
    // A one-element array lets the listener write the result; -1 shows that the listener never
    // ran.
    final float[] oRated = {-1};
    final SapUexRatingDialog oDialog = new SapUexRatingDialog(mActivity);
    oDialog.setTitle("Rate the app");
    oDialog.setOnOkClickListener(new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface aDialog, int aWhich) {
        oRated[0] = oDialog.getRating();
        aDialog.dismiss();
      }
    });
    oDialog.show();
    assertTrue(find(oDialog.getWindow().getDecorView(), "Rate the app").isShown());
    // The rating is set before OK, so the listener reads 4 through getRating; the dialog closes
    // only because the listener dismisses it.
    oDialog.setRating(4);
    oDialog.findViewById(R.id.sap_uex_rating_dialog_btn_ok).performClick();
    assertEquals(4f, oRated[0], 0f);
    assertFalse(oDialog.isShowing());
  }

  @Test
  public void searchBoxIconClearsTheTypedText() {
    SapUexSearchBox oBox = new SapUexSearchBox(mActivity);
    mActivity.setContentView(oBox);
    ((EditText) oBox.findViewById(R.id.sap_uex_search_box_text)).setText("otp");
    ImageView oIcon = (ImageView) oBox.findViewById(R.id.sap_uex_search_box_img);
    // With text typed, the icon shows the clear drawable; a tap empties the text and the icon goes
    // back to the magnifier.
    assertEquals(R.drawable.sap_uex_icon_inline_xo_grey, shadowOf(oIcon.getDrawable()).getCreatedFromResId());
    oIcon.performClick();
    assertEquals("", oBox.getText().toString());
    assertEquals(R.drawable.sap_uex_icon_inline_magglass_grey, shadowOf(oIcon.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void facetedActivityShowsItsTabsAndSwitchesToTheChosenOne() {
    TwoFacets oScreen = Robolectric.buildActivity(TwoFacets.class).setup().visible().get();
    TabHost oTabs = (TabHost) oScreen.findViewById(android.R.id.tabhost);
    // Robolectric's TabHost keeps the indicators in its tab specs instead of the tab widget.
    View oIndicator = shadowOf(shadowOf(oTabs).getSpecByTag("facet1")).getIndicatorAsView();
    assertEquals("Applications", ((TextView) oIndicator.findViewById(R.id.sap_uex_faceted_text)).getText().toString());
    // The second tab's indicator takes the right-hand background.
    assertEquals(R.drawable.sap_uex_btn_faceted_right, shadowOf(oIndicator.getBackground()).getCreatedFromResId());
    // The first tag is current before any switch; setCurrentTab(1) then shows the view
    // createTabContent built for facet1.
    assertEquals("facet0", oTabs.getCurrentTabTag());
    oTabs.setCurrentTab(1);
    assertEquals("facet1", ((TextView) oTabs.getCurrentView()).getText().toString());
  }

  @Test
  public void singleExpandableListKeepsOneGroupOpen() {
    SingleExpandableListView oList = UiThemesExample.accountsList(mActivity);
    mActivity.setContentView(oList);
    // Running the main looper lets the list lay out, so getChildAt finds the group rows.
    shadowOf(Looper.getMainLooper()).idle();
    // Position 0 with id 0 is the Accounts group row, which this click opens.
    oList.performItemClick(oList.getChildAt(0), 0, 0);
    assertTrue(oList.isGroupExpanded(0));
    // Rows now: Accounts, Mail, Applications.
    oList.performItemClick(oList.getChildAt(2), 2, 1);
    // Opening Applications at row 2, group id 1, closes Accounts, so at most one group stays open.
    assertFalse(oList.isGroupExpanded(0));
    assertTrue(oList.isGroupExpanded(1));
  }
}
