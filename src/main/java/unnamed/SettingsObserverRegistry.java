package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/** Registers callbacks for changes of settings; the callbacks run on the main thread. */
public final class SettingsObserverRegistry {
    private final SettingsReader settings;
    private final Shim mainThread = new Shim(new Handler(Looper.getMainLooper()));

    public SettingsObserverRegistry(SettingsReader settings) {
        this.settings = settings;
    }

    /** Runs the callback on the main thread whenever the settings under this uri change. */
    public final void registerObserver(Uri uri, Runnable callback) {
        this.settings.registerObserver(uri, callback::run, this.mainThread);
    }
}
