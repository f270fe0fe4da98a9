package unnamed;

public final class FlagRecordBuilder2 extends MessageBuilder implements kdk {
    public FlagRecordBuilder2() {
        super(FlagRecord2.DEFAULT_INSTANCE);
    }
}
