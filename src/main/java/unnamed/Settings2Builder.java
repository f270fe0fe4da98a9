/*
 * A builder for Settings2 messages, started from Settings2.DEFAULT_INSTANCE, adding nothing to the
 * library builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Settings2Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Settings2Builder() {
        super(Settings2.DEFAULT_INSTANCE);
    }

}
