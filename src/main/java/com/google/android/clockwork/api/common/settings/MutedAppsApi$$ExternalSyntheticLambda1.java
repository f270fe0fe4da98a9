/*
 * Encodes a MutedApps message into a byte array of exactly its serialized size, serving as the
 * to-bytes converter of the muted-apps shared setting. It takes the size from the message's
 * memoized value or computes it through the message schema, writes into a buffer of that size, and
 * checks that the buffer was filled.
 */
package com.google.android.clockwork.api.common.settings;

import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.common.base.Function;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

public final /* synthetic */ class MutedAppsApi$$ExternalSyntheticLambda1 implements Function {
    public static final /* synthetic */ MutedAppsApi$$ExternalSyntheticLambda1 INSTANCE = new MutedAppsApi$$ExternalSyntheticLambda1();

    private /* synthetic */ MutedAppsApi$$ExternalSyntheticLambda1() {
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // Any argument that is not a MutedApps fails here with ClassCastException.
        GeneratedMessageLite generatedMessageLite = (MutedApps) obj;
        SharedSetting setting = MutedAppsApi.SETTING_MUTED_APPS;
        try {
            // Never taken; keeps the IOException handler valid.
            if (false) {
                throw (IOException) null;
            }
            // Computes the size once and memoizes it on the message.
            int serializedSize = generatedMessageLite.memoizedSerializedSize;
            // -1 marks a size not yet computed, so only the first call pays for sizing.
            if (serializedSize == -1) {
                serializedSize = Protobuf.INSTANCE.schemaFor(generatedMessageLite).getSerializedSize(generatedMessageLite);
                generatedMessageLite.memoizedSerializedSize = serializedSize;
            }
            byte[] bytes = new byte[serializedSize];
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE.schemaFor(generatedMessageLite).writeTo(generatedMessageLite, CodedOutputStreamWriter.forCodedOutput(output));
            // Throws if the write left bytes unused, so a size that does not match the output is
            // caught.
            output.checkNoSpaceLeft();
            return bytes;
        } catch (IOException e) {
            // Function.apply cannot throw checked exceptions, so the IOException is rethrown
            // unchecked with the class name.
            String name = generatedMessageLite.getClass().getName();
            // 72 is the length of the two fixed text pieces, 12 for "Serializing " plus 60 for the
            // rest, so the builder need not grow.
            StringBuilder sb = new StringBuilder(name.length() + 72);
            sb.append("Serializing ");
            sb.append(name);
            sb.append(" to a byte array threw an IOException (should never happen).");
            throw new RuntimeException(sb.toString(), e);
        }
    }
}
