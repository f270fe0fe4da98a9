/*
 * A minus-one surface that shows tile content inside a scroll view. attachTo builds the scroll
 * view and registers it with the tiles controller as the Jovi content key. When a Jovi tile
 * exists, it detaches remote views already attached to that key, and it refreshes the tiles. It
 * then adds the view to the parent, hooks a lifecycle observer and adds two tray listeners, one of
 * which logs tray opens. The display-model and mode setters do nothing.
 */
package unnamed;

import com.google.android.clockwork.common.time.DefaultClock;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.clockwork.home.module.jovi.surface.TileProviderBackedJoviSurfaceImpl$1;

import java.util.concurrent.TimeUnit;

public final class TileProviderBackedJoviSurfaceImpl implements MinusOneView
{
    public static final long ONE_MINUTE_MS;
    public ViewGroupHolder container;
    public ElapsedTimes component;
    public long lastUpdateTime;
    private final TilesController surfaceHost;
    public final CommonTilesDataController surfaceCallbacks;
    
    @Override
    public final void attachTo(final androidx.lifecycle.LifecycleOwner lifecycleOwner, final ViewGroup viewGroup, final Activity activity, final boolean b, final WearableHelper dataListener) {
        final TilesController surfaceHost = this.surfaceHost;
        // Clock component taken from the activity and kept in a field.
        this.component = (ElapsedTimes)DefaultClock.INSTANCE.get(activity);
        final ScrollView scrollView;
        scrollView = new ScrollView(activity);
        // fillViewport makes the content at least as tall as the scroll view.
        scrollView.setFillViewport(true);
        dataListener.addTrayListener(new TrayStateAdapter(scrollView, 0));
        // The holder is the key under which the controller keeps this surface's contents; it is
        // stored both here and on the controller.
        final ViewGroupHolder joviKey = new ViewGroupHolder(scrollView);
        this.container = joviKey;
        surfaceHost.joviKey = joviKey;
        surfaceHost.refreshContents(joviKey);
        // Only when a Jovi tile exists are remote views already attached to this key detached
        // before the tile refresh.
        if (surfaceHost.joviTile != null) {
            final AttachableDrawable contentsFor = surfaceHost.getContentsFor(joviKey);
            if (contentsFor != null) {
                final Attachable attachable = contentsFor.attachable;
                if (attachable != null) {
                    ((RemoteViewsAttacher)attachable).detachAll();
                    surfaceHost.tileManager.refreshTileAt(-1);
                }
            }
        }
        this.surfaceCallbacks.refreshTileAt(-1);
        viewGroup.addView(scrollView);
        ((MinusOneLifecycleOwner)lifecycleOwner).lifecycleRegistry.addObserver(new TileProviderBackedJoviSurfaceImpl$1(this, scrollView, surfaceHost));
        // Kind 0 makes this listener log one open event per open-retract cycle.
        dataListener.addTrayListener(new AltMinusOneListener(SyncManager.getInstance(activity), 0));
    }
    
    @Override
    public final void release() {
    }
    
    @Override
    public final void setDisplayModel(final com.google.common.collect.ImmutableList list) {
    }
    
    @Override
    public final void setScreenMode(final int n) {
    }
    
    @Override
    public final void setAmbientMode(final boolean b) {
    }
    
    @Override
    public final void setSwipeEnabled(final boolean b) {
    }
    
    public TileProviderBackedJoviSurfaceImpl(final TilesController surfaceHost, final CommonTilesDataController surfaceCallbacks) {
        this.surfaceHost = surfaceHost;
        this.surfaceCallbacks = surfaceCallbacks;
    }
    
    static {
        // Works out to 60000 ms.
        ONE_MINUTE_MS = TimeUnit.MINUTES.toMillis(1L);
    }
}
