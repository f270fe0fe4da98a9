/*
 * Builder whose constructor passes Wrapper2's shared default instance to the protobuf-lite builder
 * base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WrapperBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WrapperBuilder2() {
        super(Wrapper2.DEFAULT_INSTANCE);
    }
}
