package com.sap.csi.authenticator.secstore;

import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;

/**
 * Extends the Runnable interface to allow the injection/usage of data.
 */
public interface OnPostExecuteRunnable extends Runnable {
    /**
     * @param aItems The items.
     */
    public void setData(ISecureStoreItem[] aItems);
}
