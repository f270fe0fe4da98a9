/*
 * Builder for Envelope6: the library's generic lite builder, seeded with
 * Envelope6.DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Envelope6Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Envelope6Builder() {
        super(Envelope6.DEFAULT_INSTANCE);
    }
}
