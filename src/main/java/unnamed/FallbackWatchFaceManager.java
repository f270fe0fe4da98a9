/*
 * Holds the fallback watch face component, which is rejected at construction if null, plus a
 * static SingletonProvider built from an InstanceFactory2 entry and the "FallbackWFManager" tag.
 */
package unnamed;

import android.content.ComponentName;
import com.google.common.base.Preconditions;

/** Holds the component of the fallback watch face. */
public final class FallbackWatchFaceManager {

    public final ComponentName fallbackComponent;
    public static final SingletonProvider LOGGER =
            new SingletonProvider(InstanceFactory2.fallbackWatchFaceManager, "FallbackWFManager");

    public FallbackWatchFaceManager(ComponentName fallbackComponent) {
        Preconditions.checkNotNull(fallbackComponent);
        this.fallbackComponent = fallbackComponent;
    }
}
