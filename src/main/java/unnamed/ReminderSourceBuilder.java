package unnamed;

public final class ReminderSourceBuilder extends MessageBuilder implements MessageLike {
    public ReminderSourceBuilder() {
        super(ReminderSource.DEFAULT_INSTANCE);
    }
}
