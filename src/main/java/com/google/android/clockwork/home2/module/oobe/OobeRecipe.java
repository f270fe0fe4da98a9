package com.google.android.clockwork.home2.module.oobe;

/**
 * {@code OobeRecipe} encapsulates various states to be injected into the {@link OobeEngine}.
 */
public interface OobeRecipe {
    /** Returns the recipe's starting state. */
    OobeServiceState populateStates(OobeEngine engine);

    /**
     * Given the engine and its current state, returns the state to use when resetting.
     */
    OobeServiceState resetState(OobeEngine engine, OobeServiceState currentState);

    /**
     * Returns the terminal state to skip to from the given state.
     */
    OobeServiceState skipToTerminalState(OobeServiceState currentState);
}
