/*
 * Builder for ListHolder, seeded with ListHolder's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ListHolderBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ListHolderBuilder() {
        super(ListHolder.DEFAULT_INSTANCE);
    }
}
