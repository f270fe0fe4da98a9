/*
 * Fetches the fitness settings data item off the calling thread and hands it to a
 * DisableFitnessListener. doInBackground runs fetchFitnessDataItem, which builds a "wear" URI for
 * the fitness settings path, waits on the Data API query and keeps a frozen copy of the first
 * item, or null. onPostExecute then passes any non-null item to the listener's update method, the
 * same method its data-change callback uses.
 */
package com.google.android.clockwork.home.fitness;

import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.setup.Constants;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

import com.google.android.gms.wearable.Wearable;

public final class DisableFitnessListener$1 extends CwAsyncTask {
    private final DisableFitnessListener listener;

    public DisableFitnessListener$1(DisableFitnessListener listener, String name) {
        super(name);
        this.listener = listener;
    }

    @Override
    protected final Object doInBackground(Object[] parameters) {
        return fetchFitnessDataItem();
    }

    @Override
    protected final void onPostExecute(Object output) {
        DataItem result = (DataItem)output;
        // Null means the query failed or found no item, so the listener is not called and no
        // settings intent is sent.
        if(result != null) {
            this.listener.updateDisableFitnessDuringSetupFromDataItem(result);
        }
    }

    /**
     * The buffer is released in the finally block on every path, so the item is frozen first to
     * keep it usable after release. On failure the status is logged and null is returned.
     */
    private static DataItem fetchFitnessDataItem() {
        DataItem dataItem = null;
        Uri settingsUri = new Uri.Builder().scheme("wear").path(Constants.FITNESS_SETTINGS_PATH).build();
        DataItemBuffer itemBuffer = (DataItemBuffer)WearableHost.await(Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), settingsUri, 0));
        try {
            if(!itemBuffer.mStatus.isSuccess()) {
                String status = String.valueOf(itemBuffer.mStatus);
                // The capacity of 42 is the length of the fixed prefix, and the status text length
                // is added to it.
                Log.w("DisableFitnessListener", new StringBuilder(status.length() + 42).append("Error fetching fitness settings DataItem: ").append(status).toString());
            }
            else if(itemBuffer.getCount() > 0) {
                dataItem = (DataItem)((DataItem)itemBuffer.get(0)).freeze();
            }
        }
        finally {
            itemBuffer.release();
        }

        return dataItem;
    }
}
