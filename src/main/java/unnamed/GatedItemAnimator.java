/*
 * Item animator that can skip RecyclerView animations. While animationsEnabled is false, which is
 * its initial value, each add, remove, move and change is reported finished at once and nothing is
 * queued. When it is true, the default animations run.
 */
package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

import android.support.v7.widget.RecyclerView;

public final class GatedItemAnimator extends DefaultItemAnimator {
    public boolean animationsEnabled;

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder recyclerHolder) {
        // Returning false after dispatching tells RecyclerView that no pending animation was
        // queued for this holder.
        if (!this.animationsEnabled) {
            dispatchAnimationFinished(recyclerHolder);
            return false;
        }
        // The superclass result is ignored; this method always returns true when animations are
        // enabled.
        super.animateRemove(recyclerHolder);
        return true;
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder recyclerHolder, RecyclerView.ViewHolder recyclerHolder2, int i, int i2, int i3, int i4) {
        if (!this.animationsEnabled) {
            // Either holder may be null, and the old and new holders may be the same object; each
            // distinct holder is finished exactly once.
            if (recyclerHolder != null) {
                dispatchAnimationFinished(recyclerHolder);
            }
            if (recyclerHolder2 != null && recyclerHolder2 != recyclerHolder) {
                dispatchAnimationFinished(recyclerHolder2);
            }
            return false;
        }
        return super.animateChange(recyclerHolder, recyclerHolder2, i, i2, i3, i4);
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder recyclerHolder, int i, int i2, int i3, int i4) {
        if (!this.animationsEnabled) {
            dispatchAnimationFinished(recyclerHolder);
            return false;
        }
        return super.animateMove(recyclerHolder, i, i2, i3, i4);
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder recyclerHolder) {
        if (!this.animationsEnabled) {
            dispatchAnimationFinished(recyclerHolder);
            return false;
        }
        super.animateAdd(recyclerHolder);
        return true;
    }
}
