/*
 * Common contract for stored items: a type, an id, a serialized byte form and a model version.
 */
package com.sap.csi.authenticator.secstore.model;

public interface ISecureStoreItem
{
	public enum Type
	{
		ACCOUNT, APPLICATION, SITE
	}

	public Type getType();
	public String getId();
	public byte[] getBytes();
	public int getVersion();
}
