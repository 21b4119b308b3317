/*
 * Base for background configuration tasks that show a progress dialog while they run. The
 * constructor creates the dialog and an HttpConnectionHelper for subclasses. onPreExecute shows
 * the dialog in the given activity, and the subclass does the work in doInBackground.
 * onPostExecute passes the result to the callback, calls onPostLoad only when the result holds no
 * exception, and then dismisses the dialog.
 */
package com.sap.csi.authenticator.ui.config.task;

import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.ui.components.ProgressDialogFragment;

public abstract class OnlineConfigurationBaseAsyncTask extends AsyncTask<Object, Void, AsyncTaskResult> {

  private FragmentActivity mContext;

  /**
   * Tag for progress dialog fragment
   */
  private static final String DIALOG_TAG = "dialog";

  /**
   * Dialog fragment to indicate some work is in progress
   */
  private DialogFragment mProgressDialog;

  /**
   * Helper to perform HTTP Operations
   */
  protected HttpConnectionHelper mHelper;

  private OnPostLoadResult mPostExecutable;

  protected OnlineConfigurationBaseAsyncTask(OnPostLoadResult aPostExecutable, FragmentActivity aContext) {
    this.mPostExecutable = aPostExecutable;
    this.mContext = aContext;
    this.mHelper = new HttpConnectionHelper();
    this.mProgressDialog = ProgressDialogFragment.newInstance(R.string.progress_message);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    mProgressDialog.show(mContext.getSupportFragmentManager(), DIALOG_TAG);
  }

  @Override
  protected abstract AsyncTaskResult doInBackground(Object... aParams);

  @Override
  protected void onPostExecute(AsyncTaskResult aResult) {
    super.onPostExecute(aResult);
    mPostExecutable.setResult(aResult);
    // aResult must be non-null, since it is read here without a check.
    if (!aResult.hasException()) {
      mPostExecutable.onPostLoad();
    }
    // An activity destroyed and not recreated has taken the dialog with it.
    if (mProgressDialog.isAdded()) {
      // Allowing state loss avoids the IllegalStateException that a plain dismiss can raise after
      // the activity has saved its state.
      mProgressDialog.dismissAllowingStateLoss();
    }
  }
}
