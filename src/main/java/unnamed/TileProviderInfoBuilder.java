/*
 * A mutable holder that is filled through void setters and then handed whole to TileProviderInfo's
 * constructor. That constructor reads these package-private fields directly. The setters return
 * nothing, so calls cannot be chained.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.drawable.Icon;

/**
 * Collects the fields of a TileProviderInfo; unset fields stay null, false or 0.
 */
public final class TileProviderInfoBuilder {
    ComponentName componentName;
    String appLabel;
    String tileLabel;
    String tileDescription;
    boolean multiInstancesSupported;
    int iconResId;
    boolean isHighCost;
    int tileType;
    /**
     * previewImage has no setter. It is set by assigning this public field.
     */
    public Icon previewImage;

    public final void setComponentName(ComponentName componentName) {
        this.componentName = componentName;
    }

    public final void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public final void setTileLabel(String tileLabel) {
        this.tileLabel = tileLabel;
    }

    public final void setTileDescription(String tileDescription) {
        this.tileDescription = tileDescription;
    }

    public final void setIsMultiInstancesSupported(boolean multiInstancesSupported) {
        this.multiInstancesSupported = multiInstancesSupported;
    }

    public final void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public final void setIsHighCost(boolean isHighCost) {
        this.isHighCost = isHighCost;
    }

    public final void setTileType(int tileType) {
        this.tileType = tileType;
    }

    /**
     * build checks no fields, so it never fails. Each call makes a new TileProviderInfo from the
     * fields as they are at that moment, and later setter calls do not change an info already
     * built.
     */
    public final TileProviderInfo build() {
        return new TileProviderInfo(this);
    }
}
