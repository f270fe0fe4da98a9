/*
 * Builder for ScreenEvent that hands ScreenEvent's shared default instance to its base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScreenEventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ScreenEventBuilder() {
        super(ScreenEvent.DEFAULT_INSTANCE);
    }
}
