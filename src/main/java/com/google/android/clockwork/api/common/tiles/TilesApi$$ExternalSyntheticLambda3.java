/*
 * Serializes a TileProviderListDataItemPayload into a byte array of exactly its encoded length;
 * TilesApi installs the INSTANCE singleton as the to-bytes converter of DATA_PROVIDERS.
 */
package com.google.android.clockwork.api.common.tiles;

import com.google.android.clockwork.common.api.DataSpec;
import com.google.common.base.Function;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

public final class TilesApi$$ExternalSyntheticLambda3 implements Function {
    public static final TilesApi$$ExternalSyntheticLambda3 INSTANCE = new TilesApi$$ExternalSyntheticLambda3();

    private TilesApi$$ExternalSyntheticLambda3() {
    }

    @Override
    public final Object apply(Object input) {
        // Any input that is not a TileProviderListDataItemPayload fails here with a
        // ClassCastException.
        GeneratedMessageLite message = (TileProviderListDataItemPayload) input;
        DataSpec dataSpec = TilesApi.DATA_PROVIDERS;
        try {
            if (false) {
                throw (IOException) null;
            }
            // Compute and cache the serialized size when it is not known yet.
            int size = message.memoizedSerializedSize;
            if (size == -1) {
                size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                message.memoizedSerializedSize = size;
            }
            // The array holds exactly the computed size, so the writer has to fill every byte of
            // it.
            byte[] bytes = new byte[size];
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            // The same schema that computed the size writes each field through a CodedOutputStream
            // over the array.
            Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(output));
            // Throws if fewer bytes were written than the computed size, which catches a size that
            // no longer matches the message.
            output.checkNoSpaceLeft();
            return bytes;
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, with the message class named in the
            // text.
            String className = message.getClass().getName();
            throw new RuntimeException("Serializing " + className + " to a byte array threw an IOException (should never happen).", e);
        }
    }
}
