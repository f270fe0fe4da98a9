/*
 * Builder for ChangeActiveWatchFacePayload that starts from the shared DEFAULT_INSTANCE and adds
 * no setters of its own.
 */
package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ChangeActiveWatchFacePayload$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ChangeActiveWatchFacePayload$Builder() {
        super(ChangeActiveWatchFacePayload.DEFAULT_INSTANCE);
    }
}
