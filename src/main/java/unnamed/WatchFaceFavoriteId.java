/*
 * Value type that identifies a watch face by its ComponentName; equality, hash and string form all
 * come from that one component.
 */
package unnamed;

import android.content.ComponentName;

public final class WatchFaceFavoriteId {
    /**
     * Public and mutable. The no-argument constructor leaves it null, and equals, hashCode and
     * toString then throw NullPointerException.
     */
    public ComponentName watchFaceComponent;

    public WatchFaceFavoriteId() {
    }

    public WatchFaceFavoriteId(ComponentName componentName) {
        if (componentName == null) {
            // Both this constructor and of reject a null component.
            throw new NullPointerException("Null watchFaceComponent");
        }
        this.watchFaceComponent = componentName;
    }

    public static WatchFaceFavoriteId of(ComponentName componentName) {
        return new WatchFaceFavoriteId(componentName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof WatchFaceFavoriteId) {
            return this.watchFaceComponent.equals(((WatchFaceFavoriteId) obj).watchFaceComponent);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The component's hash XORed with 1000003.
        return this.watchFaceComponent.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.watchFaceComponent.toString());
        return new StringBuilder(valueOf.length() + 56).append("SupportLibWatchFaceFavoriteId{watchFaceComponent=").append(valueOf).append("}").toString();
    }
}
