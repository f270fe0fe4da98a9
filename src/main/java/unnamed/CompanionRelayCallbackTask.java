package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

final class CompanionRelayCallbackTask extends NamedRunnable {
    final CompanionRelayCallbackDispatcher owner;
    final int callbackType;

    @Override
    public final void run() {
        // Type 1 means the phone started the account flow: the screen shows "open on phone" and
        // waits with a spinner. Every other type is an error.
        MultiTargetHolder callback = owner.callback;
        int type = callbackType;
        Object obj = callback.a;

        if (type == 1) {
            AccountIconLoader loader = (AccountIconLoader) obj;
            loader.decorationCallbacks.showOpenOnPhoneAnimation();
            loader.decorationCallbacks.showSpinner();
        } else {
            ((AccountIconLoader) obj).decorationCallbacks.showError();
        }
    }

    public CompanionRelayCallbackTask(
        CompanionRelayCallbackDispatcher owner, int callbackType) {
        super("CompanionRelayCallbackWrapper");
        this.owner = owner;
        this.callbackType = callbackType;
    }
}
