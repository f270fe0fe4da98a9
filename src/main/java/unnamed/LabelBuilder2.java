package unnamed;

public final class LabelBuilder2
        extends kby
        implements kdk {
    public LabelBuilder2() {
        super(Label2.defaultInstance);
    }
}
