/*
 * Builder for Quota, constructed with Quota's shared default instance as its starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class QuotaBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public QuotaBuilder() {
        super(Quota.DEFAULT_INSTANCE);
    }
}
