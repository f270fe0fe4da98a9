package unnamed;

public final class ReminderSettingsBuilder extends MessageBuilder implements MessageLike {
    public ReminderSettingsBuilder() {
        super(ReminderSettings.DEFAULT_INSTANCE);
    }
}
