/*
 * Pairs an item type with an optional account id, fixed at construction. The single-argument
 * constructor delegates to the other with a null account id.
 */
package com.sap.csi.authenticator.secstore;

import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;

public class SecureStoreItemParams
{
	private String mAccountId;
	private ISecureStoreItem.Type mType;

	public SecureStoreItemParams(ISecureStoreItem.Type aType, String aAccountId)
	{
		mType = aType;
		mAccountId = aAccountId;
	}

	public SecureStoreItemParams(ISecureStoreItem.Type aType)
	{
		this(aType, null);
	}

	public ISecureStoreItem.Type getType()
	{
		return mType;
	}

	public String getAccountId()
	{
		return mAccountId;
	}
}
