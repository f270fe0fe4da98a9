/*
 * Builder for ModeSelector, seeded with the default instance and returned by bT code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ModeSelectorBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public ModeSelectorBuilder() {
        super(ModeSelector.defaultInstance);
    }
}
