package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.google.android.clockwork.sysui.mainui.module.tiles.TileChooserActivity;

/**
 * Injects the tile chooser once its context is available (the InjectableActivity5 meaning of
 * ActivityInjector3, split from it). The host must be both an InjectableActivity5 and a
 * TileChooserActivity.
 */
public final class TileChooserInjector implements OnContextAvailableListener {
    private final int mode;
    private final ComponentActivity host;

    public TileChooserInjector(InjectableActivity5 injectableActivity, int mode) {
        this.mode = mode;
        this.host = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivity streamActivity = this.host;
        InjectableActivity5 injectableActivity5 = (InjectableActivity5) streamActivity;
        if (!injectableActivity5.injectionDone) {
            injectableActivity5.injectionDone = true;
            Object component6 = injectableActivity5.generatedComponent();
            TileChooserActivity tileChooserActivity = (TileChooserActivity) streamActivity;
            AmbientComponent ambientComponent9 = (AmbientComponent) component6;
            AppComponent appComponent10 = ambientComponent9.appComponent;
            // The tile wrapper comes from tileChooserWrapperProvider, not
            // tileWrapperProvider.
            tileChooserActivity.tileWrapper = (TileWrapper) appComponent10.tileChooserWrapperProvider.get();
            tileChooserActivity.executorProvider = (ExecutorProvider) ambientComponent9.appComponent.executorProvider.get();
            return;
        }
        return;
    }
}
