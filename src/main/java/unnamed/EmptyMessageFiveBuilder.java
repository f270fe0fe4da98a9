/*
 * Builder whose constructor passes LockScreenChangeRequest's default instance, so it produces
 * LockScreenChangeRequest messages.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageFiveBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageFiveBuilder() {
        super(LockScreenChangeRequest.DEFAULT_INSTANCE);
    }
}
