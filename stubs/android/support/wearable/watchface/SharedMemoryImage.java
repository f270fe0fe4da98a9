// Stand-in for the wearable support library's SharedMemoryImage (not served by any registry): reads a
// bitmap a watch face process sent as a bundle holding its pixels in shared memory.
package android.support.wearable.watchface;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SharedMemory;
import android.system.ErrnoException;

import java.nio.ByteBuffer;

public final class SharedMemoryImage {
    /** Bundle keys: the SharedMemory holding the pixels, the size, and the Bitmap.Config ordinal. */
    public static final String KEY_SHARED_MEMORY = "SharedMemory";
    public static final String KEY_WIDTH = "Width";
    public static final String KEY_HEIGHT = "Height";
    public static final String KEY_CONFIG = "Config";

    private SharedMemoryImage() {}

    /** The bitmap the bundle holds; the shared memory is released afterwards. */
    public static Bitmap ashmemReadImageBundle(Bundle bundle) {
        SharedMemory memory = bundle.getParcelable(KEY_SHARED_MEMORY);
        Bitmap bitmap = Bitmap.createBitmap(bundle.getInt(KEY_WIDTH), bundle.getInt(KEY_HEIGHT),
                Bitmap.Config.values()[bundle.getInt(KEY_CONFIG)]);
        try {
            ByteBuffer buffer = memory.mapReadOnly();
            try {
                bitmap.copyPixelsFromBuffer(buffer);
            } finally {
                SharedMemory.unmap(buffer);
            }
        } catch (ErrnoException e) {
            throw new IllegalStateException("Could not map the image's shared memory", e);
        } finally {
            memory.close();
        }
        return bitmap;
    }
}
