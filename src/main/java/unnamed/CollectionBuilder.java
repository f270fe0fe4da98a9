package unnamed;

public final class CollectionBuilder extends MessageBuilder implements MessageOrBuilder {
    public CollectionBuilder() {
        super(Collection2.DEFAULT_INSTANCE);
    }

}
