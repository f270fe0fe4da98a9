/*
 * Seeds the builder with CompanionInfo's shared default; the registration code calls copyOnWrite
 * before setting type and version fields.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link CompanionInfo}.
 */
public final class CompanionInfoBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public CompanionInfoBuilder() {
        super(CompanionInfo.DEFAULT_INSTANCE);
    }
}
