/*
 * Routes data-change callbacks by the kind fixed at construction. Kinds 0 and 1 freeze the buffer
 * view and enqueue it on an EventQueue as a bridged-item or bridge-mode event. Any other kind
 * updates a NodeCache's per-path set of authorities.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.util.HashSet;

public final class BridgerDataListener
implements DataListener {
    /**
     * Selects the branch in onDataEvent and must match the constructor used: target is cast to
     * EventQueue for kinds 0 and 1 and to NodeCache otherwise, so a mismatch fails with
     * ClassCastException.
     */
    private final int kind;
    public final Object target;

    @Override
    public final void onDataEvent(DataItemBufferView dataItemBufferView) {
        switch (kind) {
            case 0: {
                ((EventQueue) this.target).enqueue(BridgerEventType.ON_BRIDGED_ITEM_DATA_CHANGED, dataItemBufferView.freeze());
                return;
            }
            case 1: {
                ((EventQueue) this.target).enqueue(BridgerEventType.ON_BRIDGE_MODE_DATA_CHANGED, dataItemBufferView.freeze());
                return;
            }
            default: {
                if (Log.isLoggable("WearableSRegistry", 3)) {
                    Log.d("WearableSRegistry", "onDataChanged: ".concat(String.valueOf(String.valueOf(dataItemBufferView))));
                }
                // Only type 1 and type 2 events proceed past this point.
                if (dataItemBufferView.getType() != 1 && dataItemBufferView.getType() != 2) return;
                Uri uri = dataItemBufferView.getDataItem().getUri();
                // Paths with no set registered are ignored, and no set is ever created here.
                if (((NodeCache) this.target).nodesByPath.get(uri.getPath()) == null) return;
                HashSet set = (HashSet) ((NodeCache) this.target).nodesByPath.get(uri.getPath());
                if (dataItemBufferView.getType() == 1) {
                    // Each update locks the set itself. Type 1 adds the item's authority, and
                    // adding a duplicate leaves the set unchanged.
                    synchronized (set) {
                        set.add(uri.getAuthority());
                        return;
                    }
                }
                if (dataItemBufferView.getType() != 2) return;
                synchronized (set) {
                    set.remove(uri.getAuthority());
                    return;
                }
            }
        }
    }

    public BridgerDataListener(NodeCache nodeCache, int kind) {
        this.kind = kind;
        this.target = nodeCache;
    }

    public BridgerDataListener(EventQueue eventQueue, int kind) {
        this.kind = kind;
        this.target = eventQueue;
    }
}
