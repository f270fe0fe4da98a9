/*
 * Touch-lock toggle for quick settings, keyed "TouchLock". Only its label changes with state, and
 * its controller is a TouchLockOnAction built around this button.
 */
package unnamed;

import android.content.Context;

import com.google.android.clockwork.home.quickactionsui.buttons.impl.TouchLockButtonToggleListener;

final class TouchLockButton extends BaseToggleButton {
    public TouchLockButton(Context context, ActionContext actionContext, ButtonContext buttonContext, Shim eventBus, UiModeController uiModeController, WearableHelper stateRepository)
    {
        // The state repository goes in the slot where TheaterModeButton passes its WearableHelper,
        // so the argument order differs from this constructor's parameters.
        super(context,
          actionContext,
          stateRepository,
          buttonContext,
          eventBus,
          uiModeController,
          "TouchLock",
          new TouchLockButtonToggleListener()
        );
    }

    @Override
    public final int getTitleResId() {
        // Title and icon ids are 0 for this button; the default icon and the state labels carry
        // its look.
        return 0;
    }

    @Override
    protected final int getLabelResId(boolean enabled) {
        return enabled ? 2132018126 : 2132018125;
    }

    @Override
    public final int getIconResId(boolean enabled) {
        return 0;
    }

    @Override
    protected final int getDefaultIconResId() {
        return 2131231874;
    }


    @Override
    public final QuickAction createController() {
        return new TouchLockOnAction(this);
    }
}
