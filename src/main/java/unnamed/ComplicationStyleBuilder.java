/*
 * Builds ComplicationStyle messages, each builder starting from the shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationStyleBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public ComplicationStyleBuilder() {
        super(ComplicationStyle.DEFAULT_INSTANCE);
    }
}
