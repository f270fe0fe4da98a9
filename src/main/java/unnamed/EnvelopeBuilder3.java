package unnamed;

public final class EnvelopeBuilder3 extends kby implements kdk {
    public EnvelopeBuilder3() {
        super(Envelope6.DEFAULT_INSTANCE);
    }
}
