/*
 * Protobuf lite builder for QueryEntry, starting from its default instance, with no setters of its
 * own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class QueryEntryBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public QueryEntryBuilder() {
        super(QueryEntry.DEFAULT_INSTANCE);
    }
}
