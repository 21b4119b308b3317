package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sap.maf.uicontrols.MAFColorPalette;

/**
 * This class represents the rendering of an action bar item. It creates a layout container and adds the specific subviews
 * depending on the action item: text, icon or both.
 */
public class MAFActionBarItemView extends RelativeLayout {

	private static final int ICON_ID = 1;

	/**
	 * Width of the icon including its left and right padding, or 0 when there is no icon.
	 */
	private int iWidth;
	
	
	/**
	 * Gets expanded width( either only with icon or including icon + text).
	 * 
	 * @return the <code>int</code> value for width
	 */
	public int getExpWidth() {
		// Total width is icon width plus text width; either part is 0 when not shown.
		return iWidth + tWidth;
	}

	private MAFActionBarItem action;
	private int tWidth;
	
	/**
	 * Gets the action.
	 * 
	 * @return {@link MAFActionBarItem}
	 */
	public MAFActionBarItem getActionItem() {
		return this.action;
	}
	
	/*
	 * Default padding used for ActionBar items and
	 * further dimensions created using this padding
	 * in order to ease the re-use.
	 */
	private int[] pd = { 5, 2, 5, 2 };
	
	
	/**
	 * Creates a new action item view.
	 * 
	 * @param context
	 *            - the application context
	 * @param item
	 *            - object of class MAFActionBarItem whose data will be rendered in MAFActionBarItemView
	 */
	public MAFActionBarItemView(Context context, final MAFActionBarItem item, String flavor, boolean isBarExpanded) {
		super(context);

		float pix_density = context.getResources().getDisplayMetrics().density;
		if (pix_density != 1.0) {
			for (int i = 0; i < pd.length; i++) {
				pd[i] = (int) (pd[i] * pix_density);
			}
		}

		this.action = item;
		// The view takes the item's id, so the item id has to be valid as a view id.
		setId(item.getId());
		
		final MAFColorPalette cp = MAFColorPalette.getInstance();

		if (item.hasIcon()) {
			ImageView iView = new ImageView(context);
			iView.setBackgroundColor(0);
			iView.setImageDrawable(item.getIcon(context));

			LayoutParams ilps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			ilps.addRule(RelativeLayout.CENTER_VERTICAL);
			ilps.addRule(RelativeLayout.ALIGN_RIGHT);
			iView.setLayoutParams(ilps);
			// A fixed id lets the text be laid out to the right of the icon.
			iView.setId(ICON_ID);
			
			/* Clicks are handled by the container view */
			iView.setClickable(false);
			
			iView.setPadding(pd[0], pd[1], pd[2], pd[3]);
			// Assumes item.getIcon returned a drawable; a null icon throws here.
			iWidth = pd[0] + iView.getDrawable().getIntrinsicWidth()+ pd[2];
			addView(iView);
		}

		// Text is shown only when the bar is expanded; otherwise the item shows its icon only.
		if (item.hasText() && isBarExpanded) {
			TextView tView = new TextView(context);
			tView.setBackgroundColor(0);
			tView.setTypeface(cp.getActionBar_FontType(flavor));
			tView.setTextSize(cp.getActionBar_FontSize(flavor));
			tView.setTextColor(cp.getActionBar_TextColor(flavor));
			tView.setText(item.getText(context));

			LayoutParams nlps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			nlps.addRule(RelativeLayout.CENTER_VERTICAL);
			nlps.addRule(RelativeLayout.RIGHT_OF, ICON_ID);
			tView.setLayoutParams(nlps);
			
			/* Clicks are handled by the container view */
			tView.setClickable(false);
			
			/*
			 * No left padding when the text follows an icon.
			 */
			if (item.hasIcon()) {
				tView.setPadding(0, pd[1], pd[2], pd[3]);
			} else {
				tView.setPadding(pd[0], pd[1], pd[2], pd[3]);
			}
			Paint textPaint = tView.getPaint();
			// The cast needs getText to return a String. The width always counts the left padding,
			// even when that padding was set to 0 after an icon.
			tWidth = pd[0] + (int) textPaint.measureText((String) tView.getText()) + pd[2];

			addView(tView);
		}
		
		setClickable(true);
		
		setOnClickListener(new OnClickListener() {
			public void onClick(View pView) {
				item.performAction();
			}
		});

		setBackgroundDrawableStates(flavor); //function that sets clicking and not clicking colors

		
		setFocusable(true);
		
		
		/* Setting the Content Description. */
		int contDescId = item.getContDescId();
		// Only a positive id is read; -1 means no description is set.
		if (contDescId > 0) {
			this.setContentDescription(context.getResources().getString(contDescId));
		}
	}
	
	private void setBackgroundDrawableStates(String flavor) {
		final StateListDrawable ssld = new StateListDrawable();
		
		final MAFColorPalette cp = MAFColorPalette.getInstance();

		ssld.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(cp.getActionBar_BackgroundColor_Pressed(flavor)));  
		// The unpressed state is transparent, so the bar's own background shows through.
		ssld.addState(EMPTY_STATE_SET, new ColorDrawable(0));
		
		setBackgroundDrawable(ssld);
	}
		
	
}
