/*
 * Function that builds a new SoundButton on each apply. It combines the context, settings, event
 * bus, preferences and mute listener fixed at construction with the action context, button context
 * and state holder unpacked from the payload.
 */
package unnamed;

import com.google.common.base.Function;

import android.content.Context;
import android.content.SharedPreferences;

public final class SoundButtonFactory implements Function {
    public final Context context;
    public final SharedPreferences preferences;
    public final Shim settings;
    public final UiModeController shared;
    public final MuteListener muteListener;

    public SoundButtonFactory(Context context, Shim hubSettings, UiModeController eventBus, SharedPreferences preferences, MuteListener muteListener) {
        this.context = context;
        this.settings = hubSettings;
        this.shared = eventBus;
        this.preferences = preferences;
        this.muteListener = muteListener;
    }

    @Override
    public final Object apply(Object event) {
        // The event must be a WatchFaceSupport whose three dependencies have these types in this
        // order; anything else throws ClassCastException.
        WatchFaceSupport payload = (WatchFaceSupport) event;
        ActionContext controller = (ActionContext) payload.primaryDependency;
        ButtonContext buttonContext = (ButtonContext) payload.secondaryDependency;
        WearableHelper stateHolder = (WearableHelper) payload.tertiaryDependency;
        return new SoundButton(this.context, controller, buttonContext, this.settings, this.shared, this.preferences, stateHolder, this.muteListener);
    }
}
