package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.common.base.Preconditions;

/**
 * Loads and caches watch face preview images on a background thread.
 */
public final class PreviewStore {
    public final Context context;
    public final CookieCutter config;
    public final int previewWidth;
    public final FaceItem[] faces;
    public final Drawable placeholder;

    public final Handler handler;
    /**
     * Results are posted here so that views are only touched on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This is checked before a preview is applied and on every bind.
     */
    public boolean destroyed;

    /** In-memory cache for the requested positions to optimize lazy loading. */
    public final PreviewCache cache = new PreviewCache();
    public final CircularIntList pendingQueue = new CircularIntList();

    /**
     * True for every item that gets no preview: categories, labels and loading rows, and watch
     * faces with null info.
     */
    public static boolean isInvalid(int type, SysUiWatchFaceInfo face) {
        return type != FaceItem.TYPE_WATCHFACE || face == null;
    }

    public PreviewStore(
            Context context,
            FaceItem[] faces,
            HandlerThread workThread,
            Drawable placeholder,
            CookieCutter config) {
        // Holding the application context keeps the store from holding on to an activity.
        this.context = context.getApplicationContext();
        this.faces = faces;

        handler = new PreviewHandler(this, workThread.getLooper());
        this.config = config;

        // The larger side is used so that portrait and landscape screens get the same width.
        float maxHeight = Math.max(
                this.context
                        .getResources()
                        .getDisplayMetrics()
                        .heightPixels,
                this.context.getResources().getDisplayMetrics().widthPixels);

        // we want to deliver the highest resolution we can.
        // So specify something 2x the screen size that we are running on so we are sure
        // to provide an image we can display.

        previewWidth = (int) (maxHeight + maxHeight);
        // Example: a 454x454 screen gives a previewWidth of 908.
        Preconditions.checkNotNull(placeholder);
        this.placeholder = placeholder;
    }

    /**
     * Maximum number of cached previews. PreviewHandler evicts by distance from the visible
     * position.
     */
    static final int CACHE_CAPACITY = 10;

    /** Loads a preview and then shows it in the view passed as the message object. */
    public static final int MSG_LOAD_WITH_VIEW = 1;
    /** Loads a preview into the cache only. */
    public static final int MSG_LOAD_POSITION = 2;

    /**
     * This tag matches a view to its face, so the same face must always give the same key.
     */
    public static final String tagOf(SysUiWatchFaceInfo face) {
        return face.getWatchFaceId().asString();
    }
}
