/*
 * Builder for StringListHolder, seeded with that class's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StringListBuilder() {
        super(StringListHolder.defaultInstance);
    }
}
