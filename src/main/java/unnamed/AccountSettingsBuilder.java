/*
 * Builder for AccountSettings that hands the shared default instance to the base builder it
 * extends.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AccountSettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AccountSettingsBuilder() {
        super(AccountSettings.DEFAULT_INSTANCE);
    }
}
