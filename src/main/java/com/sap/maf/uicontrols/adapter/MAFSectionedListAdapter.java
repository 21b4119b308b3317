package com.sap.maf.uicontrols.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.utilities.logger.MAFLogger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The MAFSectionedListAdapter allows you to create list views with subsections.
 */
public class MAFSectionedListAdapter extends BaseAdapter {

	private final String TAG = "MAFSectionedListadapter";
	
	/**
	 * Sections keep insertion order, so the list shows them in the order addSection was called.
	 */
	public MAFSectionedListAdapter(final Context context) {
		this.context = context;
		density = context.getResources().getDisplayMetrics().density;
		sections = new LinkedHashMap<View, Adapter>();
	}
	
	public MAFSectionedListAdapter(final Context context, String flavor)
	{
		this(context);
		this.flavor=flavor;
	}
	
	/**
	 * Add a new section.
	 * 
	 * @param title
	 *            - section title represented by a view.
	 * @param adapter
	 *            - external adapter object from which the items are populated
	 */
	public Adapter addSection(final View title, final Adapter adapter) {
		// A title view that is already a key replaces that section's adapter rather than adding a
		// second section.
		sections.put(title, adapter);
		// Returns this adapter, so calls can be chained and the result set directly on a list
		// view.
		return this;
	}
	
	/**
	 * Add a new section.
	 * 
	 * @param title
	 *            - section title represented by a string.
	 * @param adapter
	 *            - external adapter object from which the items are populated
	 */
	public Adapter addSection(final String title, final Adapter adapter) {
		final TextView tv = new TextView(context);
		tv.setText(title);
		// Only titles given as a String are made focusable; CharSequence titles are not.
		tv.setFocusable(true);
		
		return addSection(tv, adapter);
	}

	/**
	 * Add a new section.
	 * 
	 * @param title
	 *            - section title represented by a CharSequence
	 * @param adapter
	 *            - external adapter object from which the items are populated
	 */
	public Adapter addSection(final CharSequence title, final Adapter adapter) {
		final TextView tv = new TextView(context);
		tv.setText(title);
		
		return addSection(tv, adapter);
	}

	/** {@inheritDoc} */
	@Override
	public int getCount() {
		// Each section counts as its header plus its items; two sections of 3 and 0 items give 5
		// rows.
		int total = 0;
		for (final Adapter adapter : sections.values())
			total += adapter.getCount() + 1;
		return total;
	}

	/** {@inheritDoc} */
	@Override
	public Object getItem(int position) {
		MAFLogger.d(TAG, "getItem: " + position);
		// Flat positions are mapped by walking sections in order: position 0 of a section is its
		// header and 1..size-1 are the adapter's items at position minus one. A position past the
		// end returns null.
		for (final View section : sections.keySet()) {
			final Adapter adapter = sections.get(section);
			final int size = adapter.getCount() + 1;

			if (position == 0) {
				return section;
			} else if (position < size) {
				return adapter.getItem(position - 1);
			} else {
				position -= size;
			}
		}
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public long getItemId(int position) {
		// Ids are the flat positions, so they stay stable only while sections and their counts do
		// not change.
		return position;
	}


	@Override
	public boolean hasStableIds() {
		   return true;
		}
	
	/** {@inheritDoc} */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The header row always returns the stored title view and ignores convertView, so a
		// recycled view is never reused for a header.
		for (final View section : sections.keySet()) {
			final Adapter adapter = sections.get(section);
			final int size = adapter.getCount() + 1;

			if (position == 0) {
				convertView=section; 
				if(convertView instanceof TextView)
				{
					((TextView) convertView).setTextSize(MAFColorPalette.getInstance().getListView_SectionTextSize(flavor));
					((TextView) convertView).setPadding(scale(10), scale(9), scale(10), scale(9));
					MAFLogger.d(TAG, "ConvertView label: " + ((TextView)convertView).getText());
					MAFLogger.d(TAG, "section label: " + ((TextView)section).getText());
					if(mDrawSegmentedListSeparator)
						{
							((TextView)convertView).setTextColor(MAFColorPalette.getInstance().getListView_SegmentedSectionTextColor(flavor));
						}
					else
					{
						((TextView)convertView).setTextColor(MAFColorPalette.getInstance().getListView_SectionTextColor(flavor));
						((TextView) convertView).setText(((TextView)section).getText());
					}
				}
			
				// The background is reapplied on every bind because the mode can be switched after
				// the title was created.
				if (mDrawSegmentedListSeparator)
					convertView.setBackgroundDrawable(getSegmentedSectionBackgroundDrawable(flavor));
				else
					convertView.setBackgroundDrawable(getSectionBackgroundDrawable(flavor));
				break;
			} else if (position < size) {
				// Item rows hand the recycled view, if that adapter made it, to the section's
				// adapter with its local position.
				if (convertView != null && itemOwners.get(convertView) != adapter)
					convertView = null;
				convertView = adapter.getView(position - 1, convertView, parent);
				itemOwners.put(convertView, adapter);
				break;
			} else {
				position -= size;
			}
		}
		return convertView;
	}

	public boolean areAllItemsSelectable() {
		return false;
	}
	
	public int getItemViewType(int position) {
		// A position beyond all sections gives -1, which is neither view type.
		int ret=-1;
		for (final View section : sections.keySet()) {
			final Adapter adapter = sections.get(section);
			final int size = adapter.getCount() + 1;

			if (position == 0) {
				ret = TYPE_SECTION_HEADER;
				break;
			} else if (position < size) {
				ret = TYPE_ITEM;
				break;
			} else {
				position -= size;
			}
		}
		return ret;
	}

	public int getViewTypeCount() {
		// Must match the two constants TYPE_SECTION_HEADER and TYPE_ITEM, which are used as
		// indexes from 0.
		return 2;
	}
	/** {@inheritDoc} */
	@Override
	public boolean isEnabled(final int position) {
		AccessibilityManager accManager=(AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);
		// Headers are disabled for touch but stay enabled while accessibility is on, so they can
		// still be reached and read.
		return accManager.isEnabled()||(getItemViewType(position)!= TYPE_SECTION_HEADER);
		
	}

	/**
	 * Returns the section background drawable with normal state.
	 * 
	 * @param flavor
	 * 		   current flavor
	 */
	protected StateListDrawable getSectionBackgroundDrawable(String flavor) {
		final MAFColorPalette cp = MAFColorPalette.getInstance();
		
		final StateListDrawable sld = new StateListDrawable();
		
		// An empty state set matches every state, so the section color shows whatever the pressed
		// or focused state is.
		sld.addState(new int[0],  new ColorDrawable(cp.getListView_SectionColor(flavor)));	
		return sld;
	}

	/**
	 * Returns the section text color with normal state
	 * 
	 * @param flavor
	 * 		   current flavor
	 */
	protected ColorStateList getSectionTextColorDrawable(String flavor) {
		
		final int[] defaultState = new int[0];
		final int[][] stateArray =  { defaultState };
		
		final MAFColorPalette cp = MAFColorPalette.getInstance();
		
		final int[] colorArray = {cp.getListView_SectionTextColor(flavor)};
		
		return new ColorStateList(stateArray, colorArray);
	}
	
	/**
	 * Returns the information whether the item can be pressed or not.
	 */
	public boolean areAllItemsEnabled() {
		return false;
	}
	
	/**
	 * Sets drawing the segmented list mode for this adapter
	 */
	public void setDrawSegmentedListSeparator(boolean value)
	{
		mDrawSegmentedListSeparator = value;
	}	
	
	/**
	 * Gets the segmented list mode value
	 */
	public boolean getDrawSegmentedListSeparator()
	{
		return mDrawSegmentedListSeparator;	
	}	
	
	/**
	 * Returns the segmented section background drawable with normal state.
	 * 
	 * @param flavor
	 * 		   current flavor
	 */
	protected StateListDrawable getSegmentedSectionBackgroundDrawable(String flavor) {
		final MAFColorPalette cp = MAFColorPalette.getInstance();
		
		final StateListDrawable sld = new StateListDrawable();
		
		sld.addState(new int[0],  new SegmentedBackgroundDrawable(
				//normal background color
				cp.getListView_SegmentedSectionColor(flavor), 
				//line color
				cp.getListView_SegmentedSectionLineColor(flavor), 
				//line thickness
				cp.getListView_SegmentedSectionLineThickness(flavor)));
		
		return sld;
	}

	/**
	 * Returns the segmented section text color with normal state
	 * 
	 * @param flavor
	 * 		   current flavor
	 */
	protected ColorStateList getSegmentedSectionTextColorDrawable(String flavor) {
		
		final int[] defaultState = new int[0];
		final int[][] stateArray =  { defaultState };
		
		final MAFColorPalette cp = MAFColorPalette.getInstance();
		
		final int[] colorArray = {cp.getListView_SegmentedSectionTextColor(flavor)};
		
		return new ColorStateList(stateArray, colorArray);
	}	

	/**
	 * Segmented section background drawable.
	 */
	protected class SegmentedBackgroundDrawable extends ShapeDrawable{

		private final int background, lineColor, lineThickness;
		
		public SegmentedBackgroundDrawable(int background, int lineColor, int lineThickness)
		{
			super(new RectShape());
			
			this.background = background;
			this.lineColor = lineColor;
			this.lineThickness = lineThickness;
		}

		@Override
		public void onDraw(Shape shape, Canvas canvas, Paint paint) {
			// Drawing uses the canvas clip bounds rather than the drawable bounds, so the fill and
			// line follow whatever area is being redrawn.
			final Rect clipping = canvas.getClipBounds();
			paint.setAntiAlias(true);
			
			//draw background
			paint.setColor(background);
			
			canvas.drawRect(clipping, paint);
			
			//draw line
			paint.setColor(lineColor);
			
			// The line is lineThickness pixels high along the bottom edge of that area.
			canvas.drawRect(clipping.left, clipping.bottom - lineThickness, clipping.right, clipping.bottom, paint);
		}
	}
	
	private final int scale(float value) {
		// Values with magnitude up to 1 stay ±1 pixel so they are not rounded to zero; others are
		// dp times density rounded, e.g. 10 at density 1.5 gives 15.
		return (Math.abs(value) <= 1) ? (value < 0) ? -1 : 1 : (int) (value * density + 0.5f);
	}
	
	protected static final int TYPE_SECTION_HEADER = 0;
	protected static final int TYPE_ITEM = 1;
	//Indicates if the single items should be rendered the segmented list way
	protected boolean mDrawSegmentedListSeparator = false;
	
	private final Context context;
	private final float density;
	protected Map<View, Adapter> sections = null;
	private final Map<View, Adapter> itemOwners = new WeakHashMap<View, Adapter>();
	protected String flavor = "Default";
}
