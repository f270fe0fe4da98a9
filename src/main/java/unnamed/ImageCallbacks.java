package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Callbacks of image loads, by kind. Kind 12 (message image of a stream card): a loaded image is
 * set on the view and the view, hidden while loading, is shown; a failed or empty load leaves it
 * hidden.
 */
public final class ImageCallbacks implements FutureCallback {
    private final ImageView imageView;
    private final int kind;

    public ImageCallbacks(ImageView imageView, int kind) {
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 12:
                if (result != null) {
                    imageView.setImageDrawable((Drawable) result);
                    imageView.setVisibility(View.VISIBLE);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        switch (kind) {
            case 12:
                LogUtil.warnWithThrowable("CompactStreamCardMessage", throwable, "Failed to load message image");
                return;
            default:
                return;
        }
    }
}
