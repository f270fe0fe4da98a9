/*
 * Builder for SettingsRecord, constructed with SettingsRecord's shared default instance as its
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DetailBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DetailBuilder() {
        super(SettingsRecord.DEFAULT_INSTANCE);
    }
}
