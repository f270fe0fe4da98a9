/*
 * Builder for ContainerRecord, seeded with its default instance, which is read after
 * ContainerRecord's static block has set it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ContainerRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ContainerRecordBuilder() {
        super(ContainerRecord.DEFAULT_INSTANCE);
    }
}
