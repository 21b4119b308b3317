package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The contextual action bar: it shows the actions of the registered view that has the focus.
 */
public class MAFContextualActionBar extends MAFGenericActionBar {

	/**
	 * Each view's list is kept while other views are shown, so rebuild can show it again.
	 */
	private final Map<View, List<MAFActionBarItem>> mActions = new HashMap<View, List<MAFActionBarItem>>();
	/**
	 * Keeps registration order and ignores a view registered twice.
	 */
	private final Set<View> mRegisteredViews = new LinkedHashSet<View>();
	/** The view whose actions are shown. */
	private View mShownView;

	public MAFContextualActionBar(Context context, String flavor) {
		super(context, flavor, false);
	}

	public MAFContextualActionBar(Context context, AttributeSet attr) {
		super(context, attr, false);
	}

	/** Adds an action of the view; it shows at once when the bar shows that view's actions. */
	void addContextAction(View view, MAFActionBarItem item) {
		getActions(view).add(item);
		// The views are compared by identity, not by equals.
		if (view == mShownView) {
			addAction(item);
		}
	}

	void removeContextAction(View view, MAFActionBarItem item) {
		getActions(view).remove(item);
		// For a view not shown, only its stored list changes.
		if (view == mShownView) {
			removeAction(item);
		}
	}

	/** Makes the view one whose focus shows this bar. */
	void registerView(View view) {
		mRegisteredViews.add(view);
	}

	Set<View> getRegisteredViews() {
		// The live set, so callers see later registrations and can change it.
		return mRegisteredViews;
	}

	/** Shows the actions of the view in place of those shown before. */
	void rebuild(View view) {
		// The old actions go first, so actions of two views are never shown together.
		cleanActionBar();
		mShownView = view;
		for (MAFActionBarItem item : getActions(view)) {
			addAction(item);
		}
	}

	private List<MAFActionBarItem> getActions(View view) {
		List<MAFActionBarItem> actions = mActions.get(view);
		// Lookups create an empty list too, so even removing from or rebuilding an unknown view
		// adds it to the map.
		if (actions == null) {
			actions = new ArrayList<MAFActionBarItem>();
			mActions.put(view, actions);
		}
		return actions;
	}
}
