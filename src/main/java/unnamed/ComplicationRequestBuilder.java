/*
 * A builder whose constructor seeds it from ComplicationSourceList's shared default instance,
 * matching the builder that class returns.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public ComplicationRequestBuilder() {
        super(ComplicationSourceList.DEFAULT_INSTANCE);
    }
}
