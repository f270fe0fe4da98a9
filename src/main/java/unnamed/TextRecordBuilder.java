/*
 * Builder for TextRecord, seeded with TextRecord's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TextRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TextRecordBuilder() {
        super(TextRecord.DEFAULT_INSTANCE);
    }
}
