/*
 * A builder whose constructor seeds it from ComplicationSettings' shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationSettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public ComplicationSettingsBuilder() {
        super(ComplicationSettings.DEFAULT_INSTANCE);
    }
}
