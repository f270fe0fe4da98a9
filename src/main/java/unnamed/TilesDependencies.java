package unnamed;

/** What the tiles host wraps: the provider of its tiles backend data controller. */
public final class TilesDependencies {
    public final Provider2 backendProvider;

    public TilesDependencies(Provider2 backendProvider) {
        this.backendProvider = backendProvider;
    }
}
