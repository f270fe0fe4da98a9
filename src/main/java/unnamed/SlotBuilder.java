package unnamed;

public final class SlotBuilder extends MessageBuilder implements MessageOrBuilder {
    public SlotBuilder() {
        super(Slot.DEFAULT_INSTANCE);
    }
}
