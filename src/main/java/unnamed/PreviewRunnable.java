package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.clockwork.home.module.watchfacepicker.preview.WatchFacePreviewView;

/** Runnable that shows a loaded preview in its view if the view still shows the same face. */
final class PreviewRunnable implements Runnable {
    public PreviewRunnable(
            PreviewStore store,
            WatchFacePreviewView view,
            String tag,
            Drawable drawable) {
        this.store = store;
        this.view = view;
        this.tag = tag;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // Views are recycled, so the preview is applied only if the view's tag still names this
        // face and the store is not destroyed.
        if (tag.equals(view.getTag()) && !store.destroyed) {
            view.setPreview(drawable, true);
        }
    }

    private final WatchFacePreviewView view;
    private final String tag;
    private final Drawable drawable;
    final PreviewStore store;
}
