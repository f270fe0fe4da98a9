/*
 * Builder for FlagPair messages, started from FlagPair's shared default instance through the
 * library base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagPairBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FlagPairBuilder() {
        super(FlagPair.defaultInstance);
    }
}
