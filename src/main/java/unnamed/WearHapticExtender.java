/*
 * Notification extender that stores a haptic extension bundle under
 * "android.wearable.haptic.EXTENSIONS" in the builder's extras; the bundle carries a package name
 * and resource id when a package is set.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

public final class WearHapticExtender implements Notification.Extender {
    public String packageName;
    public int resId;

    @Override
    public final Notification.Builder extend(Notification.Builder builder) {
        Bundle extras = builder.getExtras();
        Bundle bundle = new Bundle();
        // With no package name the bundle is still attached, just empty, and resId is not written.
        if (this.packageName != null) {
            bundle.putString("package", this.packageName);
            bundle.putInt("resId", this.resId);
        }

        extras.putBundle("android.wearable.haptic.EXTENSIONS", bundle);
        return builder;
    }
}
