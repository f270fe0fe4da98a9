/*
 * Airplane-mode quick action whose toggle hook does nothing; it only maps the new state to the
 * matching on or off metric event.
 */
package unnamed;

final class AirplaneModeAction extends QuickAction {

    public AirplaneModeAction() {
    }

    @Override
    protected final void onToggled(boolean b) {
    }

    @Override
    protected final WearEvent getMetricForState(boolean isEnabled) {
        return isEnabled ? WearEvent.QUICK_SETTINGS_AIRPLANE_MODE_ON : WearEvent.QUICK_SETTINGS_AIRPLANE_MODE_OFF;
    }

}
