/*
 * Builds one screen with the search box above an expandable list, then opens the quick actions
 * popup and the rating dialog over the same activity, and prints each view tree in turn through
 * ScreenPrinter. The test method show does all the work, and main runs it through ScreenPrinter by
 * its name, so renaming show means changing that string too. accountsList is shared with
 * UiThemesTest, whose list test counts on its two groups of one child each.
 */
package com.sap.android.uithemes;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.ScreenPrinter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Example: a search box and a single-expandable list on one screen, the quick actions popup over
 * it and the rating dialog; prints what is on screen.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=com.sap.android.uithemes.UiThemesExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiThemesExample {

  public static void main(String[] aArgs) {
    ScreenPrinter.run(UiThemesExample.class, "show");
  }

  /** A single-expandable list of two groups, Accounts with Mail and Applications with Portal. */
  static SingleExpandableListView accountsList(Activity aActivity) {
    SingleExpandableListView oList = new SingleExpandableListView(aActivity);
    // Each map holds one "name" entry, and that value fills text1 of its row; group rows and child
    // rows use different platform layouts.
    List<Map<String, String>> oGroups = Arrays.asList(Collections.singletonMap("name", "Accounts"),
        Collections.singletonMap("name", "Applications"));
    List<List<Map<String, String>>> oChildren = Arrays.asList(
        Collections.singletonList(Collections.singletonMap("name", "Mail")),
        Collections.singletonList(Collections.singletonMap("name", "Portal")));
    oList.setAdapter(new SimpleExpandableListAdapter(aActivity, oGroups, android.R.layout.simple_expandable_list_item_1,
        new String[] {"name"}, new int[] {android.R.id.text1}, oChildren, android.R.layout.simple_list_item_1,
        new String[] {"name"}, new int[] {android.R.id.text1}));
    return oList;
  }

  @Test
  public void show() throws Exception {
    Activity oActivity = Robolectric.buildActivity(Activity.class).setup().visible().get();
    LinearLayout oScreen = new LinearLayout(oActivity);
    oScreen.setOrientation(LinearLayout.VERTICAL);
    SapUexSearchBox oSearch = new SapUexSearchBox(oActivity);
    oSearch.setText("mail");
    oScreen.addView(oSearch);
    SingleExpandableListView oList = accountsList(oActivity);
    // Expanding Accounts puts its Mail row into the printout, while Applications stays closed.
    oList.expandGroup(0);
    oScreen.addView(oList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
    oActivity.setContentView(oScreen);
    // Measuring and laying out by hand gives every view its size and place on a 480 by 800 pixel
    // screen before printing, with the list held to 400 of those pixels.
    oScreen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    oScreen.layout(0, 0, 480, 800);
    ScreenPrinter.print(oActivity);

    SapUexQuickActionsPopup oPopup = new SapUexQuickActionsPopup(oActivity);
    // Both actions get null listeners, as nothing is tapped here; the popup is anchored to the
    // search box.
    oPopup.addAction("Edit", R.drawable.sap_uex_icon_inline_magglass_grey, null);
    oPopup.addAction("Delete", R.drawable.sap_uex_icon_inline_xo_grey, null);
    oPopup.show(oSearch);
    System.out.println("== SapUexQuickActionsPopup");
    ScreenPrinter.print(oPopup.getContentView(), "");

    SapUexRatingDialog oRating = new SapUexRatingDialog(oActivity);
    oRating.setTitle("Rate the app");
    oRating.setText("Tap a star");
    oRating.show();
    System.out.println("== SapUexRatingDialog");
    ScreenPrinter.print(oRating.getWindow().getDecorView(), "");
  }
}
