/*
 * Attachable that keeps one AttachedGroup per ViewGroup it has been attached to, in an ArrayMap
 * keyed by the group, plus a pool of up to three entries. startAutoStartAnimations walks a view
 * tree depth-first and starts any stopped AnimatedVectorDrawable on an ImageView tagged
 * "autoStart". detachAll clears the view in each record but keeps the records and their groups.
 */
package unnamed;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Build;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.util.Pools;

import java.util.Iterator;
import java.util.Map;

public final class RemoteViewsAttacher implements Attachable {
    public static final boolean ANIMATES_ON_R = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
    public final Map attachments = new ArrayMap();
    /**
     * SimplePool(3) holds at most three released objects.
     */
    final Pools.Pool pool = new Pools.SimplePool(3);
    public RemoteViews views;

    public static void startAutoStartAnimations(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            // Only an ImageView tagged "autoStart" is checked, and a drawable that is already
            // running is left alone.
            if ("autoStart".equals(childAt.getTag()) && (childAt instanceof ImageView)) {
                ImageView imageView = (ImageView) childAt;
                if ((imageView.getDrawable() instanceof AnimatedVectorDrawable) && !((AnimatedVectorDrawable) imageView.getDrawable()).isRunning()) {
                    ((AnimatedVectorDrawable) imageView.getDrawable()).start();
                }
            }
            // Recursion reaches nested groups, whether or not they are tagged.
            if (childAt instanceof ViewGroup) {
                startAutoStartAnimations((ViewGroup) childAt);
            }
        }
    }

    @Override
    public final void attach(ViewGroup viewGroup) {
        // Attaching the same group again keeps its existing record, index and view.
        if (!attachments.containsKey(viewGroup)) {
            Map map = attachments;
            AttachedGroup attachedGroup = new AttachedGroup(this, viewGroup);
            map.put(viewGroup, attachedGroup);
        }
    }

    public final void detachAll() {
        Iterator iterator = attachments.values().iterator();
        while (iterator.hasNext()) {
            ((AttachedGroup) iterator.next()).view = null;
        }
        // The pool is drained only on R and later; on older releases pooled entries stay.
        if (ANIMATES_ON_R) {
            // Drain the pool.
            while (pool.acquire() != null) {
            }
        }
    }
}
