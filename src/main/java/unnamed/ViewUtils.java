package unnamed;

import android.view.View;

/** View checks for the stream's item animator. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * A view can carry a running animation only while it is attached to a window; a detached view
     * has nothing to cancel.
     */
    public static boolean isAnimatable(View view) {
        return view.isAttachedToWindow();
    }
}
