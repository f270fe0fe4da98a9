/*
 * Value type for a SupportLibWatchFaceId that wraps one non-null watch face ComponentName.
 * Equality, hash code and string form all derive from that single component.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;

public final class AutoValue_SupportLibWatchFaceId extends SupportLibWatchFaceId {
    public final ComponentName watchFaceComponent;

    public AutoValue_SupportLibWatchFaceId(ComponentName componentName) {
        // Null is rejected here with NullPointerException, so the methods below can dereference
        // the component without checks.
        if (componentName != null) {
            this.watchFaceComponent = componentName;
            return;
        }
        throw new NullPointerException("Null watchFaceComponent");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SupportLibWatchFaceId) {
            // Goes through the accessor, so any SupportLibWatchFaceId with an equal component is
            // equal, not only instances of this class.
            return this.watchFaceComponent.equals(((SupportLibWatchFaceId) obj).watchFaceComponent());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal components give equal hashes, so the XOR with a fixed constant keeps hashCode
        // consistent with equals.
        return this.watchFaceComponent.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return "SupportLibWatchFaceId{watchFaceComponent=" + this.watchFaceComponent + "}";
    }

    @Override
    public final ComponentName watchFaceComponent() {
        return this.watchFaceComponent;
    }

}
