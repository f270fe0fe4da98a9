package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.companion.remoteaction.RemoteActionRpc$Callback;

/**
 * Shows the result of one remote action RPC (the request tagged intentId) on the confirmation
 * screen, as the older companion RemoteActionService did: success and error each start the
 * confirmation activity with the message id; a suppressed error shows nothing.
 */
public final class RemoteActionResultSender implements RemoteActionRpc$Callback {
    private final Context context;
    private final String intentId;

    public RemoteActionResultSender(Context context, String intentId) {
        this.context = context;
        this.intentId = intentId;
    }

    @Override
    public final void showSuccess(int messageId) {
        LogUtil.debug("RemoteActionService", "Remote action succeeded: " + intentId);
        context.startActivity(new Intent("com.google.android.clockwork.home.REMOTE_ACTION_SUCCESS")
                .putExtra("message_id", messageId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public final void showError(int messageId) {
        LogUtil.debug("RemoteActionService", "Remote action failed: " + intentId);
        context.startActivity(new Intent("com.google.android.clockwork.home.REMOTE_ACTION_ERROR")
                .putExtra("message_id", messageId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
