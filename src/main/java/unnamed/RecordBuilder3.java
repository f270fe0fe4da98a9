/*
 * Builder whose constructor passes the shared Record3 default instance to the library's builder
 * base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RecordBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RecordBuilder3() {
        super(Record3.DEFAULT_INSTANCE);
    }
}
