/*
 * Builder whose constructor passes Settings3's shared default instance to the protobuf-lite
 * builder base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SettingsBuilder() {
        super(Settings3.DEFAULT_INSTANCE);
    }
}
