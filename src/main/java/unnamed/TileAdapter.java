/*
 * Lists the available tiles in a RecyclerView, with a header row at position 0 ahead of one row
 * per entry in tiles. Loading combines two futures, the available tiles and the current tile list,
 * in a CombinedFutureTask that runs on the adapter's executor with a TileAdapterHolder. When the
 * tile store reports new visible tiles, a reload task is posted to the same executor. Tile list
 * events and tile data callbacks are ignored.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwTaskName;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.android.clockwork.tiles.TileData;
import com.google.common.util.concurrent.Futures;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import android.support.v7.widget.RecyclerView;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

public final class TileAdapter extends RecyclerView.Adapter implements TileListListener {
    public final TileChooserFinisher selectionStore;
    public final TileConfigAccess tileStore;
    public final TileWrapper pageStore;
    public final PackageManager packageManager;
    public final TileWrapper iconLoader;
    private final LayoutInflater inflater;
    private final Executor executor;
    public final ArrayList tiles = new ArrayList();

    public TileAdapter(final PackageManager packageManager, final TileConfigAccess tileStore, final TileWrapper tileProvider, final LayoutInflater layoutInflater, final TileWrapper watchFaceController, final TileChooserFinisher selectionStore, final Executor executor) {
        Preconditions.checkNotNull(packageManager);
        this.packageManager = packageManager;
        Preconditions.checkNotNull(tileStore);
        this.tileStore = tileStore;
        this.iconLoader = tileProvider;
        Preconditions.checkNotNull(layoutInflater);
        this.inflater = layoutInflater;
        this.pageStore = watchFaceController;
        this.selectionStore = selectionStore;
        this.executor = executor;
        // The first load starts before this adapter subscribes to the tile store. After that, only
        // visible-tile updates cause further reloads.
        loadTiles();
        tileStore.addTileListener(this);
    }

    public final void loadTiles() {
        final TileConfigLoader configLoader = (TileConfigLoader) tileStore.wrapped;
        configLoader.ensureLoaded();
        // Available tiles are read synchronously once the loader is loaded, then mapped, collected
        // and wrapped in an already completed future. This lets them be combined with the
        // asynchronous tile list in the same way.
        final ListenableFuture availableTiles = Futures.immediateFuture(ImmutableList.copyOf((List) (((DatabaseTileConfigStore) configLoader.configStore).getAvailableTiles()).stream().map(MappingFunction.MAP_TOPIC_9).collect(Collectors.toCollection(FactorySupplier.listSupplier5))));
        final ListenableFuture tileList = tileStore.getTileList();
        final Executor executor = this.executor;
        final TileAdapterHolder ambientMode = new TileAdapterHolder(this);
        // The same task is added as a listener to both futures, so it is invoked on the executor
        // as each one completes.
        final CombinedFutureTask initialise = new CombinedFutureTask(new CwTaskName("Initialise"), availableTiles, tileList, ambientMode);
        availableTiles.addListener(initialise, executor);
        tileList.addListener(initialise, executor);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // View type 0 is the header row, which is inflated from its own layout and never bound to
        // data.
        if (n == 0) {
            // RecyclerView.ViewHolder is abstract, so the header uses an empty anonymous subclass.
            return new RecyclerView.ViewHolder(this.inflater.inflate(2131624208, viewGroup, false)) {};
        }
        return new TileViewHolder(this, this.inflater.inflate(2131624209, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder recyclerHolder, final int n) {
        // The header has no tile behind it. The instanceof check also skips any holder that is not
        // a tile row.
        if (n == 0 || !(recyclerHolder instanceof TileViewHolder)) {
            return;
        }
        final TileViewHolder tileViewHolder = (TileViewHolder) recyclerHolder;
        // Row n shows tiles[n - 1] because the header takes row 0; for example, row 3 shows
        // tiles[2].
        final SysUiStateHolder tile = (SysUiStateHolder) this.tiles.get(n - 1);
        tileViewHolder.tile = tile;
        ((TextView) tileViewHolder.itemView.findViewById(R.id.label)).setText(((TileProviderInfo) tile.source).tileLabel);
        ((TextView) tileViewHolder.itemView.findViewById(R.id.sublabel)).setText(((TileProviderInfo) tile.source).appLabel);
        ((ImageView) tileViewHolder.itemView.findViewById(R.id.icon)).setImageDrawable(tile.loadTileIcon(tileViewHolder.adapter.packageManager));
    }

    @Override
    public final void onTileListEvent(final TileListEvent event) {
    }

    @Override
    public final int getItemCount() {
        // One extra row for the header, so an empty tile list still yields a count of 1.
        return this.tiles.size() + 1;
    }

    @Override
    public final int getItemViewType(final int n) {
        if (n == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onTileData(final int n, final TileData tileData, final long n2) {
    }

    @Override
    public final void onVisibleTilesUpdated(final ImmutableList list) {
        // The reload runs on the executor rather than on the calling thread.
        this.executor.execute(new NamedRunnable("VisibleTilesUpdated", new TileListReloadTask(this)));
    }
}
