package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.util.concurrent.Executor;

/**
 * Loads watch face previews for the all-faces list lazily: the preview drawable is read from the
 * watch face's own package on the background executor and set on the main thread, if the view
 * still shows that face.
 */
public final class FaceLoader {
    private static final String TAG = "WFPFaceLoader";

    private final Context context;
    public final GestureHost screenConfig;
    public final ItemDimensions dimensions;
    private final Executor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LruCache<ComponentName, Drawable> cache = new LruCache<>(20);

    public FaceLoader(Context context, GestureHost screenConfig, ItemDimensions dimensions, Executor executor) {
        this.context = context.getApplicationContext();
        this.screenConfig = screenConfig;
        this.dimensions = dimensions;
        this.executor = executor;
    }

    public final void load(WatchFaceInfo face, ImageView view) {
        ComponentName component = face.getComponentName();
        // The tag tells a finished load whether the (possibly recycled) view still shows this face.
        view.setTag(component);
        Drawable cached = cache.get(component);
        if (cached != null) {
            view.setImageDrawable(cached);
            return;
        }
        view.setImageDrawable(null);
        int previewResId = face.getPreviewResId();
        executor.execute(() -> {
            Drawable preview = null;
            try {
                Resources resources = context.getPackageManager()
                        .getResourcesForApplication(component.getPackageName());
                preview = resources.getDrawable(previewResId, null);
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                Log.w(TAG, "No preview for " + component, e);
            }
            Drawable loaded = preview;
            mainHandler.post(() -> {
                if (loaded != null) {
                    cache.put(component, loaded);
                }
                if (component.equals(view.getTag())) {
                    view.setImageDrawable(loaded);
                }
            });
        });
    }

    public final void clear() {
        cache.evictAll();
    }
}
