/*
 * Forwards StateListener callbacks to a PhaseListener: the primary state becomes onPhaseChanged
 * and the secondary state becomes onPhaseUpdated, with the int passed through unchanged.
 */
package unnamed;

public final class StateListenerAdapter implements StateListener {
    private final PhaseListener listener;

    public StateListenerAdapter(PhaseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPrimaryState(int phase) {
        listener.onPhaseChanged(phase);
    }

    @Override
    public final void onSecondaryState(int state) {
        listener.onPhaseUpdated(state);
    }
}
