package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.common.base.Function;

/**
 * A conversion a message image provider applies to what it loaded, on the same executor; kind
 * picks it: 18 turns a message's bitmap into an image (a null bitmap gives null).
 */
public final class ContextFunction implements Function {
    private final int kind;
    public final Context context;

    public ContextFunction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 18: {
                Bitmap bitmap = (Bitmap) input;
                return bitmap != null ? CwImage.createWithBitmap(bitmap) : null;
            }
            default:
                throw new IllegalStateException("Unknown ContextFunction kind " + kind);
        }
    }
}
