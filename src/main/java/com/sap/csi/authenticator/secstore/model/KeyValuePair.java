package com.sap.csi.authenticator.secstore.model;

/**
 * One named attribute of a stored item, e.g. an account's name; also an extra handed to a screen.
 */
public class KeyValuePair
{
	private String mKey;
	private String mValue;

	/**
	 * Both key and value stay null until the setters fill them.
	 */
	public KeyValuePair()
	{
	}

	public KeyValuePair(String aKey, String aValue)
	{
		mKey = aKey;
		mValue = aValue;
	}

	public String getKey()
	{
		return mKey;
	}

	public void setKey(String aKey)
	{
		mKey = aKey;
	}

	public String getValue()
	{
		return mValue;
	}

	public void setValue(String aValue)
	{
		mValue = aValue;
	}
}
