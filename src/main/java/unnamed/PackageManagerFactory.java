package unnamed;

import android.content.Context;

/**
 * Stateless singleton; callers share the one static instance.
 */
public final class PackageManagerFactory implements InstanceFactory {
    public static final PackageManagerFactory instance;

    static {
        instance = new PackageManagerFactory();
    }

    private PackageManagerFactory() {
    }

    @Override
    public final Object createNewInstance(Context context) {
        // Each call builds a new watch face manager on the context's package manager.
        return new PackageWatchFaceManager(context.getPackageManager());
    }
}
