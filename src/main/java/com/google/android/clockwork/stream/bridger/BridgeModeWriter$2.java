/*
 * Background task that deletes the local node's bridge-mode data item for one package.
 * doInBackground blocks while it looks up the local node, builds a URI with that node as host and
 * the package's bridge-mode path, and starts an asynchronous delete through the writer's DataApi.
 * The result of the delete arrives in a callback after the task has returned, and is only logged.
 */
package com.google.android.clockwork.stream.bridger;

import android.net.Uri;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

import android.util.Log;

public final class BridgeModeWriter$2 extends CwAsyncTask<Void, Void, Void> {
    public final BridgeModeWriter mWriter;
    public final String mPackageName;

    public BridgeModeWriter$2(BridgeModeWriter writer, String taskName, String packageName) {
        super(taskName);
        this.mWriter = writer;
        this.mPackageName = packageName;
    }

    @Override
    protected final Void doInBackground(Void ... params) {
        // getLocalNode blocks, which is why this call sits in doInBackground. Because the URI
        // names the local node as host, only this node's item for the package is targeted.
        Uri dataItemUri = WearableHostUtil.wearUri(
                this.mWriter.getLocalNode(),
                BridgeModeWriter.getBridgeModeDataItemPath(
                        this.mPackageName));
        // The task ends before the delete finishes, and failure is only logged, so whoever
        // submitted the task cannot learn the outcome.
        WearableHost.setCallback(
                this.mWriter.mDataApi.deleteDataItems(
                        this.mWriter.mClient,
                        dataItemUri),
                new ResultCallback<DataApi.DeleteDataItemsResult>() {
                    @Override
                    public final void onResult(DataApi.DeleteDataItemsResult deleteResult) {
                        if (!deleteResult.getStatus().isSuccess()) {
                            String valueOf = String.valueOf(deleteResult.getStatus());
                            Log.e("BridgeModeWriter", new StringBuilder(28 + String.valueOf(valueOf).length()).append("Unable to delete data item: ").append(valueOf).toString());
                            return;
                        }
                        if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
                            Log.d("BridgeModeWriter", "Successfully deleted data item");
                        }
                    }
                });
        return null;
    }
}
