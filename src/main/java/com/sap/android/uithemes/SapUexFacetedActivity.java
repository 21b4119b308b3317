package com.sap.android.uithemes;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import com.sap.csi.authenticator.R;

/**
 * This activity simulates a SAP UI EX TabStrip(TM)/Tab Container (faceting) control.
 * Features:
 * - can have 2 to 4 faces/segments/tabs
 * 
 * In your subclass you only need to supply the tab titles when calling super(),
 * and implement the factory method to actually supply content views for each tab.
 *
 * Common Customization:
 * - If you need a background for the whole activity containing the faceted control, then
 *   customize R.layout.sap_uex_faceted_content.xml (e.g. set android:background="@drawable/my_bg_image")
 */
public abstract class SapUexFacetedActivity extends Activity
        implements TabHost.TabContentFactory{
    private TabHost mTabHost;
    /**
     * Filled only by the constructors, so the list always holds 2, 3 or 4 titles for the life of
     * the activity.
     */
    private List<String> mTabTitles = new ArrayList<String>();

    public SapUexFacetedActivity(String tabTitle1, String tabTitle2) {
        mTabTitles.add(tabTitle1);
        mTabTitles.add(tabTitle2);
    }

    public SapUexFacetedActivity(String tabTitle1, String tabTitle2, String tabTitle3) {
        mTabTitles.add(tabTitle1);
        mTabTitles.add(tabTitle2);
        mTabTitles.add(tabTitle3);
    }

    public SapUexFacetedActivity(String tabTitle1, String tabTitle2, String tabTitle3, String tabTitle4) {
        mTabTitles.add(tabTitle1);
        mTabTitles.add(tabTitle2);
        mTabTitles.add(tabTitle3);
        mTabTitles.add(tabTitle4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sap_uex_faceted_content);
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup() must run before any tab is added when the TabHost is looked up by id instead of
        // coming from a TabActivity.
        mTabHost.setup();

        int tabCount = mTabTitles.size();

        // The first tab gets the left background, the tabCount - 2 middle tabs the mid background
        // and the last tab the right background.
        addTab(mTabHost, getTag(0), mTabTitles.get(0), R.drawable.sap_uex_btn_faceted_left);
        // With 2 tabs this loop runs zero times; with 4 tabs it adds tabs 1 and 2 with the mid
        // background.
        for (int i = 1; i < tabCount - 1; i++) {
            addTab(mTabHost, getTag(i), mTabTitles.get(i), R.drawable.sap_uex_btn_faceted_mid);
        }
        addTab(mTabHost, getTag(tabCount - 1), mTabTitles.get(tabCount - 1), R.drawable.sap_uex_btn_faceted_right);
    }

    private void addTab(TabHost tabHost, String tag, String tabTitle, int backgroundResId) {
        View tabview = createTabView(tabTitle, backgroundResId);
        // Every tab uses this activity as its content factory, so the tag returned by getTag is
        // what tells the tabs apart when content is created.
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag).setIndicator(tabview).setContent(this);
        tabHost.addTab(tabSpec);
    }

    private View createTabView(String tabTitle, int backgroundId) {
        // Inflated without a parent; the TabHost attaches it as the tab indicator.
        View view = LayoutInflater.from(this).inflate(R.layout.sap_uex_faceted_indicator, null);
        view.setBackgroundResource(backgroundId);
        TextView tv = (TextView) view.findViewById(R.id.sap_uex_faceted_text);
        // A null title is shown as empty text.
        tv.setText(tabTitle == null ? "" : tabTitle);
        return view;
    }

    /**
     * Returns the tag for each tab.
     * This method is called 2 to 4 times depending on the number of fixed tabs you created.
     * You have to return a String which uniquely identifies each tab.
     * 
     * Usual implementation:
     * switch (position) {
     *     case 0: return "tab_tag_1";
     *     case 1: return "tab_tag_2";
     *     case 2: return "tab_tag_3";
     *     case 3: return "tab_tag_4";
     * }
     * 
     * @param position 0-based index of the tab to be tagged
     */
    public abstract String getTag(int position);
}
