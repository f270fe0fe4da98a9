package unnamed;

public final class ReminderEntryBuilder extends MessageBuilder implements MessageLike {
    public ReminderEntryBuilder() {
        super(ReminderEntry.DEFAULT_INSTANCE);
    }
}
