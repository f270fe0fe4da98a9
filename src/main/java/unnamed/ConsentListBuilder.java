/*
 * Creates builders for ConsentList by passing its registered default instance to the library's
 * builder base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConsentListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConsentListBuilder() {
        super(ConsentList.defaultInstance);
    }
}
