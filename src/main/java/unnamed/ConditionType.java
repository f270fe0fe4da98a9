package unnamed;

import com.google.protobuf.Internal;

/**
 * The weather condition type of the companion's weather messages: numbers 0 through 15, the
 * range TapInfoOuterClass.checkWeatherConditionTypeOrThrow accepts. The constants follow the
 * order of WeatherCondition, which the icon pairs in WeatherUtils.iconDataFor match (fog and mist,
 * rain and light rain, snow and light snow share an icon; clear and partly cloudy have day and
 * night icons). UNRECOGNIZED stands for a number outside that range.
 */
public enum ConditionType implements Internal.EnumLite {
    UNKNOWN_WEATHER_CONDITION(0),
    CLEAR(1),
    CLOUDY(2),
    FOG(3),
    HEAVY_RAIN(4),
    HEAVY_SNOW(5),
    RAIN(6),
    SNOW(7),
    SUNNY(8),
    THUNDERSTORM(9),
    SLEET(10),
    LIGHT_SNOW(11),
    LIGHT_RAIN(12),
    MIST(13),
    PARTLY_CLOUDY(14),
    WINDY(15),
    UNRECOGNIZED(-1);

    private final int value;

    ConditionType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /** Returns null for a number outside 0 through 15. */
    public static ConditionType forNumber(int value) {
        if (value < 0 || value > 15) {
            return null;
        }
        return values()[value];
    }
}
