/*
 * Builder whose base is given EntryRecord's shared default instance when it is constructed.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigSourceBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConfigSourceBuilder() {
        super(EntryRecord.DEFAULT_INSTANCE);
    }
}
