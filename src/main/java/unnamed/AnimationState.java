/*
 * An enum of three states, NONE, ADDING and REMOVING, with no behaviour.
 */
package unnamed;

public enum AnimationState {
    NONE,
    ADDING,
    REMOVING;
}
