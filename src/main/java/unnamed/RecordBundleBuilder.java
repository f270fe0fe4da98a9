package unnamed;

public final class RecordBundleBuilder
        extends kby
        implements kdk {
    public RecordBundleBuilder() {
        super(RecordBundle.defaultInstance);
    }
}
