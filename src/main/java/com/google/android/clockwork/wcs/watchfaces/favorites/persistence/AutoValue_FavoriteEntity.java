/*
 * Holds one favorite row as an immutable value, with private final fields reached through
 * accessors. equals, hashCode and toString cover the same six fields, and equals accepts any
 * FavoriteEntity by reading its accessors. The style map arrives already copied into an
 * ImmutableMap by the builder.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

/** Value class of a favorites table row. */
final class AutoValue_FavoriteEntity extends FavoriteEntity {
    private final int id;
    private final String packageName;
    private final String className;
    private final ImmutableMap<String, byte[]> style;
    private final String editedPreviewUri;
    private final long lastUpdatedAt;

    /**
     * Package-private; the builder's build calls it once id and lastUpdatedAt have been set.
     */
    AutoValue_FavoriteEntity(int id, String packageName, String className,
            ImmutableMap<String, byte[]> style, String editedPreviewUri, long lastUpdatedAt) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.style = style;
        this.editedPreviewUri = editedPreviewUri;
        this.lastUpdatedAt = lastUpdatedAt;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String packageName() {
        return packageName;
    }

    @Override
    public String className() {
        return className;
    }

    @Override
    public ImmutableMap<String, byte[]> style() {
        return style;
    }

    @Override
    public String editedPreviewUri() {
        return editedPreviewUri;
    }

    @Override
    public long lastUpdatedAt() {
        return lastUpdatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FavoriteEntity)) {
            return false;
        }
        FavoriteEntity that = (FavoriteEntity) o;
        // Objects.equals lets any of the four reference fields be null on both sides; the long
        // lastUpdatedAt is compared by value.
        return id == that.id() && Objects.equals(packageName, that.packageName())
                && Objects.equals(className, that.className()) && Objects.equals(style, that.style())
                && Objects.equals(editedPreviewUri, that.editedPreviewUri())
                && lastUpdatedAt == that.lastUpdatedAt();
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so entities that are equal by equals hash alike.
        return Objects.hash(id, packageName, className, style, editedPreviewUri, lastUpdatedAt);
    }

    @Override
    public String toString() {
        return "FavoriteEntity{id=" + id + ", packageName=" + packageName + ", className=" + className
                + ", style=" + style + ", editedPreviewUri=" + editedPreviewUri
                + ", lastUpdatedAt=" + lastUpdatedAt + "}";
    }
}
