package unnamed;

import com.google.android.clockwork.home.jovi.auth.AssistantAccountBroadcastReceiver;

/** The root component's injector for the assistant account receiver. */
public interface ComponentHandle {
    void inject(AssistantAccountBroadcastReceiver receiver);
}
