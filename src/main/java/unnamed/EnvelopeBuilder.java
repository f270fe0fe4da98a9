/*
 * Builder whose base class is seeded with Envelope's shared default instance, read at construction
 * time.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EnvelopeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EnvelopeBuilder() {
        super(Envelope.DEFAULT_INSTANCE);
    }
}
