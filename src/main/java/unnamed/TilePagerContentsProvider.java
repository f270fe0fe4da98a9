package unnamed;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;

/**
 * Supplies the contents of every tile page of a pager adapter, in page order (split from
 * DependencyProvider, where it was type 10).
 */
public final class TilePagerContentsProvider implements Provider {
    public final Object target;

    @Override
    public final Object get() {
        int i = 0;
                List<Object> tiles = new ArrayList<>();
                while (true) {
                    TilePagerAdapter adapter = ((TilePagerAdapter) target);
                    // getCount is re-read on each pass. An empty adapter yields an empty list.
                    if (i < adapter.getCount()) {
                        tiles.add(adapter.getTileAt(i).content);
                        i += 1;
                    } else {
                        return tiles;
                    }
                }
    }

    public TilePagerContentsProvider(TilePagerAdapter obj) {
        this.target = obj;
    }
}
