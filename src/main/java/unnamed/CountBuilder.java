/*
 * Builder for Count, constructed on Count's shared default instance with no methods of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CountBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CountBuilder() {
        super(Count.DEFAULT_INSTANCE);
    }
}
