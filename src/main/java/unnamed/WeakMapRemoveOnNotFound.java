/*
 * Handles a status reply by removing the key's entry from a weakly held map and releasing the
 * removed listener. This happens only when the status code is exactly 4002 and both the map and
 * the key are still reachable. Every other code leaves the map untouched. The status is delivered
 * afterwards in every case.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakMapRemoveOnNotFound extends ResponseCallback {
    /**
     * Held weakly, so a collected map or key simply disables the cleanup step.
     */
    private final WeakReference mapRef;
    private final WeakReference keyRef;

    public WeakMapRemoveOnNotFound(Map map, Object obj, ResultCallback5 resultCallback5) {
        super(resultCallback5);
        this.mapRef = new WeakReference(map);
        this.keyRef = new WeakReference(obj);
    }

    @Override
    public final void onStatus(Status status) {
        Map map = (Map) this.mapRef.get();
        Object obj = this.keyRef.get();
        // Example: code 0 or any failure code other than 4002 skips removal, and only 4002 with
        // both references alive triggers it.
        if (status.getStatusCode() == 4002 && map != null && obj != null) {
            synchronized (map) {
                TypeTransformingReleasableListener typeTransformingReleasableListener = (TypeTransformingReleasableListener) map.remove(obj);
                // The key may already be gone, in which case remove returns null and nothing is
                // released.
                if (typeTransformingReleasableListener != null) {
                    typeTransformingReleasableListener.release();
                }
            }
        }
        deliverResult(status);
    }
}
