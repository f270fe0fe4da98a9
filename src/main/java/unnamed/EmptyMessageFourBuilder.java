/*
 * Builder for EmptyMessageFour, started from its shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageFourBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageFourBuilder() {
        super(EmptyMessageFour.DEFAULT_INSTANCE);
    }
}
