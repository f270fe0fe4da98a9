/*
 * Function that turns a WatchFaceSupport payload into a quick-settings button chosen by kind: 0
 * builds a DoNotDisturbButton, 1 an AirplaneModeButton, 2 a RetailAirplaneModeButton, and any
 * other value a TouchLockButton. Each apply builds a new button from the payload's three
 * dependencies plus the values fixed at construction. The constructor used decides what primary
 * and secondary hold, so it must agree with kind.
 */
package unnamed;

import com.google.common.base.Function;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.home.quickactionsui.buttons.impl.DoNotDisturbButtonToggleListener;

public final class QuickActionFactory implements Function {

    /**
     * Must be 0 with the DoNotDisturbButtonParams constructor and non-zero with the Context
     * constructor. Any mismatch makes apply throw ClassCastException when it casts primary or
     * secondary.
     */
    private final int kind;
    /**
     * Holds the DoNotDisturbButtonParams for kind 0 and the Context otherwise; secondary is then
     * the state listener or the Shim respectively.
     */
    public final Object primary;
    public final Object secondary;
    public final UiModeController shared;

    public QuickActionFactory(Context context, Shim hubSettings, UiModeController eventBus,
                              int kind) {
        this.kind = kind;
        this.primary = context;
        this.secondary = hubSettings;
        this.shared = eventBus;
    }

    public QuickActionFactory(DoNotDisturbButtonParams params, UiModeController eventBus,
                              DoNotDisturbButtonStateListener listener, int kind) {
        this.kind = kind;
        this.primary = params;
        this.shared = eventBus;
        this.secondary = listener;
    }

    @Override
    public final Object apply(Object event) {
        switch (this.kind) {
            case 0:
                DoNotDisturbButtonParams params = (DoNotDisturbButtonParams) this.primary;
                UiModeController eventBus2 = this.shared;
                DoNotDisturbButtonStateListener listener = (DoNotDisturbButtonStateListener) this.secondary;
                // event must be a WatchFaceSupport holding an ActionContext, a ButtonContext and
                // a WearableHelper, in that order. Anything else throws ClassCastException.
                WatchFaceSupport payload = (WatchFaceSupport) event;
                ActionContext controller = (ActionContext) payload.primaryDependency;
                ButtonContext buttonContext = (ButtonContext) payload.secondaryDependency;
                WearableHelper stateHolder = (WearableHelper) payload.tertiaryDependency;
                // enablerProvider.get() runs twice, once for the button and once for the toggle
                // listener. The two share one enabler only when the provider returns the same
                // instance.
                DoNotDisturbEnabler enabler = (DoNotDisturbEnabler) params.enablerProvider.get();
                // The shim is read on each apply, so every new toggle listener starts from the
                // setting's value at that moment.
                boolean isEnabled = params.shim.getBooleanValue();
                SharedPreferences sharedPreferences = params.preferences;
                DoNotDisturbButtonToggleListener listener2 = new DoNotDisturbButtonToggleListener(isEnabled, sharedPreferences, params.activity.getContentResolver(), (DoNotDisturbEnabler) params.enablerProvider.get(), params.provider, listener);
                Shim hubSettings3 = params.settingsShim;
                // params.enabled becomes the button's alternateIcon, which picks its default icon.
                return new DoNotDisturbButton(params.activity, controller, buttonContext, hubSettings3, eventBus2, stateHolder, enabler, listener2, params.enabled);
            case 1:
                Context context = (Context) this.primary;
                Shim hubSettings4 = (Shim) this.secondary;
                UiModeController eventBus3 = this.shared;
                // Same payload layout and cast rules as in kind 0.
                WatchFaceSupport payload3 = (WatchFaceSupport) event;
                ActionContext controller3 = (ActionContext) payload3.primaryDependency;
                ButtonContext buttonContext3 = (ButtonContext) payload3.secondaryDependency;
                WearableHelper stateHolder3 = (WearableHelper) payload3.tertiaryDependency;
                // Argument order differs between buttons: both airplane buttons take the state
                // holder before the button context, while TouchLockButton takes it last, after the
                // event bus.
                return new AirplaneModeButton(context, controller3, stateHolder3, buttonContext3, hubSettings4, eventBus3);
            case 2:
                Context context2 = (Context) this.primary;
                Shim hubSettings5 = (Shim) this.secondary;
                UiModeController eventBus4 = this.shared;
                WatchFaceSupport payload4 = (WatchFaceSupport) event;
                ActionContext controller4 = (ActionContext) payload4.primaryDependency;
                ButtonContext buttonContext4 = (ButtonContext) payload4.secondaryDependency;
                WearableHelper stateHolder4 = (WearableHelper) payload4.tertiaryDependency;
                return new RetailAirplaneModeButton(context2, controller4, stateHolder4, buttonContext4, hubSettings5, eventBus4);
            default:
                Context context3 = (Context) this.primary;
                Shim hubSettings6 = (Shim) this.secondary;
                UiModeController eventBus5 = this.shared;
                WatchFaceSupport payload5 = (WatchFaceSupport) event;
                ActionContext controller5 = (ActionContext) payload5.primaryDependency;
                ButtonContext buttonContext5 = (ButtonContext) payload5.secondaryDependency;
                WearableHelper stateHolder5 = (WearableHelper) payload5.tertiaryDependency;
                return new TouchLockButton(context3, controller5, buttonContext5, hubSettings6, eventBus5, stateHolder5);
        }
    }
}
