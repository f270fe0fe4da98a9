/*
 * Controller for the touch-lock button. Turning it on posts a WetModeOnEvent on the button's event
 * bus, and turning it off only logs an error. Its metric is QUICK_SETTINGS_TOUCH_LOCK_ON for the
 * on state.
 */
package unnamed;

import com.google.android.clockwork.sysui.events.WetModeOnEvent;

final class TouchLockOnAction extends QuickAction {

    final TouchLockButton owner;

    TouchLockOnAction(TouchLockButton button) {
        super();
        owner = button;
    }

    @Override
    protected final void onToggled(boolean isOn) {
        if (isOn) {
            owner.eventBus.postEvent(WetModeOnEvent.instance);
        } else {
            LogUtil.error("TouchLockButton", "Not possible to click on button while already on.");
        }
    }

    @Override
    protected final WearEvent getMetricForState(boolean enabled) {
        // Off yields no metric event.
        return enabled ? WearEvent.QUICK_SETTINGS_TOUCH_LOCK_ON : null;
    }
}
