/*
 * Builder for ServiceBundle, seeded with the default instance and returned by bT code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ServiceBundleBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public ServiceBundleBuilder() {
        super(ServiceBundle.defaultInstance);
    }
}
