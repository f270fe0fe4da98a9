// Stand-in for the Play services wearable data layer's ChannelImpl: a channel to a node, named by its
// token (field 2), node id (field 3) and path (field 4). While WatchDataLayer keeps it open (opened
// to or by a connected phone) its streams are the watch's ends of the channel's pipes; otherwise
// reading it or closing it answers TARGET_NODE_NOT_CONNECTED.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.WearableStatusCodes;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.StreamResult;

public class ChannelImpl extends AbstractSafeParcelable implements Channel, ChannelClient.Channel {
    public static final Parcelable.Creator<ChannelImpl> CREATOR = new Parcelable.Creator<ChannelImpl>() {
        @Override
        public ChannelImpl createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String token = null;
            String nodeId = null;
            String path = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        token = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        nodeId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        path = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ChannelImpl(token, nodeId, path);
        }

        @Override
        public ChannelImpl[] newArray(int size) {
            return new ChannelImpl[size];
        }
    };

    public final String token;
    public final String nodeId;
    public final String path;

    public ChannelImpl(String token, String nodeId, String path) {
        this.token = token;
        this.nodeId = nodeId;
        this.path = path;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public PendingResult<ChannelApi.GetInputStreamResult> getInputStream(GoogleApiClient client) {
        InputStream input = WatchDataLayer.get().channelInput(token);
        return new CompletedPendingResult<ChannelApi.GetInputStreamResult>(input != null
                ? new StreamResult(Status.RESULT_SUCCESS, input, 1)
                : notConnected(new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED)), ChannelImpl::notConnected);
    }

    @Override
    public PendingResult<Status> close(GoogleApiClient client) {
        return CompletedPendingResult.of(WatchDataLayer.get().closeChannel(token)
                ? Status.RESULT_SUCCESS : new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED));
    }

    /**
     * Ignores the uri and append arguments and always answers TARGET_NODE_NOT_CONNECTED, even
     * while the channel is open, unlike Play services, which reads the channel's input into the
     * given file.
     */
    @Override
    public PendingResult<Status> receiveFile(GoogleApiClient client, android.net.Uri uri, boolean append) {
        return CompletedPendingResult.of(new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED));
    }

    @Override
    public PendingResult<Channel.GetOutputStreamResult> getOutputStream(GoogleApiClient client) {
        OutputStream output = WatchDataLayer.get().channelOutput(token);
        return new CompletedPendingResult<Channel.GetOutputStreamResult>(output != null
                ? new StreamResult(Status.RESULT_SUCCESS, output, 0)
                : outputNotConnected(new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED)), ChannelImpl::outputNotConnected);
    }

    /**
     * Reports success without keeping the listener, so it never hears this channel's events,
     * unlike Play services, which registers it for them.
     */
    @Override
    public PendingResult<Status> addListener(GoogleApiClient client, ChannelApi.ChannelListener listener) {
        return CompletedPendingResult.of(Status.RESULT_SUCCESS);
    }

    /**
     * Reports success whether or not the listener was ever added, since this stub keeps no
     * listeners, unlike Play services, which unregisters a listener added before.
     */
    @Override
    public PendingResult<Status> removeListener(GoogleApiClient client, ChannelApi.ChannelListener listener) {
        return CompletedPendingResult.of(Status.RESULT_SUCCESS);
    }

    /** The project's StreamResult answers stream requests (mode 0 an output stream, 1 an input stream). */
    private static Channel.GetOutputStreamResult outputNotConnected(Status status) {
        return new StreamResult(status, (OutputStream) null, 0);
    }

    private static ChannelApi.GetInputStreamResult notConnected(Status status) {
        return new StreamResult(status, (InputStream) null, 1);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, token, false);
        SafeParcelWriter.writeString(out, 3, nodeId, false);
        SafeParcelWriter.writeString(out, 4, path, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
