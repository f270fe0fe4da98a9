/*
 * Four parts of the day, as TimeOfDayResolver assigns them by hour.
 */
package unnamed;

public enum TimeOfDay {
    MORNING,
    AFTERNOON,
    EVENING,
    EARLY_MORNING
}
