package unnamed;

import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.clockwork.home.companioncall.CompanionClientConnectionService;
import com.google.android.clockwork.settings.SettingsContract;

/**
 * Re-reads the last call-forward action when it changes, from the same source the service read it
 * from in onCreate, and recomputes the companion phone account.
 */
public final class CallForwardObserver extends ContentObserver {
    private final CompanionClientConnectionService service;

    public CallForwardObserver(CompanionClientConnectionService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            service.callForwardAction = service.flags.getInt(
                    SettingsContract.LAST_CALL_FORWARD_ACTION_URI, "last_call_forward_action", -1);
        } else {
            service.callForwardAction = Settings.Global.getInt(
                    service.getContentResolver(), "last_call_forward_action", -1);
        }
        service.refreshPhoneAccount();
    }
}
