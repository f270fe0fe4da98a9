/*
 * Supplies a toggle-button base class with the airplane-mode specifics: fixed resource ids for the
 * title, two labels and two icons chosen by the active flag, a default icon, and the action the
 * button controls.
 */
package unnamed;

import android.content.Context;

import com.google.android.clockwork.home.quickactionsui.buttons.impl.AirplaneModeButtonToggleListener;

/**
 * The airplane-mode quick action button. Unlike the retail variant it follows the airplane mode
 * state through its toggle listener.
 */
final class AirplaneModeButton extends BaseToggleButton {
    public AirplaneModeButton(Context context, ActionContext controller, WearableHelper stateHolder, ButtonContext buttonContext, Shim hubSettings, UiModeController eventBus) {
        // The tag and a new toggle listener for each button go to the base class along with the
        // unchanged dependencies.
        super(context, controller, stateHolder, buttonContext, hubSettings, eventBus, "AirplaneMode", new AirplaneModeButtonToggleListener());
    }

    @Override
    public final int getTitleResId() {
        return 2132018127;
    }

    @Override
    protected final int getLabelResId(boolean isActive) {
        return isActive ? 2132018090 : 2132018089;
    }

    @Override
    public final int getIconResId(boolean isActive) {
        return isActive ? 2132018133 : 2132018132;
    }

    @Override
    protected final int getDefaultIconResId() {
        return 2131231851;
    }

    @Override
    public final QuickAction createController() {
        // Each call creates a new action.
        return new AirplaneModeAction();
    }
}
