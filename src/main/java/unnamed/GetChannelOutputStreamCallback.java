/*
 * Turns a get-output-stream reply into a StreamResult. A returned file descriptor is wrapped in an
 * auto-closing output stream, and an adapter around it is set as the channel stub's listener. The
 * stream is then delivered together with the status. If the reply has no descriptor, the stream in
 * the result is null and no listener is set.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.GetChannelOutputStreamResponse;

final class GetChannelOutputStreamCallback extends ResponseCallback {
    /**
     * This stub receives the adapter only when a descriptor arrived.
     */
    private final ChannelStreamCallbacksStub channelClient;

    public GetChannelOutputStreamCallback(BaseImplementation.ResultHolder resultCallback5, ChannelStreamCallbacksStub channelStreamCallbacksStub) {
        super(resultCallback5);
        this.channelClient = channelStreamCallbacksStub;
    }

    @Override
    public final void onGetChannelOutputStream(GetChannelOutputStreamResponse getChannelOutputStreamResponse) {
        ChannelOutputStream channelOutputStream;
        if (getChannelOutputStreamResponse.fileDescriptor != null) {
            channelOutputStream = new ChannelOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(getChannelOutputStreamResponse.fileDescriptor));
            // Mode 0 marks the output side, mirroring mode 1 in the input-stream callback.
            this.channelClient.setListener(new ChannelSetterAdapter(channelOutputStream, 0));
        } else {
            channelOutputStream = null;
        }
        // StreamResult variant 0 pairs the raw status code's Status with the stream or null.
        deliverResult(new StreamResult(new Status(getChannelOutputStreamResponse.statusCode), channelOutputStream, 0));
    }
}
