package unnamed;

import android.util.SparseArray;

/**
 * The wake locks taken for wakefully started services, keyed by the id put into each service's
 * intent, and the next id to hand out (always positive).
 */
final class WakeLockRegistry {
    static final SparseArray activeWakeLocks = new SparseArray();
    static int nextId = 1;

    private WakeLockRegistry() {
    }
}
