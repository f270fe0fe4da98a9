package unnamed;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.gms.wearable.DataMap;
import android.telecom.DisconnectCause;


/**
 * kind selects the branch and must match the constructor used, since target is cast by kind.
 */
public final class DelayedTask implements Runnable {
    private final Object target;
    private final int kind;
    public DelayedTask(CompanionCallConnection connection, int kind) {
        super();
        this.kind = kind;
        this.target = connection;
    }

    public DelayedTask(Runnable runnable, int kind) {
        super();
        this.kind = kind;
        this.target = runnable;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 1: {
                DataMap phoneCommand = new DataMap();
                // The phone command is sent even when service is null. Only the disconnect and
                // destroy depend on it.
                phoneCommand.putInt("command", 3);
                phoneCommand.putString("phone_number", ((CompanionCallConnection) this.target).uri.getSchemeSpecificPart());
                // Sent to the nodes with the phone provider capability on the phone feature's RPC path (as
                // BluetoothProfileChangedObserver's phone commands).
                WearableHostWithRpcCallback.getInstance(((CompanionCallConnection) this.target).context, "phone").sendRpcToNodesWithCapability("phone_provider", phoneCommand, "/phone/rpc", null);
                if(((CompanionCallConnection) this.target).service != null) {
                    ((CompanionCallConnection) this.target).setDisconnected(new DisconnectCause(9));
                    ((CompanionCallConnection) this.target).destroy();
                    return;
                }

                return;
            }
        }

        // Priority 0 is THREAD_PRIORITY_DEFAULT, reset before the wrapped runnable runs. Every
        // kind other than 1 takes this path (kind 0, the confirmation screen's delayed completion,
        // is DelayedActionCompletion).
        android.os.Process.setThreadPriority(0);
        ((Runnable) this.target).run();
    }
}
