/*
 * Builder for IntPair, seeded with the default instance that IntPair's static initializer creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class IntPairBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public IntPairBuilder() {
        super(IntPair.DEFAULT_INSTANCE);
    }
}
