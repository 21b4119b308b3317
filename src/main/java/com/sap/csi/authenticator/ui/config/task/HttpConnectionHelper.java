/*
 * Small HTTP helper shared by the configuration tasks. openConnection opens a URL as an
 * HttpURLConnection without further setup, and readResponseJSON turns a response body into a
 * Response through the shared Gson.
 */
package com.sap.csi.authenticator.ui.config.task;

import com.google.gson.JsonIOException;
import com.sap.csi.authenticator.ui.config.GsonFactory;
import com.sap.csi.authenticator.ui.config.json.model.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpConnectionHelper {

  public HttpURLConnection openConnection(URL aUrl) throws IOException {
    // Because of the cast, only http and https URLs are accepted.
    HttpURLConnection oConnection = (HttpURLConnection) aUrl.openConnection();
    if (oConnection instanceof HttpsURLConnection) {
      // No HTTPS-specific setup is applied
    }
    return oConnection;
  }

  /**
   * Decodes the stream as UTF-8 JSON into a Response and always closes the reader. A null stream
   * or empty input gives null.
   */
  public Response readResponseJSON(InputStream aInputStream) throws JsonIOException {
    if (aInputStream == null) {
      return null;
    }
    InputStreamReader oReader = null;
    try {
      oReader = new InputStreamReader(aInputStream, "UTF-8");
      // Closing the reader in finally also closes the wrapped stream, so callers get the stream
      // back closed.
      return GsonFactory.getGson().fromJson(oReader, Response.class);
    } catch (UnsupportedEncodingException ex) {
      // Every Java platform must support UTF-8, so this checked exception is only rethrown
      // unchecked.
      throw new RuntimeException("UTF-8 encoding is not supported", ex);
    } finally {
      if (oReader != null) {
        try {
          oReader.close();
        } catch (IOException e) {
        }
      }
    }
  }
}
