/*
 * Creates builders for Timestamp by passing its registered default instance to the library's
 * builder base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimestampBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimestampBuilder() {
        super(Timestamp.defaultInstance);
    }
}
