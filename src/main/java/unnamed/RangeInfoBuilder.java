/*
 * Builder for RangeInfo that adds no methods; it starts from RangeInfo's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RangeInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RangeInfoBuilder() {
        super(RangeInfo.DEFAULT_INSTANCE);
    }
}
