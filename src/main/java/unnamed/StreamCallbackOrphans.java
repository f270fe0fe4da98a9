package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.accountsync.AccountSyncError;

import java.util.Locale;

/**
 * The StreamCallback kind that no existing class constructs (kind 1, a SyncSession's), with its
 * constructor, whose parameter type is declared nowhere (split from it). Out of the build.
 */
public final class StreamCallbackOrphans {
    private final int kind;
    final Object target;

    public final void onError() {
        switch (this.kind) {
            case 1:
                LogUtil.error("SmartDeviceAgent", "Stream Error:1");
                // Without a notifyController the error is only logged.
                MultiTargetHolder mNotifyController = ((SyncSession) this.target).notifyController;
                if (mNotifyController != null) {
                    mNotifyController.c(new AccountSyncError(16, String.format(Locale.getDefault(), "Stream error: %d", 1),
                            ((SyncSession) this.target).accountInfo.getName(), 0));
                    return;
                }
                return;
        }
    }

    public StreamCallbackOrphans(SyncSession syncSession, int n) {
        this.kind = n;
        this.target = syncSession;
    }

}
