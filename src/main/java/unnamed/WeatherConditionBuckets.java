package unnamed;

/**
 * Maps weather condition numbers to the 1-based buckets the weather screen, tile and complication
 * draw (split from WeatherAcController).
 */
public final class WeatherConditionBuckets {

    /**
     * The 1-based position of a condition number in ConditionType, or 0 for a number it does not
     * know. Callers show 0 as position 1, the unknown condition.
     */
    static int mapConditionCode(int conditionCode) {
        ConditionType type = ConditionType.forNumber(conditionCode);
        return type == null ? 0 : type.ordinal() + 1;
    }

    private WeatherConditionBuckets() {}
}
