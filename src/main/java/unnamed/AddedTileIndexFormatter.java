package unnamed;

import java.util.function.Function;

/**
 * Formats the index an added tile got, for the debug surface receiver's result (MappingFunction's
 * mode 20, split from it: only DebugSurfaceReceiver uses it).
 */
public final class AddedTileIndexFormatter implements Function {
    public static final AddedTileIndexFormatter INSTANCE = new AddedTileIndexFormatter();

    private AddedTileIndexFormatter() {}

    @Override
    public final Object apply(Object obj) {
        FavoriteIndex favoriteIndex = (FavoriteIndex) obj;
        // Reading the field initializes FavoriteConfig.
        int baseIndex = FavoriteConfig.baseIndex;
        return String.format("Index=[%s]", Integer.valueOf(favoriteIndex.index));
    }
}
