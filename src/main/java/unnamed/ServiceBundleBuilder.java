package unnamed;

public final class ServiceBundleBuilder
        extends kby
        implements kdk {
    public ServiceBundleBuilder() {
        super(ServiceBundle.defaultInstance);
    }
}
