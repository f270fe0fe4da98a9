/*
 * Builder for PairHolder, starting from the default instance that PairHolder's static initializer
 * creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PairHolderBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PairHolderBuilder() {
        super(PairHolder.DEFAULT_INSTANCE);
    }
}
