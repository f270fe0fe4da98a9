/*
 * Builder for Envelope5: the library's generic lite builder, seeded with
 * Envelope5.DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Envelope5Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Envelope5Builder() {
        super(Envelope5.DEFAULT_INSTANCE);
    }
}
