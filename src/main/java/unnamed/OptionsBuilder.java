/*
 * Builder for Options, seeded by the base class with Options' shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OptionsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public OptionsBuilder() {
        super(Options.DEFAULT_INSTANCE);
    }

}
