package unnamed;

public final class ConsentRecordBuilder extends MessageBuilder<ConsentRecord, ConsentRecordBuilder> implements MessageOrBuilder {
    public ConsentRecordBuilder() {
        super(ConsentRecord.defaultInstance);
    }
}
