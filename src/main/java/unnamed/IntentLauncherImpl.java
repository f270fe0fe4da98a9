/*
 * Runs remote-input prompts from an activity and routes their answers to the runner that asked.
 * onPromptRemoteInput records the RemoteInput and runner and launches the prompt. The answer then
 * comes back either as a result intent through handleResultIntent or through the SequenceForwarder
 * shared by the three controllers registered under keys 1 to 3, and both paths call the runner's
 * addValue.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.core.app.RemoteInput;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

public final class IntentLauncherImpl implements RemoteInputIntentLauncher {
    private final ComponentActivity context;
    public final SparseArray listeners = new SparseArray();
    public RemoteInput config;
    public RemoteInputsRunner callback;

    public IntentLauncherImpl(ComponentActivity activity, ControllerFactory controllerFactory) {
        this.context = activity;
        SequenceForwarder forwarder = new SequenceForwarder(this);
        this.listeners.put(1, controllerFactory.create(activity, 1, forwarder));
        this.listeners.put(2, controllerFactory.create(activity, 2, forwarder));
        this.listeners.put(3, controllerFactory.create(activity, 3, forwarder));
    }

    @Override
    public final void handleResultIntent(Intent intent) {
        Bundle extras = RemoteInput.getResultsFromIntent(intent);
        RemoteInput info = this.config;
        CharSequence charSequence;
        // Without a recorded RemoteInput or result extras, null is still delivered, so the runner
        // receives an empty answer rather than nothing.
        if (info != null && extras != null) {
            String key = this.config.getResultKey();
            charSequence = extras.getCharSequence(key);
        } else {
            charSequence = null;
        }
        deliver(charSequence);
    }

    @Override
    public final void onRemoteInputsComplete() {
    }

    @Override
    public final void startActivity(Intent intent) {
        this.context.startActivity(intent);
    }

    private void deliver(CharSequence value) {
        // Results arriving before any prompt has set a runner are dropped.
        if (this.callback == null) {
            return;
        }
        this.callback.addValue(value);
    }

    @Override
    public final void onPromptRemoteInput(RemoteInput config, Bundle bundle, RemoteInputsRunner runner) {
        this.config = config;
        this.callback = runner;
        CompanionUtil.launchRemoteInput(this.context, CompanionUtil.buildRemoteInput(config), bundle);
    }
}
