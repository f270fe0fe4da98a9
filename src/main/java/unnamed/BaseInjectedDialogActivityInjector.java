package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.google.android.clockwork.home.retail.splash.RetailPhoneActivity;

/**
 * The injection hook of BaseInjectedDialogActivity: the mode-12 branch of the shared
 * ActivityInjector3, moved here verbatim so that this host does not pull in the other hosts of
 * that hub.
 */
public final class BaseInjectedDialogActivityInjector implements OnContextAvailableListener {
    public final ComponentActivity host;

    public BaseInjectedDialogActivityInjector(BaseInjectedDialogActivity injectableActivity) {
        this.host = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
                ComponentActivity streamActivity = this.host;
                BaseInjectedDialogActivity baseInjectedDialogActivity = (BaseInjectedDialogActivity) streamActivity;
                if (!baseInjectedDialogActivity.injected) {
                    baseInjectedDialogActivity.injected = true;
                    baseInjectedDialogActivity.generatedComponent();
                    RetailPhoneActivity retailPhoneActivity = (RetailPhoneActivity) streamActivity;
                    return;
                }
                return;
    }
}
