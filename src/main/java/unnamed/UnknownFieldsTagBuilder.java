/*
 * Builder for UnknownFieldsTag, seeded from its default instance; dynamicMethod 5 returns a fresh
 * one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UnknownFieldsTagBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UnknownFieldsTagBuilder() {
        super(UnknownFieldsTag.DEFAULT_INSTANCE);
    }
}
