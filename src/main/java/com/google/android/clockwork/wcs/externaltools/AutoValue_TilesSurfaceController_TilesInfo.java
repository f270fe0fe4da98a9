/*
 * An immutable TilesInfo that pairs a tile's component name with its index in the visible tiles.
 * TilesInfo.create builds it, and equality, hashing and the string form all depend on just these
 * two fields.
 */
package com.google.android.clockwork.wcs.externaltools;

import android.content.ComponentName;

import com.google.android.clockwork.wcs.externaltools.TilesSurfaceController.TilesInfo;

final class AutoValue_TilesSurfaceController_TilesInfo extends TilesInfo {
    private final ComponentName componentName;
    private final int index;

    /**
     * The constructor does not null-check componentName, so equals and hashCode rely on callers
     * passing a non-null name.
     */
    AutoValue_TilesSurfaceController_TilesInfo(final ComponentName componentName, final int index) {
        this.componentName = componentName;
        this.index = index;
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
        // Any TilesInfo subclass can be equal to this one, because the comparison goes through the
        // componentName() and index() accessors rather than the fields of the other object.
        if (o instanceof TilesInfo) {
            final TilesInfo tilesInfo = (TilesInfo)o;
            if (this.componentName.equals(tilesInfo.componentName()) && this.index == tilesInfo.index()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash mixes the same two fields that equals compares, so equal instances always get
        // equal hashes.
        return (this.componentName.hashCode() ^ 0xF4243) * 1000003 ^ this.index;
    }

    @Override
    public int index() {
        return this.index;
    }

    @Override
    public String toString() {
        final String value = String.valueOf(this.componentName);
        final int index = this.index;
        final int length = String.valueOf(value).length();
        // The extra 44 covers the 33 literal characters plus up to 11 for the int (for example
        // "-2147483648"), so the builder never has to grow.
        final StringBuilder sb = new StringBuilder(length + 44);
        sb.append("TilesInfo{componentName=");
        sb.append(value);
        sb.append(", index=");
        sb.append(index);
        sb.append("}");
        return sb.toString();
    }
}
