/*
 * Value type pairing an icon resource id with its content description; equals, hashCode and
 * toString all use both fields, and create is shorthand for the checked two-argument constructor.
 */
package unnamed;

public final class WeatherIconData {
    public int iconResId;
    public String contentDescription;

    public WeatherIconData() {}

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof WeatherIconData) {
            WeatherIconData data = (WeatherIconData) other;
            // Equal only when both the id and the description text match.
            if (this.iconResId == data.iconResId
                    && this.contentDescription.equals(data.contentDescription)) {
                return true;
            }
        }

        return false;
    }

    public static WeatherIconData create(int iconResId, String contentDescription) {
        return new WeatherIconData(iconResId, contentDescription);
    }

    public WeatherIconData(int iconResId, String contentDescription) {
        this.iconResId = iconResId;
        // Rejecting null here lets equals and hashCode call methods on contentDescription without
        // checks.
        if (contentDescription == null) {
            throw new NullPointerException("Null contentDescription");
        }
        this.contentDescription = contentDescription;
    }

    @Override
    public final int hashCode() {
        // Mixes the id with the constant 1000003 before XOR with the description hash; int
        // overflow simply wraps, and equal objects give equal hashes.
        return (((this.iconResId ^ 1000003) * 1000003) ^ this.contentDescription.hashCode());
    }

    @Override
    public final String toString() {
        return "WeatherIconData{iconResId="
                + this.iconResId
                + ", contentDescription="
                + this.contentDescription
                + "}";
    }
}
