package com.sap.android.uithemes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * This class provides auto-"collapse-on-other-expanded" behaviour for expandable ListViews.
 */
public class SingleExpandableListView extends ExpandableListView {

    private int mExpandedGroup = -1; // invalid initial value
    private OnGroupExpandListener mExternalGroupExpandListener;
    private OnGroupCollapseListener mExternalGroupCollapseListener;

    /**
     * Tracks the single expanded group before forwarding to any external listener, so
     * performItemClick sees current state.
     */
    private OnGroupExpandListener mExpandListener = new OnGroupExpandListener() {
        @Override
        public void onGroupExpand(int groupPosition) {
            mExpandedGroup = groupPosition;
            if (mExternalGroupExpandListener != null) {
                mExternalGroupExpandListener.onGroupExpand(groupPosition);
            }
        }
    };

    private OnGroupCollapseListener mCollapseListener = new OnGroupCollapseListener() {
        @Override
        public void onGroupCollapse(int groupPosition) {
            // Minus one means no group is expanded; any collapse resets it, since at most one
            // group is open.
            mExpandedGroup = -1;
            if (mExternalGroupCollapseListener != null) {
                mExternalGroupCollapseListener.onGroupCollapse(groupPosition);
            }
        }
    };

    public SingleExpandableListView(Context context) {
        super(context);
        init();
    }

    public SingleExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    // the external listeners are kept here and called from the internal ones
    @Override
    public void setOnGroupExpandListener(OnGroupExpandListener onGroupExpandListener) {
        mExternalGroupExpandListener = onGroupExpandListener;
    }

    @Override
    public void setOnGroupCollapseListener(OnGroupCollapseListener onGroupCollapseListener) {
        mExternalGroupCollapseListener = onGroupCollapseListener;
    }

    @Override
    public boolean performItemClick(View view, int position, long id)
    {
        // number of header views placed before the first group
        int offset = getHeaderViewsCount();

        // remember the group position from expandable view position
        long packedPosition = getExpandableListPosition(position);

        int itemType = getPackedPositionType(packedPosition);

        // check if another group is currently expanded
        int groupPosition = getPackedPositionGroup(packedPosition);
        // Computed before any collapse, because collapsing changes the flat positions and
        // mExpandedGroup.
        boolean mustCollapseFirst = mExpandedGroup != -1 && mExpandedGroup != groupPosition;

        if(itemType == PACKED_POSITION_TYPE_GROUP)
        {
            if (mustCollapseFirst) {
                collapseGroup(mExpandedGroup);  // first collapse

                // The new group's flat position is header count plus group index, which holds only
                // once every group above it is collapsed, so this must follow the collapse.
                position = offset + groupPosition;  // refresh the current list position
            }
        }

        // The id passed is the group id looked up by the flat position, even when the click was on
        // a child row.
        boolean result = super.performItemClick(view, position, getExpandableListAdapter().getGroupId(position));

        // perform this AFTER super.performItemClick as that collapses/expands items drawables and such things
        if (mustCollapseFirst) {
            // Runs after the super call because that call expands the group and updates its
            // indicator drawables; selecting earlier would be undone.
            setSelectedGroup(position);  // last try to keep collapsed group(s) on the top visible position
        }

        return result;
    }

    /**
     * Registers the internal listeners on the superclass directly, because the overridden setters
     * only store external listeners.
     */
    public void init()
    {
        super.setOnGroupExpandListener(mExpandListener);
        super.setOnGroupCollapseListener(mCollapseListener);
    }
}
