/*
 * Holds the passcode and confirmation URL that ConfigurationConfirmationAsyncTask reads from its
 * first argument; both are set once in the constructor and have no setters.
 */
package com.sap.csi.authenticator.ui.config.task;

import java.net.URL;

public class ConfigurationConfirmationParams {

  private URL mCofirmationUrl;

  private int mPasscode;

  public ConfigurationConfirmationParams(int aPasscode, URL aConfirmationUrl) {
    this.mPasscode = aPasscode;
    this.mCofirmationUrl = aConfirmationUrl;
  }

  public int getPasscode() {
    return mPasscode;
  }

  public URL getConfirmationUrl() {
    return mCofirmationUrl;
  }
}
