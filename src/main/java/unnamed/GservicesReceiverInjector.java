package unnamed;

import com.google.android.clockwork.home.updates.GservicesChangedReceiver;

/** Provides injection for a {@link GservicesChangedReceiver} */
public interface GservicesReceiverInjector {
    /**
     * InjectingGservicesReceiver.injectOnce calls this once per receiver instance.
     */
    void injectGservicesChangedReceiver(GservicesChangedReceiver receiver);
}
