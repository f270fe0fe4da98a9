package unnamed;

public final class ServiceListBuilder extends MessageBuilder implements MessageOrBuilder {
    public ServiceListBuilder() {
        super(ServiceList.DEFAULT_INSTANCE);
    }
}
