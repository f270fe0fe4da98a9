/*
 * Builder for ValueList that hands ValueList's shared default instance to its base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ValueListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ValueListBuilder() {
        super(ValueList.DEFAULT_INSTANCE);
    }
}
