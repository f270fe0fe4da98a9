package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.google.android.clockwork.home.retail.splash.RetailMediaControlActivity;

/**
 * The injection hook of InjectableActivity4: the mode-10 branch of the shared ActivityInjector3,
 * moved here verbatim so that this host does not pull in the other hosts of that hub.
 */
public final class InjectableActivity4Injector implements OnContextAvailableListener {
    public final ComponentActivity host;

    public InjectableActivity4Injector(InjectableActivity4 injectableActivity) {
        this.host = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
                ComponentActivity streamActivity = this.host;
                InjectableActivity4 injectableActivity4 = (InjectableActivity4) streamActivity;
                if (!injectableActivity4.injected) {
                    injectableActivity4.injected = true;
                    injectableActivity4.generatedComponent();
                    RetailMediaControlActivity retailMediaControlActivity = (RetailMediaControlActivity) streamActivity;
                    return;
                }
                return;
    }
}
