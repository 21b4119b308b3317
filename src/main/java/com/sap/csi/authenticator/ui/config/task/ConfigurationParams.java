/*
 * Holds a KeyPair and the activation URL for a configuration task. The constructor parses the URL
 * string, so a malformed one fails there with MalformedURLException. The getters are protected and
 * reachable only from this package or from subclasses.
 */
package com.sap.csi.authenticator.ui.config.task;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyPair;

public class ConfigurationParams {

  private URL mURL;

  private KeyPair mKeyPair;

  public ConfigurationParams(KeyPair aKeyPair, String aActivationURL) throws MalformedURLException, URISyntaxException {
    this.mURL = new URL(aActivationURL);
    this.mKeyPair = aKeyPair;
  }

  protected KeyPair getKeyPair() {
    return mKeyPair;
  }

  protected URL getURL() {
    return mURL;
  }

}
