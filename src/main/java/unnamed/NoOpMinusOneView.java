/*
 * Placeholder MinusOneView that puts an empty View into the parent on attach and ignores every
 * other call, release included.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.google.common.collect.ImmutableList;

public final class NoOpMinusOneView implements MinusOneView {
    @Override
    public final void attachTo(LifecycleOwner ownerV, ViewGroup parentView, Activity activity, boolean ignored, WearableHelper ignored2) {
        // The owner, preview flag and helper are unused; each call adds one more empty child, so
        // repeated attaches accumulate views.
        parentView.addView(new View(activity));
    }

    @Override
    public final void release() {
    }

    // Fields are meaningless for an empty view.
    @Override
    public final void setAmbientMode(boolean ignored) {
    }

    @Override
    public final void setDisplayModel(ImmutableList ignored) {
    }

    @Override
    public final void setScreenMode(int ignored) {
    }

    @Override
    public final void setSwipeEnabled(boolean ignored) {
    }
}
