/*
 * Injects the owner when its context becomes available: the first call sets the injected flag,
 * then fills RemoteInputActivity's smartReplyProvider and inputSettings from the app component
 * reached through the owner's generated component. Later calls do nothing.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.google.android.clockwork.home.remoteinput.RemoteInputActivity;

final class RemoteInputActivityInjector implements OnContextAvailableListener {
    final InjectingRemoteInputActivity owner;

    @Override
    public final void onContextAvailable(Context context) {
        InjectingRemoteInputActivity injectingRemoteInputActivity = this.owner;
        if (!injectingRemoteInputActivity.injected) {
            // The flag is set before the providers are read, so a repeated callback skips
            // injection even while this one is still running.
            injectingRemoteInputActivity.injected = true;
            AppComponent appComponent = ((AmbientComponent) injectingRemoteInputActivity.generatedComponent()).appComponent;
            // The owner must actually be a RemoteInputActivity, or this cast throws.
            RemoteInputActivity remoteInputActivity = (RemoteInputActivity) injectingRemoteInputActivity;
            remoteInputActivity.smartReplyProvider = (HomeHelper) appComponent.homeHelperProvider.get();
            remoteInputActivity.inputSettings = (CompanionUtil) appComponent.companionUtilProvider.get();
        }
    }

    public RemoteInputActivityInjector(InjectingRemoteInputActivity injectingRemoteInputActivity) {
        this.owner = injectingRemoteInputActivity;
    }
}
