/*
 * Chooses the view for the minus-one surface. When the flag is set, createSurface returns a
 * tile-backed surface. Otherwise it constructs the Jovi implementation class by reflection, if
 * that class loads and is a MinusOneView. If neither works, it falls back to a no-op view.
 * findSurfaceConstructor performs the class lookup and logs why it fails.
 */
package unnamed;

import com.google.common.base.Optional;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import android.util.Log;

import java.lang.reflect.Constructor;

public final class MinusOneSurfaceFactory
{
    public static final int DEFAULT_FLAG;
    private static final Supplier SURFACE_CONSTRUCTOR;
    
    static {
        DEFAULT_FLAG = 0;
        // Memoized, so the underlying supplier runs once and every createSurface call reuses its
        // result.
        SURFACE_CONSTRUCTOR = Suppliers.memoize(FlagSupplier.HOME_DEFAULTS);
    }
    
    public static Optional findSurfaceConstructor() {
        try {
            final Class forName = Class.forName("com.google.android.clockwork.home.module.jovi.surface.impl.JoviSurfaceImpl");
            // Rejects a loaded class that is not a MinusOneView, since createSurface casts the new
            // instance to MinusOneView.
            if (MinusOneView.class.isAssignableFrom(forName)) {
                // Looks up the public no-argument constructor; a NoSuchMethodException is handled
                // by the catch below.
                return Optional.of(forName.getConstructor(new Class[0]));
            }
            Log.e("MinusOneStingModule", "Actual Jovi surface implementation does not implement MinusOneSurface");
        }
        catch (final ReflectiveOperationException ex) {
            // A missing class is an expected case and is logged at debug level; other reflection
            // failures are logged as errors.
            if (ex instanceof ClassNotFoundException) {
                Log.d("MinusOneStingModule", "Actual Jovi surface implementation not present", (Throwable)ex);
            }
            else {
                Log.e("MinusOneStingModule", "Failed to load actual Jovi surface implementation", (Throwable)ex);
            }
        }
        return Optional.absent();
    }
    
    public static MinusOneView createSurface(final boolean b, final TilesController tilesController, final CommonTilesDataController commonTilesDataController) {
        if (b) {
            return new TileProviderBackedJoviSurfaceImpl(tilesController, commonTilesDataController);
        }
        if (((Optional)MinusOneSurfaceFactory.SURFACE_CONSTRUCTOR.get()).isPresent()) {
            try {
                // Each call creates a new instance. If the constructor fails, the error is logged
                // and the code falls through to the no-op view.
                return (MinusOneView)((Constructor)((Optional)MinusOneSurfaceFactory.SURFACE_CONSTRUCTOR.get()).get()).newInstance(new Object[0]);
            }
            catch (final ReflectiveOperationException ex) {
                Log.e("MinusOneStingModule", "Failed to construct the actual Jovi surface implementation", (Throwable)ex);
            }
        }
        return new NoOpMinusOneView();
    }
}
