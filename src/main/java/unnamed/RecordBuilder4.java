package unnamed;

public final class RecordBuilder4 extends MessageBuilder implements MessageOrBuilder {

    public RecordBuilder4() {
        super(EmptyMessage6.defaultInstance);
    }
}
