/*
 * Serializes a GriffinAccountsParentalAuthStatuses message to bytes, and acts as the to-bytes
 * converter of the parental auth statuses data spec.
 */
package com.google.android.clockwork.api.common.account;

import com.google.android.clockwork.common.api.DataSpec;
import com.google.common.base.Function;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

public final class WearGoogleAccountApi$$ExternalSyntheticLambda2 implements Function {
    public static final WearGoogleAccountApi$$ExternalSyntheticLambda2 INSTANCE = new WearGoogleAccountApi$$ExternalSyntheticLambda2();

    private WearGoogleAccountApi$$ExternalSyntheticLambda2() {
    }

    // Serializes the message into a byte array of exactly its serialized size.
    @Override
    public final Object apply(Object o) {
        GeneratedMessageLite message = (GriffinAccountsParentalAuthStatuses) o;
        DataSpec spec = WearGoogleAccountApi.DATA_WEAR_GOOGLE_ACCOUNTS;
        try {
            if (false) {
                throw (IOException) null;
            }
            // A cached size of -1 means it has not been computed yet, so the schema measures the
            // message once and stores the result for later calls.
            int serializedSize = message.memoizedSerializedSize;
            if (serializedSize == -1) {
                serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                message.memoizedSerializedSize = serializedSize;
            }
            // The array is sized exactly to the serialized size, so the writer fills it with no
            // slack.
            byte[] bytes = new byte[serializedSize];
            CodedOutputStream stream = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE.schemaFor(message)
                    .writeTo(message, CodedOutputStreamWriter.forCodedOutput(stream));
            // Throws if the writer left bytes unfilled, which would mean the computed size and the
            // written output disagree.
            stream.checkNoSpaceLeft();
            return bytes;
        } catch (IOException e) {
            String name = message.getClass().getName();
            // The fixed text around the class name is 72 characters (12 in the prefix, 60 in the
            // suffix), so a 40-character name gives a capacity of 112.
            int capacity = String.valueOf(name).length() + 72;
            String text = new StringBuilder(capacity).append("Serializing ").append(name)
                    .append(" to a byte array threw an IOException (should never happen).").toString();
            // The checked IOException becomes unchecked, because Function.apply cannot declare it.
            throw new RuntimeException(text, e);
        }
    }
}
