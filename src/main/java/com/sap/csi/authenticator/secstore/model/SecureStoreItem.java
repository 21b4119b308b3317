/*
 * Base for stored items: subclasses supply writeSelf and setAttribute, and this class turns them
 * into bytes and back. getBytes runs writeSelf into an in-memory stream. init reads a version int
 * and a pair count, then hands each of that many pairs to setAttribute. Each pair is a
 * length-prefixed UTF-8 key followed by a length-prefixed UTF-8 value, with the lengths written as
 * four-byte big-endian ints by DataOutputStream.
 */
package com.sap.csi.authenticator.secstore.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

public abstract class SecureStoreItem implements ISecureStoreItem, Serializable, Cloneable
{
	private static final long serialVersionUID = -8189290244073409659L;

	private Type mType;

	/**
	 * Set by init from stored bytes or by subclass builders; subclasses write it as the first int
	 * of their data.
	 */
	protected int mVersion;

	protected SecureStoreItem(Type aType)
	{
		mType = aType;
	}

	/**
	 * An IOException from writeSelf becomes a RuntimeException; errors while closing the in-memory
	 * streams are ignored.
	 */
	@Override
	public byte[] getBytes()
	{
		ByteArrayOutputStream oBos = new ByteArrayOutputStream();
		DataOutputStream oOut = null;
		try
		{
			oOut = new DataOutputStream(oBos);
			writeSelf(oOut);
			oOut.flush();

			return oBos.toByteArray();
		}
		catch (IOException aEx)
		{
			// oBos.close is no-operation for ByteArrayOutputStream
			throw new RuntimeException("Cannot get bytes for object.", aEx);
		}
		finally
		{
			try
			{
				if (oOut != null)
				{
					oOut.close();
				}

				oBos.close();
			}
			catch (IOException aFinallyEx)
			{
				// everything is swallowed at this place
			}
		}
	}

	@Override
	public Type getType()
	{
		return mType;
	}

	protected abstract void setAttribute(KeyValuePair aAttr);
	protected abstract void writeSelf(DataOutputStream aOutStream) throws IOException;

	/**
	 * aRawItem must follow writeSelf's layout. A truncated header raises EOFException to the
	 * caller; for example, 4 bytes give a version but fail on the count. A count of 0 sets no
	 * attributes.
	 */
	protected void init(byte[] aRawItem) throws IOException
	{
		KeyValuePair oPair;
		int oFieldCount;

		ByteArrayInputStream oByteInStream = null;
		DataInputStream oDataInStream = null;
		try
		{
			oByteInStream = new ByteArrayInputStream(aRawItem);
			oDataInStream = new DataInputStream(oByteInStream);

			mVersion = oDataInStream.readInt();

			oFieldCount = oDataInStream.readInt();
			for (int i = 0; i < oFieldCount; i++)
			{
				oPair = readKeyValuePair(oDataInStream);
				setAttribute(oPair);
			}
		}
		finally
		{
			try
			{
				if (null != oDataInStream)
				{
					oDataInStream.close();
				}

				if (null != oByteInStream)
				{
					oByteInStream.close();
				}
			}
			catch (IOException aEx)
			{
				// everything is swallowed at this place
			}
		}
	}

	/**
	 * A pair with a null value writes nothing, yet writeSelf's count includes every pair in its
	 * list, so callers drop null values before counting, as both subclasses do.
	 */
	protected void writeKeyValuePair(DataOutputStream aOutput, KeyValuePair aPair) throws IOException
	{
		byte[] oKeyBytes, oValueBytes;

		/* Write only fields that are set. Basically those that have their values set. */
		if (null != aPair.getValue())
		{
			try
			{
				oKeyBytes = aPair.getKey().getBytes("UTF-8");
				oValueBytes = aPair.getValue().getBytes("UTF-8");

				aOutput.writeInt(oKeyBytes.length);
				aOutput.write(oKeyBytes);
				aOutput.writeInt(oValueBytes.length);
				aOutput.write(oValueBytes);
			}
			catch (UnsupportedEncodingException aE)
			{
				throw new RuntimeException("Encoding UTF-8 not supported", aE);
			}
		}
	}

	protected void writeAll(DataOutputStream aOutput, List<KeyValuePair> aPairs) throws IOException
	{
		for (KeyValuePair aKv : aPairs)
		{
			writeKeyValuePair(aOutput, aKv);
		}
	}

	/**
	 * Reads an int length, that many key bytes, then an int length and the value bytes; a
	 * 3-character ASCII key such as "URL" takes 4 length bytes plus 3 key bytes. A negative length
	 * fails when the array is allocated.
	 */
	protected KeyValuePair readKeyValuePair(DataInputStream aInput) throws IOException
	{
		KeyValuePair oRet;
		byte[] oKeyBytes, oValueBytes;
		int oKeyLength, oValueLenght;

		oRet = new KeyValuePair();

		try
		{
			oKeyLength = aInput.readInt();
			oKeyBytes = new byte[oKeyLength];
			aInput.read(oKeyBytes, 0, oKeyLength);

			oValueLenght = aInput.readInt();
			oValueBytes = new byte[oValueLenght];
			aInput.read(oValueBytes, 0, oValueLenght);

			oRet.setKey(new String(oKeyBytes, "UTF-8"));
			oRet.setValue(new String(oValueBytes, "UTF-8"));
		}
		catch (UnsupportedEncodingException aE)
		{
			throw new RuntimeException("Encoding UTF-8 not supported", aE);
		}

		return oRet;
	}

}
