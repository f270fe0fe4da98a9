package com.google.android.clockwork.home.ongoingchips;

import com.google.common.base.Preconditions;

/**
 * Represents a unique ongoing chip identifier that is a combination of the identifier supplied by
 * the app and the package name.
 */
public final class OngoingChipId {

    public final String packageName;
    private final String id;

    OngoingChipId(String packageName, String id) {
        this.packageName = Preconditions.checkNotNull(packageName);
        this.id = Preconditions.checkNotNull(id);
    }

    @Override
    public String toString() {
        return "[" + packageName + ", " + id + "]";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OngoingChipId
                && ((OngoingChipId) o).packageName.equals(packageName)
                && ((OngoingChipId) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + packageName.hashCode();
        result = 31 * result + id.hashCode();
        return result;
    }
}
