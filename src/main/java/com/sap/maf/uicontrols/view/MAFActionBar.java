package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

import java.util.Set;

/**
 * Class which represents SAP Mobile Application Framework Action Bar (top bar in the application).
 */

public class MAFActionBar extends LinearLayout implements View.OnFocusChangeListener {

	private Context mContext;
	/**
	 * Default Action Bar.
	 */
	private MAFDefaultActionBar dab;
	/**
	 * Contextual Action Bar.
	 */
	private MAFContextualActionBar cab;

	/**
	 * Instantiates a new action bar.
	 * 
	 * @param context
	 *            - application context
	 */
	public MAFActionBar(final Context context) {
		// -1 means no menu resource.
		this(context, -1);

	}
	
	/**
	 * Instantiates a new action bar.
	 * 
	 * @param context
	 *            - application context
	 * @param menuResId
	 *            - menu resource Id with menu actions, which will be displayed as default action bar items.
	 */
	public MAFActionBar(final Context context, int menuResId) {
		// An empty flavor string is passed when none is given.
		this(context, "", menuResId);
	}
	
	/**
	 * Instantiates a new action bar.
	 * 
	 * @param context
	 *            - application context
	 */
	public MAFActionBar(final Context context, String flavor) {
		this(context, flavor, -1);
	}

	/**
	 * Instantiates a new action bar.
	 * 
	 * @param context
	 *            - application context
	 * @param menuResId
	 *            - menu resource Id with menu actions, which will be displayed as default action bar items.
	 */
	public MAFActionBar(final Context context, String flavor, int menuResId) {
		this(context, flavor, (Bitmap) null, null, null, menuResId);
	}

	/**
	 * Creates action bar with all required information such as app icon, app label and parent activity class, which
	 * will be launched when clicking on app icon.
	 * 
	 * @param context
	 *            - application context
	 * @param bmp
	 *            - application icon
	 * @param label
	 *            - application label
	 * @param parent
	 *            - parent activity class
	 */
	public MAFActionBar(final Context context, String flavor, final Bitmap bmp, final String label, final Class<?> parent) {
		this(context, flavor, bmp, label, parent, -1);
	}
	
	/**
	 * Creates action bar with all required information such as app icon, app label and parent activity class, which
	 * will be launched when clicking on app icon. And also, it receives a view to inflate a menu, which will be placed
	 * in right side of the action bar.
	 *
	 * @param context
	 *            - application context
	 * @param bmp
	 *            - application icon
	 * @param label
	 *            - application label
	 * @param parent
	 *            - parent activity class
	 * @param menuResId
	 *            - resource id of a menu, which will be placed on the right side of the screen
	 */
	public MAFActionBar(final Context context, String flavor, final Bitmap bmp, final String label, final Class<?> parent, int menuResId) {

		super(context);
		this.mContext = context;
		// Vertical so the default and contextual bars stack; only one is visible at a time.
		this.setOrientation(LinearLayout.VERTICAL);

		final LinearLayout.LayoutParams lpars = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(lpars);

		this.dab = new MAFDefaultActionBar(context, flavor, bmp, label, parent, menuResId);
		this.cab = new MAFContextualActionBar(context, flavor);

		addView(dab);
		addView(cab);

		// The default bar starts visible and the contextual bar hidden until a registered view
		// gains focus.
		dab.setVisibility(View.VISIBLE);
		cab.setVisibility(View.GONE);

		setFocused();
	}

	/**
	 * ActionBar constructor.
	 */
	public MAFActionBar(final Context context,  final AttributeSet attr) {
		
		super(context, attr);
		this.mContext = context;
		this.setOrientation(LinearLayout.VERTICAL);
		
		final MAFDefaultActionBar defaultActionBar = new MAFDefaultActionBar(context, attr);
		final MAFContextualActionBar contextualActionBar = new MAFContextualActionBar(context, attr);

		this.dab = defaultActionBar;
		this.cab = contextualActionBar;
		
		addView(defaultActionBar);
		addView(contextualActionBar);

		defaultActionBar.setVisibility(View.VISIBLE);
		contextualActionBar.setVisibility(View.GONE);

		setFocused();
	}
	
	
	/**
	 * Both bars are clickable but not focusable themselves, so focus goes to their children.
	 */
	private void setFocused(){
		cab.setClickable(true);
		cab.setFocusable(false);
		cab.setFocusableInTouchMode(false);
		
		
		dab.setClickable(true);
		dab.setFocusable(false);
		dab.setFocusableInTouchMode(false);
		
		dab.requestFocus();
	}
	

	/**
	 * Adds the new action to Default Action Bar.
	 * 
	 * @param item
	 *            - new action
	 */
	public void addDefaultAction(final MAFActionBarItem item) {
		dab.addAction(item);
	}

	/**
	 * Removes action from Default Action Bar.
	 * 
	 * @param item
	 *            - action to remove
	 */
	public void removeDefaultAction(final MAFActionBarItem item) {
		dab.removeAction(item);
	}

	/**
	 * Adds action to Contextual Action Bar.
	 * 
	 * @param view
	 *            - view, which will trigger Contextual Action Bar
	 * @param item
	 *            - new action
	 */
	public void addContextAction(final View view, final MAFActionBarItem item) {
		cab.addContextAction(view, item);
	}

	/**
	 * Removes the action from Contextual Action Bar.
	 * 
	 * @param view
	 *            - view, which has triggered it
	 * @param item
	 *            - action to remove
	 */
	public void removeContextAction(final View view, final MAFActionBarItem item) {
		cab.removeContextAction(view, item);
	}

	public void registerForCAB(View view) {

		// Replaces any focus listener the view already had.
		view.setOnFocusChangeListener(this);

		cab.registerView(view);
	}

	/**
	 * Shows the Contextual Action Bar when a registered view gains focus and hides it when the view loses focus.
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {

		final Set<View> regViews = cab.getRegisteredViews();

		// Only views registered through registerForCAB switch the bars.
		if (regViews.contains(view)) {

			if (hasFocus) {
				showCAB(view);
				AccessibilityManager aManager = (AccessibilityManager)mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
				// With accessibility on, moving focus up from the view goes to the first
				// contextual action, so it can be reached.
				if (aManager.isEnabled()) {
					View v = cab.getChildAt(0);
					if (v != null) {
						view.setNextFocusUpId(v.getId());
					}

				}
			} else {

				AccessibilityManager aManager = (AccessibilityManager)mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
				// With accessibility on, the contextual bar stays shown after focus leaves so the
				// user can move into its actions.
				if (!aManager.isEnabled()) {
					hideCAB(view);
				}
			}
		} else if (cab.equals(view)) {
			dab.setVisibility(View.VISIBLE);
			cab.setVisibility(View.GONE);
			cab.requestFocus();
		}

	}

	public void showCAB(View view) {

		dab.setVisibility(View.GONE);
		cab.setVisibility(View.VISIBLE);

		// The bar is rebuilt for the given view so it shows that view's actions.
		cab.rebuild(view);
	}

	public void hideCAB(View view) {
		dab.setVisibility(View.VISIBLE);
		cab.setVisibility(View.GONE);

	}

	public Bitmap getBMP() {
		return dab.getBMP();
	}

	public void setCustomBMP(final Bitmap aBMP) {
		dab.setCustomBMP(aBMP);
	}

	public void setIconContentDescription(final CharSequence description) {
		// The icon and the back arrow share appIconBar, so only the description matching the
		// current mode is applied.
		if (!dab.hasBackArrow()) {
			dab.appIconBar.setContentDescription(description);
		}
	}

	public void setIconContentDescription(int description) {
		if (!dab.hasBackArrow()) {
			setIconContentDescription(mContext.getResources().getText(description));
		}
	}

	public void setBackButtonContentDescription(final CharSequence description) {
		if (dab.hasBackArrow()) {
			dab.appIconBar.setContentDescription(description);
		}
	}

	public void setBackButtonContentDescription(int description) {
		if (dab.hasBackArrow()) {
			setBackButtonContentDescription(mContext.getResources().getText(description));
		}
	}

	public void setLabelContentDescription(CharSequence contentDescription) {
		dab.setLabelContentDescription(contentDescription);
	}

	public Class<?> getParentActivity() {
		return dab.getParentActivity();
	}

	public void setParentActivity(final Class<?> pActivity) {
		dab.setParentActivity(pActivity);
	}

	public String getaLabel() {
		return dab.getaLabel();
	}

	public void setaLabel(final String aLabel) {
		dab.setaLabel(aLabel);
	}

	/**
	 * Allow navigation on the action bar or not, depending on backArrow parameter.
	 * 
	 * @param backArrow
	 *            - true will allow navigation, by drawing the back arrow, instead of the icon. It will only have effect
	 *            if set to true.
	 */
	public void allowNavigation(boolean backArrow) {
		dab.allowNavigation(backArrow);
	}

	/**
	 * Add a navigation event, usually used to add onBackPressed event.
	 * 
	 * @param action
	 *            - the action to be performed when using the Navigation Button.
	 */
	public void addNavigationAction(OnClickListener action) {
		dab.addNavigationAction(action);
	}

}
