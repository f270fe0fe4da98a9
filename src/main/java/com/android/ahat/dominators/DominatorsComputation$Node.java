package com.android.ahat.dominators;

/**
 * A node of the graph for which dominators are computed.
 */
public interface DominatorsComputation$Node {

  /**
   * Returns the state kept for this node while dominators are being computed.
   */
  public abstract Object getDominatorsComputationState();

  /**
   * Stores the per-node state later returned by getDominatorsComputationState.
   */
  public abstract void setDominatorsComputationState(Object state);

  /** Returns the nodes referenced by this node.
   */
  public abstract Iterable getReferencesForDominators();

  /**
   * Receives this node's dominator once it is computed.
   */
  public abstract void setDominator(DominatorsComputation$Node dominator);

}
