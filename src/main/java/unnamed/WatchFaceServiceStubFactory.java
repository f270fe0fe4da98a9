package unnamed;

/**
 * Holds the providers from which a watch face service stub is built: executors (a), complication
 * manager (b), settings holder (c), decomposition holder (d) and event logger (e), each handing
 * out the provider that the stub keeps.
 */
public final class WatchFaceServiceStubFactory {
    public final Provider3 a;
    public final Provider3 b;
    public final Provider3 c;
    public final Provider3 d;
    public final Provider3 e;

    public WatchFaceServiceStubFactory(Provider3 a, Provider3 b, Provider3 c, Provider3 d, Provider3 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
