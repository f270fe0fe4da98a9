/*
 * Builder seeded with Envelope2.DEFAULT_INSTANCE, so creating one first initializes the Envelope2
 * class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OpaqueRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public OpaqueRecordBuilder() {
        super(Envelope2.DEFAULT_INSTANCE);
    }
}
