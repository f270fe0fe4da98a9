/*
 * Protobuf-lite builder seeded with TimingRecord's default instance; TimingRecord returns this
 * builder for code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigRecordBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public ConfigRecordBuilder() {
        super(TimingRecord.DEFAULT_INSTANCE);
    }
}
