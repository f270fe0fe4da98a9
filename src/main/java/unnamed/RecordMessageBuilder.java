/*
 * Builder for RecordMessage, seeded with its default instance; RecordMessage's dispatch case 4
 * creates one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RecordMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RecordMessageBuilder() {
        super(RecordMessage.DEFAULT_INSTANCE);
    }
}
