/*
 * Creates builders for ConsentRecord by passing its registered default instance to the library's
 * builder base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConsentRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConsentRecordBuilder() {
        super(ConsentRecord.defaultInstance);
    }
}
