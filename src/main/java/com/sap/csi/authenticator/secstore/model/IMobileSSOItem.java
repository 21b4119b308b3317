/*
 * Lets items tied to an account expose and reassign that account's id.
 */
package com.sap.csi.authenticator.secstore.model;

public interface IMobileSSOItem
{
	public String getAccountId();
	public void updateAccountId(String aAccountId);
}
