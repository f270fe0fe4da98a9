/*
 * Builder for Target2, constructed on Target2's shared default instance and adding no methods of
 * its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TargetBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TargetBuilder() {
        super(Target2.DEFAULT_INSTANCE);
    }
}
