package unnamed;

import android.content.ComponentName;
import android.graphics.Bitmap;

/** Receives the preview image rendered for a tile provider. */
public interface PreviewListener {
    void onPreviewLoaded(ComponentName component, Bitmap bitmap);
}
