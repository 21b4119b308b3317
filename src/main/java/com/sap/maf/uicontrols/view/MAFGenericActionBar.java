/*
 * Builds a custom action bar as a RelativeLayout with two modes, chosen by isDefault. In default
 * mode init lays out a left header (an optional back arrow or a front margin, then the app icon,
 * then the title) and adds up its pixel width in aHeaderWidth. In the other mode only action items
 * are shown. Each addAction or removeAction call rebuilds every item view from mItems, spending
 * the screen width left after the header until it runs out. draw then paints a shadow line and
 * item separators over the normal drawing. Colors and fonts come from MAFColorPalette keyed by the
 * flavor string, and density-scaled sizes live in static fields shared by all bars.
 */
package com.sap.maf.uicontrols.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.uicontrols.utils.ResourceIdResolver;
import com.sap.maf.utilities.logger.MAFLogger;

import java.util.ArrayList;
import java.util.List;

public class MAFGenericActionBar extends RelativeLayout {
	
	/**
	 * View ids for the header children. The RIGHT_OF and focus rules below refer to these numbers,
	 * so they must stay distinct from each other.
	 */
	private static final int APP_IBAR_ID = 3;
	private static final int APP_NAME_ID = 4;
	private static final int APP_ICON_ID = 2;
	private static final int BACK_ICON_ID = 1;
	private static final String LOG_TAG = "MAFGenericActionBar";
	/**
	 * Unscaled sizes; init multiplies each by the display density into the matching lowercase
	 * static field.
	 */
	private static final int BAR_SIZE = 48;
	private static final int IMAGE_SIZE = 32;
	private static final int FRONT_PADDING = 16;
	
	private static final int SEP_PADDING = 10;
	private static final int SHADOW_WIDTH = 3;
	private static final int SEP_WIDTH = 2;
	private static final int PADDING = 4;

	/**
	 * Static, so every bar in the process shares these values. Each init recomputes them from the
	 * constants, so repeated calls give the same result.
	 */
	private static  int padding = PADDING;
	
	private static  int shadow_width = SHADOW_WIDTH;
	
	private static  int sep_width = SEP_WIDTH;
	
	private static  int sep_padding = SEP_PADDING;
	
	private static  int front_padding = FRONT_PADDING;

	private static  int image_size = IMAGE_SIZE;
	
	private static  int bar_size = BAR_SIZE;
	
	/**
	 * Zero means the density has not been read yet; the first init fills it and later bars reuse
	 * that value.
	 */
	private static  float pix_density = 0;

	/**
	 * Pixels still free for action items, reduced by each header part and each laid-out item.
	 */
	private int avalWidth;
	private int aHeaderWidth;
	
	private ImageView backArrow;
	private ImageView appIcon;
	private TextView actName;
	
	private Bitmap aBMP  = null;
	private String aLabel = null;
	private Class<?> pActivity = null;
	
	/**
	 * Id of the previously placed item view, used to chain the relative position rules; -1 means
	 * the next item anchors to the parent edge.
	 */
	private int last_item_id = -1;
	
	private boolean isDefault = true;
	private boolean isLong = true;
	private boolean isProportional = false;
	
	private final Context context;
	
	private String fv;
	
	Bitmap bmp = null;
	private List<MAFActionBarItem> mItems = new ArrayList<MAFActionBarItem>();
	private List<MAFActionBarItemView> mItemViews = new ArrayList<MAFActionBarItemView>();
	
	RelativeLayout appIconBar;

	protected MAFGenericActionBar(Context context, AttributeSet attr,
		boolean isDefault) {
		super(context, attr);
		this.context = context;
		this.isDefault = isDefault;
		
		// Reads the flavor from the XML attribute in this namespace and falls back to "Default"
		// when it is absent.
		String flavor = attr.getAttributeValue(
			"http://schemas.sap.com/maf/2011/ux",
			"flavor");
		
		if (flavor == null)
			flavor = "Default";
		
		init(flavor);
	}

	protected MAFGenericActionBar(Context context, String flavor, Bitmap bmp,
		String label, Class<?> parent, boolean isDefault) {
		super(context);
		// The bitmap, label and parent class are stored before init because init reads aBMP,
		// aLabel and pActivity.
		this.fv = flavor;
		this.aBMP = bmp;
		this.aLabel = label;
		this.pActivity = parent;
		this.context = context;
		this.isDefault = isDefault;
		init(flavor);
	}
	
	protected MAFGenericActionBar(Context context, String flavor,
		boolean isDefault) {
		super(context);
		this.context = context;
		this.isDefault = isDefault;

		init(flavor);
	}
	
	private void init(String flavor){
		this.setFocusable(false);
		this.setNextFocusRightId(APP_NAME_ID);
		this.setNextFocusLeftId(-1);
		this.removeAllViews();
		
		// Density is read only on the first init; at density 1 the constants already hold the
		// pixel sizes.
		if (pix_density == 0) {
			pix_density = this.context.getResources().getDisplayMetrics().density;
		}
		
		if (pix_density != 1) {
			padding = (int) (PADDING * pix_density);
			shadow_width = (int) (SHADOW_WIDTH * pix_density);
			sep_padding = (int) (SEP_PADDING * pix_density);
			front_padding = (int)(FRONT_PADDING * pix_density);
			sep_width = (int) (SEP_WIDTH * pix_density);
			image_size = (int)(IMAGE_SIZE * pix_density);
			bar_size = (int) (BAR_SIZE * pix_density);
		}
		
		this.aHeaderWidth = 0;
		// Starts at the full screen width; every header part below subtracts its width.
		this.avalWidth = getResources().getDisplayMetrics().widthPixels;

		this.fv = "Default";
		if (flavor != null && flavor.length() > 0)
			this.fv = flavor;
		
		// Height covers the bar, padding and a shadow stroke at top and bottom; at density 2 that
		// is 96 + 8 + 2*6 = 116 px.
		LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
				bar_size + padding + 2*shadow_width);
		this.setLayoutParams(rlp);
		
		MAFColorPalette cp = MAFColorPalette.getInstance();
		setBackgroundColor(cp.getActionBar_BackgroundColor(fv));
		
		if (isDefault) {
			RelativeLayout.LayoutParams iblp = new RelativeLayout.LayoutParams (
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			iblp.addRule(RelativeLayout.CENTER_VERTICAL);
		
			appIconBar = new RelativeLayout(context);
			appIconBar.setId(APP_IBAR_ID);
			appIconBar.setLayoutParams(iblp);
			appIconBar.setBackgroundDrawable(getBackgroundDrawableStates (fv));
			appIconBar.setFocusable(true);
		
			RelativeLayout.LayoutParams ilp = new RelativeLayout.LayoutParams (image_size, image_size);
			ilp.addRule(RelativeLayout.CENTER_VERTICAL);
		
			if (this.context instanceof Activity) {
				// A task root with no parent class has nowhere to go back to, so no arrow is made,
				// the icon bar is not clickable and the icon gets the front margin instead.
				if (((Activity) this.context).isTaskRoot() &&
					this.pActivity == null) {
					ilp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				
					appIconBar.setClickable(false);
					ilp.setMargins(front_padding, 0, 0, 0);
					aHeaderWidth += front_padding;
					avalWidth -= front_padding;
				} else {
					RelativeLayout.LayoutParams balp = new RelativeLayout.LayoutParams (
						LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
					balp.addRule(RelativeLayout.CENTER_VERTICAL);
					balp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					
					this.backArrow = new ImageView(context);
					this.backArrow.setBackgroundColor(Color.TRANSPARENT);
					this.backArrow.setImageResource(ResourceIdResolver
						.getResourceId(
							this.context,
							ResourceIdResolver.ResourceGroupEnum.drawable,
							"back"));
					this.backArrow.setLayoutParams(balp);
					this.backArrow.setId(BACK_ICON_ID);
					this.backArrow.setClickable(false);
					this.backArrow.setPadding(0, 0, 0, 0);
					appIconBar.addView(this.backArrow);
				
					appIconBar.setContentDescription(context.getString(ResourceIdResolver
						.getResourceId(
							this.context,
							ResourceIdResolver.ResourceGroupEnum.string,
							"back_button")));
					
					ilp.addRule(RelativeLayout.RIGHT_OF,
						BACK_ICON_ID);
					// The arrow's intrinsic drawable width counts toward the header width in place
					// of the front padding.
					int aw = backArrow.getDrawable().getIntrinsicWidth();
					aHeaderWidth += aw;
					avalWidth -= aw;

					appIconBar.setClickable(true);	
					appIconBar.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Intent bi;
							// With a parent class set, navigates to it; otherwise starts the
							// package's own launch intent, restricted to this package.
							if (MAFGenericActionBar.this.pActivity != null) {
								bi = new Intent(MAFGenericActionBar.this.context,
									MAFGenericActionBar.this.pActivity);
							} else {
								//generic back to Home
								PackageManager pMan = context.getPackageManager();
								bi = pMan.getLaunchIntentForPackage(context.getPackageName());
								bi.setPackage(context.getPackageName());
							}
							// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target
							// and clears activities above it, instead of stacking a new one.
							bi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							context.startActivity(bi);
						}
					});
					
					ilp.setMargins(0, 0, 0, 0);
				}
			} else {
				// the context is not an activity, so no back navigation
				ilp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				appIconBar.setClickable(false);
				ilp.setMargins(front_padding, 0, 0, 0);
				aHeaderWidth += front_padding;
				avalWidth -= front_padding;
			}
		
			appIcon = new ImageView(context);
			appIcon.setLayoutParams(ilp);
			appIcon.setScaleType(ImageView.ScaleType.CENTER);
			// A supplied bitmap is used as given. Otherwise the "icon" drawable is tried, then
			// "ic_launcher", and the result is scaled to image_size square.
			if (aBMP != null) {
				bmp = aBMP;
			} else {
				int iId = ResourceIdResolver.getResourceId(
						this.context,
						ResourceIdResolver.ResourceGroupEnum.drawable,"icon");
				Bitmap bmp_def;
				if (iId > 0) {
					bmp_def = BitmapFactory.decodeResource(getResources(), iId);
				} else {
					iId = ResourceIdResolver.getResourceId(
							this.context,
							ResourceIdResolver.ResourceGroupEnum.drawable,"ic_launcher");
					bmp_def = BitmapFactory.decodeResource(getResources(), iId);
				}
				if (bmp_def != null)
					bmp = Bitmap.createScaledBitmap(bmp_def, image_size, image_size, false);
			}
			appIcon.setImageBitmap(bmp);
			appIcon.setId(APP_ICON_ID);
			appIcon.setClickable(false);

			// The icon's intrinsic width is taken from the drawable set just above, so bmp must
			// not be null here.
			int iw = appIcon.getDrawable().getIntrinsicWidth();
			aHeaderWidth += iw ;
			avalWidth -= iw;
			
			appIconBar.addView(appIcon);
			addView(appIconBar);
		
			actName = new TextView(context);
			actName.setBackgroundColor(Color.TRANSPARENT);
			actName.setClickable(false);
			actName.setTypeface(cp.getActionBar_FontType(fv));
			actName.setTextSize(cp.getActionBar_FontSize(fv));
			actName.setTextColor(cp.getActionBar_TextColor(fv));
			actName.setFocusable(true);
		
			// The label wins over the activity title. The icon description is set only if the back
			// arrow branch did not already set one.
			if (aLabel != null) {
				actName.setText(aLabel);
				if(appIconBar.getContentDescription() == null){
				appIconBar.setContentDescription(aLabel + " icon");
				}
			} else if (this.context instanceof Activity) {
				// When no label is given and the context is an Activity, its title is
				// used.
				actName.setText(((Activity) this.context).getTitle());
				if(appIconBar.getContentDescription() == null){
				appIconBar.setContentDescription(((Activity) this.context).getTitle() + " icon");
				}
			}
		
			//fix the length of the text
			int titleWidth;
			// The title is as wide as its text plus margins, capped by the room left. Example:
			// avalWidth 1000, front_padding 32, iw 64 give maxLength 884; text 300 px becomes 300
			// + 32 + 8 = 340, so titleWidth is 340.
			int maxLength = avalWidth - (front_padding + iw + 20);
			Paint textPaint = actName.getPaint();
			int calcLength = (int) textPaint.measureText((String) actName.getText());
			calcLength += (front_padding + padding);
		
			titleWidth = Math.min(maxLength, calcLength);
			
			RelativeLayout.LayoutParams nlp = new RelativeLayout.LayoutParams (titleWidth, LayoutParams.WRAP_CONTENT);
			nlp.addRule(RelativeLayout.CENTER_VERTICAL);
			nlp.setMargins(front_padding, 0, padding, 0);
			nlp.addRule(RelativeLayout.RIGHT_OF,
				APP_IBAR_ID);
			actName.setLayoutParams(nlp);
			actName.setId(APP_NAME_ID);
		
			aHeaderWidth += titleWidth;
			avalWidth -= titleWidth;

			addView(actName);
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		MAFColorPalette cp = MAFColorPalette.getInstance();

		int height =this.getHeight();
		int width = this.getWidth();
		
		Paint paint = new Paint();
		if(isDefault) {
			paint.setColor(cp.getActionBar_BackgroundShadowColor_Def(this.fv));
			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(shadow_width );
			
			// In default mode the stroke is centred at height - shadow_width/2, so it lies along
			// the bottom edge inside the view.
			canvas.drawLine(0, height - shadow_width/2, width, height - shadow_width/2 , paint);
		}
		else {
			paint.setColor(cp.getActionBar_BackgroundShadowColor_Ctx(this.fv));
			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(shadow_width * 2);
			
			// In the other mode a double-width stroke is centred at shadow_width, so it covers the
			// top 2*shadow_width pixels.
			canvas.drawLine(0, shadow_width, width, shadow_width , paint);			
		}
		
		paint.setColor(cp.getActionBar_SeparatorColor(this.fv));
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(sep_width);
		
		int childCount = this.getChildCount();
		
		if (this.isDefault) {
			// Children 0 and 1 are the icon bar and the title, so the loop starts at the first
			// item. It stops before the last child, which is the leftmost item, and draws a line
			// at each other item's left edge.
			for(int i=2; i < childCount - 1 ; i++) {
				View child = this.getChildAt(i);
				int [] location= new int[2];
				// The on-screen x is used directly as the canvas x coordinate.
				child.getLocationOnScreen(location);
				
				canvas.drawLine(location[0], sep_padding, location[0], height - sep_padding, paint);
			}
		} else {
			for(int i=0; i < childCount  ; i++) {
				// In this mode every child is cast to an item view, so only item views may be
				// added to the bar.
				MAFActionBarItemView child = (MAFActionBarItemView) this.getChildAt(i);
				int [] location= new int[2];
				child.getLocationOnScreen(location);
				
				if(this.isProportional) {	
					// Proportional layout draws at each item's left edge except the first; fixed
					// layout draws at the right end of each item's expected width.
					if (i != 0)
						canvas.drawLine(location[0], sep_padding, location[0], height - sep_padding, paint);
				} else {
					int expWidth = child.getExpWidth();
					canvas.drawLine(location[0] + expWidth, sep_padding, 
						            location[0] + expWidth, height - sep_padding, paint);
				}
			}
		}
	}
	
	/**
	 * Adds a {@link MAFActionBarItem} to the {@link MAFGenericActionBar}. If the items do not
	 * fit in the long format, the short format is used.
	 * 
	 * @param item the entity and type of the action
	 */
	protected void addAction(MAFActionBarItem item) {
		// The long format is tried first and the short one only if the long format overflows; if
		// both overflow, the items that do not fit are left out.
		mItems.add(item);
		boolean isEnoughSpace = layoutActionViews (true);
		if (!isEnoughSpace) {
			MAFLogger.w(LOG_TAG, "Too many icons for the action bar, short format is used!");
			isEnoughSpace = layoutActionViews (false);
			if (!isEnoughSpace) {
				MAFLogger.e(LOG_TAG, "Too many icons for the action bar!");
			}
		}
	}
	
	/**
	 * Removes a {@link MAFActionBarItem} from the {@link MAFGenericActionBar}<br>
	 * 
	 * @param item the entity and type of the action
	 */
	protected void removeAction(MAFActionBarItem item) {
		// Removing an absent item leaves mItems unchanged but still rebuilds the views.
		mItems.remove(item);
		boolean isEnoughSpace = layoutActionViews (true);
		if (!isEnoughSpace) {
			MAFLogger.e(LOG_TAG, "Too many icons for the action bar, short format is used!");
			isEnoughSpace = layoutActionViews (false);
			if (!isEnoughSpace) {
				MAFLogger.e(LOG_TAG, "Too many icons for the action bar!");
			}
		}
	}
	
	/**
	 * Discards all previous item views and creates new ones from mItems in order, returning false
	 * if any item did not fit.
	 */
	private boolean layoutActionViews (boolean isLong) {
		boolean isEnoughSpace = true;
		// destroy old items
		for (MAFActionBarItemView view : mItemViews) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		mItemViews.clear();
		// layout the action views
		this.last_item_id = -1;
		// Free width is recomputed from the screen width and the header, so earlier item layouts
		// do not carry over.
		avalWidth = getResources().getDisplayMetrics().widthPixels - aHeaderWidth;
		
		for (MAFActionBarItem item : mItems) {
			MAFActionBarItemView iView = new MAFActionBarItemView(context, item, fv, isLong);
			iView.setFocusable(true);
			
			if (item.hasText())
				iView.setContentDescription(item.getText(context));
			
			RelativeLayout.LayoutParams irlp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			irlp.addRule(RelativeLayout.CENTER_VERTICAL);
			if (isDefault) {
				// In default mode the first item sits at the right edge and each later one goes
				// left of the previous, so items fill right to left. Right-focus points back along
				// that chain.
				if (last_item_id < 0) {
					irlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				} else {
					irlp.addRule(RelativeLayout.LEFT_OF, last_item_id);
					iView.setNextFocusRightId(last_item_id);
				}
			} else {
				if (last_item_id < 0) {
					// In the other mode items run left to right, with left-focus pointing back to
					// the previous item.
					irlp.addRule(RelativeLayout.ALIGN_LEFT);
				} else {
					irlp.addRule(RelativeLayout.RIGHT_OF, last_item_id);
					iView.setNextFocusLeftId(last_item_id);
				}
			}

			// set the new layout params for the generated item
			iView.setLayoutParams(irlp);
			last_item_id = iView.getId();
			avalWidth = avalWidth - iView.getExpWidth();
			// The item that would push avalWidth below zero is not added, and the loop stops.
			// Example: screen 1080, header 500 and three 200 px items leave 580, 380, 180, then
			// -20, so only two items are shown.
			if (avalWidth < 0) {
				isEnoughSpace = false;
				break;
			}
			mItemViews.add(iView);
			addView(iView);
		}
		// the last visible item passes focus on to the title
		int visibles = mItemViews.size();
		if (visibles > 0) {
			// The last visible item passes focus on to the title.
			mItemViews.get(visibles-1).setNextFocusLeftId(APP_NAME_ID);
		}
		
		// Padding is spread only when every item fits; otherwise avalWidth is negative.
		if((isEnoughSpace) && (this.isProportional)) {
			distributeActionsProportionally();
		}
		return isEnoughSpace;
	}

	protected boolean isDefault() {
		return isDefault;
	}

	protected void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
	
    /*
     * Create a state list drawable: pressed color when pressed, transparent otherwise
     */
	private Drawable getBackgroundDrawableStates(String flavor) {
	    StateListDrawable sldr = new StateListDrawable();
	    MAFColorPalette cp = MAFColorPalette.getInstance();
	    sldr.addState(new int[] {android.R.attr.state_pressed},
	    		new ColorDrawable(cp.getActionBar_BackgroundColor_Pressed(flavor)));
	    
	    // StateListDrawable uses the first matching state, so this empty catch-all set must come
	    // after the pressed state.
	    sldr.addState(new int[] {}, new ColorDrawable(Color.TRANSPARENT));
	
		return sldr;
	}

	protected void cleanActionBar() {
		// destroy old items
		for (MAFActionBarItemView view : mItemViews) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		mItems.clear();
		mItemViews.clear();
		
		// In default mode the chain start is the title's id, and avalWidth here ignores the
		// header; the next layoutActionViews call resets both values anyway.
		if (isDefault)
			last_item_id = APP_NAME_ID;
		else
			last_item_id = -1;
		avalWidth = getResources().getDisplayMetrics().widthPixels;
		setLong(true);
	}

	protected boolean isLong() {
		return isLong;
	}

	protected void setLong(boolean isLong) {
		this.isLong = isLong;
	}
	
	protected void distributeActionsProportionally() {
		int aCount = mItemViews.size();
		
		if ((avalWidth > 0) && (aCount > 0)) {
			// Splits the leftover width into equal side paddings. Example: 300 px and 3 items give
			// 50 px on each side, using exactly 300 px.
			int padding = avalWidth / (aCount*2);
			
			for (MAFActionBarItemView view : mItemViews) {
				view.setPadding(padding, 0, padding, 0);
			}
		}
		
	}

	protected boolean isProportional() {
		return isProportional;
	}

	protected void setProportional(boolean isProportional) {
		this.isProportional = isProportional;
	}

	protected TextView getActName() {
		return actName;
	}

	protected void setActName(TextView actName) {
		this.actName = actName;
	}

	protected Bitmap getBMP() {
		return bmp;
	}

	protected void setCustomBMP( Bitmap aBMP) {
		// Only the height is compared, so a bitmap of the right height but another width is kept
		// unscaled. appIcon exists only in default mode.
		int sizePx = (int) (IMAGE_SIZE * pix_density);
		int height = aBMP.getHeight();
		if (height != sizePx) {
			this.aBMP = Bitmap.createScaledBitmap(aBMP, sizePx, sizePx, false);
		} else {
			this.aBMP  = aBMP;
		}
		this.appIcon.setImageBitmap(this.aBMP);
	}

	protected Class<?> getParentActivity() {
		return pActivity;
	}

	protected void setParentActivity(Class<?> pActivity) {
		this.pActivity = pActivity;
	}

	protected String getaLabel() {
		return aLabel;
	}

	protected void setaLabel(String aLabel) {
		this.aLabel = aLabel;
		// Only the text changes; the title width fixed in init is not recomputed.
		actName.setText(aLabel);
	}
	
	protected void allowNavigation(boolean showBackArrow) {
		// handle cases when the back arrow is not instantiated
		if (this.backArrow != null) {
			if (showBackArrow) {
				// Header width is adjusted only when visibility actually changes, so repeated
				// calls with the same argument do not shift it again.
				if(this.backArrow.getVisibility () != View.VISIBLE) {
					aHeaderWidth += -front_padding;
					avalWidth -= -front_padding;
				}
				this.backArrow.setVisibility(View.VISIBLE);
				appIconBar.setClickable(true);

				RelativeLayout.LayoutParams ilp = new RelativeLayout.LayoutParams (image_size, image_size);
				ilp.addRule(RelativeLayout.CENTER_VERTICAL);
				ilp.setMargins(front_padding , 0, 0, 0);
				this.appIcon.setLayoutParams(ilp);
				
				appIconBar.setContentDescription(context.getString(ResourceIdResolver
					.getResourceId(
							this.context,
							ResourceIdResolver.ResourceGroupEnum.string,
							"back_button")));
			} else {
				if(this.backArrow.getVisibility () != View.GONE ) {
					aHeaderWidth += front_padding;
					avalWidth -= front_padding;
				}
				this.backArrow.setVisibility(View.GONE);
				appIconBar.setClickable(false);
				
				RelativeLayout.LayoutParams ilp = new RelativeLayout.LayoutParams (image_size, image_size);
				ilp.addRule(RelativeLayout.CENTER_VERTICAL);
				ilp.setMargins(front_padding, 0, 0, 0);
				this.appIcon.setLayoutParams(ilp);
				
				if(this.aLabel != null){
					appIconBar.setContentDescription(this.aLabel + " icon");
				} else {
					appIconBar.setContentDescription(((Activity) this.context).getTitle() + " icon");
				}
			}
		}
	}
	
	protected void addNavigationAction(OnClickListener action) {
		// Replaces the back navigation listener set in init; appIconBar exists only in default
		// mode.
		appIconBar.setOnClickListener(action);
	}
	
	boolean hasBackArrow (){
		return this.backArrow != null;
	}
	
	void setLabelContentDescription(CharSequence contentDescription){
		// actName exists only in default mode.
		actName.setContentDescription(contentDescription);
	}
}
