/*
 * Builds a quick-settings toggle button from a WatchFaceSupport bundle, whose primary, secondary
 * and tertiary dependencies become the helper, the action context and the button context. The kind
 * fixed at construction picks the button: 0 gives a theater-mode button and any other value a
 * battery-saver button. The context, shim, UI-mode controller and preferences are shared by every
 * button one instance makes.
 */
package unnamed;

import com.google.android.clockwork.home.quickactions.buttons.impl.BatterySaverButton;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.common.base.Function;

public final class ButtonFactory implements Function {
    private final int kind;

    /**
     * Both constructors store the same five values and differ only in parameter order.
     */
    public ButtonFactory(Context context,
                         Shim shim,
                         UiModeController uiModeController,
                         SharedPreferences sharedPreferences,
                         int kind) {
        this.kind = kind;
        this.context = context;
        this.shim = shim;
        this.uiModeController = uiModeController;
        this.preferences = sharedPreferences;
    }

    public ButtonFactory(SharedPreferences sharedPreferences, Context context, Shim shim, UiModeController uiModeController, int kind) {
        this.kind = kind;
        this.preferences = sharedPreferences;
        this.context = context;
        this.shim = shim;
        this.uiModeController = uiModeController;
    }

    public final Context context;
    public final Shim shim;
    public final UiModeController uiModeController;
    public final SharedPreferences preferences;

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                SharedPreferences preferences = this.preferences;
                Context context = this.context;
                Shim shim = this.shim;
                UiModeController uiModeController = this.uiModeController;
                WatchFaceSupport content = (WatchFaceSupport) input;

                TheaterModeEnabler enabler;
                // API 30 and up gets the dialog-based enabler, which also needs the helper from
                // the bundle. Older releases get the legacy enabler, built from preferences alone.
                if (Build.VERSION.SDK_INT >= 30) {
                    WearableHelper wearableHelper = (WearableHelper) content.primaryDependency;
                    enabler = new DialogTheaterModeEnabler(preferences, wearableHelper);
                } else {
                    enabler = new LegacyTheaterModeEnabler(preferences);
                }
                Object secondaryDependency = content.secondaryDependency;
                Object primaryDependency = content.primaryDependency;
                Object tertiaryDependency = content.tertiaryDependency;

                WearableHelper wearableHelper1 = (WearableHelper) primaryDependency;
                ActionContext actionContext = (ActionContext) secondaryDependency;
                // The same preferences object reaches both the enabler and the button.
                return new TheaterModeButton(context, actionContext, wearableHelper1, (ButtonContext) tertiaryDependency, shim, uiModeController, enabler, preferences);
            }
            // Any kind other than 0 lands here, and no enabler is built for battery saver.
            default: {
                Context context = this.context;
                Shim shim = this.shim;
                UiModeController uiModeController = this.uiModeController;
                SharedPreferences sharedPreferences = this.preferences;
                WatchFaceSupport content = (WatchFaceSupport) input;
                Object secondaryDependency = content.secondaryDependency;
                Object primaryDependency = content.primaryDependency;
                Object tertiaryDependency = content.tertiaryDependency;

                WearableHelper wearableHelper1 = (WearableHelper) primaryDependency;
                ActionContext actionContext = (ActionContext) secondaryDependency;
                return new BatterySaverButton(context, actionContext, wearableHelper1, (ButtonContext) tertiaryDependency, shim, uiModeController, sharedPreferences);
            }
        }
    }
}
