/*
 * Each constructor keeps its uri, person or message in source, and call() casts source to the type
 * its kind expects, so the kind must match the constructor used or the cast throws
 * ClassCastException. Any exception from the content resolver or from decoding propagates out of
 * call() to whoever reads the submitted task's result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * A load that a message image provider submits to its executor; kind picks what is loaded: 5 a
 * person's icon as a bitmap, 6 a message's data asset, 7 the bitmap behind a content uri.
 */
public final class ContextCallable implements Callable {
    private final int kind;
    private final Context context;
    private final Object source;

    public ContextCallable(Context context, Uri uri, int kind) {
        this.kind = kind;
        this.context = context;
        this.source = uri;
    }

    public ContextCallable(Person person, Context context, int kind) {
        this.kind = kind;
        this.context = context;
        this.source = person;
    }

    public ContextCallable(Context context, NotificationCompat.MessagingStyle.Message message, int kind) {
        this.kind = kind;
        this.context = context;
        this.source = message;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 5: {
                // The icon is drawn at its own size; a bitmap icon is used as it is.
                Drawable drawable = ((Person) source).getIcon().loadDrawable(context);
                // A person icon that loadDrawable cannot load gives a null result rather than a
                // bitmap.
                if (drawable == null) {
                    return null;
                }
                if (drawable instanceof BitmapDrawable) {
                    return ((BitmapDrawable) drawable).getBitmap();
                }
                // Drawables without an intrinsic size report -1, and createBitmap rejects sizes
                // below 1, so such a drawable gets a 1x1 bitmap; one reporting 48 by -1 becomes
                // 48x1.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                        Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            }
            case 6:
                // The caller owns the returned read-only descriptor and must close it.
                return context.getContentResolver().openAssetFileDescriptor(
                        ((NotificationCompat.MessagingStyle.Message) source).getDataUri(), "r");
            case 7:
                // The stream is closed even when decoding throws; decodeStream returns null for
                // data it cannot decode.
                try (InputStream in = context.getContentResolver().openInputStream((Uri) source)) {
                    return BitmapFactory.decodeStream(in);
                }
            default:
                throw new IllegalStateException("Unknown ContextCallable kind " + kind);
        }
    }
}
