package unnamed;

public final class WatchProfileInfoBuilder extends kby implements kdk {
    public WatchProfileInfoBuilder() {
        super(WatchProfileInfo.defaultInstance);
    }
}
