/*
 * Builder whose constructor passes RangePair's shared default instance to the protobuf-lite
 * builder base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RangePairBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RangePairBuilder() {
        super(RangePair.DEFAULT_INSTANCE);
    }
}
