/*
 * Builder whose constructor passes Label3's shared default instance to the protobuf-lite builder
 * base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TagBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TagBuilder() {
        super(Label3.DEFAULT_INSTANCE);
    }
}
