/*
 * Read-only DataItem built from a remote node id, a path and raw bytes, used to deliver data
 * changes from the cross-node channel to listeners that expect DataItem objects. It carries no
 * assets, and freeze returns the same instance rather than a copy.
 */
package com.google.android.clockwork.common.gcore.wearable.component;

import com.google.common.collect.ImmutableMap;
import android.net.Uri;

import com.google.android.gms.wearable.DataItem;

import java.util.Map;

// DataItem view of a data change received from the remote node.
final class NoGmsRegisterableDataApi$1 implements DataItem {
    private final String remoteNodeId;
    private final String remotePath;
    private final byte[] newContents;

    NoGmsRegisterableDataApi$1(final String remoteNodeId, final String remotePath, final byte[] newContents) {
        this.remoteNodeId = remoteNodeId;
        this.remotePath = remotePath;
        this.newContents = newContents;
    }

    public final Uri getUri() {
        String str = remoteNodeId;
        String str2 = remotePath;
        return Uri.parse(new StringBuilder((String.valueOf(str).length() + 7) + String.valueOf(str2).length()).append("wear://").append(str).append(str2).toString());
    }

    /**
     * Returns the array it was given, not a copy; it is null when the event reports a deletion.
     */
    public final byte[] getData() {
        return newContents;
    }

    public final Map getAssets() {
        return ImmutableMap.of();
    }

    public final DataItem freeze() {
        return this;
    }
}
