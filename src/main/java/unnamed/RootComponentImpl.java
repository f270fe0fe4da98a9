package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.jovi.auth.AssistantAccountBroadcastReceiver;

/**
 * The root component's injector: fills the assistant account receiver's oracle from the object
 * graph it was built on (the graph's single oracle holder).
 */
public final class RootComponentImpl implements ComponentHandle {
    private final JoviComponent graph;

    public RootComponentImpl(JoviComponent graph) {
        this.graph = graph;
    }

    @Override
    public final void inject(AssistantAccountBroadcastReceiver receiver) {
        receiver.oracle = (MultiTargetHolder) graph.ambientControllerProvider.get();
    }
}
