package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AccountSettingsBuilder extends GeneratedMessageLite.Builder implements kdk {
    public AccountSettingsBuilder() {
        super(AccountSettings.DEFAULT_INSTANCE);
    }
}
