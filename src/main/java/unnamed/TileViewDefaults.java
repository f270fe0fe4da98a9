package unnamed;

/** Defaults for trays created through TileWrapper.createTileView. */
public final class TileViewDefaults {
    /** The action run when a tray has opened, for trays that need none. */
    public static final Runnable DEFAULT = () -> {};

    private TileViewDefaults() {}
}
