/*
 * Supplies the carousel pages from TilesController's tiles plus two optional extra pages. Each
 * page object is an AttachableDrawable whose parent view is what goes into the pager. Tiles take
 * indices 0 to count - 1, the trailing page takes count, and the leading page comes after it, or
 * takes count when there is no trailing page. For example, 3 tiles with both extras give tiles
 * 0-2, trailing at 3, leading at 4 and a total of 5.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Objects;
import com.google.common.base.Preconditions;

public final class TilePagerAdapter extends PagerAdapter {
    private final TileViewFactory tileFactory;
    /**
     * An extra page counts only when its flag is set and its drawable is non-null.
     */
    public boolean leadingEnabled;
    public boolean trailingEnabled;
    public AttachableDrawable leadingTile;
    public AttachableDrawable trailingTile;
    public final TilesController tileList;

    public TilePagerAdapter(final TilesController tileList, final TileViewFactory tileFactory) {
        this.tileList = tileList;
        Preconditions.checkNotNull(tileFactory);
        this.tileFactory = tileFactory;
    }

    @Override
    public final int getItemPosition(final Object o) {
        if (!(o instanceof AttachableDrawable)) {
            // -2 is PagerAdapter.POSITION_NONE, which makes the pager drop the page.
            return -2;
        }
        if (this.isLeadingAvailable() && o == this.leadingTile) {
            return this.getLeadingIndex();
        }
        if (this.isTrailingAvailable() && o == this.trailingTile) {
            return this.getTrailingIndex();
        }
        final TilesController tileList = this.tileList;
        final TileViewFactory tileFactory = this.tileFactory;
        int index;
        // Tiles are matched by the container view they are attached to.
        synchronized (tileList.tiles) {
            index = 0;
            while (true) {
                if (index >= tileList.tiles.size()) {
                    index = -1;
                    break;
                }
                if (Objects.equals(((TileState) tileList.tiles.get(index)).getOrCreateContents(tileFactory).parent, ((AttachableDrawable) o).parent)) {
                    break;
                }
                ++index;
            }
        }
        // An object with no matching tile container also gets POSITION_NONE.
        if (index != -1) {
            return index;
        }
        return -2;
    }

    @Override
    public final int getCount() {
        return this.tileList.getTileCount() + (this.isTrailingAvailable() ? 1 : 0) + (this.isLeadingAvailable() ? 1 : 0);
    }

    /** A page object is the AttachableDrawable of its position; its parent view is the page. */
    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int position) {
        final AttachableDrawable page = this.getTileAt(position);
        viewGroup.addView(page.parent);
        return page;
    }

    @Override
    public final void destroyItem(final ViewGroup viewGroup, final int position, final Object o) {
        // Only the view leaves the pager; the AttachableDrawable itself is kept.
        viewGroup.removeView(((AttachableDrawable) o).parent);
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object o) {
        return view == ((AttachableDrawable) o).parent;
    }

    private int getLeadingIndex() {
        if (!this.isLeadingAvailable()) {
            // Integer.MIN_VALUE never equals a valid position, so getTileAt falls through to the
            // tile checks.
            return Integer.MIN_VALUE;
        }
        if (this.isTrailingAvailable()) {
            return this.tileList.getTileCount() + 1;
        }
        return this.tileList.getTileCount();
    }

    private boolean isLeadingAvailable() {
        if (this.leadingEnabled && this.leadingTile != null) {
            return true;
        }
        return false;
    }

    private boolean isTrailingAvailable() {
        if (this.trailingEnabled && this.trailingTile != null) {
            return true;
        }
        return false;
    }

    private int getTrailingIndex() {
        if (!this.isTrailingAvailable()) {
            return Integer.MIN_VALUE;
        }
        return this.tileList.getTileCount();
    }

    public final AttachableDrawable getTileAt(final int n) {
        if (n == this.getLeadingIndex()) {
            return this.leadingTile;
        }
        if (n == this.getTrailingIndex()) {
            return this.trailingTile;
        }
        // Positions that are neither an extra page nor within the tile count throw an exception.
        if (n < 0 || n >= this.tileList.getTileCount()) {
            throw new IllegalArgumentException(TimerEvent.wrapInt(n, "Tile at index ", " not available."));
        }
        final TilesController tileList = this.tileList;
        final TileViewFactory tileFactory = this.tileFactory;
        synchronized (tileList.tiles) {
            // The list size is checked again under its lock, and an index past the end yields
            // null.
            if (n >= tileList.tiles.size()) {
                return null;
            }
            return ((TileState) tileList.tiles.get(n)).getOrCreateContents(tileFactory);
        }
    }

    public final ViewGroup getTileView(final int n) {
        return this.getTileAt(n).parent;
    }

    public final void setLeadingEnabled(final boolean leadingEnabled) {
        this.leadingEnabled = leadingEnabled;
        // The change is announced so the pager recounts its pages.
        this.notifyDataSetChanged();
    }

    public final void setTrailingEnabled(final boolean trailingEnabled) {
        this.trailingEnabled = trailingEnabled;
        this.notifyDataSetChanged();
    }
}
