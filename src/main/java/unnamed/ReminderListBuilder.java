package unnamed;

public final class ReminderListBuilder extends MessageBuilder implements MessageLike {
    public ReminderListBuilder() {
        super(ReminderList.DEFAULT_INSTANCE);
    }
}
