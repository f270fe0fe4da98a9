/*
 * Just before the fragment attaches, attaches its saved-state controller, enables saved-state
 * handles, then restores the controller from the "registryState" bundle of the fragment's saved
 * state, or from null when there is none.
 */
package unnamed;

import android.os.Bundle;

final class RegistryStateRestorer extends FragmentPreAttachCallback {
    final HostFragment fragment;

    public RegistryStateRestorer(HostFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPreAttached() {
        // Attaching comes first because the restore call below operates on the attached
        // controller.
        this.fragment.savedStateController.performAttach();
        SavedStateHandles.enable(this.fragment);
        Bundle bundle = this.fragment.savedState;
        Bundle b = bundle != null ? bundle.getBundle("registryState") : null;
        this.fragment.savedStateController.performRestore(b);
    }
}
