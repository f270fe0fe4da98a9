/*
 * Encodes app icon bitmaps as PNG bytes and builds data item paths under the installed-apps
 * package path. It also checks whether a package has a launch intent. The two executor providers
 * are stored for callers.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.util.Optional;

import java.io.ByteArrayOutputStream;

public final class AppIconEncoder {
    private static final Bitmap.CompressFormat ICON_FORMAT;
    public final PackageManager packageManager;
    public final Provider2 bitmapExecutor;
    public final Provider2 dataExecutor;

    static {
        // Reads the path holder so it is initialized together with this class.
        String packagePath = InstalledAppsPath.INSTANCE.packagePath;
        // PNG is lossless, so Bitmap.compress ignores the quality of 100 passed below.
        ICON_FORMAT = Bitmap.CompressFormat.PNG;
    }

    public AppIconEncoder(final PackageManager packageManager, final Provider2 bitmapExecutor, final Provider2 dataExecutor) {
        this.packageManager = packageManager;
        this.bitmapExecutor = bitmapExecutor;
        this.dataExecutor = dataExecutor;
    }

    /**
     * A package counts as launchable only if the package manager returns a launch intent for it.
     */
    public static boolean isLaunchable(final String s, final PackageManager packageManager) {
        return packageManager.getLaunchIntentForPackage(s) != null;
    }

    public final Optional compressIcon(final Bitmap bitmap) {
        if (bitmap != null) {
            final int quality = 100;
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(AppIconEncoder.ICON_FORMAT, quality, byteArrayOutputStream);
            // toByteArray copies the buffer each time, so the bytes are copied once for this log
            // line and once for the result.
            LogUtil.debug("InstalledAppsHandler", "Compressing bitmap of size: " + bitmap.getByteCount() + " using format: " + AppIconEncoder.ICON_FORMAT + " and quality: " + quality + ", result size: " + byteArrayOutputStream.toByteArray().length);
            return Optional.of(byteArrayOutputStream.toByteArray());
        }
        // A null bitmap yields an empty Optional instead of throwing.
        return Optional.empty();
    }

    public final String dataItemPath(final String s) {
        // For example, "com.example.app" becomes packagePath followed by "/com.example.app".
        return InstalledAppsPath.INSTANCE.packagePath + "/" + s;
    }
}
