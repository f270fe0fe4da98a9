/*
 * Handles a watch-face-select message by splitting its path and taking the third and fourth parts
 * as package and class names. If the WatchFaceManager confirms that component is a watch face, it
 * gets a SetWatchFaceTask for it. It then posts the task to the handler, wrapped in a
 * DelayedRunnable with 14. Any other part count, or a component that is not a watch face, is
 * logged and dropped.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHost;

import android.content.ComponentName;
import android.os.Handler;

import com.google.android.gms.wearable.internal.MessageEventParcelable;

import java.util.Objects;

public final class WatchFaceSelectListener implements MessageListener {

    private final WatchFaceManager watchFaceRegistry;
    private final AmbientWatchFaceController sessionFactory;
    private final Handler handler;

    public WatchFaceSelectListener(WatchFaceManager watchFaceRegistry, AmbientWatchFaceController sessionFactory, Handler handler) {
        this.watchFaceRegistry = watchFaceRegistry;
        this.sessionFactory = sessionFactory;
        this.handler = handler;
    }

    @Override
    public void onMessageReceived(MessageEventParcelable messageEvent) {
        String path = messageEvent.path;
        LogUtil.verboseFormat("WatchFaceListener", "Received a watch face select message, path: %s", path);
        String[] components = WearableHost.SLASH_PATTERN.split(path);
        // The second part is never checked, so only the part count decides whether the path is
        // accepted.
        if (components.length != 4) {
            LogUtil.error("WatchFaceListener", "Malformed message path, expected /watch_face_select/<package>/<activity>");
            return;
        }
        String packageName = components[2];
        String activityName = components[3];
        ComponentName name = new ComponentName(packageName, activityName);
        if (watchFaceRegistry.isWatchFace(name)) {
            SetWatchFaceTask task = this.sessionFactory.getWatchFaceConfig(name);
            // A null task throws here instead of reaching the handler.
            Objects.requireNonNull(task);
            handler.post(new DelayedRunnable(task, 14));
        } else {
            LogUtil.error("WatchFaceListener", "Given activity " + activityName + " in package " + packageName + " either does not exist or is not a valid watch face");
        }
    }
}
