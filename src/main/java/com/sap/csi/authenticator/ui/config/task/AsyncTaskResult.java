/*
 * Carries the outcome of one background configuration task back to the UI thread: the parsed
 * Response, whether the task failed and with which Throwable, and optionally an HTTP response code
 * and a KeyPair. The shorter constructors leave the code and the key pair null.
 */
package com.sap.csi.authenticator.ui.config.task;

import com.sap.csi.authenticator.ui.config.json.model.Response;

import java.security.KeyPair;

public class AsyncTaskResult {

  private boolean mHasException;

  private Throwable mException;

  private Response mResponse;

  private KeyPair mKeyPair;

  private Integer mResponseCode;

  public AsyncTaskResult(Response aResponse, boolean aHasException, Throwable aThrowable) {
    this(aResponse, aHasException, aThrowable, null, null);
  }

  /**
   * Takes the response code before the Throwable, the reverse of the order used by the
   * five-argument constructor it forwards to.
   */
  public AsyncTaskResult(Response aResponse, boolean aHasException, Integer aResponseCode, Throwable aThrowable) {
    this(aResponse, aHasException, aThrowable, aResponseCode, null);
  }

  public AsyncTaskResult(Response aResponse, boolean aHasException, Throwable aThrowable, Integer aResponseCode, KeyPair aKeys) {
    this.mResponse = aResponse;
    this.mHasException = aHasException;
    this.mException = aThrowable;
    this.mKeyPair = aKeys;
    this.mResponseCode = aResponseCode;
  }

  public boolean hasException() {
    return mHasException;
  }

  public Response getConfiguration() {
    return mResponse;
  }

  public Throwable getThrowable() {
    return mException;
  }

  public KeyPair getKeyPair() {
    return mKeyPair;
  }

  public Integer getResponseCode() {
    return mResponseCode;
  }

}
