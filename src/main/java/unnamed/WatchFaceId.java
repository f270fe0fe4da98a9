package unnamed;

import android.content.ComponentName;

import java.util.Objects;

/**
 * Identifies a watch face by its service component; its string form is the flattened component,
 * the form kept under "last_watch_face".
 */
public final class WatchFaceId implements com.google.android.clockwork.wcs.complications.WatchFaceId {
    public final String packageName;
    private final ComponentName component;

    private WatchFaceId(ComponentName component) {
        this.component = component;
        this.packageName = component.getPackageName();
    }

    public static WatchFaceId fromComponent(ComponentName component) {
        validate(component);
        return new WatchFaceId(component);
    }

    /** The id for a stored string, or null when the string names no component. */
    public static WatchFaceId parse(String value) {
        ComponentName component = ComponentName.unflattenFromString(value);
        return component == null ? null : new WatchFaceId(component);
    }

    public static void validate(ComponentName component) {
        if (component == null) {
            throw new IllegalArgumentException("A watch face id needs a component");
        }
    }

    @Override
    public final ComponentName watchFaceComponent() {
        return component;
    }

    public final String asString() {
        return component.flattenToString();
    }

    public final String toDisplayString() {
        return component.flattenToShortString();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof WatchFaceId && component.equals(((WatchFaceId) o).component);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(component);
    }

    @Override
    public final String toString() {
        return asString();
    }
}
