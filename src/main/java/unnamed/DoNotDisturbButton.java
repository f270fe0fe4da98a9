/*
 * Do-not-disturb toggle button built on BaseToggleButton. It supplies state-dependent title, label
 * and icon resources and creates a DoNotDisturbClickHandler as its controller. It offers a
 * listener that opens the do-not-disturb settings screen only when some activity handles that
 * intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.quickactionsui.buttons.impl.DoNotDisturbButtonToggleListener;

final class DoNotDisturbButton extends BaseToggleButton {
    private final boolean alternateIcon;
    public final DoNotDisturbEnabler enabler;
    private final boolean hasSettingsActivity;
    private final IntentCallback settingsLauncher;
    public final WearableHelper stateHolder2;

    public DoNotDisturbButton(Context activity, ActionContext controller, ButtonContext buttonContext,
                              Shim hubSettings, UiModeController eventBus, WearableHelper stateHolder2,
                              DoNotDisturbEnabler doNotDisturbEnabler, DoNotDisturbButtonToggleListener doNotDisturbButtonToggleListener,
                              boolean alternateIcon) {
        super(activity, controller, stateHolder2, buttonContext, hubSettings, eventBus, "DoNotDisturb", doNotDisturbButtonToggleListener);
        this.alternateIcon = alternateIcon;
        this.enabler = doNotDisturbEnabler;
        this.stateHolder2 = stateHolder2;
        // Resolved once at construction with no extra flags. Since hasSettingsActivity is final, a
        // settings activity that appears later is not noticed by this button.
        boolean z = activity.getPackageManager().resolveActivity(new Intent("com.google.android.clockwork.settings.DO_NOT_DISTURB_SETTINGS"), 0) != null;
        this.hasSettingsActivity = z;
        this.settingsLauncher = new ActivityStarter(activity, 2);
    }

    @Override
    public final int getTitleResId() {
        return 2132018130;
    }

    @Override
    protected final int getLabelResId(boolean isEnabled) {
        return isEnabled ? 2132018098 : 2132018097;
    }

    @Override
    public final int getIconResId(boolean isEnabled) {
        return isEnabled ? 2132018138 : 2132018137;
    }

    @Override
    protected final int getDefaultIconResId() {
        // alternateIcon, fixed at construction, picks between the two default icons.
        return this.alternateIcon ? 2131231869 : 2131231852;
    }

    @Override
    public final QuickAction createController() {
        return new DoNotDisturbClickHandler(this);
    }

    @Override
    protected final OnActivityLaunchClick getListener() {
        // Returns null when no settings activity resolved. Otherwise each call builds a new intent
        // and a listener that logs the settings-launch event.
        if (this.hasSettingsActivity) {
            return new OnActivityLaunchClick(this.settingsLauncher, new Intent("com.google.android.clockwork.settings.DO_NOT_DISTURB_SETTINGS"), this.eventLogger, WearEvent.QUICK_SETTINGS_LAUNCH_DO_NOT_DISTURB_SETTINGS);
        }
        return null;
    }

}
