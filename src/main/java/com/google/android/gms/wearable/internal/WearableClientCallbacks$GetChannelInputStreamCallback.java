/*
 * Turns a response that may hold a file descriptor into a result carrying a channel input stream.
 * A present descriptor is wrapped in an auto-closing stream. A listener is then placed on the
 * shared ChannelStreamCallbacks so that channel removal reaches that stream. The result is then
 * delivered once.
 */
package com.google.android.gms.wearable.internal;

import unnamed.ChannelInputStream;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$GetChannelInputStreamCallback extends WearableClientCallbacks$ClearingCallback {
    /**
     * Shared object that receives the removal listener for the stream created here.
     */
    private final ChannelStreamCallbacks channelStreamCallbacks;

    public WearableClientCallbacks$GetChannelInputStreamCallback(BaseImplementation.ResultHolder holder, ChannelStreamCallbacks channelStreamCallbacks) {
        super(holder);
        this.channelStreamCallbacks = channelStreamCallbacks;
    }

    public void onGetChannelInputStream(GetChannelInputStreamResponse response) {
        ParcelFileDescriptor pfd = response.fileDescriptor;
        // Without a descriptor the stream is null, but the status is still delivered.
        final ChannelInputStream inputStream = pfd != null ? new ChannelInputStream(new ParcelFileDescriptor.AutoCloseInputStream(pfd)) : null;
        // With no stream, setListener is not called and any listener already set stays in place.
        if (inputStream != null) {
            this.channelStreamCallbacks.setListener(new ChannelRemovedListener() {
                public void onChannelRemoved() {
                    inputStream.onChannelRemoved();
                }
            });
        }
        // The Status comes straight from the raw code, not through StatusCodesUtil.
        maybeSetAndClear(new ChannelImpl$GetInputStreamResultImpl(new Status(response.statusCode), inputStream));
    }
}
