package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sap.maf.uicontrols.adapter.MAFArrayAdapter;

import java.util.List;

/**
 * Adapter for {@link MAFNumberPicker} class.
 */
public class MAFNumberArrayAdapter extends MAFArrayAdapter<String> {

    private List<String> objects;
    private boolean isWrappingEnabled;
    /**
     * Wrapping starts near the middle of the huge virtual range, so there is about a billion rows
     * of room to scroll either way before either end is reached.
     */
    private final int INTEGER_HALF_VALUE = Integer.MAX_VALUE / 2;
    private int topEmptyItems;

    // ratio between the item height and the font size
    private final float listViewScale = 3.5555556f;

    private Typeface typeface;
    private float fontSize;
    private int padding;

    /**
     * @param context
     *            - The current context.
     * @param textViewResourceId
     *            - The resource ID for a layout file containing a TextView to use when
     *            instantiating views.
     * @param objects
     *            - A list of objects to represent in the ListView.
     */
    public MAFNumberArrayAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        // A reference to the same list is kept so that getItem and the position maths index the
        // list as passed in, including any empty padding rows the picker adds to it.
        this.objects = objects;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        // Reporting Integer.MAX_VALUE rows lets the ListView scroll endlessly. Each row index is
        // folded back into the real list by getRealPosition.
        return isWrappingEnabled() ? Integer.MAX_VALUE : super.getCount();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getItem(int position) {
        // With wrapping on, any virtual row maps onto a real element. For example, with 10 items,
        // row 23 shows item 3.
        return isWrappingEnabled() ? objects.get(getRealPosition(position)) : super.getItem(position);
    }

    /**
     * Check if enabled/disabled
     * 
     * @return If true then the items repeat endlessly (Integer.MAX_VALUE items are reported), else
     *         only the real items are shown
     */
    public boolean isWrappingEnabled() {
        return isWrappingEnabled;
    }

    /**
     * Set enabled endless repetition of items
     * 
     * @param isWrappingEnabled
     *            - If true then the items will repeat endlessly, else only the real items will be
     *            shown
     */
    public void setWrappingEnabled(boolean isWrappingEnabled) {
        this.isWrappingEnabled = isWrappingEnabled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The super view is cast to TextView, so the layout resource passed to the constructor
        // must inflate to a TextView.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        // This value is in pixels and is computed on every bind, so a font size set later takes
        // effect on the next scroll.
        int tvHeight = (int) (fontSize * listViewScale * tv.getResources()
                .getDisplayMetrics().density);

        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tv.setTypeface(typeface);
        tv.setTextSize(fontSize);
        tv.setPadding(0, padding, 0, padding);
        tv.setSingleLine(true);
        tv.setHeight(tvHeight);

        return tv;

    }

    /**
     * Set font type of internal string number.
     * 
     * @param tf
     *            - Typeface which will be used for font type of string number.
     */
    public void setFontType(Typeface tf) {
        this.typeface = tf;
    }

    /**
     * Set font size of internal string number.
     * 
     * @param f
     *            - float which will be used for font size of string number.
     */
    public void setFontSize(Float f) {
        this.fontSize = f;
    }

    /**
     * Set padding of internal string number.
     * 
     * @param padding
     *            - integer which will be used for padding.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * get virtual position for ListView
     * 
     * @param position
     *            - position relative to real position
     * @return virtual position in ListView
     */
    public int getVirtualPosition(int position) {
        int ret;
        if (isWrappingEnabled) {
            int val = INTEGER_HALF_VALUE / objects.size();
            ret = val * objects.size() + position;
        } else {
            // Without wrapping, the empty rows inserted above the values shift every index down by
            // topEmptyItems.
            ret = position + topEmptyItems;
        }
        return ret;
    }

    /**
     * get real position for ListView
     * 
     * @param position
     *            - position relative to virtual position
     * @return real position in ListView
     */
    public int getRealPosition(int position) {
        int ret;
        if (isWrappingEnabled) {
            ret = position % objects.size();
        } else {
            ret = (position % objects.size() - topEmptyItems);
        }
        return ret;
    }

    /**
     * @param num number of items used for offsetting items
     */
    public void setTopEmptyItems(int num) {
        this.topEmptyItems = num;
    }

}
