package com.google.android.clockwork.home.packagemanager;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.stream.StreamClient;

/** The stream item that the package manager posts for one package. */
public final class PackageManagerStreamItemUtil {
    private PackageManagerStreamItemUtil() {}

    /**
     * Cancels the package manager's item for packageName: it is keyed by that package, the tag
     * "packagemanager_notif-" plus the package, and id 0.
     */
    public static void cancelStreamItem(Context context, StreamClient streamClient, String packageName) {
        StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
        builder.setPackageName(packageName);
        builder.tag = "packagemanager_notif-".concat(packageName);
        builder.id = 0;
        streamClient.cancel(builder.build());
    }
}
