/*
 * Collects remote input through an activity named by its class. onPromptRemoteInput keeps the
 * RemoteInput and callback and starts the activity with the input and extras. handleResultIntent
 * reads the answer from the returned intent by the RemoteInput's result key and passes it to the
 * callback. onRemoteInputsComplete starts the same activity with action "completed". startActivity
 * does nothing.
 */
package unnamed;

import android.app.RemoteInput;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.common.base.Preconditions;

public final class RemoteInputLauncher implements RemoteInputIntentLauncher {
    private final Context context;
    private androidx.core.app.RemoteInput remoteInput;
    private RemoteInputsRunner callback;
    
    @Override
    public final void onRemoteInputsComplete() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
        this.context.startActivity(new Intent().setClassName(this.context, "com.google.android.clockwork.home.hun.service.HeadsUpNotificationRemoteInputActivity").setAction("completed").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    
    @Override
    public final void onPromptRemoteInput(final androidx.core.app.RemoteInput remoteInput, final Bundle bundle, final RemoteInputsRunner callback) {
        // Each prompt overwrites the stored pair, so results go to the callback of the latest
        // prompt.
        this.remoteInput = remoteInput;
        this.callback = callback;
        this.context.startActivity(new Intent().setClassName(this.context, "com.google.android.clockwork.home.hun.service.HeadsUpNotificationRemoteInputActivity").putExtra("remote_input", CompanionUtil.buildRemoteInput(remoteInput)).putExtra("extras", bundle).putExtra("remote_input_launch_type", 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    
    @Override
    public final void startActivity(final Intent intent) {
    }
    
    @Override
    public final void handleResultIntent(final Intent intent) {
        // Results that arrive before any prompt are ignored.
        if (this.callback == null) {
            return;
        }
        CharSequence charSequence;
        if (this.remoteInput == null) {
            // With a callback but no RemoteInput stored, the callback still gets a value, which is
            // null.
            charSequence = null;
        }
        else {
            final Bundle results = RemoteInput.getResultsFromIntent(intent);
            final androidx.core.app.RemoteInput remoteInput = this.remoteInput;
            Preconditions.checkNotNull(remoteInput);
            // The results bundle comes from the platform RemoteInput, while the key comes from the
            // stored androidx RemoteInput.
            charSequence = results.getCharSequence(remoteInput.getResultKey());
        }
        this.callback.addValue(charSequence);
    }
    
    public RemoteInputLauncher(final Context context) {
        this.context = context;
    }
}
