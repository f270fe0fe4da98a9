/*
 * Collects eight provider fields through chained setters and turns them into a read-only
 * TileProvider. Each setter stores its value and returns the same builder, so the calls can come
 * in any order. build checks that all eight fields are set, then returns an anonymous object whose
 * getters return the values captured at that call.
 */
package unnamed;

import android.content.ComponentName;

import com.google.android.clockwork.home.tiles.TileProvider;

/**
 * Builder of the deprecated parcelable TileProvider; build fails on a missing field the way a
 * value builder does.
 */
public final class TileProviderBuilder {
    private ComponentName componentName;
    private String packageName;
    private String subtitle;
    /**
     * description has no setter, so callers assign this public field directly before calling
     * build.
     */
    public String description;
    private String label;
    /**
     * The fields are boxed so that null means "not set". A value explicitly set to 0 or false
     * still passes build's check.
     */
    private Integer providerId;
    private Integer tileType;
    private Boolean enabled;

    public final TileProviderBuilder setComponentName(ComponentName componentName) {
        this.componentName = componentName;
        return this;
    }

    public final TileProviderBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public final TileProviderBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public final TileProviderBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public final TileProviderBuilder setProviderId(int providerId) {
        this.providerId = providerId;
        return this;
    }

    public final TileProviderBuilder setTileType(int tileType) {
        this.tileType = tileType;
        return this;
    }

    public final TileProviderBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final TileProvider build() {
        if (componentName == null || packageName == null || subtitle == null || description == null
                || label == null || providerId == null || tileType == null || enabled == null) {
            // A single null field fails the whole build, and the message does not say which field
            // was missing.
            throw new IllegalStateException("Missing required properties");
        }
        // The values are copied into final locals for the anonymous class to capture. Calling
        // setters after build leaves an already built provider unchanged, and the same builder can
        // build again.
        final ComponentName component = componentName;
        final String pkg = packageName;
        final String sub = subtitle;
        final String desc = description;
        final String lbl = label;
        // Unboxing cannot throw here, because the check above has already ruled out null.
        final int id = providerId;
        final int type = tileType;
        final boolean on = enabled;
        return new TileProvider() {
            @Override public ComponentName getComponentName() { return component; }
            @Override public String getDescription() { return desc; }
            @Override public int getProviderId() { return id; }
            @Override public String getSubtitle() { return sub; }
            @Override public int getTileType() { return type; }
            @Override public String getPackageName() { return pkg; }
            @Override public String getLabel() { return lbl; }
            @Override public boolean isEnabled() { return on; }
        };
    }
}
