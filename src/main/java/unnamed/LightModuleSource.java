package unnamed;

import android.content.Context;

/** What the light mode's module is built from: the service's context. */
public final class LightModuleSource {
    public final Context context;

    public LightModuleSource(Context context) {
        this.context = context;
    }
}
