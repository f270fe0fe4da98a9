package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The image loader the news list loads its pictures with: Glide's request manager. */
public final class ImageLoaders {
    private ImageLoaders() {
    }

    public static RequestManager create(Context context) {
        return Glide.with(context);
    }
}
