package unnamed;

public final class FlagRecordBuilder3
        extends MessageBuilder
        implements MessageOrBuilder {
    public FlagRecordBuilder3() {
        super(FlagRecord3.DEFAULT_INSTANCE);
    }
}
