package unnamed;

/**
 * Immutable values for one weather tile, with every field set once in the constructor.
 */
public final class WeatherTileData {
    public final String alertTitle;
    public final String conditionText;
    public final String highTemperature;
    public final int iconResId;
    public final String location;
    public final String lowTemperature;
    public final boolean hasAlert;
    public final String sunriseTime;
    public final String sunsetTime;
    public final String temperature;
    public final int uvIndex;

    /**
     * In this short form, location is fixed to a constant name, the alert title is empty and
     * hasAlert is false.
     */
    public WeatherTileData(String temperature, String conditionText, int iconResId, int uvIndex, String highTemperature, String lowTemperature, String sunriseTime, String sunsetTime) {
        this(temperature, conditionText, iconResId, uvIndex, "London", highTemperature, lowTemperature, sunriseTime, sunsetTime, "", false);
    }

    public WeatherTileData(String temperature, String conditionText, int iconResId, int uvIndex, String location, String highTemperature, String lowTemperature, String sunriseTime, String sunsetTime, String alertTitle, boolean hasAlert) {
        this.temperature = temperature;
        this.conditionText = conditionText;
        this.iconResId = iconResId;
        this.uvIndex = uvIndex;
        this.location = location;
        this.highTemperature = highTemperature;
        this.lowTemperature = lowTemperature;
        this.sunriseTime = sunriseTime;
        this.sunsetTime = sunsetTime;
        this.alertTitle = alertTitle;
        this.hasAlert = hasAlert;
    }
}
