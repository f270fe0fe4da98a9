/*
 * Lists the categories a suggestion can belong to, with NONE as one of the values.
 */
package unnamed;

/** Enumeration of action categories. */
public enum ActionCategory {
    ANSWER,
    COMMUNICATION,
    HELP,
    MEDIA,
    NAVIGATION,
    PERSONA,
    PRODUCTIVITY,
    UTILITY,
    WEATHER,
    DELIGHT,
    HEALTH,
    VOICE_PATH,
    NONE
}
