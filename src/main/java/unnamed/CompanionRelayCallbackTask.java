package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

final class CompanionRelayCallbackTask extends NamedRunnable {
    final CompanionRelayCallbackDispatcher owner;
    final int callbackType;

    @Override
    public final void run() {
        // Type 1 reports success and then closes the relay. Every other type reports failure and
        // leaves the relay open.
        MultiTargetHolder callback = owner.callback;
        int type = callbackType;
        Object obj = callback.a;

        if (type == 1) {
            AccountIconLoader loader = (AccountIconLoader) obj;
            loader.relay.handleSuccess();
            loader.relay.close();
        } else {
            ((AccountIconLoader) obj).relay.handleFailure();
        }
    }

    public CompanionRelayCallbackTask(
        CompanionRelayCallbackDispatcher owner, int callbackType) {
        super("CompanionRelayCallbackWrapper");
        this.owner = owner;
        this.callbackType = callbackType;
    }
}
