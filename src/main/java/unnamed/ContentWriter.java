/*
 * Holds either a bitmap or a byte array with a kind code and writes it into a stream. Kinds 0 and
 * 1 PNG-compress the bitmap; any other kind copies the bytes unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ContentWriter implements StreamWriter2 {
    private final int kind;
    public final Object value;

    public ContentWriter(Bitmap bitmap, int kind) {
        this.kind = kind;
        this.value = bitmap;
    }

    public ContentWriter(byte[] bytes, int kind) {
        this.kind = kind;
        this.value = bytes;
    }

    @Override
    public final void writeTo(Object obj) throws IOException {
        // The kind must match the stored value's type, or the cast throws ClassCastException.
        // DefaultMediaStorage passes 1 for bitmaps and 2 for bytes.
        switch (this.kind) {
            case 0:
            case 1:
                ((Bitmap) this.value).compress(Bitmap.CompressFormat.PNG, 100, (OutputStream) obj);
                return;
            default:
                ((FileOutputStream) obj).write((byte[]) this.value);
                return;
        }
    }
}
