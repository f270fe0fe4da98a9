package unnamed;

import android.os.Bundle;

final class EmptyBundleProvider implements ary {
    public EmptyBundleProvider() {
    }

    @Override
    public final Bundle a() {
        // Always ends in a NullPointerException from throw null, so no Bundle is ever returned.
        new Bundle();
        throw null;
    }
}
