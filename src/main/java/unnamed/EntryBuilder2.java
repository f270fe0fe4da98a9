package unnamed;

public final class EntryBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public EntryBuilder2() {
        super(Entry.DEFAULT_INSTANCE);
    }

}
