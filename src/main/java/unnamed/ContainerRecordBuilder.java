package unnamed;

public final class ContainerRecordBuilder extends kby implements kdk {
    public ContainerRecordBuilder() {
        super(ContainerRecord.DEFAULT_INSTANCE);
    }
}
