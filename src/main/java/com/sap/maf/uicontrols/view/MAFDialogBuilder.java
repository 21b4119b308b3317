package com.sap.maf.uicontrols.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builder of the platform's alert dialogs.
 *
 * @deprecated Use {@link MAFDialog}, which carries the MAF skin.
 */
@Deprecated
public class MAFDialogBuilder extends AlertDialog.Builder {

	/**
	 * @param context
	 */
	public MAFDialogBuilder(Context context) {
		// This yields the plain platform dialog. No MAF colours are applied here.
		super(context);
	}
}
