/*
 * An immutable WatchFaceInstance that pairs a watch face component with an optional favorite id.
 * Both fields must be non-null, and an absent favorite is shown as an empty Optional. Equality,
 * hashing and the string form depend on just these two fields.
 */
package com.google.android.clockwork.wcs.externaltools;

import android.content.ComponentName;

import com.google.android.clockwork.wcs.externaltools.WatchFaceSurfaceController$WatchFaceInstance;

import java.util.Optional;

final class AutoValue_WatchFaceSurfaceController_WatchFaceInstance extends WatchFaceSurfaceController$WatchFaceInstance {
    private final ComponentName componentName;
    private final Optional<Integer> favoriteId;

    AutoValue_WatchFaceSurfaceController_WatchFaceInstance(final ComponentName componentName, final Optional<Integer> favoriteId) {
        // Nulls are rejected here so that equals, hashCode and toString can call methods on both
        // fields without checks.
        if (componentName == null) {
            throw new NullPointerException("Null componentName");
        }
        this.componentName = componentName;
        if (favoriteId == null) {
            throw new NullPointerException("Null favoriteId");
        }
        this.favoriteId = favoriteId;
    }

    @Override
    public ComponentName componentName() {
        return this.componentName;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any WatchFaceInstance can be equal to this one. Optional.equals treats two empty ids as
        // equal and otherwise compares the contained Integers.
        if (o instanceof WatchFaceSurfaceController$WatchFaceInstance) {
            final WatchFaceSurfaceController$WatchFaceInstance watchFaceInstance = (WatchFaceSurfaceController$WatchFaceInstance)o;
            if (this.componentName.equals(watchFaceInstance.componentName()) && this.favoriteId.equals(watchFaceInstance.favoriteId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Optional<Integer> favoriteId() {
        return this.favoriteId;
    }

    @Override
    public int hashCode() {
        // The hash combines the same fields as equals, so an instance with no favorite and one
        // with a favorite, both for the same component, usually hash differently.
        return (this.componentName.hashCode() ^ 0xF4243) * 1000003 ^ this.favoriteId.hashCode();
    }

    @Override
    public String toString() {
        final String value = String.valueOf(this.componentName);
        // Optional's own toString is used, so an absent id prints as "Optional.empty" and a
        // present one prints as something like "Optional[7]".
        final String value2 = String.valueOf(this.favoriteId);
        final int length = String.valueOf(value).length();
        final int length2 = String.valueOf(value2).length();
        final StringBuilder sb = new StringBuilder(length + 46 + length2);
        sb.append("WatchFaceSurfaceController$WatchFaceInstance{componentName=");
        sb.append(value);
        sb.append(", favoriteId=");
        sb.append(value2);
        sb.append("}");
        return sb.toString();
    }
}
