/*
 * Builder for the audio cue event log message, bound at construction to that message's shared
 * default instance.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwAudioCueEventLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwAudioCueEventLog$Builder() {
        super(Bisto$AwAudioCueEventLog.DEFAULT_INSTANCE);
    }
}
