/*
 * Constant state for StateListDrawableCompat that keeps one state set per child. stateSets stays
 * index-aligned with the inherited i drawable array. k grows both arrays together, and
 * addStateSetDrawable stores each set at the index g returns. f deep-copies the sets, and
 * indexOfStateSet returns the first matching entry, so the order of adds decides which drawable
 * wins.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.drawable.StateListDrawableCompat;
import android.util.StateSet;

/**
 * Constant state that keeps the state sets of a {@link StateListDrawableCompat}.
 */
public class StateListState extends fv {
    public int[][] stateSets;

    public StateListState(StateListState orig, StateListDrawableCompat owner,
            Resources res) {
        super(orig, owner, res);

        // A copy shares the original's stateSets array until f runs; a fresh state sizes it to
        // match i.
        if (orig != null) {
            stateSets = orig.stateSets;
        } else {
            stateSets = new int[i.length][];
        }
    }

    /**
     * Clones each inner array, keeping null entries null, so later edits do not reach the state
     * this one was copied from.
     */
    @Override
    public void f() {
        final int N = stateSets.length;
        final int[][] stateSets = new int[N][];
        for (int i = N - 1; i >= 0; i--) {
            stateSets[i] = this.stateSets[i] != null ? this.stateSets[i].clone() : null;
        }
      this.stateSets = stateSets;
    }

    /**
     * Copies the first oldSize entries into arrays of newSize; newSize below oldSize makes
     * arraycopy throw. Example: 10 to 20 leaves entries 10 to 19 null.
     */
    @Override
    public final void k(int oldSize, int newSize) {
        Drawable[] drawables = new Drawable[newSize];
        Drawable[] children = this.i;
        if (children != null) {
            System.arraycopy(children, 0, drawables, 0, oldSize);
        }
        this.i = drawables;

        final int[][] ss = new int[newSize][];
        System.arraycopy(stateSets, 0, ss, 0, oldSize);

      stateSets = ss;
    }

    public final int addStateSetDrawable(int[] stateSet, Drawable drawable) {
      final int pos = g(drawable);
      stateSets[pos] = stateSet;
        return pos;
    }

    /**
     * Scans entries 0 to j-1 in order and returns -1 when none matches.
     */
    public final int indexOfStateSet(int[] stateSet) {
        final int[][] stateSets = this.stateSets;
        final int N = j;

        for (int i = 0; i < N; i++) {
            if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Drawable newDrawable() {
        return new StateListDrawableCompat(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new StateListDrawableCompat(this, res);
    }
}
