package unnamed;

import android.content.ComponentName;
import com.google.common.collect.ImmutableList;
import java.util.List;

/**
 * The tiles a new tile store starts with, in order, the assistant (jovi) tile, and the component of
 * the home app that hosts them.
 */
public final class DefaultTilesConfig {
    private final ImmutableList defaultTiles;
    private final ComponentName joviTile;
    private final ComponentName homeComponent;

    public DefaultTilesConfig(List defaultTiles, ComponentName joviTile, ComponentName homeComponent) {
        this.defaultTiles = ImmutableList.copyOf(defaultTiles);
        this.joviTile = joviTile;
        this.homeComponent = homeComponent;
    }

    public final int getDefaultTileCount() {
        return this.defaultTiles.size();
    }

    /** An index outside 0 to getDefaultTileCount() - 1 throws IndexOutOfBoundsException. */
    public final ComponentName getDefaultTile(int index) {
        return (ComponentName) this.defaultTiles.get(index);
    }

    public final ComponentName getJoviTile() {
        return this.joviTile;
    }

    public final ComponentName getHomeComponent() {
        return this.homeComponent;
    }
}
