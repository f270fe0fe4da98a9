package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Syncs the watch face flavors; the future completes when one sync run ends. */
public interface FlavorsSyncer {
    ListenableFuture startSync();
}
