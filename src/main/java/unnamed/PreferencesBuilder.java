/*
 * Builder for Preferences whose base starts from Preferences' shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PreferencesBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PreferencesBuilder() {
        super(Preferences.DEFAULT_INSTANCE);
    }

}
