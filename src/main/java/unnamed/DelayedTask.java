package unnamed;

import com.google.android.gms.wearable.DataMap;
import android.telecom.DisconnectCause;

import com.google.android.clockwork.sysui.experiences.remoteaction.RemoteActionConfirmationActivity;

import java.lang.ref.WeakReference;

/**
 * kind selects the branch and must match the constructor used, since target is cast by kind.
 */
public final class DelayedTask implements Runnable {
    private final Object target;
    private final int kind;
    public DelayedTask(RemoteActionConfirmationActivity activity, int kind) {
        super();
        this.kind = kind;
        // The activity is held weakly so a pending delay does not keep it alive. If it has been
        // collected, run does nothing.
        this.target = new WeakReference(activity);
    }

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
            case 0: {
                RemoteActionConfirmationActivity activity = (RemoteActionConfirmationActivity) ((WeakReference) this.target).get();
                if(activity != null) {
                    activity.completeAction();
                    return;
                }

                return;
            }
            case 1: {
                DataMap phoneCommand = new DataMap();
                // The phone command is sent even when service is null. Only the disconnect and
                // destroy depend on it.
                phoneCommand.putInt("command", 3);
                phoneCommand.putString("phone_number", ((CompanionCallConnection) this.target).uri.getSchemeSpecificPart());
                RpcSender.get(((CompanionCallConnection) this.target).context, "phone").send("phone_provider", phoneCommand);
                if(((CompanionCallConnection) this.target).service != null) {
                    ((CompanionCallConnection) this.target).setDisconnected(new DisconnectCause(9));
                    ((CompanionCallConnection) this.target).destroy();
                    return;
                }

                return;
            }
        }

        // Priority 0 is THREAD_PRIORITY_DEFAULT, reset before the wrapped runnable runs. Every
        // kind other than 0 and 1 takes this path.
        android.os.Process.setThreadPriority(0);
        ((Runnable) this.target).run();
    }
}
