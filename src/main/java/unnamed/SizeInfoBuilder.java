package unnamed;

public final class SizeInfoBuilder extends MessageBuilder implements kdk {
    public SizeInfoBuilder() {
        super(SizeInfo.DEFAULT_INSTANCE);
    }
}
