/*
 * Builder for Pair2; its base is seeded with Pair2's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PairBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PairBuilder() {
        super(Pair2.DEFAULT_INSTANCE);
    }

}
