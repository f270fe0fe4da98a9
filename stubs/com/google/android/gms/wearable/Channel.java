// Stand-in for the Play services wearable data layer's Channel: a stream connection to a node
// (opened to or by a connected phone, internal.WatchDataLayer).
package com.google.android.gms.wearable;

import android.os.Parcelable;

public interface Channel extends Parcelable {
    String getNodeId();

    String getPath();

    /** A stream of the channel's input. */
    com.google.android.gms.common.api.PendingResult<ChannelApi.GetInputStreamResult> getInputStream(
            com.google.android.gms.common.api.GoogleApiClient client);

    com.google.android.gms.common.api.PendingResult<com.google.android.gms.common.api.Status> close(
            com.google.android.gms.common.api.GoogleApiClient client);

    /** A stream to write into the channel. */
    com.google.android.gms.common.api.PendingResult<GetOutputStreamResult> getOutputStream(
            com.google.android.gms.common.api.GoogleApiClient client);

    /** Writes the channel's input into a file; the stand-in writes no file, so this fails. */
    com.google.android.gms.common.api.PendingResult<com.google.android.gms.common.api.Status> receiveFile(
            com.google.android.gms.common.api.GoogleApiClient client, android.net.Uri uri, boolean append);

    /** Registers a listener for this channel's events; none is told here. */
    com.google.android.gms.common.api.PendingResult<com.google.android.gms.common.api.Status> addListener(
            com.google.android.gms.common.api.GoogleApiClient client, ChannelApi.ChannelListener listener);

    com.google.android.gms.common.api.PendingResult<com.google.android.gms.common.api.Status> removeListener(
            com.google.android.gms.common.api.GoogleApiClient client, ChannelApi.ChannelListener listener);

    interface GetInputStreamResult extends com.google.android.gms.common.api.Result,
            com.google.android.gms.common.api.Releasable {
        java.io.InputStream getInputStream();
    }

    interface GetOutputStreamResult extends com.google.android.gms.common.api.Result,
            com.google.android.gms.common.api.Releasable {
        java.io.OutputStream getOutputStream();
    }
}
