package unnamed;

import android.content.ComponentName;
import android.graphics.drawable.Icon;

/**
 * What the tile editor shows and adds for one tile provider: its component, labels, description,
 * icon resource, preview image, cost and type (0, or 1 for every other provider type).
 */
public final class TileProviderInfo {
    public final ComponentName componentName;
    public final String appLabel;
    public final String tileLabel;
    public final String tileDescription;
    public final boolean multiInstancesSupported;
    public final int iconResId;
    public final boolean isHighCost;
    public final int tileType;
    public final Icon previewImage;

    TileProviderInfo(TileProviderInfoBuilder builder) {
        this.componentName = builder.componentName;
        this.appLabel = builder.appLabel;
        this.tileLabel = builder.tileLabel;
        this.tileDescription = builder.tileDescription;
        this.multiInstancesSupported = builder.multiInstancesSupported;
        this.iconResId = builder.iconResId;
        this.isHighCost = builder.isHighCost;
        this.tileType = builder.tileType;
        this.previewImage = builder.previewImage;
    }

    public static TileProviderInfoBuilder builder() {
        return new TileProviderInfoBuilder();
    }
}
