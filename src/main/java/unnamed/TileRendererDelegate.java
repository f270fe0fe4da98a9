package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesSensorGatewayFactory;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesTheme;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVendorExtensionFactory;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * One tile's rendering delegate: what a tile renderer hands each container it draws into. The
 * renderer pools delegates, attaches them to containers (F), passes its visibility on (E) and
 * releases them (D). a holds the tile's sensor gateway manager when the tile uses sensors; c holds
 * the layout the delegate rendered into its container.
 */
public final class TileRendererDelegate {
    public final Context context;
    public final Resources appResources;
    public final ComponentName componentName;
    public final ProtoTilesTheme theme;
    public final ProtoTilesSensorGatewayFactory sensorGatewayFactory;
    public final Object tileExtras;
    public final Consumer<ItemListMessage> stateListener;
    public final Executor executor;
    public final Executor uiExecutor;
    public final ProtoTilesVendorExtensionFactory.VendorExtension vendorExtension;
    public final boolean throttleEnabled;
    public final int priority;
    public final boolean lowPowerMode;
    public final boolean throttleOverride;
    public boolean attached;
    public int visibility;
    public Object a;
    public Object c;

    /**
     * The sensor gateway factory is null when the tile may not use sensors. Tile state changes
     * go to stateListener, which asks the renderer for a new tile.
     */
    public TileRendererDelegate(Context context, Resources appResources, ComponentName componentName,
            ProtoTilesTheme theme, ProtoTilesSensorGatewayFactory sensorGatewayFactory, Object tileExtras,
            Consumer<ItemListMessage> stateListener, Executor executor, Executor uiExecutor,
            ProtoTilesVendorExtensionFactory.VendorExtension vendorExtension, boolean throttleEnabled,
            int priority, boolean lowPowerMode, boolean attached, boolean throttleOverride, int visibility) {
        this.context = context;
        this.appResources = appResources;
        this.componentName = componentName;
        this.theme = theme;
        this.sensorGatewayFactory = sensorGatewayFactory;
        this.tileExtras = tileExtras;
        this.stateListener = stateListener;
        this.executor = executor;
        this.uiExecutor = uiExecutor;
        this.vendorExtension = vendorExtension;
        this.throttleEnabled = throttleEnabled;
        this.priority = priority;
        this.lowPowerMode = lowPowerMode;
        this.attached = attached;
        this.throttleOverride = throttleOverride;
        this.visibility = visibility;
    }

    /** Releases the delegate: its sensor gateway manager, if any, is closed and dropped. */
    public final void D() {
        if (a != null) {
            ((SensorGatewayManager) a).close();
            a = null;
        }
    }

    /** Takes the renderer's visibility; sensors run only while the tile is visible (0). */
    public final void E(int visibility) {
        this.visibility = visibility;
        if (a != null) {
            if (visibility == 0) {
                ((SensorGatewayManager) a).enable();
            } else {
                ((SensorGatewayManager) a).disable();
            }
        }
    }

    /** Whether the delegate's layout is attached to a container. */
    public final void F(boolean attached) {
        this.attached = attached;
    }
}
