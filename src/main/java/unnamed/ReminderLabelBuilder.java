package unnamed;

public final class ReminderLabelBuilder extends MessageBuilder implements MessageLike {
    public ReminderLabelBuilder() {
        super(ReminderLabel.DEFAULT_INSTANCE);
    }
}
