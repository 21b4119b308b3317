/*
 * Task callback: setResult receives every result, and onPostLoad follows only on success.
 */
package com.sap.csi.authenticator.ui.config.task;

public interface OnPostLoadResult {

  public void setResult(AsyncTaskResult aResult);

  public void onPostLoad();

}
