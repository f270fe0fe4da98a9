/*
 * Gives access to one DaggerRoot through a SingletonProvider built around createRoot. createRoot
 * loads DaggerRoot by reflection and calls its Context constructor. getEntryPoint casts whatever
 * the provider returns to the requested entry-point class.
 */
package unnamed;

import android.content.Context;

public final class DaggerEntryPoint {
    private static final SingletonProvider logger;
    
    public static Object getEntryPoint(final Context context, final Class clazz) {
        // Class.cast throws ClassCastException if the root object is not an instance of clazz.
        return clazz.cast(DaggerEntryPoint.logger.getInstance(context));
    }
    
    public static Object createRoot(final Context context) {
        try {
            return Class.forName("com.google.android.clockwork.home.jovi.daggerroot.DaggerRoot").getConstructor(Context.class).newInstance(context);
        }
        catch (final ReflectiveOperationException ex) {
            // Every reflective failure becomes an unchecked RuntimeException: a missing class, no
            // Context constructor, or a constructor that throws.
            throw new RuntimeException("Exception while creating DaggerRoot", ex);
        }
    }
    
    static {
        logger = new SingletonProvider(DaggerEntryPoint::createRoot, "DaggerEntryPoint");
    }
}
