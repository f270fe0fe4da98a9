package unnamed;

import android.view.ViewGroup;

/** A tile view host that TileWrapper can wrap; TileWrapper keeps it as its wrapped value. */
public interface TileViewHost {
    /** A new, empty container for one tile's view. */
    ViewGroup createTileView();

    /** Moves the host's pager to page n. */
    void showPage(int n);
}
