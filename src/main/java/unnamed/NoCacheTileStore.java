package unnamed;

import android.content.ComponentName;
import android.util.SparseArray;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tile views as the providers last sent them, kept in memory only (nothing is cached to disk),
 * and the preview requests that wait for a renderer to answer them.
 */
public final class NoCacheTileStore {
    private final SparseArray views = new SparseArray();
    private final SparseArray fromData = new SparseArray();
    private final Map pendingPreviews = new HashMap();

    public final synchronized void putTileViews(int tileId, RemoteViews tileViews, boolean isFromData) {
        this.views.put(tileId, tileViews);
        this.fromData.put(tileId, isFromData);
    }

    /** Queues the listener; it is told when a preview for the component is delivered. */
    public final synchronized void requestPreview(ComponentName componentName, PreviewListener listener) {
        List listeners = (List) this.pendingPreviews.get(componentName);
        if (listeners == null) {
            listeners = new ArrayList();
            this.pendingPreviews.put(componentName, listeners);
        }
        listeners.add(listener);
    }
}
