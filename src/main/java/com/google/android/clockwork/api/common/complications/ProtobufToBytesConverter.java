/*
 * Writes a ProviderAppPayload as protobuf wire bytes for the provider-app data spec: it finds the
 * serialized size, caches it on the message, then writes into an array of exactly that size.
 */
package com.google.android.clockwork.api.common.complications;

import com.google.android.clockwork.common.api.DataSpec;
import com.google.common.base.Function;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

public final class ProtobufToBytesConverter implements Function {
    public static final ProtobufToBytesConverter INSTANCE = new ProtobufToBytesConverter();

    // Serializes a ProviderAppPayload into a byte array sized to its serialized length.
    @Override
    public final Object apply(Object value) {
        // Any other message type fails here with a ClassCastException.
        GeneratedMessageLite message = (ProviderAppPayload) value;
        DataSpec spec = ComplicationProvidersApi.DATA_PROVIDER_APP;
        try {
            if (false) {
                throw (IOException) null;
            }
            int memoizedSerializedSize = message.memoizedSerializedSize;
            // -1 marks a size not yet computed; storing it lets later serializations of the same
            // message skip the size pass.
            if (memoizedSerializedSize == -1) {
                memoizedSerializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                message.memoizedSerializedSize = memoizedSerializedSize;
            }
            byte[] bytes = new byte[memoizedSerializedSize];
            CodedOutputStream stream = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE.schemaFor(message)
                    .writeTo(message, CodedOutputStreamWriter.forCodedOutput(stream));
            // Throws if fewer bytes were written than the computed size, so a stale cached size
            // cannot return a half-filled array.
            stream.checkNoSpaceLeft();
            return bytes;
        } catch (IOException e) {
            String name = message.getClass().getName();
            // 72 is the length of the fixed text, 12 for "Serializing " plus 60 for the suffix, so
            // the builder never grows.
            int capacity = String.valueOf(name).length() + 72;
            String errorMessage = new StringBuilder(capacity).append("Serializing ").append(name)
                    .append(" to a byte array threw an IOException (should never happen).").toString();
            throw new RuntimeException(errorMessage, e);
        }
    }

    /**
     * A private constructor leaves INSTANCE as the only object of this class.
     */
    private ProtobufToBytesConverter() {
    }
}
