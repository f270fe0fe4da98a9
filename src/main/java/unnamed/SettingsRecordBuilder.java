/*
 * Protobuf-lite builder seeded with ConfigRecord's default instance; ConfigRecord returns it for
 * code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsRecordBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public SettingsRecordBuilder() {
        super(ConfigRecord.DEFAULT_INSTANCE);
    }
}
