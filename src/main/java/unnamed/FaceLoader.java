package unnamed;

import android.content.Context;
import android.os.HandlerThread;

import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.common.views.ScreenConfiguration;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home2.module.watchfacepicker.PreviewStore;
import com.google.android.clockwork.home2.module.watchfacepicker.preview.CookieCutterFactory;
import com.google.android.clockwork.home2.module.watchfacepicker.preview.WatchFacePreviewView;

import java.util.List;

/**
 * Loads watch face previews for the all-faces list through the picker's PreviewStore: as the
 * picker's own all-faces list does, a store is made for each bound list of faces, loading on the
 * screen's loader thread and cutting previews to the screen shape.
 */
public final class FaceLoader {
    private final Context context;
    public final GestureHost screenConfig;
    public final ItemDimensions dimensions;
    private List<WatchFaceInfo> faces;
    private PreviewStore store;

    public FaceLoader(Context context, GestureHost screenConfig, ItemDimensions dimensions) {
        this.context = context;
        this.screenConfig = screenConfig;
        this.dimensions = dimensions;
    }

    public final void setFaces(List<WatchFaceInfo> faces, HandlerThread loaderThread) {
        this.faces = faces;
        store = new PreviewStore(context, faces.toArray(new WatchFaceInfo[faces.size()]), loaderThread,
                CookieCutterFactory.create((BitmapDrawableFactory) BitmapDrawableFactory.INSTANCE.get(context),
                        (ScreenConfiguration) ScreenConfiguration.INSTANCE.get(context),
                        context.getResources().getDimensionPixelSize(R.dimen.w2_watchface_picker_all_preview_size),
                        FeatureFlags.INSTANCE.get(context)));
    }

    public final void load(WatchFaceInfo face, WatchFacePreviewView view) {
        store.load(faces.indexOf(face), view);
    }
}
