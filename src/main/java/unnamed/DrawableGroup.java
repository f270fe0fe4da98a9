/*
 * Keeps a named group of item batches and animated vector drawables. register wraps each drawable
 * in an OverlayHost with its TextStyleMessage and an AnimationEndListener bound to the group's
 * callback. addEntry and register swap the shared empty collections for mutable ones when they are
 * empty. reset runs SwitchConsumer.action3 on every batch, then stops running animations level by
 * level from 1 to 5.
 */
package unnamed;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import androidx.collection.ArraySet;
import androidx.wear.ambient.AmbientLifecycleObserverKt;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class DrawableGroup {
    public final List allItems = new ArrayList();
    /**
     * Begins as the immutable empty list, which throws on add, so addEntry replaces it before the
     * first add.
     */
    public List items = Collections.emptyList();
    public final List pendingItems = new ArrayList();
    public Set animators = Collections.emptySet();
    public Set seekables = Collections.emptySet();
    public final String name;
    public final CompletionCallback callback;

    public DrawableGroup(String name, CompletionCallback callback) {
        this.name = name;
        this.callback = callback;
    }

    public final void reset() {
        this.allItems.forEach(SwitchConsumer.action3);
        int[] levels = {1, 2, 3, 4, 5};
        for (int i = 0; i < 5; i++) {
            stopMatching(levels[i]);
        }
    }

    public final void stopMatching(int level) {
        for (OverlayHost host : (Set<OverlayHost>) this.animators) {
            // Only running drawables are stopped and reported; idle hosts are skipped on every
            // pass.
            if (((AnimatedVectorDrawable) host.third).isRunning()) {
                // The level enum's number plus one (0 outside its five values, the levels reset
                // walks).
                int rawLevel = ((TextStyleMessage) host.first).level;
                // Example: a rawLevel of 2 gives 3, which reset matches on its third pass.
                int hostLevel = rawLevel >= 0 && rawLevel <= 4 ? rawLevel + 1 : 0;
                if (hostLevel == level) {
                    ((AnimatedVectorDrawable) host.third).stop();
                    // Reports the stop by calling the host's listener directly, and that listener
                    // fires the callback only if its pending flag is set.
                    Drawable drawable = (Drawable) host.third;
                    ((AnimationEndListener) host.second).onAnimationEnd(drawable);
                }
            }
        }
    }

    final void addEntry(ItemBatch entry) {
        this.allItems.add(entry);
        if (this.items.isEmpty()) {
            this.items = new ArrayList();
        }
        this.items.add(entry);
    }

    public final OverlayHost register(AnimatedVectorDrawable drawable, TextStyleMessage message) {
        if (this.animators.isEmpty()) {
            this.animators = new ArraySet();
        }
        OverlayHost host = new OverlayHost(drawable, message, new AnimationEndListener(this.callback));
        this.animators.add(host);
        return host;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
