/*
 * Builder for EmptyMessageThree, started from its shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageThreeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageThreeBuilder() {
        super(EmptyMessageThree.DEFAULT_INSTANCE);
    }
}
