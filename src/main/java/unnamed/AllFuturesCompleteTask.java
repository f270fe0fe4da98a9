/*
 * Runs after the Bluetooth enablement check and the paired-handset name lookup have both finished.
 * It stores the name and publishes a new state only when the enablement check reported a change.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;

final class AllFuturesCompleteTask extends NamedRunnable {
    final BluetoothStatusModule owner;
    final ListenableFuture stateFuture;
    final ListenableFuture nameFuture;

    public AllFuturesCompleteTask(BluetoothStatusModule bluetoothStatusModule, ListenableFuture listenableFuture, ListenableFuture listenableFuture2) {
        super("BluetoothStatusModule#allFuturesComplete");
        this.owner = bluetoothStatusModule;
        this.stateFuture = listenableFuture;
        this.nameFuture = listenableFuture2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Futures.getDone requires a completed future, so this task must be scheduled only
            // after both are done; a failed future throws ExecutionException, which skips both the
            // name update and the publish.
            boolean booleanValue = ((Boolean) Futures.getDone(this.stateFuture)).booleanValue();
            this.owner.pairedHandsetDeviceName = (String) Futures.getDone(this.nameFuture);
            // The name is stored either way but posted only when enablement changed; later
            // publishes and produceEvent carry it.
            if (booleanValue) {
                this.owner.publishState();
            }
        } catch (ExecutionException e) {
            LogUtil.errorWithThrowable("BluetoothStatusModule", e, "Exception reading future states: " + e.getMessage());
        }
    }
}
