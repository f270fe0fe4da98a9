package unnamed;

/**
 * Hears the two kinds of state a launched request reports: primary states (the phase reached)
 * and secondary states (updates within a phase).
 */
public interface StateListener {
    void onPrimaryState(int state);

    void onSecondaryState(int state);
}
