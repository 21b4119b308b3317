package com.sap.csi.authenticator.ui.components;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sap.csi.authenticator.R;

/**
 * Creates the sliding sidebar menu.
 */
public class SlidingSidebar {

	private Activity mParentActivity;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	
	/**
	 * The current, supported sliding sidebar menu items and their positions in the menu.
	 * <p>
	 * Settings Menu item
	 * </p><p>
	 * Troubleshooting Menu item
	 * </p><p>
	 * About Menu item
	 * </p>
	 */
	public static enum SlidingSidebarMenuItem {
		/**
		 * These positions must match the order of entries in R.array.drawer_menu_array, because
		 * getView picks each icon by position and click listeners receive the same position.
		 */
		SETTINGS_MENU(0),
		TROUBLESHOOTING_MENU(1),
		ABOUT_MENU(2);
		
		private int mPosition;
		
		private SlidingSidebarMenuItem(int aPosition){
			mPosition = aPosition;
		}
		
		public int getPosition(){
			return mPosition;
		}
	};
	
	/**
	 * Constructor for the SlidingSidebar class
	 * 
	 * @param aParentActivity -  The parentActivity calling the SlidingSidebar class
	 */
	public SlidingSidebar(Activity aParentActivity){
		mParentActivity = aParentActivity;
		String[] oDrawerMenuTitles = mParentActivity.getResources().getStringArray(R.array.drawer_menu_array);
		
		mDrawerLayout = (DrawerLayout) mParentActivity.findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) mParentActivity.findViewById(R.id.left_drawer);
        
        // set width of sidebar menu to 2/3 width of the current device
        DisplayMetrics oDisplayMetrics = mParentActivity.getResources().getDisplayMetrics();
        // The cast assumes the left_drawer list sits directly inside the DrawerLayout; any other
        // parent would give a different LayoutParams class and throw ClassCastException.
        DrawerLayout.LayoutParams oParams = (DrawerLayout.LayoutParams) mDrawerList.getLayoutParams();
        // Integer division truncates, and multiplying first keeps more precision: a 1080 px wide
        // screen gives 2*1080/3 = 720 px, a 1000 px screen gives 666 px.
        oParams.width = 2*oDisplayMetrics.widthPixels/3;
        mDrawerList.setLayoutParams(oParams);
     
       
        // set a custom adapter for the sliding sidebar menu => DrawerMenuAdapter
        DrawerMenuAdapter oDrawerMenuAdapter = new DrawerMenuAdapter(mParentActivity, R.layout.drawer_list_item, oDrawerMenuTitles); 
        mDrawerList.setAdapter(oDrawerMenuAdapter);
	}
	
	/**
	 * Associates a listener with the sliding sidebar menu
	 * 
	 * @param aListener - used to handle user interaction/selections
	 */
	public void setOnSlidingSidebarItemClickListener(SlidingSidebarItemClickListener aListener){
		mDrawerList.setOnItemClickListener(aListener);
	}
	
	/**
	 * Registers a listener to handle drawer events.
	 * This listener will be called whenever the drawer is opened, closed or
     * scrolled.
	 * 
	 * @param aListener - @see DrawerListener interface
	 */
	public void setSlidingSidebarListener(DrawerLayout.DrawerListener aListener){
		mDrawerLayout.setDrawerListener(aListener);
	}
	
	/**
	 * Checks if the sliding sidebar menu is currently expanded.
	 * @return True if the sliding sidebar menu is expanded
	 */
	public boolean isSlidingSidebarOpen(){
		return mDrawerLayout.isDrawerOpen(mDrawerList);
	}
	
	/**
	 * Collapses the sliding sidebar menu.
	 */
	public void closeSlidingSidebar(){
		mDrawerLayout.closeDrawer(mDrawerList);
	}
	
	/**
	 * Expands the sliding sidebar menu.
	 */
	public void openSlidingSidebar(){
		mDrawerLayout.openDrawer(mDrawerList);
	}
	
	/**
	 * Sets the selection state of a sliding sidebar menu item (highlighted or not).
	 * 
	 * @param aPosition - Index of the item to be check.
	 * @param aValue - True to check the item, false to uncheck it.
	 */
	public void setItemChecked(int aPosition, boolean aValue){
		mDrawerList.setItemChecked(aPosition, aValue);
	}
	
	/**
	 * Implementation of changing the orientation of the device.
	 * Closes the sidebar.
	 */
	public void onOrientationChanged(){
		// The drawer width is computed from the screen width only once in the constructor, so an
		// open drawer is closed rather than kept at the width for the old orientation.
		closeSlidingSidebar();
	}
	
	/**
	 * A adapter used to display the list of menu items.
	 */
	private class DrawerMenuAdapter extends ArrayAdapter<String>{

		private final String[] mValues;
		
		public DrawerMenuAdapter(Context aContext, int aResource, String[] aValues){
			super(aContext, aResource, aValues);
			// The array is kept so that getView can index it directly by adapter position; it must
			// stay the same array the super class was built with.
			mValues = aValues;
		}
		
		/**
		 * Get the view of each item displayed in the SlidingSidebar list of items.
		 * 
		 * @param aPosition - The position of the item within the adapter's data set of the item whose view we want.
		 * @param aConvertView - The old view to reuse, if possible.
		 * @param aParent - The parent that this view will eventually be attached to.
		 */
		@Override
		public View getView(int aPosition, View aConvertView, ViewGroup aParent){
			LayoutInflater oInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View oView = aConvertView;
			
			// A recycled row is reused as is; title and icon are both overwritten below, so no
			// stale data from its previous position remains for the three known positions.
			if(oView == null){
				oView = oInflater.inflate(R.layout.drawer_list_item, aParent, false);
			}
		    
			//Set menu title
			TextView oMenuItemName = (TextView) oView.findViewById(R.id.menu_item_name);
			oMenuItemName.setText(mValues[aPosition]);
		    
		    //set menu icon
			ImageView oMenuItemImg = (ImageView) oView.findViewById(R.id.menu_item_icon);
		    // A position matching no enum value keeps whatever icon the inflated or recycled view
		    // already had, so adding a title to the array needs a matching enum value here.
		    if(SlidingSidebarMenuItem.SETTINGS_MENU.getPosition() == aPosition){
		    	oMenuItemImg.setImageDrawable(mParentActivity.getResources().getDrawable(R.drawable.otp_settings_gear_selector));
		    }else if(SlidingSidebarMenuItem.TROUBLESHOOTING_MENU.getPosition() == aPosition){
		    	oMenuItemImg.setImageDrawable(mParentActivity.getResources().getDrawable(R.drawable.otp_faq_selector));
		    }else if(SlidingSidebarMenuItem.ABOUT_MENU.getPosition() == aPosition){
		    	oMenuItemImg.setImageDrawable(mParentActivity.getResources().getDrawable(R.drawable.otp_about_selector));
		    }
		    
		    return oView;
		}
	}
}
