/*
 * A value that pairs a tile's ComponentName with an index. Two instances are equal when both
 * fields match, and the hash uses the 1000003 multiplier scheme.
 */
package unnamed;

import android.content.ComponentName;

public final class TilesInfo {
    private ComponentName componentName;
    public int index;

    /**
     * Leaves componentName null; equals, hashCode and toString need it set.
     */
    public TilesInfo() {
    }

    public TilesInfo(final ComponentName componentName, final int index) {
        this.componentName = componentName;
        this.index = index;
    }

    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TilesInfo) {
            final TilesInfo tilesInfo = (TilesInfo) o;
            if (componentName.equals(tilesInfo.componentName) && index == tilesInfo.index) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return (this.componentName.hashCode() ^ 0xF4243) * 1000003 ^ this.index;
    }

    @Override
    public final String toString() {
        final String value = this.componentName.toString();
        return new StringBuilder(value.length() + 53).append("TilesInfo{componentName=").append(value).append(", index=").append(this.index).append("}").toString();
    }
}
