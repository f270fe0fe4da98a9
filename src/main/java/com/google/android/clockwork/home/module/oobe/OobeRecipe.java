package com.google.android.clockwork.home.module.oobe;

/**
 * Completion is stored per getVersion(). Changing the value means users who finished an older
 * version no longer count as completed, so the connection factory hands out live connections
 * again.
 */
public interface OobeRecipe {

  /**
   * Returns a number which represents the version of the recipe.
   */
  int getVersion();

  /**
   * Populates the given {@link OobeEngine} with state.
   *
   * @param oobeEngine to populate with state
   * @return the recipe's initial state
   */
  OobeServiceState populateStates(OobeEngine oobeEngine);

  /**
   * Returns the state to reset to for the given engine and current state.
   */
  OobeServiceState resetState(OobeEngine craftedEngine, OobeServiceState currentState);

  /**
   * Returns the terminal state to skip to from the given state.
   */
  OobeServiceState skipToTerminalState(OobeServiceState currentState);
}
