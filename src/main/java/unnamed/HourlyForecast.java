/*
 * Value holder for one row of the hourly forecast list. It holds a formatted temperature, an hour
 * label, an icon resource id, a text colour, a content description, the precipitation text and its
 * spoken description. The full constructor rejects null strings, and equals, hashCode and toString
 * cover all seven fields.
 */
package unnamed;

public final class HourlyForecast {
    public String temp;
    public String hourLabel;
    public int conditionIcon;
    public int conditionColor;
    public String description;
    public String precipitation;
    public String precipitationDescription;

    /**
     * Leaves every string field null, so equals and hashCode throw a NullPointerException on such
     * an instance until the fields are assigned.
     */
    public HourlyForecast() {}

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HourlyForecast) {
            HourlyForecast other = (HourlyForecast) o;
            // The strings are compared with equals and the two ints with ==, so field order has no
            // effect on the result; only a match on all seven gives true.
            if (this.temp.equals(other.temp) && this.hourLabel.equals(other.hourLabel) && this.conditionIcon == other.conditionIcon && this.conditionColor == other.conditionColor && this.description.equals(other.description) && this.precipitation.equals(other.precipitation) && this.precipitationDescription.equals(other.precipitationDescription)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running value with the next field's hash, or with the raw int for the
        // two int fields, and multiplies by 1000003. Equal instances therefore always get equal
        // hashes.
        return ((((((((((((this.temp.hashCode() ^ 1000003) * 1000003) ^ this.hourLabel.hashCode()) * 1000003) ^ this.conditionIcon) * 1000003) ^ this.conditionColor) * 1000003) ^ this.description.hashCode()) * 1000003) ^ this.precipitation.hashCode()) * 1000003) ^ this.precipitationDescription.hashCode();
    }

    @Override
    public final String toString() {
        int i = this.conditionIcon;
        int i2 = this.conditionColor;
        return "HourlyForecast{temp=" + this.temp + ", hourLabel=" + this.hourLabel + ", conditionIcon=" + i + ", conditionColor=" + i2 + ", description=" + this.description + ", precipitation=" + this.precipitation + ", precipitationDescription=" + this.precipitationDescription + "}";
    }

    /**
     * Strings are checked in field order, so only the first null is reported. For example, a valid
     * temp with a null hourLabel throws "Null hourLabel" after temp has already been stored. The
     * two ints need no check.
     */
    public HourlyForecast(String temp, String hourLabel, int conditionIcon, int conditionColor, String description, String precipitation, String precipitationDescription) {
        if (temp != null) {
            this.temp = temp;
            if (hourLabel != null) {
                this.hourLabel = hourLabel;
                this.conditionIcon = conditionIcon;
                this.conditionColor = conditionColor;
                if (description != null) {
                    this.description = description;
                    if (precipitation != null) {
                        this.precipitation = precipitation;
                        if (precipitationDescription != null) {
                            this.precipitationDescription = precipitationDescription;
                            return;
                        }
                        throw new NullPointerException("Null precipitationDescription");
                    }
                    throw new NullPointerException("Null precipitation");
                }
                throw new NullPointerException("Null description");
            }
            throw new NullPointerException("Null hourLabel");
        }
        throw new NullPointerException("Null temp");
    }
}
