package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.utilities.logger.MAFLogger;

import java.lang.reflect.Field;

/**
 * TabWidget with Customized UI.
 */
public class MAFTabWidget extends TabWidget {

	/**
	 * The density for this display.
	 */
	private final float density = getResources().getDisplayMetrics().density;

	private String flavor = "Default";
	
	private TabWidget mTabWidget = this;

	public MAFTabWidget(Context context) {
		super(context);
	}
	
	/**
	 * Constructor for selecting a specific flavor
	 * @param context
	 * @param flavor
	 */
	public MAFTabWidget(Context context, String flavor) {
		super(context);
		if (null != flavor) {
			this.flavor = flavor;
		}
	}
	
	

	/**
	 * Convert from DP to pixels.
	 * 
	 * @param dp
	 *            value to convert
	 * @return converted value
	 */
	private int scale(float dp) {
		// Rounds half up to the nearest whole pixel; e.g. at density 1.5, scale(15) is (int)(22.5
		// + 0.5) = 23 and scale(5) is (int)(7.5 + 0.5) = 8.
		return (int) (this.density * dp + 0.5f);
	}
	
	/**
	 * Replaces mTabWidget with the given widget, so all later drawing reads its height and
	 * children. A null argument leaves everything unchanged. Only RelativeLayout children are
	 * styled, and i is the child index, which the shapes later compare with the selected tab.
	 */
	public void customize(TabWidget tw) {
		if (tw != null) {
			mTabWidget = tw;
			for(int i = 0; i < mTabWidget.getChildCount(); i++) {
			    if(mTabWidget.getChildAt(i) instanceof View
			      && mTabWidget.getChildAt(i) instanceof RelativeLayout) {
			        ViewGroup vg = (ViewGroup)mTabWidget.getChildAt(i);
			        setTabSpecDrawable(vg, i);
			        setTextView(vg);   
			    }
			}
		}
	}
	
	private void setTextView(ViewGroup vg) {
		int childSize = vg.getChildCount();
		TextView label = null;
		for (int i = 0; i < childSize; i++) {
			View v = vg.getChildAt(i);
			if (v instanceof TextView) {
			  label = (TextView)v;
			  break;
			}			
		}
		if (null != label) {
			// The 16 dp padding is converted to pixels and truncated, not rounded.
			float pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, vg.getResources().getDisplayMetrics());
			final int paddingPx = new Float(pad).intValue();
			label.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
			MAFColorPalette cp = MAFColorPalette.getInstance();
			label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,cp.getTab_FontSize(flavor));
			label.setTypeface(cp.getTab_FontType(flavor));
			label.setTextColor(getTextStateList(flavor));		
			String fontStyle = cp.getTab_FontStyle(flavor);
			// The styling span is applied to a plain-text copy of the label, so any spans already
			// on the label text are dropped. Only the first TextView child is styled.
			SpannableString myText = new SpannableString(label.getText().toString());
			if (fontStyle != null && fontStyle.equalsIgnoreCase("italic")) {
				myText.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0,
						    myText.length(), 0);
			}
			else if (fontStyle != null && fontStyle.equalsIgnoreCase("bold")) {
				myText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
						myText.length(), 0);
			}
			else if (fontStyle != null && fontStyle.equalsIgnoreCase("underlined")) {
				myText.setSpan(new UnderlineSpan(), 0,
						myText.length(), 0);
			}
			label.setText(myText);
		}
	}
	
	/**
	 * StateListDrawable uses the first state set that matches. Because of that, "pressed" wins
	 * over everything, and a selected tab matches the plain state_selected entry before the more
	 * specific entries below. Changing the order changes which shape is drawn.
	 */
	private void setTabSpecDrawable(ViewGroup vg, int index) {
		// Create a new instance of StateListDrawable. 
		StateListDrawable sld = new StateListDrawable();
			
		// Background for pressed state.
		sld.addState(new int [] {android.R.attr.state_pressed}, new TabSpecShape(false, false, true, index, flavor));
		// Background for selected state.				
		sld.addState(new int [] {android.R.attr.state_selected}, new TabSpecShape(true, true, false, index, flavor));
		// Background for unselected, not focused, not pressed.
		sld.addState(new int [] {-android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed}, new TabSpecShape(false, false, false, index, flavor));
		
		// Background for selected, not focused, not pressed.
		sld.addState(new int [] {-android.R.attr.state_focused, android.R.attr.state_selected, -android.R.attr.state_pressed}, new TabSpecShape(false, false, false, index, flavor));				
		
		// Background for selected, not pressed, the component has keyboard focus.
		sld.addState(new int [] {android.R.attr.state_focused, android.R.attr.state_selected, -android.R.attr.state_pressed}, new TabSpecShape(true, true, false, index, flavor));
		// Background for unselected, not pressed, the component has  focus.
		sld.addState(new int [] {android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed}, new TabSpecShape(true, false, false, index, flavor));
		
		vg.setBackgroundDrawable(sld);
	}
	

	/**
	 * Creates a ColorStateList for the font color.
	 * 
	 * @param flavor
	 *            The style variant.
	 * @return The ColorStateList object for the text.
	 */
	private static ColorStateList getTextStateList(String flavor) {
		MAFColorPalette cp = MAFColorPalette.getInstance();
		// The empty state set must come last because it matches every state; any earlier entries
		// placed after it would never be used.
		int[][] stateArray = { new int[] { android.R.attr.state_pressed },
				new int[0] };
		int[] colorArray = new int[] {

				cp.getTab_TextColor_pressed(flavor),
				cp.getTab_TextColor_default(flavor) };
		return new ColorStateList(stateArray, colorArray);
	}

	/**
	 * TabSpecShape is used for drawing the background of a tab.
	 */
	private class TabSpecShape extends ShapeDrawable {
		public static final String LOG_TAG = "MAFTabWidget.TabSpecShape";
	

		/**
		 * The index of the tab within the MAFTabWidget.
		 */
		private final int mIndex;
		private final String mFlavor;

		/**
		 * 
		 * @param focused
		 * @param selected
		 * @param pressed
		 * @param index
		 *            The index of the tab within the MAFTabWidget.
		 */
		private TabSpecShape(boolean focused, boolean selected, boolean pressed, int index, String flavor) {
			super(new RectShape());
			mFocused = focused;
			mSelected = selected;
			this.mPressed = pressed;
			this.mIndex = index;
			mFlavor = flavor;
		}

		

		private final int selectedIndicatorHeight = scale(15);
		private final int unselectedIndicatorHeight = scale(5);
		private final boolean mFocused;
		private final boolean mSelected;
		private final boolean mPressed;
		

		@Override
		public void draw(Canvas canvas) {
			MAFColorPalette cp = MAFColorPalette.getInstance();
			Paint paint = new Paint();
			// The height is taken from the whole tab widget, not this drawable's bounds, so the
			// indicator line sits on the widget's bottom edge. With a STROKE paint, only the upper
			// half of its width falls inside the canvas.
			int height = mTabWidget.getHeight();
			int mSelectedTab = -1;
			try {
				//we need to get the value of the private field mSelectedTab in order to decide how draw the shape
				Field f = TabWidget.class.getDeclaredField("mSelectedTab");
				if(!f.isAccessible()) {
					f.setAccessible(true);
				}
			    // The selected index is read by reflection from the field declared on TabWidget,
			    // so the lookup works for TabWidget itself and for any subclass such as
			    // MAFTabWidget. If the lookup fails, mSelectedTab stays -1 and
			    // no separators are drawn.
			    mSelectedTab = f.getInt(mTabWidget);

			} catch (SecurityException e) {
				// Any reflection failure only logs. Drawing goes on with mSelectedTab at -1, which
				// skips the separator block.
				MAFLogger.d(LOG_TAG, "Exception occured in draw(), separator lines won't be visible ", e);
			} catch (IllegalArgumentException e) {
				MAFLogger.d(LOG_TAG, "Exception occured in draw(), separator lines won't be visible ", e);
			} catch (NoSuchFieldException e) {
				MAFLogger.d(LOG_TAG, "Exception occured in draw(), separator lines won't be visible ", e);
			} catch (IllegalAccessException e) {
				MAFLogger.d(LOG_TAG, "Exception occured in draw(), separator lines won't be visible ", e);
			}

			// The pressed state fills the whole tab with the indicator color and draws no bottom
			// line.
			if (mPressed) {
				// Pressed tabs are filled with the indicator color.
				canvas.drawColor(cp.getTab_IndicatorColor(mFlavor));
			} else {
				if (mFocused) {
					canvas
							.drawColor(cp
									.getTab_BackgroundColor_focused(mFlavor));
				} else {
					canvas.drawColor(cp.getTab_BackgroundColor_default(mFlavor));
				}
				paint.setColor(cp.getTab_IndicatorColor(mFlavor));
				paint.setStyle(Paint.Style.STROKE);
				paint.setAntiAlias(true);
				// The selected state uses a 15 dp stroke and other states use 5 dp, both measured
				// at the widget's bottom edge.
				if (mSelected) {
					paint.setStrokeWidth(selectedIndicatorHeight);
				} else {
					paint.setStrokeWidth(unselectedIndicatorHeight);
				}
				Rect clipReg = canvas.getClipBounds();
				canvas.drawLine(clipReg.left, height, clipReg.right, height,
						paint);
			}

			// Draw the vertical lines to split tabs.
			if (mSelectedTab != -1) {
				paint.setAntiAlias(false);
				paint.setStrokeWidth(2);
				// Separators cover the middle half of the height; e.g. with a height of 80 px they
				// run from y = 20 to y = 60.
				int margin = height / 4;
				int separatorHeight = height / 2;

				// Always draw the left line for the selected tab.
				if (mIndex == mSelectedTab) {
					// A gap will be painted on each side of the selected
					// tab.
					paint.setColor(cp.getTab_BackgroundColor_default(mFlavor));
					// The selected tab's edges are first painted in the default background color
					// and then given a shorter separator. This leaves a background-colored gap
					// above and below the separator.
					canvas.drawLine(1, 0, 1, height, paint);

					// Draw the right line of the selected tab.
					View tLabel = mTabWidget.getChildAt(mIndex);
					// The right edge is taken from the child view's width at mIndex. This assumes
					// the index passed to the shape still matches a child of mTabWidget.
					int x = tLabel.getWidth();
					canvas.drawLine(x, 0, x, height, paint);

					// Draw the separators
					paint.setColor(cp.getTab_SeparatorColor(mFlavor));
					canvas.drawLine(1, 0 + margin, 1, separatorHeight + margin,
							paint);
					canvas.drawLine(x - 1, 0 + margin, x - 1, separatorHeight
							+ margin, paint);
				} else if (mIndex != 0) {
					// Draw the left line of the unselected tab in the middle of
					// two tabs,
					// but not the first one.
					paint.setColor(cp.getTab_BackgroundColor_default(mFlavor));
					canvas.drawLine(1, 0, 1, height, paint);
					paint.setColor(cp.getTab_SeparatorColor(mFlavor));
					canvas.drawLine(1, 0 + margin, 1, separatorHeight + margin,
							paint);
				}
			}
		}

		
	}
}
