/*
 * Recipe with no tutorial. Entry yields a single terminal non-modal state named "noop", and exit
 * and skip both return the state they are given.
 */
package unnamed;

public final class NoopRecipe implements OobeStateResolver {
    @Override
    public final int getKind() {
        return 0;
    }

    @Override
    public final OobeState enterFrom(OobeEngine engine) {
        OobeState initial = engine.createNonModalState("noop");
        initial.markTerminal();
        return initial;
    }

    @Override
    public final OobeState exitTo(OobeEngine engine, OobeState currentState) {
        return currentState;
    }

    @Override
    public final OobeState transitionWith(OobeState state) {
        return state;
    }
}
