package unnamed;

public final class EsimWatchProfilesBuilder extends kby implements kdk {
    public EsimWatchProfilesBuilder() {
        super(EsimWatchProfiles.defaultInstance);
    }
}
