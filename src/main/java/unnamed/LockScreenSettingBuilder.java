/*
 * Builder for LockScreenSetting messages, seeded with the shared
 * LockScreenSetting.DEFAULT_INSTANCE as its prototype.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LockScreenSettingBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LockScreenSettingBuilder() {
        super(LockScreenSetting.DEFAULT_INSTANCE);
    }
}
