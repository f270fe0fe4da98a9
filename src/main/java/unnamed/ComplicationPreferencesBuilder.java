/*
 * A protobuf-lite builder whose constructor hands ComplicationPreferences' shared default instance
 * to the library superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationPreferencesBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public ComplicationPreferencesBuilder() {
        super(ComplicationPreferences.DEFAULT_INSTANCE);
    }
}
