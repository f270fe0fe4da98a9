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
        // Each call wraps the context's package manager in a new wrapper.
        return new PackageManagerWrapper(context.getPackageManager());
    }
}
