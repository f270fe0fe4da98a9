package unnamed;

import android.app.Activity;

import com.google.android.clockwork.sysui.mainui.module.tiles.TileChooserActivity;

import java.lang.ref.WeakReference;

/**
 * Closes the tile chooser (split from TileWrapper, whose TileChooserActivity constructor and
 * finishActivity it was).
 */
public final class TileChooserFinisher {
    public final Object wrapped;

    public TileChooserFinisher(TileChooserActivity activity) {
        wrapped = new WeakReference<>(activity);
    }

    /**
     * Holding only a weak reference keeps the activity collectable. Once it is gone, this does
     * nothing.
     */
    public final void finishActivity() {
        Activity activity = (TileChooserActivity) ((WeakReference) wrapped).get();
        if (activity != null) {
            activity.finish();
        }
    }
}
