/*
 * Roles a stem button can take; MediaButtonMapper assigns all except NONE.
 */
package unnamed;

public enum MediaButtonRole {
    NONE,
    PLAY_PAUSE,
    PREVIOUS,
    NEXT
}
