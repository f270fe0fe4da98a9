/*
 * Gathers layout positions to prefetch for a RecyclerView and stores each one as a
 * position-and-distance pair in a single flat int array. collectPrefetchPositions clears the
 * store, asks the layout manager to report positions back through addPosition, and records any new
 * peak count on that manager. containsPosition and clearPositions read and reset the same count
 * and array.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.Arrays;

public final class PrefetchRegistry implements PrefetchPositionCollector {
    /**
     * Number of stored pairs; the pairs fill slots 0 through count*2-1.
     */
    int count;
    /**
     * Allocated on first add with four slots, which hold two pairs.
     */
    int[] positions;
    /**
     * dx and dy are passed as the deltas when collecting adjacent positions.
     */
    int dx;
    int dy;

    @Override
    public final void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        } else if (pixelDistance >= 0) {
            // Each entry takes two slots: the position and its distance.
            int index = this.count * 2;
            int[] current = this.positions;
            if (current == null) {
                this.positions = new int[4];
                Arrays.fill(this.positions, -1);
            } else if (index >= current.length) {
                int[] previous = this.positions;
                // The new length is twice the needed index: with count 2 the index is 4, which
                // reaches length 4, so an array of length 8 receives the old four values.
                this.positions = new int[(index * 2)];
                System.arraycopy(previous, 0, this.positions, 0, previous.length);
            }
            int[] updated = this.positions;
            updated[index] = layoutPosition;
            updated[index + 1] = pixelDistance;
            this.count++;
        } else {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
    }

    final void clearPositions() {
        int[] current = this.positions;
        if (current != null) {
            Arrays.fill(current, -1);
        }
        this.count = 0;
    }

    final boolean containsPosition(int position) {
        if (this.positions != null) {
            int limit = this.count * 2;
            // Steps by two so that only positions are compared, never distances.
            for (int index = 0; index < limit; index += 2) {
                if (this.positions[index] == position) {
                    return true;
                }
            }
        }
        return false;
    }

    final void collectPrefetchPositions(RecyclerView recyclerView, boolean initial) {
        // The count is reset before collecting so that pairs from an earlier pass are not kept.
        this.count = 0;
        int[] current = this.positions;
        if (current != null) {
            Arrays.fill(current, -1);
        }
        RecyclerView.LayoutManager positionLayoutManager = recyclerView.n;
        // If either view field checked here is null or prefetch is disabled, nothing is collected
        // and count stays 0.
        if (recyclerView.m != null && positionLayoutManager != null && positionLayoutManager.isItemPrefetchEnabled()) {
            if (initial) {
                if (!recyclerView.T.l()) {
                    positionLayoutManager.collectInitialPrefetchPositions(recyclerView.m.b(), this);
                }
            } else if (!recyclerView.ar()) {
                positionLayoutManager.collectAdjacentPrefetchPositions(this.dx, this.dy, recyclerView.L, this);
            }
            // A peak is written only when it is strictly greater, together with whether it came
            // from an initial pass.
            if (this.count > positionLayoutManager.mPrefetchMaxCountObserved) {
                positionLayoutManager.mPrefetchMaxCountObserved = this.count;
                positionLayoutManager.mPrefetchMaxObservedInInitialPrefetch = initial;
                recyclerView.f.p();
            }
        }
    }
}
