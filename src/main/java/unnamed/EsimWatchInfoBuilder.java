package unnamed;

public final class EsimWatchInfoBuilder extends kby implements kdk {
    public EsimWatchInfoBuilder() {
        super(EsimWatchInfo.defaultInstance);
    }
}
