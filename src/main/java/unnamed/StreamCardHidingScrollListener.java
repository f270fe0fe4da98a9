/*
 * Hides the owner's stream card when the list scrolls by any amount in any direction, ignoring dx
 * and dy.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public final class StreamCardHidingScrollListener extends ActionUtils {
    final HomeHelper owner;

    public StreamCardHidingScrollListener(HomeHelper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ((StreamCard) owner.secondary).hideIfShown();
    }
}
