/*
 * Collects a watch face's properties in public fields and turns them into an immutable
 * SysUiWatchFaceInfo. Each primitive setter stores its value and ORs a bit into setMask. build
 * refuses unless setMask holds all seven bits and the id and name are non-null. The private Value
 * class copies every field once and serves the getters. Its toBuilder copies them back with a full
 * mask, so an existing info can be edited and rebuilt.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

/**
 * Builder of SysUiWatchFaceInfo. The primitive properties record in setMask that they were set;
 * build fails on a missing one, as it does on a missing id or name.
 */
public final class SysUiWatchFaceInfoBuilder {
    public WatchFaceId watchFaceId;
    public String name;
    public String category;
    public String runtimePackage;
    public Intent configurationIntent;
    public Bundle extras;
    /**
     * The fields are public and can be assigned directly, but that leaves setMask unchanged, so
     * build still fails for a primitive written this way.
     */
    public int previewResId;
    public boolean availableInRetailMode;
    public boolean multipleFavoritesOptIn;
    public boolean decomposable;
    public int watchFaceSdkVersion;
    public boolean flavorsSupported;
    public boolean resourceOnlyWatchFaceEditable;
    /** Bits: 1 preview, 2 retail, 4 decomposable, 8 sdk version, 16 flavors, 32 multiple favorites, 64 editable. */
    public int setMask;

    public final SysUiWatchFaceInfoBuilder setDecomposable(boolean decomposable) {
        this.decomposable = decomposable;
        // Calling a setter twice is harmless: OR-ing 4 into a mask that already holds it gives the
        // same value.
        this.setMask |= 4;
        return this;
    }

    public final SysUiWatchFaceInfoBuilder setWatchFaceSdkVersion(int watchFaceSdkVersion) {
        this.watchFaceSdkVersion = watchFaceSdkVersion;
        this.setMask |= 8;
        return this;
    }

    public final SysUiWatchFaceInfoBuilder setMultipleFavoritesOptIn(boolean multipleFavoritesOptIn) {
        this.multipleFavoritesOptIn = multipleFavoritesOptIn;
        this.setMask |= 32;
        return this;
    }

    public final SysUiWatchFaceInfoBuilder setFlavorsSupported(boolean flavorsSupported) {
        this.flavorsSupported = flavorsSupported;
        this.setMask |= 16;
        return this;
    }

    public final SysUiWatchFaceInfo build() {
        // 127 is 1+2+4+8+16+32+64, every bit at once. For example, after only setDecomposable and
        // setWatchFaceSdkVersion the mask is 12, so this throws. Category, runtime package, intent
        // and extras may stay null.
        if (this.setMask != 127 || this.watchFaceId == null || this.name == null) {
            throw new IllegalStateException("Missing required properties");
        }
        // Value takes a snapshot, so later writes to this builder's fields do not change the built
        // info. The Intent and Bundle references are shared, not duplicated.
        return new Value(this);
    }

    /**
     * Holds final copies of all thirteen properties; each getter only returns its field.
     */
    private static final class Value extends SysUiWatchFaceInfo {
        private final WatchFaceId watchFaceId;
        private final String name;
        private final String category;
        private final String runtimePackage;
        private final Intent configurationIntent;
        private final Bundle extras;
        private final int previewResId;
        private final boolean availableInRetailMode;
        private final boolean multipleFavoritesOptIn;
        private final boolean decomposable;
        private final int watchFaceSdkVersion;
        private final boolean flavorsSupported;
        private final boolean resourceOnlyWatchFaceEditable;

        /**
         * Reads the builder's fields directly; build has already checked the mask, id and name.
         */
        Value(SysUiWatchFaceInfoBuilder b) {
            this.watchFaceId = b.watchFaceId;
            this.name = b.name;
            this.category = b.category;
            this.runtimePackage = b.runtimePackage;
            this.configurationIntent = b.configurationIntent;
            this.extras = b.extras;
            this.previewResId = b.previewResId;
            this.availableInRetailMode = b.availableInRetailMode;
            this.multipleFavoritesOptIn = b.multipleFavoritesOptIn;
            this.decomposable = b.decomposable;
            this.watchFaceSdkVersion = b.watchFaceSdkVersion;
            this.flavorsSupported = b.flavorsSupported;
            this.resourceOnlyWatchFaceEditable = b.resourceOnlyWatchFaceEditable;
        }

        @Override public String getCategory() { return category; }
        @Override public Intent getConfigurationIntent() { return configurationIntent; }
        @Override public Bundle getExtras() { return extras; }
        @Override public boolean getFlavorsSupported() { return flavorsSupported; }
        @Override public boolean getIsAvailableInRetailMode() { return availableInRetailMode; }
        @Override public boolean getMultipleFavoritesOptIn() { return multipleFavoritesOptIn; }
        @Override public String getName() { return name; }
        @Override public int getPreviewResId() { return previewResId; }
        @Override public String getRuntimePackage() { return runtimePackage; }
        @Override public WatchFaceId getWatchFaceId() { return watchFaceId; }
        @Override public int getWatchFaceSdkVersion() { return watchFaceSdkVersion; }
        @Override public boolean isDecomposable() { return decomposable; }
        @Override public boolean isResourceOnlyWatchFaceEditable() { return resourceOnlyWatchFaceEditable; }

        @Override
        public SysUiWatchFaceInfoBuilder toBuilder() {
            SysUiWatchFaceInfoBuilder b = new SysUiWatchFaceInfoBuilder();
            b.watchFaceId = watchFaceId;
            b.name = name;
            b.category = category;
            b.runtimePackage = runtimePackage;
            b.configurationIntent = configurationIntent;
            b.extras = extras;
            b.previewResId = previewResId;
            b.availableInRetailMode = availableInRetailMode;
            b.multipleFavoritesOptIn = multipleFavoritesOptIn;
            b.decomposable = decomposable;
            b.watchFaceSdkVersion = watchFaceSdkVersion;
            b.flavorsSupported = flavorsSupported;
            b.resourceOnlyWatchFaceEditable = resourceOnlyWatchFaceEditable;
            // A Value exists only after passing build's check, so every primitive was set.
            // Restoring the full mask lets the returned builder build again without calling each
            // setter.
            b.setMask = 127;
            return b;
        }
    }
}
