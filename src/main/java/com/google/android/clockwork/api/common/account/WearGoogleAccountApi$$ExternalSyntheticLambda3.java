/*
 * Serializes a WearGoogleAccounts message to bytes, and acts as the to-bytes converter of the Wear
 * Google accounts data spec.
 */
package com.google.android.clockwork.api.common.account;

import com.google.android.clockwork.common.api.DataSpec;
import com.google.common.base.Function;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

public final class WearGoogleAccountApi$$ExternalSyntheticLambda3 implements Function {
    public static final WearGoogleAccountApi$$ExternalSyntheticLambda3 INSTANCE = new WearGoogleAccountApi$$ExternalSyntheticLambda3();

    private WearGoogleAccountApi$$ExternalSyntheticLambda3() {
    }

    // Serializes the message into a byte array of exactly its serialized size.
    @Override
    public final Object apply(Object o) {
        GeneratedMessageLite message = (WearGoogleAccounts) o;
        DataSpec spec = WearGoogleAccountApi.DATA_WEAR_GOOGLE_ACCOUNTS;
        try {
            if (false) {
                throw (IOException) null;
            }
            // -1 marks an unmeasured message; the measured size is written back so later
            // serializations of this instance skip the schema walk.
            int serializedSize = message.memoizedSerializedSize;
            if (serializedSize == -1) {
                serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                message.memoizedSerializedSize = serializedSize;
            }
            // The buffer is exactly the message's size, so any mismatch shows up in the check
            // below.
            byte[] bytes = new byte[serializedSize];
            CodedOutputStream stream = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE.schemaFor(message)
                    .writeTo(message, CodedOutputStreamWriter.forCodedOutput(stream));
            // Fails if any of the preallocated bytes were not written.
            stream.checkNoSpaceLeft();
            return bytes;
        } catch (IOException e) {
            String name = message.getClass().getName();
            // 72 is the length of the fixed prefix and suffix text, so the builder never has to
            // grow; a 30-character name gives 102.
            int capacity = String.valueOf(name).length() + 72;
            String text = new StringBuilder(capacity).append("Serializing ").append(name)
                    .append(" to a byte array threw an IOException (should never happen).").toString();
            // Wraps the IOException so callers of apply see an unchecked exception that carries
            // the class name.
            throw new RuntimeException(text, e);
        }
    }
}
