package unnamed;

public final class Defaults2 {
    public static final TileWrapper defaults = TileWrapper.createMapEntry(WireFieldType.INT32, 0, WireFieldType.INT64, 0L);
}
