package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.google.android.clockwork.home.retail.splash.RetailNewsTileActivity;

/**
 * The injection hook of BaseInjectedActivity: the mode-11 branch of the shared ActivityInjector3,
 * moved here verbatim so that this host does not pull in the other hosts of that hub.
 */
public final class BaseInjectedActivityInjector implements OnContextAvailableListener {
    public final ComponentActivity host;

    public BaseInjectedActivityInjector(BaseInjectedActivity injectableActivity) {
        this.host = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivity streamActivity = this.host;
        BaseInjectedActivity baseInjectedActivity = (BaseInjectedActivity) streamActivity;
        if (!baseInjectedActivity.injected) {
            baseInjectedActivity.injected = true;
            baseInjectedActivity.generatedComponent();
            RetailNewsTileActivity retailNewsTileActivity = (RetailNewsTileActivity) streamActivity;
            return;
        }
        return;
    }
}
