/*
 * Base for PhotosProviderService, extending the androidx ComplicationProviderService directly. It
 * builds its ServiceComponentManager once under double-checked locking. The first onCreate creates
 * the generated component, injects no fields, and checks by cast that this is a
 * PhotosProviderService before the superclass onCreate runs.
 */
package unnamed;

import androidx.wear.complications.ComplicationProviderService;
import dagger.hilt.internal.GeneratedComponentManager;

import com.google.android.clockwork.home.complications.providers.PhotosProviderService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class PhotosProviderServiceBase extends ComplicationProviderService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The injected flag keeps a repeated onCreate on the same instance from redoing the
        // component step.
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            PhotosProviderService service = (PhotosProviderService) this;
        }
        super.onCreate();
    }
}
