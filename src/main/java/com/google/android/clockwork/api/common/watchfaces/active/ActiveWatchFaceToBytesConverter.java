/*
 * Serializes an active watch face payload into a byte array sized exactly to its encoded length.
 * The single shared instance serves as the to-bytes converter of the active watch face data spec.
 */
package com.google.android.clockwork.api.common.watchfaces.active;

import com.google.android.clockwork.common.api.DataSpec;
import com.google.common.base.Function;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

public final class ActiveWatchFaceToBytesConverter implements Function {
    public static final ActiveWatchFaceToBytesConverter INSTANCE = new ActiveWatchFaceToBytesConverter();

    private ActiveWatchFaceToBytesConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        // Any object that is not an ActiveWatchFacePayload fails here with a ClassCastException.
        GeneratedMessageLite activeWatchFacePayload = (ActiveWatchFacePayload) obj;
        DataSpec dataSpec = ActiveApi.DATA_ACTIVE_WATCH_FACE;
        try {
            // Compute and cache the serialized size if it is not known yet.
            int serializedSize = activeWatchFacePayload.memoizedSerializedSize;
            // A value of -1 means the size is not yet known, so the schema computes it once and
            // stores it on the message; a payload of 12 bytes then gets a 12-byte array on later
            // calls without recomputing.
            if (serializedSize == -1) {
                serializedSize = Protobuf.INSTANCE.schemaFor(activeWatchFacePayload).getSerializedSize(activeWatchFacePayload);
                activeWatchFacePayload.memoizedSerializedSize = serializedSize;
            }
            byte[] bArr = new byte[serializedSize];
            CodedOutputStream stream = CodedOutputStream.newInstance(bArr);
            Protobuf.INSTANCE.schemaFor(activeWatchFacePayload)
                    .writeTo(activeWatchFacePayload, CodedOutputStreamWriter.forCodedOutput(stream));
            // Throws if the schema wrote fewer bytes than the computed size, so a partly filled
            // array is never returned.
            stream.checkNoSpaceLeft();
            return bArr;
        } catch (IOException e) {
            // An IOException from writing into the in-memory array is rethrown unchecked, with the
            // message class named in the text.
            String valueOf = activeWatchFacePayload.getClass().getName();
            throw new RuntimeException("Serializing " + valueOf
                    + " to a byte array threw an IOException (should never happen).", e);
        }
    }
}
