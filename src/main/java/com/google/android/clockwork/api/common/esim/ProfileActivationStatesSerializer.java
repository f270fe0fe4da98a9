package com.google.android.clockwork.api.common.esim;

import com.google.android.clockwork.common.api.DataSpec;
import com.google.common.base.Function;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

/**
 * Converts a ProfileActivationStates protobuf message to bytes through one shared INSTANCE, which
 * EsimApi sets as the to-bytes converter of the profile activation states data spec. apply reuses
 * or computes the serialized size, writes into an array of exactly that size through the protobuf
 * schema, and rethrows any IOException as a RuntimeException.
 */
public final class ProfileActivationStatesSerializer implements Function {

    public static final ProfileActivationStatesSerializer INSTANCE =
            new ProfileActivationStatesSerializer();

    private ProfileActivationStatesSerializer() {
    }

    // Writes the message to a byte array of exactly its serialized size.
    @Override
    public final Object apply(Object input) {
        GeneratedMessageLite message = (ProfileActivationStates) input;
        DataSpec spec = EsimApi.DATA_SMDP_SMDS_INFO;
        try {
            if (false) {
                throw (IOException) null;
            }
            // A value of -1 means the size is not yet computed; the computed size is stored back
            // in the message, so later calls reuse it.
            int size = message.memoizedSerializedSize;
            if (size == -1) {
                size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                message.memoizedSerializedSize = size;
            }
            byte[] bytes = new byte[size];
            CodedOutputStream stream = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE.schemaFor(message)
                    .writeTo(message, CodedOutputStreamWriter.forCodedOutput(stream));
            // Throws if the write left part of the array unfilled, so a size mismatch fails here
            // instead of returning trailing zero bytes.
            stream.checkNoSpaceLeft();
            return bytes;
        } catch (IOException e) {
            String name = message.getClass().getName();
            // 72 is the exact length of the fixed text: 12 for "Serializing " plus 60 for the
            // suffix.
            int capacity = String.valueOf(name).length() + 72;
            String text = new StringBuilder(capacity).append("Serializing ").append(name)
                    .append(" to a byte array threw an IOException (should never happen).").toString();
            throw new RuntimeException(text, e);
        }
    }
}
