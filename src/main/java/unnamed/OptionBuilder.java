/*
 * Builder whose constructor passes Option's shared default instance to the protobuf-lite builder
 * base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OptionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public OptionBuilder() {
        super(Option.DEFAULT_INSTANCE);
    }
}
