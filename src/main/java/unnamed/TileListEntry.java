package unnamed;

import android.content.ComponentName;

/**
 * One entry of the tiles list handed to the tiles tray: the tile id, the provider it comes from,
 * whether it is available, the settings component it offers (null when
 * it has none) and its contents (null until loaded).
 */
public final class TileListEntry {
    public final int id;
    public final TileProviderInfo providerInfo;
    public final boolean available;
    public final ComponentName component;
    public final Object contents;

    public TileListEntry(int id, TileProviderInfo providerInfo, boolean available, ComponentName component, Object contents) {
        this.id = id;
        this.providerInfo = providerInfo;
        this.available = available;
        this.component = component;
        this.contents = contents;
    }
}
