package unnamed;

/**
 * The Do Not Disturb button's toggle: on asks the enabler for DND (which first ends bedtime mode
 * when that is on); off buzzes for 150 ms and requests filter 1, all notifications again.
 */
final class DoNotDisturbClickHandler extends QuickAction {
    final DoNotDisturbButton owner;

    public DoNotDisturbClickHandler(DoNotDisturbButton owner) {
        this.owner = owner;
    }

    @Override
    protected final void onToggled(boolean on) {
        DoNotDisturbEnabler enabler = this.owner.enabler;
        if (on) {
            enabler.enableDoNotDisturb();
            return;
        }
        enabler.vibrator.vibrate(150L);
        ((StreamManagerFacade) enabler.actionDispatcherProvider.get()).requestInterruptionFilter(1);
    }

    @Override
    protected final WearEvent getMetricForState(boolean on) {
        // Do Not Disturb on means notification alerting off.
        return on ? WearEvent.QUICK_SETTINGS_NOTIFICATION_ALERTING_OFF
                : WearEvent.QUICK_SETTINGS_NOTIFICATION_ALERTING_ON;
    }
}
