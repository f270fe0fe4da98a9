package unnamed;

import com.google.android.apps.xcn.libraries.clearcut.core.ClearcutLibrary;

/**
 * Where the clearcut library's receiver and job services find the component that injects them:
 * the one ClearcutLibrary holds, or null while the library is not initialized.
 */
public final class ComponentHolder {
    private ComponentHolder() {}

    public static Object get() {
        return ClearcutLibrary.component;
    }
}
