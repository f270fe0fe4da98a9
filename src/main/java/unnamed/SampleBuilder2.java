package unnamed;

public final class SampleBuilder2 extends kby implements kdk {
    public SampleBuilder2() {
        super(Sample.DEFAULT_INSTANCE);
    }
}
