package unnamed;

public final class TimingBuilder extends MessageBuilder implements kdk {
    public TimingBuilder() {
        super(EntryList.DEFAULT_INSTANCE);
    }
}
