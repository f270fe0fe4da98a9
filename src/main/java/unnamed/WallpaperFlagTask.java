/*
 * Runnable that adds or clears FLAG_SHOW_WALLPAPER on an activity's window, which shows or hides
 * the wallpaper watch face behind it; AmbientController posts it to the UI executor.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

final class WallpaperFlagTask extends NamedRunnable {
    private final WeakReference activityRef;
    private final boolean show;

    public WallpaperFlagTask(Activity activity, boolean z) {
        super("WatchFaceUiController#showHideWatchFace");
        this.activityRef = new WeakReference(activity);
        this.show = z;
    }

    @Override
    public final void run() {
        // The activity is held weakly; if it has been collected by the time the task runs, nothing
        // happens.
        Activity activity = (Activity) this.activityRef.get();
        if (activity != null) {
            if (this.show) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
            }
        }
    }
}
