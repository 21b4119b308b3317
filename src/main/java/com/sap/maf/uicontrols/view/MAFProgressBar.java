package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.sap.maf.uicontrols.MAFColorPalette;

/**
 * A progress bar coloured from MAFColorPalette: a determinate bar shows the palette's background,
 * secondary progress and progress colours, an indeterminate one is tinted with the progress
 * colour.
 */
public class MAFProgressBar extends ProgressBar {

	private static final String FLAVOR = "Default";

	private final ColorFilter mColorFilter;

	/**
	 * @param context
	 * @param style
	 *            The style attribute of the bar, e.g. android.R.attr.progressBarStyleHorizontal.
	 */
	public MAFProgressBar(Context context, int style) {
		super(context, null, style);
		MAFColorPalette cp = MAFColorPalette.getInstance();
		// SRC_ATOP keeps the drawable's alpha and replaces its colours with the progress colour.
		mColorFilter = new PorterDuffColorFilter(cp.getProgressBar_ProgressColor(FLAVOR), PorterDuff.Mode.SRC_ATOP);
		// Layer ids as the platform's progress drawable has them, so the bar clips the right layers.
		LayerDrawable layers = new LayerDrawable(new Drawable[] {
				new ColorDrawable(cp.getProgressBar_BackgroundColor(FLAVOR)),
				new ClipDrawable(new ColorDrawable(cp.getProgressBar_SecondaryProgressColor(FLAVOR)), Gravity.LEFT, ClipDrawable.HORIZONTAL),
				new ClipDrawable(new ColorDrawable(cp.getProgressBar_ProgressColor(FLAVOR)), Gravity.LEFT, ClipDrawable.HORIZONTAL) });
		// Indexes 0 to 2 follow the array order, which is also the drawing order, so progress is
		// drawn over secondary progress over the background. Each clip layer grows from the left
		// with the level the bar sets.
		layers.setId(0, android.R.id.background);
		layers.setId(1, android.R.id.secondaryProgress);
		layers.setId(2, android.R.id.progress);
		setProgressDrawable(layers);
		// This is guarded because a style may bring no indeterminate drawable.
		if (getIndeterminateDrawable() != null) {
			getIndeterminateDrawable().setColorFilter(mColorFilter);
		}
	}

	/**
	 * @return the filter that tints an indeterminate bar with the palette's progress colour
	 */
	public ColorFilter getColorFilter() {
		return mColorFilter;
	}
}
