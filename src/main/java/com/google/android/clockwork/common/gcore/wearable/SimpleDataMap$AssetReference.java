package com.google.android.clockwork.common.gcore.wearable;

/**
 * Identity is the asset id alone. Two references with the same id are equal, and the id is the
 * hash.
 */
public final class SimpleDataMap$AssetReference {

    public final int assetId;

    public SimpleDataMap$AssetReference(int assetId) {
        this.assetId = assetId;
    }

    /** The key under which the item's assets map holds this asset: its id as a decimal string. */
    public final String asStringKey() {
        return String.valueOf(this.assetId);
    }

    public final int hashCode() {
        return this.assetId;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof SimpleDataMap$AssetReference) && ((SimpleDataMap$AssetReference) obj).assetId == this.assetId;
    }
}
