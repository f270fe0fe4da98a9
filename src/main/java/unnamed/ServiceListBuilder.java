/*
 * Builder for ServiceList, seeded with ServiceList's default instance; it is returned by
 * dynamicMethod's builder case.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ServiceListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ServiceListBuilder() {
        super(ServiceList.DEFAULT_INSTANCE);
    }
}
