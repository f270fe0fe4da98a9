/*
 * Builder for Flag3 messages, started from Flag3's default instance and adding no setters of its
 * own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Flag3Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Flag3Builder() {
        super(Flag3.DEFAULT_INSTANCE);
    }
}
