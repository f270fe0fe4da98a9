/*
 * Turns an auto-launch media-controls setting message into an exactly sized byte array, serving as
 * the to-bytes converter of the data spec in MediaControlsApi.
 */
package com.google.android.clockwork.api.common.mediacontrols;

import com.google.android.clockwork.common.api.DataSpec;
import com.google.common.base.Function;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

public final class MediaControlsApi$$ExternalSyntheticLambda1 implements Function {
    public static final MediaControlsApi$$ExternalSyntheticLambda1 INSTANCE = new MediaControlsApi$$ExternalSyntheticLambda1();

    private MediaControlsApi$$ExternalSyntheticLambda1() {
    }

    @Override
    public final Object apply(Object obj) {
        // Input of any other type fails here with a ClassCastException.
        GeneratedMessageLite generatedMessageLite = (AutoLaunchMediaControlsSettingPayload) obj;
        DataSpec dataSpec = MediaControlsApi.DATA_AUTO_LAUNCH_MEDIA_CONTROLS;
        try {
            if (false) {
                throw (IOException) null;
            }
            // A value of -1 means the size was never computed; it is then computed from the
            // message schema and cached on the message for later calls.
            int serializedSize = generatedMessageLite.memoizedSerializedSize;
            if (serializedSize == -1) {
                serializedSize = Protobuf.INSTANCE.schemaFor(generatedMessageLite).getSerializedSize(generatedMessageLite);
                generatedMessageLite.memoizedSerializedSize = serializedSize;
            }
            byte[] bytes = new byte[serializedSize];
            CodedOutputStream outputStream = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE.schemaFor(generatedMessageLite).writeTo(generatedMessageLite, CodedOutputStreamWriter.forCodedOutput(outputStream));
            // Throws if the schema wrote fewer bytes than the computed size, so a returned array
            // is always completely filled.
            outputStream.checkNoSpaceLeft();
            return bytes;
        } catch (IOException e) {
            String name = generatedMessageLite.getClass().getName();
            // Capacity is the name length plus 72, the combined length of the two fixed text
            // pieces (12 + 60).
            StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 72);
            sb.append("Serializing ");
            sb.append(name);
            sb.append(" to a byte array threw an IOException (should never happen).");
            throw new RuntimeException(sb.toString(), e);
        }
    }
}
