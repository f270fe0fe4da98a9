package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.common.base.Supplier;

/**
 * Supplies the icon of every tile page of a pager adapter, in page order (split from
 * DependencyProvider, where it was type 10).
 */
public final class TilePagerContentsProvider implements Supplier {
    public final Object target;

    @Override
    public final Object get() {
        int i = 0;
                List<Object> tiles = new ArrayList<>();
                while (true) {
                    TilePagerAdapter adapter = ((TilePagerAdapter) target);
                    // getCount is re-read on each pass. An empty adapter yields an empty list.
                    if (i < adapter.getCount()) {
                        tiles.add(adapter.getTileAt(i).icon);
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
