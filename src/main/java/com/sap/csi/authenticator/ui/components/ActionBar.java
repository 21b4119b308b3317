/*
 * Wraps the views of an action bar already inflated in the given activity: two text lines on the
 * left, two in the center, and a right-hand switcher that shows either a row of up to six icon
 * slots or a single button. The constructor looks up every view by id, so the activity's content
 * view must be set before it is built. Callers then fill texts, icons and listeners through the
 * setters. Each icon slot is found again by id on every call, while the texts, switcher and button
 * are cached in fields. The right-hand padding of the icon group is recomputed whenever an icon is
 * shown.
 */
package com.sap.csi.authenticator.ui.components;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.sap.csi.authenticator.R;

public class ActionBar {

    private Activity mActivity;

    private ViewSwitcher mGroupRight;

    private View mGroupRightIcons;
    private View mGroupRightButton;
    private TextView mTextLeft1;
    private TextView mTextLeft2;
    private TextView mTextCenter1;
    private TextView mTextCenter2;
    private Button mRightButton;

    public static final String EXTRA_LEFT1 = "LEFT1";
    public static final String EXTRA_LEFT2 = "LEFT2";
    public static final String EXTRA_CENTER1 = "CENTER1";
    public static final String EXTRA_CENTER2 = "CENTER2";

    public ActionBar(Activity activity) {
        mActivity = activity;
        mTextLeft1 = (TextView) mActivity.findViewById(R.id.ab_left_1);
        mTextLeft2 = (TextView) mActivity.findViewById(R.id.ab_left_2);

        mTextCenter1 = (TextView) mActivity.findViewById(R.id.ab_center_1);
        mTextCenter2 = (TextView) mActivity.findViewById(R.id.ab_center_2);

        // The switcher holds the icon group and the button group; the mode methods below flip
        // between them.
        mGroupRight = (ViewSwitcher) mActivity.findViewById(R.id.ab_group_right);
        mGroupRightIcons = mActivity.findViewById(R.id.ab_group_right_icons);
        mGroupRightButton = mActivity.findViewById(R.id.ab_group_right_button);
        mRightButton = (Button) mActivity.findViewById(R.id.ab_right_button);

        // With measureAllChildren off, the switcher sizes itself from the group that is visible
        // rather than from the larger of the two.
        mGroupRight.setMeasureAllChildren(false);

        // This sets the starting padding from whatever visibility icon slot 3 has in the layout.
        setIconPadding();
    }

    /**
     * Calls showNext only when the icon group is not current, so repeated calls do not toggle back
     * and forth. The single step reaches the icon group only when it is the switcher's next child.
     */
    public void setGroupRightIconMode() {
        if (mGroupRight.getCurrentView() != mGroupRightIcons) {
            mGroupRight.showNext();
        }
    }

    public void setGroupRightButtonMode() {
        if (mGroupRight.getCurrentView() != mGroupRightButton) {
            mGroupRight.showNext();
        }
    }

    public boolean isIconMode() {
        return (mGroupRight.getCurrentView() == mGroupRightIcons);
    }

    /**
     * Index 0 of setIcon addresses the same arrow icon, so either method can change its
     * visibility. Padding is cleared only when the arrow is shown; hiding it leaves the padding as
     * it was. A null listener keeps any listener already set.
     */
    public void setGroupLeftListener(boolean showLeftArrow, OnClickListener listener) {
        View groupLeft = mActivity.findViewById(R.id.ab_group_left);
        if (showLeftArrow) {
            mActivity.findViewById(R.id.ab_icon_0).setVisibility(View.VISIBLE);
            groupLeft.setPadding(0, 0, 0, 0);
        } else {
            mActivity.findViewById(R.id.ab_icon_0).setVisibility(View.GONE);
        }
        
        if (listener != null) groupLeft.setOnClickListener(listener);
    }

    public void setGroupLeft(String text1, String text2) {
        // The first left line is always bold; setGroupCenter instead makes the second center line
        // bold.
        mTextLeft1.setTypeface(null, Typeface.BOLD);
        setTextValue(mTextLeft1, text1);
        setTextValue(mTextLeft2, text2);
    }

    public void setGroupCenter(String text1, String text2) {
        mTextCenter1.setTypeface(null, Typeface.NORMAL);
        // The accessibility header string is used as a format pattern with text1 as its argument.
        // If text1 is null, String.format renders it as "null".
        mTextCenter1.setContentDescription(String.format(mActivity.getString(R.string.accessib_action_bar_header), text1));
        mTextCenter2.setTypeface(null, Typeface.BOLD);
        setTextValue(mTextCenter1, text1);
        setTextValue(mTextCenter2, text2);
    }

    /**
     * Indices 0 to 5 map to the six icon views; any other index returns without effect. A null
     * resId hides the slot with GONE, so it takes no space. Otherwise the drawable is set as the
     * view background, not as its image. A null listener keeps the previous one.
     */
    public void setIcon(int iconIdx, Integer resId, CharSequence contentDescription, OnClickListener listener) {
        ImageView img;
        switch (iconIdx) {
        case 0:
            img = (ImageView) mActivity.findViewById(R.id.ab_icon_0);
            break;
        case 1:
            img = (ImageView) mActivity.findViewById(R.id.ab_icon_1);
            break;
        case 2:
            img = (ImageView) mActivity.findViewById(R.id.ab_icon_2);
            break;
        case 3:
            img = (ImageView) mActivity.findViewById(R.id.ab_icon_3);
            break;
        case 4:
            img = (ImageView) mActivity.findViewById(R.id.ab_icon_4);
            break;
        case 5:
            img = (ImageView) mActivity.findViewById(R.id.ab_icon_5);
            break;
        default:
            return;
        }

        if (resId == null) {
            img.setVisibility(View.GONE);
        } else {
            img.setContentDescription(contentDescription);
            img.setBackgroundResource(resId.intValue());
            img.setVisibility(View.VISIBLE);

            if (listener != null) {
                img.setOnClickListener(listener);
            }
            
            // Showing an icon can make slot 3 visible, so the right padding is recomputed after
            // each shown icon.
            this.setIconPadding();
        }
    }

    private void setIconPadding() {
        // Right padding is 0 when slot 3 is visible, and the few-icons dimension in pixels
        // otherwise. For example, with only slots 0 to 2 shown, the row gets the extra right
        // padding.
        mGroupRightIcons.setPadding(0, 0, mGroupRightIcons.findViewById(R.id.ab_icon_3).getVisibility() == View.VISIBLE ? 0 : mActivity.getResources().getDimensionPixelSize(R.dimen.action_bar_padding_right_if_few_icons), 0); 
    }

    public void setButton(String label, OnClickListener listener) {
        mRightButton.setText(label);
        if (listener != null) {
            mRightButton.setOnClickListener(listener);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so a hidden icon keeps its place and the others do not
     * shift. Padding is not recomputed here.
     */
    public void setVisibility(int iconIdx, boolean aIsVisible) {
        ImageView img;
        switch (iconIdx) {
        case 0:
            img = (ImageView) mActivity.findViewById(R.id.ab_icon_0);
            break;
        case 1:
            img = (ImageView) mActivity.findViewById(R.id.ab_icon_1);
            break;
        case 2:
            img = (ImageView) mActivity.findViewById(R.id.ab_icon_2);
            break;
        case 3:
            img = (ImageView) mActivity.findViewById(R.id.ab_icon_3);
            break;
        case 4:
            img = (ImageView) mActivity.findViewById(R.id.ab_icon_4);
            break;
        case 5:
            img = (ImageView) mActivity.findViewById(R.id.ab_icon_5);
            break;
        default:
            return;
        }

        if (aIsVisible) {
            img.setVisibility(View.VISIBLE);   
        } else {
            img.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets a value to corresponding TextView. If no value is present, the text
     * view is hidden.
     * 
     * @param txtView
     *            the TextView reference on which the value is to be shown.
     * @param value
     *            the HTML text to display, or null to hide the view.
     */
    @SuppressWarnings("deprecation")
	private void setTextValue(TextView txtView, String value) {
        // A view missing from the layout leaves a null field, which is skipped here. A non-null
        // value is parsed as HTML before display.
        if (txtView != null) {
            // passed value is not null, set its text!
            if (value != null) {
                txtView.setText(Html.fromHtml(value));
                txtView.setVisibility(View.VISIBLE);
            } else {
                txtView.setVisibility(View.GONE);
            }
        }
    }
}
