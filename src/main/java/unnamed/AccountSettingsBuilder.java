package unnamed;

public final class AccountSettingsBuilder extends MessageBuilder implements kdk {
    public AccountSettingsBuilder() {
        super(AccountSettings.DEFAULT_INSTANCE);
    }
}
