package com.sap.maf.uicontrols.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.uicontrols.MAFUIFactory;

/**
 * A progress dialog whose bar and message take the MAF colours once its views are built.
 * MAFUIFactory offers MAFDialogWithProgressBar in its place.
 */
public class MAFProgressDialog extends ProgressDialog {

	/**
	 * @param context
	 */
	public MAFProgressDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The dialog's views exist only after super.onCreate, so the lookups come after it.
		super.onCreate(savedInstanceState);
		ProgressBar bar = (ProgressBar) findViewById(android.R.id.progress);
		// If the platform layout lacks a view of this id, that part keeps its platform look.
		if (bar != null) {
			MAFUIFactory.getInstance().customizeProgressBar(bar);
		}
		TextView message = (TextView) findViewById(android.R.id.message);
		if (message != null) {
			// The message takes the "Default" skin's content colour.
			message.setTextColor(MAFColorPalette.getInstance().getDialog_ContentTextColor("Default"));
		}
	}
}
