package unnamed;

import android.content.Context;

/** Makes the preview loader of the all-faces list. */
public final class FaceLoaders {
    private FaceLoaders() {
    }

    public static FaceLoader create(Context context, GestureHost screenConfig, ItemDimensions dimensions) {
        return new FaceLoader(context, screenConfig, dimensions);
    }
}
