/*
 * Builder for Toggle, seeded with its default instance and returned by bT code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ToggleBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public ToggleBuilder() {
        super(Toggle.defaultInstance);
    }
}
