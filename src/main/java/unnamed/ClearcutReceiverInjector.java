package unnamed;

import com.google.android.apps.xcn.libraries.clearcut.core.ClearcutLogAlarmReceiver;

/** Injects the clearcut alarm receiver's providers and executor. */
public interface ClearcutReceiverInjector {
    void inject(ClearcutLogAlarmReceiver receiver);
}
