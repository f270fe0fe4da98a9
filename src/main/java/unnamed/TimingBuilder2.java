package unnamed;

public final class TimingBuilder2 extends kby implements kdk {
    public TimingBuilder2() {
        super(Timing.DEFAULT_INSTANCE);
    }
}
