/*
 * A builder for Bundle2 that starts from Bundle2's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bundle2Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Bundle2Builder() {
        super(Bundle2.DEFAULT_INSTANCE);
    }
}
