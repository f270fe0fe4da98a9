/*
 * Builder for PairInfo that adds no methods; it starts from PairInfo's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PairInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PairInfoBuilder() {
        super(PairInfo.DEFAULT_INSTANCE);
    }
}
