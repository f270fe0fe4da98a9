/*
 * Builder for Range whose base class begins from Range's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RangeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RangeBuilder() {
        super(Range.DEFAULT_INSTANCE);
    }

}
