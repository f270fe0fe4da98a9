/*
 * Builder for IndexValue; the base constructor receives IndexValue's shared default instance as
 * its start.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class IndexValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public IndexValueBuilder() {
        super(IndexValue.DEFAULT_INSTANCE);
    }
}
