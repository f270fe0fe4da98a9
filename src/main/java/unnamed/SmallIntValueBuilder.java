/*
 * Builder for SmallIntValue, seeded with SmallIntValue's shared default instance via the base
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SmallIntValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SmallIntValueBuilder() {
        super(SmallIntValue.DEFAULT_INSTANCE);
    }
}
