/*
 * Handles a status reply for an operation tied to an entry in a map. When the status is not a
 * success and both the map and the key are still reachable, it removes the key's entry under the
 * map's lock and releases the removed listener. The status is then delivered to the holder whether
 * or not cleanup ran.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakMapRemoveOnFailure extends ResponseCallback {
    /**
     * Held weakly so this pending callback does not keep the map or key alive. If either has been
     * collected, cleanup is skipped.
     */
    private final WeakReference mapRef;
    private final WeakReference keyRef;

    public WeakMapRemoveOnFailure(Map map, Object obj, ResultCallback5 resultCallback5) {
        super(resultCallback5);
        this.mapRef = new WeakReference(map);
        this.keyRef = new WeakReference(obj);
    }

    @Override
    public final void onStatus(Status status) {
        Map map = (Map) this.mapRef.get();
        Object obj = this.keyRef.get();
        if (!(status.isSuccess() || map == null || obj == null)) {
            // Locks on the map object itself, so any other code that changes the map must lock the
            // same object for this removal to stay consistent with it.
            synchronized (map) {
                TypeTransformingReleasableListener typeTransformingReleasableListener = (TypeTransformingReleasableListener) map.remove(obj);
                if (typeTransformingReleasableListener != null) {
                    typeTransformingReleasableListener.release();
                }
            }
        }
        deliverResult(status);
    }
}
