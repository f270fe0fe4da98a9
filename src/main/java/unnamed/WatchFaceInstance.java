/*
 * Identifies a watch face by ComponentName and an Optional favorite id. The two-argument
 * constructor requires both to be non-null, and ofComponent builds one with an empty favorite.
 */
package unnamed;

import android.content.ComponentName;

import java.util.Optional;

public final class WatchFaceInstance {
    public ComponentName componentName;
    private Optional favoriteId;

    /**
     * Leaves both fields null; equals, hashCode and toString need them set.
     */
    public WatchFaceInstance() {
    }

    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WatchFaceInstance) {
            final WatchFaceInstance watchFaceInstance = (WatchFaceInstance) o;
            if (componentName.equals(watchFaceInstance.componentName) && favoriteId.equals(watchFaceInstance.favoriteId)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The constant 1 mixed in between the fields matches the runtime=1 that toString prints.
        return ((this.componentName.hashCode() ^ 0xF4243) * 1000003 ^ 1) * 1000003 ^ this.favoriteId.hashCode();
    }

    public WatchFaceInstance(final ComponentName componentName, final Optional favoriteId) {
        if (componentName == null) {
            throw new NullPointerException("Null componentName");
        }
        this.componentName = componentName;
        if (favoriteId == null) {
            throw new NullPointerException("Null favoriteId");
        }
        this.favoriteId = favoriteId;
    }

    public static WatchFaceInstance ofComponent(final ComponentName componentName) {
        return new WatchFaceInstance(componentName, Optional.empty());
    }

    public final String describeFavorite() {
        return this.favoriteId.isPresent() ? "" : "";
    }

    @Override
    public final String toString() {
        final String value = this.componentName.toString();
        // Optional.toString prints Optional.empty or Optional[value].
        final String value2 = this.favoriteId.toString();
        return new StringBuilder(value.length() + 45 + value2.length()).append("WatchFaceInstance{componentName=").append(value).append(", runtime=").append(1).append(", favoriteId=").append(value2).append("}").toString();
    }
}
