package unnamed;

public final class ContainerHolderBuilder extends kby implements kdk {
    public ContainerHolderBuilder() {
        super(ContainerHolder.DEFAULT_INSTANCE);
    }
}
