/*
 * Airplane-mode toggle button logged under the tag RetailAirplaneMode. It has fixed title, label
 * and icon resources and an AirplaneModeAction controller that only reports on and off metrics.
 */
package unnamed;

import android.content.Context;

final class RetailAirplaneModeButton extends BaseToggleButton {
    public RetailAirplaneModeButton(Context context, ActionContext controller, WearableHelper stateHolder2, ButtonContext buttonContext, Shim hubSettings, UiModeController eventBus) {
        // Passes null as the toggle listener, whereas the do-not-disturb and sound buttons each
        // pass one.
        super(context, controller, stateHolder2, buttonContext, hubSettings, eventBus, "RetailAirplaneMode", null);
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
        return new AirplaneModeAction();
    }
}
