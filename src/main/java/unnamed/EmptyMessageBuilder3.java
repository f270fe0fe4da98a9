/*
 * Builder for EmptyMessage3, handing EmptyMessage3's shared default instance to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageBuilder3() {
        super(EmptyMessage3.DEFAULT_INSTANCE);
    }
}
