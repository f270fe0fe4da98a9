package unnamed;

public final class RecordBuilderAlt extends MessageBuilder implements MessageOrBuilder {
    public RecordBuilderAlt() {
        super(OptionRecord.DEFAULT_INSTANCE);
    }

}
