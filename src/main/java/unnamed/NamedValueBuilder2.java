/*
 * Builder for NamedValue2 that passes NamedValue2's shared default instance to its base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NamedValueBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NamedValueBuilder2() {
        super(NamedValue2.DEFAULT_INSTANCE);
    }
}
