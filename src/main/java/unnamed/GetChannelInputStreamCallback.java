/*
 * Turns a get-input-stream reply into a StreamResult. When the reply carries a file descriptor,
 * the descriptor is wrapped in an auto-closing input stream, and an adapter around that stream is
 * set as the channel stub's listener. The stream is then delivered with the status. Without a
 * descriptor, the result carries a null stream.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.GetChannelInputStreamResponse;

final class GetChannelInputStreamCallback extends ResponseCallback {
    /**
     * This stub is given an adapter around the new stream, but only when a stream was created.
     */
    private final ChannelStreamCallbacksStub channelClient;

    public GetChannelInputStreamCallback(BaseImplementation.ResultHolder resultCallback5, ChannelStreamCallbacksStub channelStreamCallbacksStub) {
        super(resultCallback5);
        this.channelClient = channelStreamCallbacksStub;
    }

    @Override
    public final void onGetChannelInputStream(GetChannelInputStreamResponse getChannelInputStreamResponse) {
        ChannelInputStream channelInputStream;
        if (getChannelInputStreamResponse.fileDescriptor != null) {
            channelInputStream = new ChannelInputStream(new ParcelFileDescriptor.AutoCloseInputStream(getChannelInputStreamResponse.fileDescriptor));
            // Adapter mode 1 is used for the input side. The output-stream callback passes 0.
            this.channelClient.setListener(new ChannelSetterAdapter(channelInputStream, 1));
        } else {
            channelInputStream = null;
        }
        // The status code is used as is, and StreamResult variant 1 is paired with a possibly null
        // stream.
        deliverResult(new StreamResult(new Status(getChannelInputStreamResponse.statusCode), channelInputStream, 1));
    }
}
