package unnamed;

import android.content.ComponentName;

/**
 * One entry of the tiles list handed to the tiles tray: the tile id, the provider it comes from,
 * whether it is available and its place in the list, the settings component it offers (null when
 * it has none) and its contents (null until loaded).
 */
public final class TileEntry2 {
    public final int id;
    public final TileProviderInfo providerInfo;
    public final boolean available;
    public final int order;
    public final ComponentName component;
    public final Object contents;

    public TileEntry2(int id, TileProviderInfo providerInfo, boolean available, int order, ComponentName component, Object contents) {
        this.id = id;
        this.providerInfo = providerInfo;
        this.available = available;
        this.order = order;
        this.component = component;
        this.contents = contents;
    }
}
