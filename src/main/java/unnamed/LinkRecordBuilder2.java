/*
 * Protobuf-lite builder seeded with LinkRecord2's default instance; LinkRecord2 returns it for
 * code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LinkRecordBuilder2
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public LinkRecordBuilder2() {
        super(LinkRecord2.DEFAULT_INSTANCE);
    }
}
