/*
 * Holds the shared state of an animated state-list drawable: state-set children with an id for
 * each, plus transitions between ids. Keys are packed longs, and each value carries a child index
 * and flag bits. The copy constructor shares both tables with the source state, so mutate must
 * replace them with clones before a drawable edits them on its own. getTransitionId reads the id
 * table directly, using a binary search over its sorted keys.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.drawable.AnimatedStateListDrawableCompat;
import android.util.StateSet;

public final class AnimatedStateContainerState extends StateSetContainerState {
    /**
     * Maps a state-set child index to the id passed to addState.
     */
    IntKeyedArray transitionIds;
    /**
     * Key has the from-id in the upper 32 bits and the to-id in the lower 32. The value holds the
     * transition child index in its low 32 bits, bit 32 for a reversed entry and bit 33 when the
     * transition is reversible.
     */
    public LongKeyedArray transitions;

    public AnimatedStateContainerState(AnimatedStateContainerState animatedStateContainerState, AnimatedStateListDrawableCompat animatedStateListDrawableCompat, Resources resources) {
        super(animatedStateContainerState, animatedStateListDrawableCompat, resources);
        // With a source state, both tables are shared rather than copied, until mutate runs.
        if (animatedStateContainerState != null) {
            this.transitions = animatedStateContainerState.transitions;
            this.transitionIds = animatedStateContainerState.transitionIds;
            return;
        }
        this.transitions = new LongKeyedArray();
        this.transitionIds = new IntKeyedArray();
    }

    /**
     * The first id goes to the upper half and the second to the lower half, e.g. (1, 2) gives
     * 4294967298.
     */
    public static long packTransitionKey(int i, int i2) {
        return ((long) i2) | (((long) i) << 32);
    }

    public final int addState(int[] iArr, Drawable drawable, int i) {
        int addStateSetDrawable = super.addStateSetDrawable(iArr, drawable);
        IntKeyedArray ids = this.transitionIds;
        ids.put(addStateSetDrawable, Integer.valueOf(i));
        return addStateSetDrawable;
    }

    public final int addTransition(int i, int i2, Drawable drawable, boolean z) {
        int g = super.addChild(drawable);
        // 8589934592 is 1L << 33, the reversible flag, set on both directions.
        long j = true != z ? 0 : 8589934592L;
        LongKeyedArray map = this.transitions;
        map.put(packTransitionKey(i, i2), j | ((long) g));
        if (z) {
            // The reverse key also gets bit 32 (4294967296). E.g. reversible child 5 stores
            // 8589934597 forward and 12884901893 reversed.
            this.transitions.put(packTransitionKey(i2, i), ((long) g) | 4294967296L | j);
        }
        return g;
    }

    @Override
    public final Drawable newDrawable() {
        return new AnimatedStateListDrawableCompat(this, (Resources) null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new AnimatedStateListDrawableCompat(this, resources);
    }

    @Override
    public final void mutate() {
        // Clones replace the shared tables, so later edits no longer reach states built from the
        // same source.
        this.transitions = this.transitions.clone();
        this.transitionIds = this.transitionIds.clone();
    }

    public final int getTransitionId(int i) {
        // A negative index returns 0 without a lookup.
        if (i < 0) {
            return 0;
        }
        IntKeyedArray ids = this.transitionIds;
        Object result = 0;
        // A missed key or a slot marked DELETED leaves the result at 0.
        int index = SparseArrayHelpers.binarySearch(ids.keys, ids.size, i);
        if (index >= 0) {
            Object obj = ids.values[index];
            if (obj != SparseArrayMarker.DELETED) {
                result = obj;
            }
        }
        return (Integer) result;
    }

    public final int indexOfStateSet2(int[] iArr) {
        int indexOfStateSet = super.indexOfStateSet(iArr);
        // With no exact match, falls back to the child registered for the wildcard state set.
        return indexOfStateSet >= 0 ? indexOfStateSet : super.indexOfStateSet(StateSet.WILD_CARD);
    }
}
