/*
 * Loads secure store items off the UI thread and passes them to a callback. onPreExecute runs the
 * supplied Runnable, and doInBackground picks a store query from the item type in the first
 * parameter. onPostExecute gives the resulting array to the callback through setData and then runs
 * it.
 */
package com.sap.csi.authenticator.secstore;

import android.os.AsyncTask;

import com.sap.csi.authenticator.SAPAuthenticatorApplication;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem.Type;

/**
 * Background task that loads secure store items from the underlying secure store.
 */
public class LoadSecureStoreItemAsyncTask extends AsyncTask<SecureStoreItemParams, Void, ISecureStoreItem[]> {

    private Runnable mPreExecute;
    private OnPostExecuteRunnable mPostExecute;
    /**
     * The application singleton is captured at construction; its secure store is fetched on each
     * background run.
     */
    private SAPAuthenticatorApplication mApplication;

    /**
     * LoadSecureStoreItemAsyncTask constructor.
     * 
     * @param aPreExecute The operation to execute before doInBackground.
     * @param aPostExecute The operation to execute after doInBackground.
     */
    public LoadSecureStoreItemAsyncTask(Runnable aPreExecute, OnPostExecuteRunnable aPostExecute) {
        mPreExecute = aPreExecute;
        mPostExecute = aPostExecute;
        mApplication = SAPAuthenticatorApplication.getInstance();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the calling thread before the background work starts; a null Runnable would
        // throw here.
        mPreExecute.run();
    }

    @Override
    protected ISecureStoreItem[] doInBackground(SecureStoreItemParams... aParams) {
        // Only the first parameter is used; any others passed to execute are ignored.
        SecureStoreItemParams aItemParams = aParams[0];
        String oAccountId = aItemParams.getAccountId();
        Type oItemType = aItemParams.getType();

        ISecureStoreItem[] itemsByType;
        switch (oItemType) {
            case ACCOUNT:
                // Accounts are always loaded unfiltered, even when an account id is supplied.
                itemsByType = mApplication.getSecureStore().getItemsByType(Type.ACCOUNT);
                break;
            case APPLICATION:
                itemsByType =
                        oAccountId != null ? mApplication.getSecureStore().getItemsByType(Type.APPLICATION,
                            oAccountId) : mApplication.getSecureStore().getItemsByType(Type.APPLICATION);
                break;
            case SITE:
                itemsByType =
                        oAccountId != null ? mApplication.getSecureStore().getItemsByType(Type.SITE, oAccountId)
                            : mApplication.getSecureStore().getItemsByType(Type.SITE);
                break;
            default:
                throw new IllegalArgumentException("Unknown type: " + oItemType);
        }

        return itemsByType;
    }

    @Override
    protected void onPostExecute(ISecureStoreItem[] aResult) {
        super.onPostExecute(aResult);
        // setData must come before run so the callback sees this task's result rather than stale
        // or null data.
        mPostExecute.setData(aResult);
        mPostExecute.run();
    }

}
