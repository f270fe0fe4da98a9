/*
 * Builder for EmptyMessage4 that starts from its default instance, so creating one initialises
 * EmptyMessage4 first.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilder4 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageBuilder4() {
        super(EmptyMessage4.DEFAULT_INSTANCE);
    }
}
