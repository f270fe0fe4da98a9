package unnamed;

public final class ReminderTimeBuilder extends MessageBuilder implements MessageLike {
    public ReminderTimeBuilder() {
        super(ReminderTime.DEFAULT_INSTANCE);
    }
}
