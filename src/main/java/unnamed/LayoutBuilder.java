/*
 * Builder for Layout2, constructed on Layout2's shared default instance and adding nothing of its
 * own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LayoutBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LayoutBuilder() {
        super(Layout2.DEFAULT_INSTANCE);
    }
}
