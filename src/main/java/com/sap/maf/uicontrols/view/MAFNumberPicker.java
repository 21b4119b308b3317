/*
 * Builds a vertical number picker: a FrameLayout that stacks a ListView of values, fed by
 * MAFNumberArrayAdapter, under a column holding up and down buttons and two separator lines.
 * setRange fills the adapter and either marks it for endless wrapping or pads the list with empty
 * rows, so setFormatter and enableWrapping must be called before it to take effect. Button clicks,
 * setCurrent, the initial layout and the end of a drag all go through snapScroll, which converts
 * between the index relative to mStart and the adapter's virtual list position and updates
 * mCurrentItem and mPreviousItem. After a click or a drag, notifyChange passes the previous and
 * current values to the OnChangedListener.
 */
package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.uicontrols.utils.ResourceIdResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 *
 * MAFNumberPicker number picker.
 */
public class MAFNumberPicker extends FrameLayout implements View.OnTouchListener, View.OnKeyListener {

    public static final String TAG = MAFNumberPicker.class.getSimpleName();

    private static final String DEFAULT = "Default";

    /**
     * Style key handed to MAFColorPalette for colors and fonts; replaced by the XML "flavor"
     * attribute when attributes are given, and AttributeSet returns null if that attribute is
     * absent.
     */
    private String mFlavor = DEFAULT;

    /**
     * Width in dp; the constructor converts it to pixels with scale.
     */
    private static final int WIDTH = 80;

    private final int mWidth;
    private final int mHeight;

    protected final Context mContext;

    private final float density;
    protected int mStart;
    protected int mEnd;
    /**
     * Read by getCurrent, getCurrentFormatted and the click handler as an index relative to
     * mStart, so 0 means the value mStart.
     */
    protected int mCurrentItem;
    protected int mPreviousItem;

    /**
     * Sentinel for snapScroll meaning "align to wherever the list was released"; -1 can never be a
     * real index.
     */
    protected final int ALIGN_SCROLL = -1;

    protected String[] mDisplayedValues = null;

    private final boolean isLandscape;

    private final MAFPickerButton mIncrementButton;
    private final MAFPickerButton mDecrementButton;

    protected final LinearLayout mHandles;
    protected final LinearLayout mListViewContainer;
    protected final ListView listView;

    /**
     * Fixed dp sizes converted once to pixels; scaled10 also sets the triangle's x centre and its
     * vertical shift in ButtonShape.
     */
    private final float scaled10;
    private final float scaled25;

    private final float scaled20;

    private final LinearLayout separator0;
    private final LinearLayout separator1;

    // let the listView scroll into the middle of its area
    private static int alignOffset;

    /**
     * Set by every snapScroll; together with firstStart it decides in onLayout whether
     * SetInitialValue is started again.
     */
    protected boolean isShown = false;

    private final float fontsize;

    private final Typeface fonttype;
    private int pad;
    /**
     * One-shot flag so the fading edge length is computed from the first real row height only
     * once.
     */
    private boolean fading = true;
    private boolean firstStart = true;
    /**
     * Count of blank rows put before and after the values when the list does not wrap;
     * enableWrapping zeroes both.
     */
    private int EMPTY_ITEMS_TOP;
    private int EMPTY_ITEMS_BOTTOM;
    /**
     * Lists with fewer values than this never wrap, even after enableWrapping.
     */
    final int WRAP_LIMIT = 4;
    private MAFNumberArrayAdapter numberArrayAdapter;
    /**
     * Built once in the constructor and shared by both buttons; ButtonShape draws triangle for UP
     * and triangleDown for DOWN.
     */
    private final Path triangle;
    private final Path triangleDown;
    private final int scaledButtonHeight;

    private final int separatorColor;

    public MAFNumberPicker(Context context) {
        this(context, null);
    }

    /**
     * Sizes, paddings, row padding and button geometry are all derived here from screen density
     * and orientation, so they do not follow a later configuration change of the same instance.
     */
    public MAFNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        listView = new ListView(context);
        mContext = context;

        if (attrs != null) {
            mFlavor = attrs.getAttributeValue("http://schemas.sap.com/maf/2011/ux", "flavor");
        }

        density = mContext.getResources().getDisplayMetrics().density;
        mWidth = scale(WIDTH);

        // 1 is Configuration.ORIENTATION_PORTRAIT, so any other value, including undefined or
        // square, takes the landscape layout.
        if (1 == mContext.getResources().getConfiguration().orientation) {
            isLandscape = false;

            mHeight = scale(270);

            // for portrait mode, topempty and bottomempty are different
            EMPTY_ITEMS_TOP = 1;
            // Portrait shows a taller list (270 dp), so two blank rows are appended at the bottom
            // instead of one.
            EMPTY_ITEMS_BOTTOM = 2;

            // alignOffset is static, so every picker instance shares the value written by the most
            // recently constructed one.
            alignOffset = 1;
        } else {
            isLandscape = true;

            mHeight = scale(170);

            EMPTY_ITEMS_TOP = 1;
            EMPTY_ITEMS_BOTTOM = 1;

            alignOffset = 1;
        }

        // With density 2.0, scaled10 is 20 px, scaled25 is 50 px, scaled20 is 40 px and scaled48
        // is 96 px.
        scaled10 = scale(10f);
        scaled25 = scale(25f);
        scaled20 = scale(20f);
        final int scaled48 = scale(48f);
        // Same padding is applied to the handle column, the list and each row's top and bottom via
        // the adapter.
        pad = scale(10f);

        MAFColorPalette cp = MAFColorPalette.getInstance();

        fontsize = cp.getNumberPicker_FontSize(mFlavor);

        fonttype = cp.getNumberPicker_FontType(mFlavor);

        setLayoutParams(new FrameLayout.LayoutParams(mWidth, mHeight));
        setPadding(0, 0, 0, 0);
        setLongClickable(false);

        // THE BUTTONS AND SEPARATORS BLOCK (vertically on the right)

        mHandles = new LinearLayout(context);
        mHandles.setId(HANDLES_ID);
        mHandles.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        mHandles.setOrientation(LinearLayout.VERTICAL);
        mHandles.setGravity(Gravity.CENTER);

        mHandles.setClickable(false);

        if (isLandscape) {
            mHandles.setPadding(pad, 0, pad, 0);
            listView.setPadding(pad, 0, pad, 0);

        } else {
            mHandles.setFocusable(false);
            mHandles.setPadding(pad, pad, pad, pad);
            listView.setPadding(pad, pad, pad, pad);

        }

        // THE LIST ITEMS

        listView.setDividerHeight(0);
        listView.setId(LISTVIEW_ID);
        // The edge length is set later in onLayout, once a row height is known.
        listView.setVerticalFadingEdgeEnabled(true);
        listView.setOnTouchListener(this);
        listView.setVerticalScrollBarEnabled(false);
        listView.setSmoothScrollbarEnabled(false);
        listView.setLayoutParams(new FrameLayout.LayoutParams(mWidth, mHeight));

        listView.setAnimationCacheEnabled(true);
        // A transparent cache color hint keeps the list from painting a solid color behind rows
        // while scrolling.
        listView.setCacheColorHint(0);

        // the listView gets encased in a simple Container layout
        mListViewContainer = new LinearLayout(context);
        mListViewContainer.setOrientation(LinearLayout.VERTICAL);
        mListViewContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        if (isLandscape) {
            mListViewContainer.setPadding(0, 0, 0, scale(15f));
        } else {
            mListViewContainer.setPadding(0, (int) scaled25, 0, (int) scaled25);
        }

        mListViewContainer.addView(listView);

        separatorColor = cp.getDialog_SeparatorLineColor(mFlavor);
        scaledButtonHeight = scaled48;

        // With density 2.0: center 20, step 16, down 48; the up triangle has apex (20,48) and base
        // corners (36,64) and (4,64), and triangleDown mirrors it with apex at (20,64).
        int center = (int) scaled10;
        int step = scale(8f);
        int down = scaledButtonHeight / 2;
        triangle = new Path();
        triangle.moveTo(center, down);
        triangle.lineTo(center + step, down + step);
        triangle.lineTo(center - step, down + step);
        triangle.lineTo(center, down);

        triangleDown = new Path();
        triangleDown.moveTo(center, down + step);
        triangleDown.lineTo(center + step, down);
        triangleDown.lineTo(center - step, down);
        triangleDown.lineTo(center, down + step);

        // Shared by both buttons; it compares the clicked view with each button to choose the
        // direction.
        final OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // mCurrentItem is an index relative to mStart
                if (v == mIncrementButton) {
                    // At the last value the picker's wrapping flag decides between jumping back to
                    // index 0 and staying put.
                    if (mCurrentItem == mEnd - mStart) {
                        if (wrapping) {
                            snapScroll(0);
                        } else {
                            snapScroll(mEnd - mStart);
                        }
                    } else {
                        snapScroll(mCurrentItem + 1);
                    }
                } else if (v == mDecrementButton) {
                    if (mCurrentItem == 0) {
                        if (wrapping) {
                            snapScroll(mEnd - mStart);
                        } else {
                            snapScroll(0);
                        }
                    } else {
                        snapScroll(mCurrentItem - 1);
                    }
                }
                // snapScroll already moved the old index into mPreviousItem, so the listener
                // receives both values.
                notifyChange();
            }
        };

        // Content descriptions are looked up by resource name through ResourceIdResolver, so the
        // string resources must exist or getString fails.
        mIncrementButton = new MAFPickerButton(mContext, MAFPickerButton.UP);
        mIncrementButton.setOnClickListener(clickListener);
        mIncrementButton.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));
        int incStringId = ResourceIdResolver.getResourceId(context, ResourceIdResolver.ResourceGroupEnum.string,
                "increment_button_content_desc");
        mIncrementButton.setContentDescription(context.getResources().getString(incStringId));
        mHandles.addView(mIncrementButton);

        // Spacer below the up button: 20 dp tall in landscape, a 48 dp square in portrait.
        if (isLandscape) {
            LinearLayout empty0 = new LinearLayout(context);
            empty0.setMinimumHeight((int) scaled20);
            mHandles.addView(empty0);
        } else {
            LinearLayout empty = new LinearLayout(context);
            empty.setMinimumHeight(scaledButtonHeight);
            empty.setMinimumWidth(scaledButtonHeight);
            mHandles.addView(empty);
        }

        // First of two 2 dp separator lines in the dialog separator color; the 48 dp spacer
        // between them matches the button height.
        separator0 = new LinearLayout(mContext);
        separator0.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, scale(2f)));
        separator0.setMinimumWidth(scaledButtonHeight);
        separator0.setBackgroundColor(separatorColor);

        if (isLandscape) {
            separator0.setPadding(0, (int) scaled20, 0, 0);
        }

        separator0.setFocusable(false);
        mHandles.addView(separator0);

        LinearLayout separator2 = new LinearLayout(context);
        separator2.setMinimumHeight(scaledButtonHeight);
        separator2.setMinimumWidth(scaledButtonHeight);
        mHandles.addView(separator2);

        separator1 = new LinearLayout(mContext);
        separator1.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, scale(2f)));
        separator1.setMinimumWidth(scaledButtonHeight);
        separator1.setBackgroundColor(separatorColor);

        if (isLandscape) {
            separator0.setPadding(0, (int) scaled20, 0, 0);
        }

        separator1.setFocusable(false);
        mHandles.addView(separator1);

        if (!isLandscape) {
            LinearLayout separator3 = new LinearLayout(context);
            separator3.setMinimumHeight(scaledButtonHeight);
            separator3.setMinimumWidth(scaledButtonHeight);
            mHandles.addView(separator3);
        }

        mDecrementButton = new MAFPickerButton(mContext, MAFPickerButton.DOWN);
        mDecrementButton.setOnClickListener(clickListener);
        mDecrementButton.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));
        int decStringId = ResourceIdResolver.getResourceId(context, ResourceIdResolver.ResourceGroupEnum.string,
                "decrement_button_content_desc");
        mDecrementButton.setContentDescription(context.getResources().getString(decStringId));
        mHandles.addView(mDecrementButton);

        // The handle column is added after the list container, so it is drawn above it within this
        // FrameLayout.
        addView(mListViewContainer);
        addView(mHandles);

        // Pushes a disabled state already set on this view through the overridden setEnabled to
        // the buttons and the list.
        if (!isEnabled()) {
            setEnabled(false);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mIncrementButton.setEnabled(enabled);
        mDecrementButton.setEnabled(enabled);
        mHandles.setEnabled(enabled);
        mListViewContainer.setEnabled(enabled);
        listView.setEnabled(enabled);
    }

    /**
     * The callback interface used to indicate the number value has been adjusted.
     */
    public interface OnChangedListener {

        /**
         *
         * @param picker
         *            - The MAFNumberPicker this change is associated with
         * @param oldVal
         *            - The number previously selected
         * @param newVal
         *            - The number now selected
         */
        public void onChanged(MAFNumberPicker picker, int oldVal, int newVal);
    }

    protected OnChangedListener mListener;

    /**
     * Set the listener to the number picker to be notified when an item is selected
     *
     * @param listener
     */
    public void setOnChangeListener(OnChangedListener listener) {
        mListener = listener;
    }

    /**
     * Set the range set within the number picker. The picker number parameters are created
     *
     * @param start
     *            - start item for parameter values creation
     * @param end
     *            - end item for parameter values creation
     */
    public void setRange(int start, int end) {
        // Passing null makes the three-argument overload generate labels from formatNumber.
        setRange(start, end, null);
    }

    /**
     * Set the range to the number picker. The number parameters are String[]
     *
     * @param start
     *            - start item for the number parameter values
     * @param end
     *            - end item for the number parameter values
     * @param displayedValues
     *            - number parameter values
     */
    public void setRange(int start, int end, String[] displayedValues) {
        if (displayedValues == null) {
            // For start 5 and end 9 this builds five labels, "5" to "9", or "05" to "09" with
            // TWO_DIGIT_FORMATTER set.
            displayedValues = new String[end - start + 1];
            for (int i = 0; i <= (end - start); i++) {
                displayedValues[i] = formatNumber(start + i);
            }
        }

        // Arrays.asList returns a fixed-size list, so a copy is needed for addEmptyItems to insert
        // rows; the adapter keeps this same list, so rows added after setAdapter still show up.
        ArrayList<String> arraylist = new ArrayList<String>(Arrays.asList(displayedValues));

        numberArrayAdapter = new MAFNumberArrayAdapter(mContext,
                android.R.layout.simple_list_item_1, arraylist);

        listView.setAdapter(numberArrayAdapter);

        // Wrapping needs both enableWrapping and at least WRAP_LIMIT values; with three values no
        // blank rows are added either, because enableWrapping zeroed both counts.
        if (wrapping && arraylist.size() >= WRAP_LIMIT) {

            // do not add any empty items
            numberArrayAdapter.setWrappingEnabled(true);

        } else {
            // indicate the first row is selected
            // and add empty elements
            addEmptyItems(arraylist, EMPTY_ITEMS_TOP, EMPTY_ITEMS_BOTTOM);
            mCurrentItem = EMPTY_ITEMS_TOP;
        }

        // Set in both branches because the non-wrapping position mapping in the adapter depends on
        // it.
        numberArrayAdapter.setTopEmptyItems(EMPTY_ITEMS_TOP);

        numberArrayAdapter.setFontSize(fontsize);
        numberArrayAdapter.setFontType(fonttype);
        numberArrayAdapter.setPadding(pad);

        // Stores the array the caller passed or the generated one, without the blank rows, so
        // getCurrentFormatted can index it directly.
        mDisplayedValues = displayedValues;
        mStart = start;

        mEnd = end;
    }

    /**
     * Set the current value for the number picker
     *
     * @param current
     *            - the current value is set to the number picker
     */
    public void setCurrent(final int current) {
        // Clamps into [mStart, mEnd]; with range 0..59, setCurrent(75) selects 59 and
        // setCurrent(-3) selects 0.
        int temp = current;
        if (temp < mStart) {
            temp = mStart;
        }
        temp = (temp > mEnd) ? mEnd : temp;
        mPreviousItem = mCurrentItem;
        mCurrentItem = temp - mStart;
        snapScroll(mCurrentItem);
    }

    /**
     * For five values with top 1 and bottom 2 the list becomes one blank row, the five values and
     * two blank rows, eight rows in all.
     */
    private void addEmptyItems(ArrayList<String> ls, int top, int bottom) {
        for (int i = 0; i < top; i++) {
            ls.add(0, "");
        }

        for (int i = 0; i < bottom; i++) {
            ls.add("");
        }
    }

    /**
     * The formatter is read only when setRange generates labels, so changing it later does not
     * relabel existing rows.
     */
    private String formatNumber(final int value) {
        return (mFormatter != null) ? mFormatter.toString(value) : String.valueOf(value);
    }

    /**
     * Called only after user input from the buttons or a drag; setCurrent does not call it.
     */
    private void notifyChange() {
        if (mListener != null) {
            mListener.onChanged(this, getPrevious(), getCurrent());
        }
    }

    /**
     * Gets the current value of the number picker
     *
     * @return the current value of the number picker
     */
    public int getCurrent() {
        // Converts the stored index back to a value, e.g. mStart 10 with mCurrentItem 3 gives 13.
        return mCurrentItem + mStart;
    }

    private int getPrevious() {
        return mPreviousItem + mStart;
    }

    /**
     * The currently formatted and selected value
     *
     * @return the currently formatted and selected value
     */
    public String getCurrentFormatted() {
        // Returns an empty string until setRange has run.
        String ret = "";
        if (mDisplayedValues != null) {
            ret = mDisplayedValues[mCurrentItem];
        }
        return ret;
    }

    /**
     * Gets the end element of the range
     *
     * @return the end element of the range
     */
    protected int getEndRange() {
        return mEnd;
    }

    /**
     * Gets the start element of the range
     *
     * @return the start element of the range
     */
    protected int getBeginRange() {
        return mStart;
    }

    /**
     * Converts dp to pixels rounded to nearest; any value whose magnitude is 1 or less, including
     * 0, becomes 1 or -1, e.g. density 1.5 turns 25 into 38 and 0.5 into 1.
     */
    private final int scale(final float value) {
        if (Math.abs(value) <= 1f) {
            return value < 0 ? -1 : 1;
        } else {
            return (int) (value * density + 0.5f);
        }
    }

    public static interface Formatter {
        public String toString(int value);
    }

    public void setFormatter(Formatter formatter) {
        mFormatter = formatter;
    }

    protected Formatter mFormatter;

    /**
     * Pads to at least two digits, so 5 becomes "05" and 123 stays "123"; Locale.US keeps ASCII
     * digits on any device locale.
     */
    public final static Formatter TWO_DIGIT_FORMATTER = new Formatter() {
        @Override
        public String toString(int value) {
            return String.format(Locale.US, "%02d", new Object[] {
                value
            });
        }
    };

    /**
     * Runs a bounds check on a background thread and then, on the UI thread, scrolls to
     * mCurrentItem once the list has been laid out.
     */
    private final class SetInitialValue extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // Resets the index to 0 only when subtracting the top blank rows and adding
            // alignOffset would go below zero.
            if (mCurrentItem - EMPTY_ITEMS_TOP + alignOffset < 0)
                mCurrentItem = 0;

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the UI thread, so touching the ListView here is allowed.
            snapScroll(mCurrentItem);
        }

    }

    /**
     * Moves the list so the chosen item sits alignOffset rows below the top visible row, then
     * records the old and new indices.
     */
    protected void snapScroll(int to) {

        isShown = true;

        int currentElement;
        int position;

        // After a drag the item is taken from the list's scroll state rather than from an index.
        if (to == ALIGN_SCROLL) {

            final ListView l = listView;
            final View childView = l.getChildAt(0);
            if (childView == null) {
                return;
            }
            // Only the first child is inspected; its top is zero or negative while partly scrolled
            // off.
            final int firstVisiblePos = l.getFirstVisiblePosition();
            final int childTop = l.getChildAt(0).getTop();
            final int dist = Math.abs(childTop);
            final int dim = l.getChildAt(0).getHeight();

            // If a 100 px row is 30 px off the top, the first visible row is kept; at 60 px off,
            // the next row is chosen instead.
            if (dist < dim / 2) {
                position = firstVisiblePos;
            } else {
                position = firstVisiblePos + 1;
            }

            // Non-wrapping with five values (eight rows): position 2 gives (1+2)%8-1 = 2, the
            // third value.
            currentElement = numberArrayAdapter.getRealPosition(alignOffset + position);

        } else {
            currentElement = to;
            // Non-wrapping portrait: snapScroll(3) gives virtual 3+1 = 4, minus alignOffset, so
            // position 3; wrapping with ten values gives 1073741820+3-1, a multiple of ten plus
            // two, mapping back to 3.
            position = numberArrayAdapter.getVirtualPosition(to) - alignOffset;
        }

        // With wrapping this position is near Integer.MAX_VALUE/2, leaving room to scroll far in
        // both directions.
        listView.setSelection(position);
        mPreviousItem = mCurrentItem;
        mCurrentItem = currentElement;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Hides the buttons while the finger is down and restores them on release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIncrementButton.startAnimation(AnimationUtils.loadAnimation(mContext,
                        android.R.anim.fade_out));
                mDecrementButton.startAnimation(AnimationUtils.loadAnimation(mContext,
                        android.R.anim.fade_out));

                mIncrementButton.setVisibility(View.INVISIBLE);
                mDecrementButton.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                mIncrementButton.startAnimation(AnimationUtils.loadAnimation(mContext,
                        android.R.anim.fade_in));
                mDecrementButton.startAnimation(AnimationUtils.loadAnimation(mContext,
                        android.R.anim.fade_in));

                mIncrementButton.setVisibility(View.VISIBLE);
                mDecrementButton.setVisibility(View.VISIBLE);

                // Aligning on release makes the list rest on a whole row and sets mCurrentItem
                // from where it stopped.
                snapScroll(ALIGN_SCROLL);
                notifyChange();
                // Returning true consumes the release, so the ListView does not process this
                // ACTION_UP itself.
                return true;
        }
        // Other actions return false so the ListView still handles the drag.
        return false;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Enables endless wrapping of the items; takes effect on the next call of setRange.
     */
    public void enableWrapping() {
        // Zeroing the blank-row counts here also affects lists too short to wrap, which then get
        // no padding rows.
        EMPTY_ITEMS_TOP = 0;
        EMPTY_ITEMS_BOTTOM = 0;
        wrapping = true;
    }

    /**
     * Check if enabled/disabled
     *
     * @return If true then the items repeat endlessly, else only the real items are shown
     */
    public boolean getWrapSelectorWheel() {
        // False before setRange and when the list had fewer than WRAP_LIMIT values, even if
        // enableWrapping was called.
        return (numberArrayAdapter != null) ? numberArrayAdapter.isWrappingEnabled() : false;
    }

    private boolean wrapping = false;
    private final int HANDLES_ID = 2;
    private final int LISTVIEW_ID = 4;

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs once the list has rows. Until then getChildAt(0) is null, so this waits for a
        // later layout pass.
        if (fading && listView.getChildAt(0) != null) {
            // Landscape fades alignOffset rows and portrait one row more, both measured from the
            // first row's height.
            if (isLandscape) {
                listView.setFadingEdgeLength(alignOffset * listView.getChildAt(0).getHeight());
                fading = false;
            } else {
                listView.setFadingEdgeLength((alignOffset + 1) * listView.getChildAt(0).getHeight());
                fading = false;
            }
        }


        // Starts SetInitialValue on the first layout, and again on any layout that happens before
        // a snapScroll has set isShown.
        if (!isShown || firstStart) {
            new SetInitialValue().execute((Void) null);

            firstStart = false;
        }

    }

    /**
     * Moves focus from the current list row to the up or down button on D-pad up or down.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean ret = false;

        // Acts on key down and repeats, not on key release, and only when the view has focus.
        if (v.hasFocus() && event.getAction() != KeyEvent.ACTION_UP) {
            //find out which listView element we are talking about
            if (v.equals(listView.getChildAt(mCurrentItem + mStart))) {
                if ((keyCode == KeyEvent.KEYCODE_DPAD_UP)) {

                    mIncrementButton.requestFocus();

                    ret = true;
                }

                if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {

                    mDecrementButton.requestFocus();

                    ret = true;
                }
            }
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * Button that paints a triangle pointing up or down instead of showing text; mType selects
     * which.
     */
    protected class MAFPickerButton extends Button {

        public final static int UP = 0;
        public final static int DOWN = 1;

        private final int mType;

        public MAFPickerButton(final Context context, int type) {
            super(context);
            mType = type;
            applyStyleSettings();
        }

        private void applyStyleSettings() {
            StateListDrawable drawable = new StateListDrawable();
            MAFColorPalette cp = MAFColorPalette.getInstance();

            // StateListDrawable uses the first matching state in order added, so focused wins over
            // pressed and the empty state set is the fallback.
            drawable.addState(new int[]{android.R.attr.state_focused}, new ButtonShape(
                    cp.getButtonColor_focused_enabled_start(mFlavor),
                    cp.getButtonColor_focused_enabled_border(mFlavor)));

            drawable.addState(new int[]{android.R.attr.state_pressed}, new ButtonShape(
                    cp.getButtonColor_pressed_start(mFlavor),
                    cp.getButtonColor_pressed_border(mFlavor)));

            // A shadow color of 0 is fully transparent, so the default state draws no outline
            // around the triangle.
            drawable.addState(new int[]{}, new ButtonShape(
                    cp.getButtonColor_focused_enabled_start(mFlavor), 0));

            setBackgroundDrawable(drawable);

            setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT));

        }

        /**
         * Draws only the triangle, never a filled rectangle, so the area around it stays
         * transparent.
         */
        private class ButtonShape extends ShapeDrawable {
            private final int mButtonColor;
            private final int mShadowColor;

            public ButtonShape(int buttonColor, int shadowColor) {
                super(new RectShape());
                mButtonColor = buttonColor;
                mShadowColor = shadowColor;
                // Each of the three state shapes sets the enclosing button's height to 48 dp.
                MAFPickerButton.this.setHeight(scaledButtonHeight);

            }

            @Override
            protected void onDraw(final Shape shape, final Canvas canvas, final Paint paint) {
                // The paths are centered at x = scaled10, so shifting by half the width minus
                // scaled10 centers the triangle horizontally.
                final float w = shape.getWidth() / 2 - scaled10;

                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                // A 3 px rounded stroke in the shadow color is painted first so the fill that
                // follows leaves an outline around it.
                paint.setColor(mShadowColor);
                paint.setStrokeWidth(3f);
                canvas.save();
                // Shifts the up triangle 1.6 times scaled10 upward and the down triangle the same
                // distance downward, e.g. 32 px at density 2.0.
                canvas.translate(w, (float) (mType == UP ? scaled10 * -1.6 : scaled10 * 1.6));
                canvas.drawPath(mType == UP ? triangle : triangleDown, paint);
                canvas.restore();
                // Second pass fills the same path in the button color on top of the outline.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(mButtonColor);
                paint.setStrokeWidth(1f);
                canvas.save();
                canvas.translate(w, (float) (mType == UP ? scaled10 * -1.6 : scaled10 * 1.6));
                canvas.drawPath(mType == UP ? triangle : triangleDown, paint);
                canvas.restore();
            }
        }
    }
}
