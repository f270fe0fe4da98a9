/*
 * Builder that seeds its base class with OptionRecord's shared default instance when constructed.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RecordBuilderAlt extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RecordBuilderAlt() {
        super(OptionRecord.DEFAULT_INSTANCE);
    }

}
