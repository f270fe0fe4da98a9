package unnamed;

public final class GeoPointBuilder extends MessageBuilder implements MessageOrBuilder {

    public GeoPointBuilder() {
        super(GeoPoint.DEFAULT_INSTANCE);
    }
}
