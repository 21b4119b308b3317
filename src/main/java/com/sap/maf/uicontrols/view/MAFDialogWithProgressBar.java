package com.sap.maf.uicontrols.view;

import android.content.Context;

/**
 * A MAFDialog with a spinning progress bar in front of its message; it replaces the deprecated
 * MAFProgressDialog.
 */
public class MAFDialogWithProgressBar extends MAFDialog {

	/**
	 * @param context
	 */
	public MAFDialogWithProgressBar(Context context) {
		this(context, null);
	}

	/**
	 * @param context
	 * @param flavor
	 *            The skin; null or empty selects "Default".
	 */
	public MAFDialogWithProgressBar(Context context, String flavor) {
		super(context, flavor);
		// Index 0 puts the spinner before the message in the body. A later setContentView clears
		// the body and removes it too.
		mBody.addView(new MAFProgressBar(context, android.R.attr.progressBarStyle), 0);
	}
}
