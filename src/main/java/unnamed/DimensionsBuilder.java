package unnamed;

public final class DimensionsBuilder extends MessageBuilder implements MessageOrBuilder {
    public DimensionsBuilder() {
        super(Dimensions.DEFAULT_INSTANCE);
    }
}
