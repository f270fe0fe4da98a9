/*
 * Builder for AppPropertiesRequest, seeded with the shared default, which is copied via
 * copyOnWrite before any field changes.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AppPropertiesRequestBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public AppPropertiesRequestBuilder() {
        super(AppPropertiesRequest.DEFAULT_INSTANCE);
    }
}
