/*
 * Theater-mode toggle for quick settings, keyed "TheaterMode", whose state changes go through a
 * toggle listener built from system info and preferences. It holds the enabler chosen by
 * ButtonFactory, and its controller is a TheaterModeQuickAction built around this button.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.home.quickactionsui.buttons.impl.TheaterModeButtonToggleListener;

final class TheaterModeButton extends BaseToggleButton {
    public final TheaterModeEnabler enabler;

    public TheaterModeButton(Context context,
        ActionContext actionContext,
        WearableHelper wearableHelper,
        ButtonContext buttonContext,
        Shim shim,
        UiModeController uiModeController,
        TheaterModeEnabler theaterModeEnabler,
        SharedPreferences sharedPreferences) {
     // The system info comes from a HomeHelper over the content resolver and is read once, when
     // the button is built.
     super(context, actionContext, wearableHelper, buttonContext, shim, uiModeController, "TheaterMode", new TheaterModeButtonToggleListener(new HomeHelper(context.getContentResolver()).getSystemInfo(), sharedPreferences));
     this.enabler = theaterModeEnabler;
    }

    @Override
    public final int getTitleResId() {
        return 2132018148;
    }

    @Override
    protected final int getLabelResId(boolean enabled) {
        // Label and icon use the same id for each state.
        return this.getIconResId(enabled);
    }

    @Override
    public final int getIconResId(boolean enabled) {
        return enabled ? 2132018145 : 2132018144;
    }


    @Override
    protected final int getDefaultIconResId() {
        return 2131231873;
    }

    @Override
    public final QuickAction createController() {
        return new TheaterModeQuickAction(this);
    }
}
