/*
 * Sends a confirmation passcode to a server in the background and reports the reply. onPreExecute
 * shows the base class progress dialog and then runs the caller's Runnable. doInBackground POSTs
 * the passcode as a form field, parses the JSON reply with the shared helper and wraps it in an
 * AsyncTaskResult, which the base class hands to the OnPostLoadResult callback. Failures are
 * returned as results rather than thrown.
 */
package com.sap.csi.authenticator.ui.config.task;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.sap.csi.authenticator.ui.config.json.model.Response;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class ConfigurationConfirmationAsyncTask extends OnlineConfigurationBaseAsyncTask {

  /**
   * Dialog fragment to indicate some work is in progress
   */
  protected DialogFragment mProgressDialog;

  /**
   * User agent name
   */
  private static final String USER_AGENT = "POC_Client";

  /**
   * Runs on the UI thread each time the task starts, so it must be non-null.
   */
  private Runnable mPreExecute;

  public ConfigurationConfirmationAsyncTask(Runnable aPreExecute,
                                            OnPostLoadResult aPostExecutable,
                                            FragmentActivity aContext) {
    super(aPostExecutable, aContext);
    this.mPreExecute = aPreExecute;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    mPreExecute.run();
  }

  @Override
  protected AsyncTaskResult doInBackground(Object... aParams) {
    HttpURLConnection oConnection = null;
    OutputStream oOutStream = null;
    DataOutputStream oDataOutStream = null;
    InputStream oInStream = null;
    try {
      // Only the first argument is read, and it must be a ConfigurationConfirmationParams.
      ConfigurationConfirmationParams oParams = (ConfigurationConfirmationParams) aParams[0];

      // The passcode is an int, so it needs no URL encoding: 1234 gives confirmPasscode=1234,
      // which is 20 bytes and is sent as Content-Length 20.
      String oUrlParameters = "confirmPasscode=" + oParams.getPasscode();
      byte[] oPostData = oUrlParameters.getBytes(Charset.forName("UTF-8"));
      int oPostDataLen = oPostData.length;
      URL oConfirmationUrl = oParams.getConfirmationUrl();
      oConnection = mHelper.openConnection(oConfirmationUrl);
      oConnection.setDoOutput(true);
      oConnection.setDoInput(true);

      // Should not follow the redirection
      oConnection.setInstanceFollowRedirects(false);
      oConnection.setRequestMethod("POST");
      oConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      oConnection.setRequestProperty("charset", "utf-8");
      oConnection.setRequestProperty("User-Agent", USER_AGENT);
      oConnection.setRequestProperty("Content-Length", Integer.toString(oPostDataLen));
      oConnection.setUseCaches(false);

      oOutStream = oConnection.getOutputStream();
      oDataOutStream = new DataOutputStream(oOutStream);
      oDataOutStream.write(oPostData);
      oDataOutStream.flush();

      int oResponseCode = oConnection.getResponseCode();
      Response oResponse = null;
      Throwable oException = null;

      if (HttpURLConnection.HTTP_OK == oResponseCode) {
        oInStream = oConnection.getInputStream();
        oResponse = mHelper.readResponseJSON(oInStream);
        oException = null;
      } else {
        // Any other status, including a 3xx since redirects are not followed, is read from the
        // error stream; if that stream is null, the helper returns null.
        oInStream = oConnection.getErrorStream();
        oResponse = mHelper.readResponseJSON(oInStream);
        // Any non-200 reply is a failure carrying the server's message if it sent one, while the
        // parsed response is still passed on.
        oException = new IOException(oResponse == null ? null : oResponse.message);
      }

      // The HTTP status itself is not put in the result; only the exception marks failure.
      return new AsyncTaskResult(oResponse, oException != null, oException);
    } catch (IOException oE) {
      return new AsyncTaskResult(null, true, oE);
    } catch (JsonSyntaxException oE) {
      return new AsyncTaskResult(null, true, oE);
    } catch (JsonIOException oE) {
      return new AsyncTaskResult(null, true, oE);
    } finally {
      // Each resource is closed on its own and close errors are ignored, so one failure does not
      // leave the others open; the connection is disconnected last.
      if (oOutStream != null) {
        try {
          oOutStream.close();
        } catch (IOException oE) {

        }
      }
      if (oDataOutStream != null) {
        try {
          oDataOutStream.close();
        } catch (IOException oE) {

        }
      }
      if (oInStream != null) {
        try {
          oInStream.close();
        } catch (IOException oE) {

        }
      }
      if (oConnection != null) {
        oConnection.disconnect();
      }
    }
  }
}
