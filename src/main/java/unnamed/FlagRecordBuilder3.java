/*
 * Protobuf-lite builder seeded with FlagRecord3's default instance; FlagRecord3 returns it for
 * code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagRecordBuilder3
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public FlagRecordBuilder3() {
        super(FlagRecord3.DEFAULT_INSTANCE);
    }
}
