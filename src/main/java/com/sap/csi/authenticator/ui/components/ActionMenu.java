package com.sap.csi.authenticator.ui.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.sap.csi.authenticator.R;

/**
 * Class that handles the popup menu shown below the Action Bar, at the right
 * edge of the screen.
 * 
 */
public class ActionMenu {

    /**
     * Focusable popup holding the menu layout; width is fixed from am_width, height wraps the
     * items.
     */
    private PopupWindow         mActionMenuWindow;
    private LinearLayout        mActionMenuLayout;
    private Activity            mParentActivity;

    /* Multiresolution Handling */
    private DisplayInfoInitializer mDisplayInfo;

    /**
     * Define identifiers for AM options.
     *
     */
    public enum ActionMenuItem {
        ADD, DELETE, REORDER, SHORTCUT
    }

    /**
     * Initializes the menu view and the popup window holding it.
     * 
     * @param aParent the parent activity
     */
    public ActionMenu(Activity aParent) {
        /* Initialize the activity */
        mParentActivity = aParent;
          /* Initialize the multi resolution handling */
        mDisplayInfo = new DisplayInfoInitializer();
        /* Initialize the layout */
        LayoutInflater oInflater = (LayoutInflater) mParentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true returns the root passed in when one is found, so the
        // cast relies on action_menu_layout being a LinearLayout or on the inflated root being one
        // when the lookup gives null.
        mActionMenuLayout = (LinearLayout) oInflater.inflate(R.layout.action_menu,
                (LinearLayout) mParentActivity.findViewById(R.id.action_menu_layout), true);

        /* Initialize the popup with the inflated view */
        mActionMenuWindow = new PopupWindow(mActionMenuLayout, mDisplayInfo.mActionMenuWidth, LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so the popup can be dismissed by touching outside it.
        mActionMenuWindow.setBackgroundDrawable(mParentActivity.getResources().getDrawable(R.color.otp_dark_gray_am_item));
    }

    /**
     * Method used to set a listener for the Add Menu Item from the Action Menu.
     * 
     * @param aListener the listener to set
     */
    public void setOnAddItemListener(OnClickListener aListener) {
        LinearLayout oAddItem;
        oAddItem = (LinearLayout) mActionMenuLayout.findViewById(R.id.am_add_layout);
        oAddItem.setOnClickListener(aListener);
    }

    /**
     * Method used to set a listener for the Delete Menu Item from the Action Menu.
     * 
     * @param aListener the listener to set
     */
    public void setOnDeleteItemListener(OnClickListener aListener) {

        LinearLayout oDeleteItem;
        oDeleteItem = (LinearLayout) mActionMenuLayout.findViewById(R.id.am_delete_layout);
        oDeleteItem.setOnClickListener(aListener);

    }

    /**
     * Method used to set a listener for the Reorder Menu Item from the Action Menu.
     * 
     * @param aListener the listener to set
     */
    public void setOnReorderItemLIstener(OnClickListener aListener) {

        LinearLayout oReorderItem;

        oReorderItem = (LinearLayout) mActionMenuLayout.findViewById(R.id.am_reorder_layout);
        oReorderItem.setOnClickListener(aListener);

    }

    /**
     * Method used to set a listener for the Shortcut Item from the Action Menu.
     * 
     * @param aListener the listener to set
     */
    public void setOnShortcutItemLIstener(OnClickListener aListener) {

        LinearLayout oShortcutItem;
        oShortcutItem = (LinearLayout) mActionMenuLayout.findViewById(R.id.am_shortcut_layout);
        oShortcutItem.setOnClickListener(aListener);

    }

    /**
     * Method used to dismiss the Action Menu if it was previously opened.
     */
    public void dismiss() {
        mActionMenuWindow.dismiss();
    }

    /**
     * Method used to check if the current menu is already showing or not.
     * 
     * @return true if shown and false if the menu is closed.
     */
    public boolean isShowing() {
        return mActionMenuWindow.isShowing();
    }

    /**
     * Method used to Disable a menu item by specifying its identifier.
     * 
     * @param aItem the item to disable
     */
    public void disableItem(ActionMenuItem aItem) {

        switch (aItem) {

        case ADD:
            /* Disable the Add Item */
            disableItem(R.id.am_add_layout);
            break;
        case DELETE:
            /* Disable the Delete Item */
            disableItem(R.id.am_delete_layout);
            break;
        case REORDER:
            /* Disable the Reorder Item */
            disableItem(R.id.am_reorder_layout);
            break;
        case SHORTCUT:
            /* Disable the Shortcut Item */
            disableItem(R.id.am_shortcut_layout);
            break;
        }
    }

    /**
     * Hiding uses GONE, and no method here makes an item visible again.
     */
    public void hideItem(ActionMenuItem aItem) {

        switch (aItem) {

        case ADD:
            /* Hide the Add Item */
            hideItem(R.id.am_add_layout);
            break;
        case DELETE:
            /* Hide the Delete Item */
            hideItem(R.id.am_delete_layout);
            break;
        case REORDER:
            /* Hide the Reorder Item */
            hideItem(R.id.am_reorder_layout);
            break;
        case SHORTCUT:
            /* Hide the Shortcut Item */
            hideItem(R.id.am_shortcut_layout);
            break;
        }
    }

    /**
     * Method used to Enable a menu item by specifying its identifier.
     * 
     * @param aItem the item to enable
     */
    public void enableItem(ActionMenuItem aItem) {

        switch (aItem) {

        case ADD:
            /* Enable the Add Item */
            enableItem(R.id.am_add_layout);
            break;
        case DELETE:
            /* Enable the Delete Item */
            enableItem(R.id.am_delete_layout);
            break;
        case REORDER:
            /* Enable the Reorder Item */
            enableItem(R.id.am_reorder_layout);
            break;
        case SHORTCUT:
            /* Enable the Shortcut Item */
            enableItem(R.id.am_shortcut_layout);
            break;
        }
    }

    /**
     * Method used to show the Action Menu below the Action Bar, on the right
     * of the screen.
     */
    public void show() {

        // The position is recomputed on every show so a changed screen width since construction is
        // picked up.
        Point oStartingPoint = initActionMenuLocation();

        /* Show the popup window to the location given */
        mActionMenuWindow.showAtLocation((View) mParentActivity.findViewById(R.id.ab_group_right), Gravity.NO_GRAVITY, oStartingPoint.x, oStartingPoint.y);
    }

    /**
     * The popup is not moved on rotation; it is closed so the next show places it for the new
     * width.
     */
    public void onOrientationChanged() {
        mActionMenuWindow.dismiss();
    }

  

    /**
     * Method used to Enable a menu item by specifying its resource id.
     * 
     * @param aResource the resource id
     */
    private void enableItem(int aResource) {

        LinearLayout oLayout = (LinearLayout) mActionMenuLayout.findViewById(aResource);
        oLayout.setEnabled(true);
    }

    /**
     * Method used to disable a menu item by specifying its resource id.
     * 
     * @param aResource the resource id
     */
    private void disableItem(int aResource) {

        LinearLayout oLayout = (LinearLayout) mActionMenuLayout.findViewById(aResource);
        oLayout.setEnabled(false);
    }

    
    private void hideItem(int aResource) {

        LinearLayout oLayout = (LinearLayout) mActionMenuLayout.findViewById(aResource);
        oLayout.setVisibility(View.GONE);
    }
    /**
     * Method used to compute where the Action Menu is shown.
     * 
     * @return starting location of Action Menu
     */
    private Point initActionMenuLocation() {

        Point oStartingPoint;

        int[] oLocation = new int[2];
        LinearLayout oActionBarLayout = (LinearLayout) mParentActivity.findViewById(R.id.ab_container);
        oActionBarLayout.getLocationInWindow(oLocation);

        /* Get the screen resolution */
        mDisplayInfo.initDisplayInfo();

        /* Calculate the starting point for the popup window */
        oStartingPoint = new Point();
        // Right-aligns the menu with the screen edge, for example 1080 px wide and a 300 px menu
        // gives x = 780.
        oStartingPoint.x = mDisplayInfo.mWidthDisplayMetrics - mDisplayInfo.mActionMenuWidth;
        // Places the top of the menu just under the bar, for example a bar at y 75 and 150 px high
        // gives y = 225.
        oStartingPoint.y = oLocation[1] + oActionBarLayout.getHeight();

        return oStartingPoint;
    }

    /**
     * Inner Class designated for mutiresolution support
     *
     */
    private class DisplayInfoInitializer {
        private int    mActionMenuWidth;       // Action Menu width in pixels depending on resolution
        private int    mWidthDisplayMetrics;  // Display width in pixels

        DisplayInfoInitializer() {
            initDisplayInfo();
        }

        void initDisplayInfo() {

            /* Get the display metrics to map the dp in actual value in each resolution */
            DisplayMetrics oDisplayMetrics = mParentActivity.getResources().getDisplayMetrics();
            // getDimension already returns pixels for the current density, so am_width is used
            // as is.
            mActionMenuWidth = Math.round(mParentActivity.getResources().getDimension(R.dimen.am_width));
            mWidthDisplayMetrics = oDisplayMetrics.widthPixels;
        }
    }
}
