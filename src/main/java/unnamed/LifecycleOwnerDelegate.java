/*
 * Lazily sets up a LifecycleRegistry and a saved-state controller for a host fragment on the first
 * call to getLifecycle, getSavedStateRegistry or getViewModelStore, then runs the supplied
 * initializer once. It also builds view-model creation extras from the fragment, its arguments
 * bundle and the Application found behind the fragment's context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import com.google.android.clockwork.home.wifi.WifiStateManager;

final class LifecycleOwnerDelegate implements ams, asa, aoc {

    private final bt fragment;
    public LifecycleRegistry lifecycleRegistry = null;
    public WifiStateManager savedStateController = null;
    private final Shim viewModelStore;
        private final Runnable initializer;

        public LifecycleOwnerDelegate(bt hostfragment, Shim shim, Runnable runnable) {
            fragment = hostfragment;
            viewModelStore = shim;
            initializer = runnable;
        }

        final void ensureInitialized() {
            if (lifecycleRegistry == null) {
                // Assigned before the initializer runs, so a getter called from inside the
                // initializer skips this block instead of repeating the setup.
                lifecycleRegistry = new LifecycleRegistry(this);
                WifiStateManager savedstatecontroller = abg.c(this);
                savedStateController = savedstatecontroller;
                savedstatecontroller.attach();
                initializer.run();
            }
        }

        @Override
        public final CreationExtras getDefaultViewModelCreationExtras() {
            bt hostfragment = fragment;
            Context context = hostfragment.requireContext().getApplicationContext();
            Application application;
            // Unwrap context wrappers until the Application is found
            while (true) {
                if (!(context instanceof ContextWrapper)) {
                    application = null;
                    break;
                }
                if (context instanceof Application) {
                    application = (Application) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            aoh extras = new aoh();
            // The application entry is added only when the search found one. The fragment, this
            // delegate and a non-null arguments bundle follow.
            if (application != null) {
                extras.b(any.b, application);
            }
            extras.b(anr.a, hostfragment);
            extras.b(anr.b, this);
            Bundle bundle = hostfragment.n;
            if (bundle != null) {
                extras.b(anr.c, bundle);
            }
            return extras;
        }


        @Override
        public final LifecycleRegistry getLifecycle() {
            ensureInitialized();
            return lifecycleRegistry;
        }

        @Override
          public final arz getSavedStateRegistry() {
            ensureInitialized();
            return (arz) savedStateController.registry;
        }

        public final Shim getViewModelStore() {
            ensureInitialized();
            return viewModelStore;
        }

        final void handleLifecycleEvent(amv event) {
        // Needs lifecycleRegistry to exist already. It stays null until one of the getters has
        // called ensureInitialized.
        lifecycleRegistry.c(event);
        }


}
