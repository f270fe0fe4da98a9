/*
 * Builder for LinkRecord that starts from LinkRecord's registered default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LinkRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LinkRecordBuilder() {
        super(LinkRecord.DEFAULT_INSTANCE);
    }
}
