/*
 * Refreshes an account by generating a fresh key pair and building an update URL from the
 * account's update URL, a passcode and the account name. It then posts the new public key there as
 * JSON. On HTTP 200 the result carries the parsed response together with the new key pair.
 * Failures carry the HTTP status whenever it can be read, so callers can tell a server rejection
 * from a transport error. Every exception is caught and turned into a failed result.
 */
package com.sap.csi.authenticator.ui.config.task;

import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.sap.csi.authenticator.crypto.KeyGenerator;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.ui.config.GsonFactory;
import com.sap.csi.authenticator.ui.config.json.model.PublicKeyData;
import com.sap.csi.authenticator.ui.config.json.model.Response;
import com.sap.csi.authenticator.util.Common;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyPair;

public class UpdateAccountAsyncTask extends OnlineConfigurationBaseAsyncTask
{
	public UpdateAccountAsyncTask(OnPostLoadResult aPostExecutable, FragmentActivity aContext)
	{
		super(aPostExecutable, aContext);
	}

	protected AsyncTaskResult doInBackground(Object... aParams)
	{ 
		// The first parameter must be the Account whose update URL, id and name drive the request.
		Account oAccount = (Account)aParams[0];
		
		AsyncTaskResult oResult = null;
		HttpURLConnection oConnection = null;
		DataOutputStream oRequestDataStream = null;
		InputStream oInputStream = null;
		OutputStream oOutputStream = null;
		
		try
		{
			KeyGenerator oKeyGen = new KeyGenerator();
			// Keys are made before any network work. They reach the caller only through a
			// successful result; any failure discards them.
			KeyPair oKeys = oKeyGen.generateKeys();
			
			// The passcode for the account's current time interval is embedded in the URL together
			// with the account name.
			String oPasscode = Common.generateConsecutive(oAccount, Common.getTimeInterval(oAccount.getId()));
			String oUpdateUrl = Common.getLaunchUrl(oAccount.getUpdateUrl(), 
					oPasscode, oAccount.getAccountName());
			
			// Build JSON to post
			oConnection = mHelper.openConnection(new URL(oUpdateUrl));
			oConnection.setRequestMethod("POST");
			oConnection.setDoInput(true);
			oConnection.setDoOutput(true);
			oConnection.setUseCaches(false);		
			oConnection.setRequestProperty("Content-type", "application/json");
			
			PublicKeyData oPublicKey = new PublicKeyData("RSA",
					oKeys.getPublic().getEncoded());
			
			String oPublicKeyJson = GsonFactory.getGson().toJson(oPublicKey); 
			
			// Send request
			oOutputStream = oConnection.getOutputStream();
			oRequestDataStream = new DataOutputStream(oOutputStream);
			oRequestDataStream.write(oPublicKeyJson.getBytes("UTF-8"));
			oRequestDataStream.flush();
			 
			// Read response
			int oResponseCode = oConnection.getResponseCode();
			Response oResponse;
			
			if (oResponseCode == HttpURLConnection.HTTP_OK) //everything went fine
			{
				oInputStream = oConnection.getInputStream();
				oResponse = mHelper.readResponseJSON(oInputStream);
				
				oResult = new AsyncTaskResult(oResponse, false, null, null, oKeys);
			}
			else // Something went wrong
			{
				oInputStream = oConnection.getErrorStream();
				oResponse = mHelper.readResponseJSON(oInputStream);
				Throwable oException = new IOException(oResponse == null ? null : oResponse.message);
				
				// Unlike the success result, this one records the status code (for example 403)
				// next to the server's message.
				oResult = new AsyncTaskResult(oResponse, true, oResponseCode, oException);
				// throw exception instead?
			}
		}
		catch (GeneralSecurityException ex)
		{
			oResult = new AsyncTaskResult(null, true, ex);
		}
		catch (UnknownHostException ex)
		{
			oResult = new AsyncTaskResult(null, true, ex);
		}
		catch (IOException ex)
		{
			// For an IOException raised after the connection opened, the status is fetched so a
			// failure such as 500 can still be reported. getResponseCode returns -1 if the reply
			// is not valid HTTP.
			Integer oCode = null;
			
			// We want to know the actual return code if that is possible
			if (oConnection != null)
			{
				try 
				{
					oCode = oConnection.getResponseCode();
				}
				catch (IOException oEx) // even the returnCode was not retrievable, so we just return
				{
					oResult = new AsyncTaskResult(null, true, ex);
					// The early return still runs the finally block, so the streams and connection
					// are released here too.
					return oResult;
				}
			}
			
			oResult = new AsyncTaskResult(null, true, oCode, ex);
		}
		catch (IllegalStateException ex)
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
		catch (Exception ex)
		{
			// The catch-all makes any remaining exception a failed result, so the task never
			// throws an Exception to its caller.
			oResult = new AsyncTaskResult(null, true, ex);
		}
		finally
		{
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
		
		// Non-null on every normal return; only an Error escapes without a result.
		return oResult;
	}
}
