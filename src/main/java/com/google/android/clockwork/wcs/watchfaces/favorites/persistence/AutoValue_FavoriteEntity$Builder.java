/*
 * Collects a favorite's six properties and builds an AutoValue_FavoriteEntity. build checks only
 * id and lastUpdatedAt. packageName, className, style and editedPreviewUri pass through unset as
 * null.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Builder of AutoValue_FavoriteEntity. Bits in set$0 record which primitive setters ran: 1 is id
 * and 2 is lastUpdatedAt. editedPreviewUri has no setter; callers assign the field. The style map
 * is copied into an ImmutableMap.
 */
final class AutoValue_FavoriteEntity$Builder extends FavoriteEntity$Builder {
    private byte set$0;
    private int id;
    private String packageName;
    private String className;
    private ImmutableMap<String, byte[]> style;
    public String editedPreviewUri;
    private long lastUpdatedAt;

    AutoValue_FavoriteEntity$Builder() {
    }

    @Override
    public void setId(int id) {
        this.id = id;
        this.set$0 |= (byte) 1;
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public void setStyle(Map<String, byte[]> style) {
        // ImmutableMap.copyOf takes a snapshot, so later changes to the caller's map do not reach
        // the entity. It throws on a null map, key or value.
        this.style = ImmutableMap.copyOf(style);
    }

    @Override
    public void setLastUpdatedAt(long lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
        this.set$0 |= (byte) 2;
    }

    @Override
    public FavoriteEntity build() {
        if (this.set$0 != (byte) 3) {
            // Example: with only setId called, set$0 is 1 and bit 2 is clear, so the message reads
            // "Missing required properties: lastUpdatedAt".
            StringBuilder missing = new StringBuilder();
            if ((this.set$0 & 1) == 0) {
                missing.append(" id");
            }
            if ((this.set$0 & 2) == 0) {
                missing.append(" lastUpdatedAt");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // style is still null here when setStyle was never called.
        return new AutoValue_FavoriteEntity(id, packageName, className, style, editedPreviewUri, lastUpdatedAt);
    }
}
