/*
 * Renders a captured timeline entry and its resources into a container, using the delegate passed
 * to accept. It hands the render future to the renderer for completion handling on the background
 * executor.
 */
package unnamed;

import android.view.ViewGroup;



import com.google.common.util.concurrent.ListenableFuture;
import java.util.function.Consumer;

public final class TileRenderConsumer implements Consumer {
    public final ProtoTileRenderer renderer;
    public final EntryMessage timelineEntry;
    public final SettingsListMessage tileResources;
    public final ViewGroup container;

    public TileRenderConsumer(ProtoTileRenderer renderer, EntryMessage timelineEntry, SettingsListMessage tileResources, ViewGroup container) {
        this.renderer = renderer;
        this.timelineEntry = timelineEntry;
        this.tileResources = tileResources;
        this.container = container;
    }

    @Override
    public void accept(Object target) {
        ProtoTileRenderer renderer = this.renderer;
        EntryMessage timelineEntry = this.timelineEntry;
        SettingsListMessage tileResources = this.tileResources;
        ViewGroup container = this.container;
        // A missing entry key falls back to the default instance.
        Entry meta = timelineEntry.key_;
        if (meta == null) {
            meta = Entry.DEFAULT_INSTANCE;
        }
        // The target must be a TileRendererDelegate whose c field holds an AttachedLayout, or a
        // ClassCastException is thrown, which inflateLayout catches and logs.
        ListenableFuture future = ((AttachedLayout) ((TileRendererDelegate) target).c).render(meta, tileResources, container);
        future.addListener(new NamedRunnable("ProtoTilesTileRenderer", new SwitchRunnable(renderer, future, 13)), renderer.executor);
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
