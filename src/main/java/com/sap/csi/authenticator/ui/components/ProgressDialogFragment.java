package com.sap.csi.authenticator.ui.components;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.sap.csi.authenticator.R;
import com.sap.maf.uicontrols.view.MAFProgressDialog;

/**
 * The blocking progress dialog of a running task; public and static, so that the fragment manager
 * can recreate it. The user cannot cancel it by touching outside or pressing back.
 */
public class ProgressDialogFragment extends DialogFragment {

	private static final String MESSAGE_ID = "messageId";

	/**
	 * A dialog showing the given message, kept when the activity is recreated for a configuration
	 * change, so that the task dismisses the dialog the new activity shows.
	 */
	public static ProgressDialogFragment newInstance(int aMessageId) {
		ProgressDialogFragment oFragment = new ProgressDialogFragment();
		Bundle oArguments = new Bundle();
		oArguments.putInt(MESSAGE_ID, aMessageId);
		oFragment.setArguments(oArguments);
		oFragment.setRetainInstance(true);
		return oFragment;
	}

	@Override
	public void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
		// One restored from a saved state has no task left to dismiss it, so it shows no dialog.
		setShowsDialog(aSavedInstanceState == null);
	}

	@Override
	public Dialog onCreateDialog(Bundle aSavedInstanceState) {
		ProgressDialog oDialog = new MAFProgressDialog(getActivity());
		oDialog.setMessage(getResources().getString(getArguments().getInt(MESSAGE_ID)));
		oDialog.setIndeterminate(true);
		oDialog.setCanceledOnTouchOutside(false);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SapUexAlertDialog);
		setCancelable(false);
		return oDialog;
	}
}
