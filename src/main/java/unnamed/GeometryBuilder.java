package unnamed;

public final class GeometryBuilder extends MessageBuilder implements MessageOrBuilder {
    public GeometryBuilder() {
        super(RecordMessage2.DEFAULT_INSTANCE);
    }
}
