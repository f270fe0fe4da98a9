/*
 * Builder for Tagged, seeded through its base class with Tagged's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TaggedBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TaggedBuilder() {
        super(Tagged.DEFAULT_INSTANCE);
    }

}
