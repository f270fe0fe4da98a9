/*
 * Deletes the bridge mode data item of one package from the local node as a background task. It
 * asks the writer for the local node id and builds the item path with the writer's path helper. If
 * no node id is available, nothing is deleted. The delete runs asynchronously, and its result only
 * goes to the log.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;

/** Removes the data item for the given package name. */
public final class BridgeModeRemovalTask extends CwAsyncTask {
      final String packageName;
      final BridgeModeWriter writer;

      @Override
      protected final Object doInBackground(Object[] objArr) {
        Void[] voidArr = (Void[]) objArr;
        // A null id also covers a failed lookup, because getLocalNodeId logs and returns null on
        // IOException.
        String localNodeId = writer.getLocalNodeId();
        if (localNodeId != null) {
          // Called with the failure, or with null on success.
          CwReactive$Subscriber resultCallback = exception -> {
            Exception ex = (Exception) exception;
            if (ex != null) {
              String valueOf = String.valueOf(((Exception)
              exception).getMessage());
              Log.e("BridgeModeWriter", valueOf.length() != 0 ? "Unable to delete data item: ".concat(valueOf) : new String("Unable to delete data item: "));
            } else if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
              Log.d("BridgeModeWriter", "Successfully deleted data item");
            }
          };
          ((DataApiWriter) writer.dataApiWriter.get()).deleteDataItemsAsync(
              DataApiWriter$DeleteMatcher.withNode(localNodeId).withPath(BridgeModeWriter.getBridgeModeDataItemPath(packageName)))
              .subscribe(resultCallback);
        }
        return null;
      }

      public BridgeModeRemovalTask (BridgeModeWriter bridgeModeWriter, String packageName) {
        // The name passed to the superclass labels the task.
        super("BridgeModeWriter#updateBridgeModeOnAppRemoved");
        this.writer = bridgeModeWriter;
        this.packageName = packageName;
    }
}
