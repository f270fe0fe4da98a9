package unnamed;

public final class MarkerBuilder extends MessageBuilder implements MessageOrBuilder {
    public MarkerBuilder() {
        super(Marker.DEFAULT_INSTANCE);
    }
}
