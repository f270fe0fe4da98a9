/*
 * Runs one deferred action chosen by type. Types 4 and 5 call into the watch face picker view's
 * controller, and type 6 fades the picker view out. Any other type registers the media manager's
 * session registry for both active-session and playback-state callbacks.
 */
package unnamed;

import android.view.View;
import androidx.preference.SwitchPreference;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The DispatchRunnable6 types that no existing class constructs (4 to 6, the watch face picker
 * view; the default, the media control manager) and whose types are declared nowhere, with their
 * constructors (split from it). Out of the build.
 */
public final class DispatchRunnable6Orphans implements Runnable {
    /**
     * The default branch casts target to MediaControlManager, so a picker view built with any type
     * other than 4, 5 or 6 fails with ClassCastException.
     */
    private final int type;
    public final Object target;

    public final void run() {
        switch (type) {
            case 4:
                ((WatchFacePickerView) this.target).controller.ah();
                return;
            case 5:
                ((WatchFacePickerView) this.target).controller.ae();
                return;
            case 6: {
                WatchFacePickerView view = (WatchFacePickerView) this.target;
                // After a 150 ms delay the view fades to alpha 0. The animator is kept in
                // fadeAnimator, fadeListener receives its events, and fadeEndAction runs when the
                // fade ends.
                view.fadeAnimator = view.animate()
                        .setListener(((WatchFacePickerView) this.target).fadeListener)
                        .setStartDelay(150L)
                        .alpha(0.0F)
                        .withEndAction(((WatchFacePickerView) this.target).fadeEndAction);
                return;
            }
            default: {
                MediaControlManager manager = (MediaControlManager) this.target;
                // The same registry object receives both kinds of callback.
                manager.addActiveSessionCallback(manager.mediaSessionRegistry);
                manager.addPlaybackStateCallback(manager.mediaSessionRegistry);
            }
        }
    }

    public DispatchRunnable6Orphans(WatchFacePickerView target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The byte[] argument is ignored, so this builds the same state as the two-argument
     * constructor.
     */
    public DispatchRunnable6Orphans(WatchFacePickerView target, int type, byte[] unused) {
        this.type = type;
        this.target = target;
    }

    public DispatchRunnable6Orphans(MediaControlManager target, int type) {
        this.type = type;
        this.target = target;
    }
}
