/*
 * Callback for data items the remote node writes or deletes; on a deletion the payload is null.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

public interface NoGmsCrossNodeComms$Listener {
    void onRemoteDataItemChanged(String path, byte[] payload);
}
