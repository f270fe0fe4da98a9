package unnamed;

/**
 * Hears the progress of a launched request: StateListenerAdapter passes primary states to
 * onPhaseChanged and secondary states to onPhaseUpdated.
 */
public interface PhaseListener {
    void onPhaseChanged(int phase);

    void onPhaseUpdated(int phase);
}
