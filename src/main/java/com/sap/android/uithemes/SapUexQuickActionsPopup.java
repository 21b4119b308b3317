package com.sap.android.uithemes;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import com.sap.csi.authenticator.R;

/**
 * A popup which shows a set of options/actions. Options/actions are items of type SapUexQuickAction which is
 * just a wrapper for a drawable, an optional title and an onClickListener per action/option. Also the order in which items
 * are added is preserved in the corresponding position on the popup.
 * The popup can be dismissed by clicking outside of it. To show the popup anchored to a specific view an anchor view can be
 * supplied in the show() method.
 * A popup arrow will be shown as soon as the popup is shown. This arrow is either on top or at the bottom depending
 * on the available screen space and points to the center of the anchor.
 * In order to programatically show or dismiss a popup you can use show() and hide().
 */
public class SapUexQuickActionsPopup extends PopupWindow {
    private static final float ANIMATION_MAX_SCALE = 1.0f;
    private static final float ANIMATION_MIN_SCALE = 0.3f;
    private static final float ANIMATION_MAX_ALPHA = 1.0f;
    private static final float ANIMATION_MIN_ALPHA = 0.0f;

    private static class Place {
        public static final int LEFT = 0;
        public static final int MID = 1;
        public static final int RIGHT = 2;
    }

    private final View mRoot;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final ImageView mArrowDown;
    private final ImageView mArrowUp;
    private List<SapUexQuickAction> mQuickActions = new ArrayList<SapUexQuickAction>();
    private ViewGroup mActionsContainer;
    private WindowManager mWindowManager;
    private float mPivotX;
    private float mPivotY;
    private int mAnimationDuration;
    /**
     * Tracks whether the views in the actions container match mQuickActions; any change to the
     * list clears it so show() rebuilds the views.
     */
    private boolean mIsActionsContainerBuilt = false;

    public SapUexQuickActionsPopup(Context context) {
        super(context);
        mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mRoot = (ViewGroup) mInflater.inflate(R.layout.sap_uex_quickactions, null);
        mArrowDown = (ImageView) mRoot.findViewById(R.id.sap_uex_quickactions_arrow_down);
        mArrowUp = (ImageView) mRoot.findViewById(R.id.sap_uex_quickactions_arrow_up);
        mActionsContainer = (ViewGroup) mRoot.findViewById(R.id.sap_uex_quickactions_actions_container);

        mAnimationDuration = mContext.getResources().getInteger(android.R.integer.config_shortAnimTime);

        init();
    }

    /**
     * Adds an action/option data item which will be part of the final popup.
     *
     * @see SapUexQuickAction
     */
    public void addAction(String title, int iconResourceId, View.OnClickListener listener) {
        SapUexQuickAction quickAction = new SapUexQuickAction(title, mContext.getResources().getDrawable(iconResourceId), listener);
        addAction(quickAction);
    }

    private void addAction(SapUexQuickAction action) {
        mQuickActions.add(action);
        mIsActionsContainerBuilt = false;
    }

    /**
     * Clears all action items which may or may not already have been added.
     */
    public void clearActions() {
        mQuickActions.clear();
        mIsActionsContainerBuilt = false;
    }

    /**
     * Dismisses the popup.
     */
    @Override
    public void dismiss() {
        // This only starts the shrink animation. The window is closed when the animation ends,
        // through mShrinkAnimationListener and onDismiss().
        AnimationSet shrinkAnimation = createAnimation(false);
        shrinkAnimation.setAnimationListener(mShrinkAnimationListener);
        mRoot.startAnimation(shrinkAnimation);
    }

    /**
     * Show SapUexQuickActionsPopup drop down list
     *
     * @param anchor popup will be shown below or above this anchor, depending on the available space
     */
    public void show(View anchor) {
        if (anchor == null) {
            return;
        }
        // based on the actions setup in addAction() we need to construct a view
        if (!mIsActionsContainerBuilt) {
            // Built lazily here, so adding several actions in a row costs one rebuild instead of
            // one per action.
            addActionsToContainer();
        }

        // step 1: determine position on screen the popup will have after it has been shown
        // build a rect that has top left corner of anchor as location
        // the rect width and height will be equal to the anchor width and height
        Rect anchorRect = getLocationOnScreenAsRect(anchor, anchor.getWidth(), anchor.getHeight());

        // second build a rect that has top left corner of popup as location
        // the rect width and height will be equal to the popup root width and height.
        // to be able to calculate width and height we need to measure because
        // layout may not have happened yet
        mRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The popup is measured here because it has not been laid out yet, and its size is needed
        // to position it.
        mRoot.measure(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        Rect rootRect = getLocationOnScreenAsRect(mRoot, mRoot.getMeasuredWidth(), mRoot.getMeasuredHeight());

        // third find the top left corner of the popup view
        // this depends on the anchor location and on the available screen space
        int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        // Centers the popup horizontally on the anchor, then clamps it to the screen. Example:
        // anchor left 100, width 40, popup width 200 gives 100 + 20 - 100 = 20; with a 480 wide
        // screen, min(20, 280) stays 20.
        int xPosOfPopupWindow = Math.max(0, anchorRect.left + anchorRect.width() / 2 - rootRect.width() / 2);
        xPosOfPopupWindow = Math.min(xPosOfPopupWindow, screenWidth - rootRect.width());

        // The popup goes below the anchor, with the arrow on top, only when it is taller than the
        // space above the anchor.
        boolean isArrowOnTop = (rootRect.height() > anchorRect.top);
        int yPosOfPopupWindow;
        if (isArrowOnTop) {
            // In both cases the popup edge is placed at the vertical middle of the anchor, so it
            // overlaps half the anchor.
            yPosOfPopupWindow = anchorRect.bottom - anchorRect.height() / 2;
        } else {
            yPosOfPopupWindow = anchorRect.top + anchorRect.height() / 2 - rootRect.height();
        }

        // This is the anchor center relative to the popup's left edge. With the example above it
        // is 120 - 20 = 100.
        int xToBePointedByArrow = anchorRect.left + anchorRect.width() / 2 - xPosOfPopupWindow;
        placeArrow(isArrowOnTop, xToBePointedByArrow);
        showAtLocation(anchor, Gravity.NO_GRAVITY, xPosOfPopupWindow, yPosOfPopupWindow);

        // step 2: calculate animation pivot point
        mPivotY = isArrowOnTop ? 0.0f : ANIMATION_MAX_SCALE;
        // The pivot is a fraction of the popup width, e.g. 100 / 200 = 0.5. The pivot must be set
        // before createAnimation(), which reads mPivotX and mPivotY.
        mPivotX = ((float) xToBePointedByArrow) / rootRect.width();

        // step 3: display
        mRoot.setVisibility(View.VISIBLE);
        mRoot.startAnimation(createAnimation(true));
    }

    /**
     * Hide SapUexQuickActionsPopup drop down
     */
    public void hide() {
        dismiss();
    }

    /**
     * This private method does actually close the window.
     *
     * @see dismiss()
     */
    private void onDismiss() {
        // This is the only path that actually closes the window.
        super.dismiss();
    }

    /**
     * Sets up the popup window itself. Called by the constructor.
     */
    private void init() {
        // Hack: Lets the popup window close if one clicks the part of the screen which is 
        // not the popup it self.
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        // Focusable, so key events such as back go to the popup instead of the activity
        // underneath.
        setFocusable(true);
        // Together with the background drawable, this lets a touch outside the popup close it.
        setOutsideTouchable(true);
        setContentView(mRoot);
    }

    /**
     * Creates a combined scale and alpha animation. When shrinking, the end of the animation
     * is used to actually close the window.
     * 
     * @param grow if true, animation will grow else it will shrink
     */
    private AnimationSet createAnimation(boolean grow) {
        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(createScaleAnimation(grow));
        animation.addAnimation(createAlphaAnimation(grow));
        return animation;
    }

    private ScaleAnimation createScaleAnimation(boolean grow) {
        float fromXY = grow ? ANIMATION_MIN_SCALE : ANIMATION_MAX_SCALE;
        float toXY = grow ? ANIMATION_MAX_SCALE : ANIMATION_MIN_SCALE;
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                fromXY, toXY, // from/toXScale
                fromXY, toXY, // from/toYScale
                Animation.RELATIVE_TO_SELF, mPivotX, // pivotXType, pivotXValue
                Animation.RELATIVE_TO_SELF, mPivotY); // pivotYType, pivotYValue
        scaleAnimation.setDuration(mAnimationDuration);
        return scaleAnimation;
    }

    private AlphaAnimation createAlphaAnimation(boolean grow) {
        float fromAlpha = grow ? ANIMATION_MIN_ALPHA : ANIMATION_MAX_ALPHA;
        float toAlpha = grow ? ANIMATION_MAX_ALPHA : ANIMATION_MIN_ALPHA;
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(mAnimationDuration);
        return alphaAnimation;
    }

    /**
     * Called by show() when the actions container has not been built yet.
     */
    private void addActionsToContainer() {
        // Clears the views from a previous build, so rebuilding does not duplicate actions.
        mActionsContainer.removeAllViews();
        int count = mQuickActions.size();
        for (int i = 0; i < count; i++) {
            int place;
            // A single action gets LEFT because index 0 is checked first. n actions get n - 1
            // dividers, one between each neighbouring pair.
            if (i == 0) {
                place = Place.LEFT;
            } else if (i < count - 1) {
                place = Place.MID;
            } else {
                place = Place.RIGHT;
            }
            mActionsContainer.addView(createActionView(mQuickActions.get(i), place));
            if (i < count - 1) {
                addDivider();
            }
        }
    }

    private void addDivider() {
        // Inflated against the container without attaching it, so it gets the container's layout
        // params; it is added explicitly on the next line.
        View divider = mInflater.inflate(R.layout.sap_uex_quickactions_divider, mActionsContainer, false);
        mActionsContainer.addView(divider);
    }

    private View createActionView(SapUexQuickAction quickActionItem, int place) {
        LinearLayout container = (LinearLayout) mInflater.inflate(R.layout.sap_uex_quickactions_action, mActionsContainer, false);
        ImageView img = (ImageView) container.findViewById(R.id.sap_uex_quickaction_icon);
        TextView text = (TextView) container.findViewById(R.id.sap_uex_quickaction_title);

        CharSequence title = quickActionItem.getTitle();
        Drawable icon = quickActionItem.getIcon();

        if (icon != null) {
            img.setImageDrawable(icon);
        } else {
            img.setVisibility(View.GONE);
        }

        if (title != null) {
            text.setText(title);
        } else {
            text.setVisibility(View.GONE);
        }

        // An action without a listener keeps the container clickable, but clicking it does
        // nothing.
        if (quickActionItem.getOnClickListener() != null) {
            container.setOnClickListener(quickActionItem.getOnClickListener());
        }

        switch (place) {
            case Place.LEFT:
                container.setBackgroundResource(R.drawable.sap_uex_quickactions_left);
                break;
            case Place.MID:
                container.setBackgroundResource(R.drawable.sap_uex_quickactions_mid);
                break;
            case Place.RIGHT:
                container.setBackgroundResource(R.drawable.sap_uex_quickactions_right);
                break;
            default:
                // do nothing
        }

        container.setFocusable(true);
        container.setClickable(true);

        return container;
    }

    private void placeArrow(boolean isArrowOnTop, int requestedX) {
        View arrowToShow;
        if (isArrowOnTop) {
            arrowToShow = mArrowUp;
        } else {
            arrowToShow = mArrowDown;
        }

        View arrowToHide = (isArrowOnTop) ? mArrowDown : mArrowUp;

        arrowToHide.setVisibility(View.GONE);
        arrowToShow.setVisibility(View.VISIBLE);

        // we need to measure our arrow to get the dimensions
        arrowToShow.measure(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        int arrowWidth = arrowToShow.getMeasuredWidth();

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) arrowToShow.getLayoutParams();
        // Centers the arrow on requestedX. Example: x 100 and arrow width 24 give a left margin of
        // 88. This requires the arrow's layout params to be MarginLayoutParams.
        param.leftMargin = requestedX - arrowWidth / 2;
        arrowToShow.setLayoutParams(param);
    }

    private Rect getLocationOnScreenAsRect(View view, int width, int height) {
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(
                location[0], location[1],
                location[0] + width, location[1] + height);
    }

    private Animation.AnimationListener mShrinkAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation paramAnimation) {
            onDismiss();
        }

        @Override
        public void onAnimationRepeat(Animation paramAnimation) {
        }

        @Override
        public void onAnimationStart(Animation paramAnimation) {
        }
    };

    /**
     * Immutable holder for one action; title and icon may be null, in which case that part of the
     * view is hidden.
     */
    private class SapUexQuickAction {
        private Drawable mIcon = null;
        private CharSequence mTitle = null;
        private View.OnClickListener mListener = null;

        SapUexQuickAction(CharSequence title, Drawable icon, View.OnClickListener listener) {
            mIcon = icon;
            mTitle = title;
            mListener = listener;
        }

        CharSequence getTitle() {
            return mTitle;
        }

        Drawable getIcon() {
            return mIcon;
        }

        View.OnClickListener getOnClickListener() {
            return mListener;
        }
    }
}
