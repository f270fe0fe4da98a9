/*
 * Turns a response that may hold a file descriptor into a result carrying a channel output stream.
 * A present descriptor is wrapped in an auto-closing stream. A listener is placed on the shared
 * ChannelStreamCallbacks so that channel removal is forwarded to that stream. The result is then
 * delivered once.
 */
package com.google.android.gms.wearable.internal;

import unnamed.ChannelOutputStream;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$GetChannelOutputStreamCallback extends WearableClientCallbacks$ClearingCallback {
    /**
     * Shared object that receives the removal listener for the stream created here.
     */
    private final ChannelStreamCallbacks channelStreamCallbacks;

    public WearableClientCallbacks$GetChannelOutputStreamCallback(BaseImplementation.ResultHolder holder, ChannelStreamCallbacks channelStreamCallbacks) {
        super(holder);
        this.channelStreamCallbacks = channelStreamCallbacks;
    }

    public void onGetChannelOutputStream(GetChannelOutputStreamResponse response) {
        ParcelFileDescriptor pfd = response.fileDescriptor;
        // Without a descriptor the stream is null, but the status is still delivered.
        final ChannelOutputStream outputStream = pfd != null ? new ChannelOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(pfd)) : null;
        // With no stream, setListener is not called and any earlier listener stays set.
        if (outputStream != null) {
            this.channelStreamCallbacks.setListener(new ChannelRemovedListener() {
                public void onChannelRemoved() {
                    outputStream.onChannelRemoved();
                }
            });
        }
        // The Status comes straight from the raw code, not through StatusCodesUtil.
        maybeSetAndClear(new ChannelImpl$GetOutputStreamResultImpl(new Status(response.statusCode), outputStream));
    }
}
