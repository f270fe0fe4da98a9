package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.google.android.clockwork.home.pay.FastPayActivity;

/**
 * The injection hook of FastPayActivityBase: the mode-9 branch of the shared ActivityInjector3,
 * moved here verbatim so that this host does not pull in the other hosts of that hub.
 */
public final class FastPayActivityInjector implements OnContextAvailableListener {
    public final ComponentActivity host;

    public FastPayActivityInjector(FastPayActivityBase injectableActivity) {
        this.host = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivity streamActivity = this.host;
        FastPayActivityBase fastPayActivityBase = (FastPayActivityBase) streamActivity;
        if (!fastPayActivityBase.injected) {
            fastPayActivityBase.injected = true;
            fastPayActivityBase.generatedComponent();
            FastPayActivity fastPayActivity = (FastPayActivity) streamActivity;
            return;
        }
        return;
    }
}
