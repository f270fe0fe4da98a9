/*
 * Declares how a resolver reports its kind and picks OobeStates on entry, exit and transition.
 */
package unnamed;

public interface OobeStateResolver {
    int getKind();
    OobeState enterFrom(OobeEngine logger);
    OobeState exitTo(OobeEngine logger, OobeState outgoingState);
    OobeState transitionWith(OobeState incomingState);
}
