package unnamed;

/**
 * A view that has an ambient representation: enterAmbient swaps to it, exitAmbient swaps back to
 * the interactive one.
 */
public interface Ambientable {
    void enterAmbient(boolean isLowBitAmbient);

    void exitAmbient();
}
