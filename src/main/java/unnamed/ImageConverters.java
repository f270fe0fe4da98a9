package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import com.google.common.base.Function;

/** Converters from loaded image results to what views show. */
public final class ImageConverters {
    /** A loaded drawable passes through; a bitmap is wrapped; nothing stays nothing. */
    public static final Function<Object, Drawable> TO_DRAWABLE = image -> {
        if (image instanceof Bitmap) {
            return new BitmapDrawable(null, (Bitmap) image);
        }
        return (Drawable) image;
    };

    private ImageConverters() {}
}
