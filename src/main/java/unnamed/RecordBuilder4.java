/*
 * Builder seeded with EmptyMessage6's DEFAULT_INSTANCE through the library builder base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RecordBuilder4 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public RecordBuilder4() {
        super(EmptyMessage6.DEFAULT_INSTANCE);
    }
}
