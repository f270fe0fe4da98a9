/*
 * Turns a WatchFaceFavoriteInfoPayload into an exact-size protobuf byte array, and FavoritesApi
 * installs the shared INSTANCE as the to-bytes converter of DATA_FAVORITE. apply first takes the
 * message's cached serialized size, or computes it and stores it back. It then writes through the
 * message's schema into an array of exactly that size and checks that the array was filled. Any
 * IOException is rethrown unchecked, with the class name in its message.
 */
package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.android.clockwork.common.api.DataSpec;
import com.google.common.base.Function;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

public final class FavoritesApi$$ExternalSyntheticLambda2 implements Function {
    public static final FavoritesApi$$ExternalSyntheticLambda2 INSTANCE = new FavoritesApi$$ExternalSyntheticLambda2();

    private FavoritesApi$$ExternalSyntheticLambda2() {
    }

    @Override
    public final Object apply(Object input) {
        // Any input that is not a WatchFaceFavoriteInfoPayload fails here with a
        // ClassCastException before any bytes are written.
        GeneratedMessageLite message = (WatchFaceFavoriteInfoPayload) input;
        DataSpec dataSpec = FavoritesApi.DATA_FAVORITE;
        try {
            if (false) {
                throw (IOException) null;
            }
            // Serialized size is cached on the message; -1 means it has not been computed yet.
            int serializedSize = message.memoizedSerializedSize;
            if (serializedSize == -1) {
                serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                message.memoizedSerializedSize = serializedSize;
            }
            // The array has exactly the predicted size, so the later fill check can tell whether
            // the write matched the size computation.
            byte[] bytes = new byte[serializedSize];
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE.schemaFor(message)
                    .writeTo(message, CodedOutputStreamWriter.forCodedOutput(output));
            // Throws if the writer left unused bytes, which would mean the schema's size and its
            // written output disagree.
            output.checkNoSpaceLeft();
            return bytes;
        } catch (IOException e) {
            String className = message.getClass().getName();
            // The two fixed pieces of text are 12 and 60 characters, together 72, so the
            // StringBuilder is sized to hold the full message without growing.
            int capacity = String.valueOf(className).length() + 72;
            String errorMessage = new StringBuilder(capacity).append("Serializing ").append(className)
                    .append(" to a byte array threw an IOException (should never happen).").toString();
            throw new RuntimeException(errorMessage, e);
        }
    }
}
