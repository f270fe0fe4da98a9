/*
 * Builder for OptInUpdate messages, seeded from the shared OptInUpdate.DEFAULT_INSTANCE prototype.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OptInUpdateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public OptInUpdateBuilder() {
        super(OptInUpdate.DEFAULT_INSTANCE);
    }
}
