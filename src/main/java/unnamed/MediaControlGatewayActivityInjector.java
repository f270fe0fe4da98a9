/*
 * Listener that injects a media control gateway activity the first time its context becomes
 * available: it takes the activity component from the Hilt activity and copies three provider
 * values onto the activity's fields.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.wcs.media.MediaControlGatewayActivity;

/**
 * Fills the media control gateway activity's dependencies on injection (split from
 * ActivityInjector, whose default type it was).
 */
public final class MediaControlGatewayActivityInjector implements OnContextAvailableListener {
    final ComponentActivity target;
    private final int type;

    public MediaControlGatewayActivityInjector(HiltActivity hiltActivity, int i) {
        this.type = i;
        this.target = hiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivity target = this.target;
        HiltActivity hiltActivity = (HiltActivity) target;
        // The injected flag makes the injection happen once; later callbacks skip to the final
        // return and leave the fields untouched.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // Hilt activities supply their component through generatedComponent rather
            // than getComponent.
            Object component = hiltActivity.generatedComponent();
            // The same target is cast to both activity types, so it must be both a HiltActivity
            // and a MediaControlGatewayActivity, and the component must be an
            // ActivityComponentImpl, or a ClassCastException is thrown.
            MediaControlGatewayActivity mediaControlGatewayActivity = (MediaControlGatewayActivity) target;
            ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
            mediaControlGatewayActivity.ambientController = (MultiTargetHolder) activityComponent.ambientControllerProvider.get();
            mediaControlGatewayActivity.sessionManager = (WearableHelper) activityComponent.appComponent.wearableHelperProvider.get();
            mediaControlGatewayActivity.showMediaControls = (Boolean) activityComponent.appComponent.showMediaControlsProvider.get();
            return;
        }
        return;
    }
}
