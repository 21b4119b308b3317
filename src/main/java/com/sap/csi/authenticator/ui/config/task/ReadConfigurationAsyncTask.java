/*
 * Posts the public half of a caller-supplied key pair as JSON to a configured URL on a background
 * thread and turns the server's reply into an AsyncTaskResult. The connection and JSON parsing
 * both go through the mHelper inherited from the base task. Only HTTP 200 counts as success. Any
 * other status, or an IO or Gson exception, gives a result flagged as failed instead of throwing.
 */
package com.sap.csi.authenticator.ui.config.task;

import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.sap.csi.authenticator.ui.config.GsonFactory;
import com.sap.csi.authenticator.ui.config.json.model.PublicKeyData;
import com.sap.csi.authenticator.ui.config.json.model.Response;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class ReadConfigurationAsyncTask extends OnlineConfigurationBaseAsyncTask
{
	public ReadConfigurationAsyncTask(OnPostLoadResult aPostExecutable, FragmentActivity aContext)
	{
		super(aPostExecutable, aContext);
	}

	protected AsyncTaskResult doInBackground(Object... aParams)
	{ 
		// The first parameter must be a ConfigurationParams. It supplies both the target URL and
		// the key pair whose public key is sent.
		ConfigurationParams oOnlineCfgParams = (ConfigurationParams)aParams[0];
		
		AsyncTaskResult oResult = null;
		HttpURLConnection oConnection = null;
		DataOutputStream oRequestDataStream = null;
		InputStream oInputStream = null;
		OutputStream oOutputStream = null;
		
		try
		{
			// Build JSON to post
			oConnection = mHelper.openConnection(oOnlineCfgParams.getURL());
			oConnection.setRequestMethod("POST");
			oConnection.setDoInput(true);
			oConnection.setDoOutput(true);
			oConnection.setUseCaches(false);		
			oConnection.setRequestProperty("Content-type", "application/json");
			
			// The algorithm label is fixed to RSA whatever the key's real algorithm is, so the key
			// pair passed in is expected to be RSA.
			PublicKeyData oPublicKey = new PublicKeyData("RSA",
					oOnlineCfgParams.getKeyPair().getPublic().getEncoded());
			
			String oPublicKeyJson = GsonFactory.getGson().toJson(oPublicKey); 
			
			// Send request
			oOutputStream = oConnection.getOutputStream();
			oRequestDataStream = new DataOutputStream(oOutputStream);
			// The JSON is encoded to UTF-8 bytes by hand. write(byte[]) sends them unchanged,
			// without any DataOutput-specific encoding.
			oRequestDataStream.write(oPublicKeyJson.getBytes("UTF-8"));
			oRequestDataStream.flush();
			 
			// Read response
			int oResponseCode = oConnection.getResponseCode();
			Response oResponse;

			if (oResponseCode == HttpURLConnection.HTTP_OK) //everything went fine
			{
				oInputStream = oConnection.getInputStream();
				oResponse = mHelper.readResponseJSON(oInputStream);
				
				oResult = new AsyncTaskResult(oResponse, false, null);
			}
			else // Something went wrong
			{
				// getErrorStream is null when the server sent no body; readResponseJSON then gives null.
				oInputStream = oConnection.getErrorStream();
				oResponse = mHelper.readResponseJSON(oInputStream);
				// The failure exception carries the server's message text from the parsed error
				// body, if there is one.
				Throwable oException = new IOException(oResponse == null ? null : oResponse.message);
				
				oResult = new AsyncTaskResult(oResponse, true, oException);
				// throw exception instead?
			}
		}
		catch (IOException ex)
		{
			oResult = new AsyncTaskResult(null, true, ex);
		}
		catch (JsonSyntaxException ex)
		{
			oResult = new AsyncTaskResult(null, true, ex);
		}
		catch (JsonIOException ex)
		{
			oResult = new AsyncTaskResult(null, true, ex);
		}
		finally
		{
			// Each resource is closed in its own try so that one failing close does not skip the
			// others. Disconnect comes last, after all streams are closed.
			if (oOutputStream != null)
			{
				try
				{
					oOutputStream.close();
				}
				catch (IOException ignore) { /* nothing to handle here */ }
			}
			if (oRequestDataStream != null)
			{
				try
				{
					oRequestDataStream.close();
				}
				catch (IOException ignore) { /* nothing to handle here */ }
			}
			if (oInputStream != null)
			{
				try
				{
					oInputStream.close();
				}
				catch (IOException ignore) { /* nothing to handle here */ }
			}
			if (oConnection != null)
			{
				oConnection.disconnect();
			}
		}
		
		// Non-null whenever the method returns normally; a RuntimeException other than the two
		// Gson ones still propagates.
		return oResult;
	}
}
