/*
 * Creates a protobuf lite builder for SyncRequestSettings, passing that class's defaultInstance to
 * the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SyncRequestSettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SyncRequestSettingsBuilder() {
        super(SyncRequestSettings.defaultInstance);
    }
}
