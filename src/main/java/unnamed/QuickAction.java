package unnamed;

/**
 * What a quick action button does when it is toggled: logs the event for the new state, then
 * applies the state.
 */
public abstract class QuickAction {

    /** Applies the new state of the button. */
    protected abstract void onToggled(boolean on);

    /** The event logged when the button is toggled to {@code on}. */
    protected abstract WearEvent getMetricForState(boolean on);

    public final void onToggled(Shim eventLogger, boolean on) {
        eventLogger.registerObserver(getMetricForState(on));
        onToggled(on);
    }
}
