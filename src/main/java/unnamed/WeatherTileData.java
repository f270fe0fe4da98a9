/*
 * Immutable holder for what one weather tile displays, with every value set once in the
 * constructor. The short constructor delegates to the full one with fixed defaults for the footer
 * and alert. WeatherTileController uses the full form: it fills footerText with the city name and
 * alertText with the alert title, even when showAlertBadge is false.
 */
package unnamed;

public final class WeatherTileData {
    public final String alertText;
    public final String conditionText;
    public final String highTemperature;
    /**
     * An Android resource id that WeatherTileController takes from getOutlineIconResId.
     */
    public final int iconResId;
    public final String footerText;
    public final String lowTemperature;
    public final boolean showAlertBadge;
    public final String highTemperatureDescription;
    public final String lowTemperatureDescription;
    public final String temperature;
    /**
     * Filled from the formatter's getCardColor in WeatherTileController.
     */
    public final int textColor;

    /**
     * In this short form, footerText is fixed to a constant name, the alert title is empty and
     * showAlertBadge is false.
     */
    public WeatherTileData(String temperature, String conditionText, int iconResId, int textColor, String highTemperature, String lowTemperature, String highTemperatureDescription, String lowTemperatureDescription) {
        this(temperature, conditionText, iconResId, textColor, "London", highTemperature, lowTemperature, highTemperatureDescription, lowTemperatureDescription, "", false);
    }

    public WeatherTileData(String temperature, String conditionText, int iconResId, int textColor, String footerText, String highTemperature, String lowTemperature, String highTemperatureDescription, String lowTemperatureDescription, String alertText, boolean showAlertBadge) {
        this.temperature = temperature;
        this.conditionText = conditionText;
        this.iconResId = iconResId;
        this.textColor = textColor;
        this.footerText = footerText;
        this.highTemperature = highTemperature;
        this.lowTemperature = lowTemperature;
        this.highTemperatureDescription = highTemperatureDescription;
        this.lowTemperatureDescription = lowTemperatureDescription;
        this.alertText = alertText;
        this.showAlertBadge = showAlertBadge;
    }
}
