/*
 * Builder for Envelope3: the library's generic lite builder, seeded with
 * Envelope3.DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Envelope3Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Envelope3Builder() {
        super(Envelope3.DEFAULT_INSTANCE);
    }
}
