/*
 * Model that displayWeather builds and then reads to fill the screen: city name, current weather,
 * an optional alert, three immutable lists and the data's update time. cityName and alert may be
 * null, while the full constructor rejects null lists. equals, hashCode and toString cover all
 * seven fields.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.Objects;

public final class WeatherData {
    public String cityName;
    public CurrentWeather currentWeather;
    public WeatherAlert alert;
    public ImmutableList dailyForecasts;
    public ImmutableList hourlyForecasts;
    public ImmutableList providerDomains;
    public long updateTimeMs;

    /**
     * Leaves every field null, so hashCode and toString throw a NullPointerException until
     * currentWeather and the three lists are assigned.
     */
    public WeatherData() {}

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WeatherData) {
            WeatherData other = (WeatherData) o;
            // cityName and alert are compared null-safely and the lists through Objects.equals.
            // currentWeather is dereferenced directly, so it must be non-null on this instance.
            if ((this.cityName == null ? other.cityName == null : this.cityName.equals(other.cityName)) && this.currentWeather.equals(other.currentWeather) && (this.alert == null ? other.alert == null : this.alert.equals(other.alert)) && Objects.equals(this.dailyForecasts, other.dailyForecasts) && Objects.equals(this.hourlyForecasts, other.hourlyForecasts) && Objects.equals(this.providerDomains, other.providerDomains) && this.updateTimeMs == other.updateTimeMs) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // A null cityName or alert contributes 0. Each step XORs in the next field's hash and
        // multiplies by 1000003.
        int hashCode = ((((this.cityName == null ? 0 : this.cityName.hashCode()) ^ 1000003) * 1000003) ^ this.currentWeather.hashCode()) * 1000003;
        if (this.alert != null) {
            i = this.alert.hashCode();
        }
        int hashCode2 = ((((((hashCode ^ i) * 1000003) ^ this.dailyForecasts.hashCode()) * 1000003) ^ this.hourlyForecasts.hashCode()) * 1000003) ^ this.providerDomains.hashCode();
        long j = this.updateTimeMs;
        // The long is folded into an int by XOR-ing its high and low 32 bits before the last mix.
        return (hashCode2 * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return "WeatherData{cityName=" + this.cityName + ", currentWeather=" + this.currentWeather.toString() + ", alert=" + this.alert + ", dailyForecasts=" + this.dailyForecasts.toString() + ", hourlyForecasts=" + this.hourlyForecasts.toString() + ", providerDomains=" + this.providerDomains.toString() + ", updateTimeMs=" + this.updateTimeMs + "}";
    }

    /**
     * cityName, currentWeather and alert are stored without checks. The lists are checked in
     * order, so the first null list is the one reported. For example, a null hourlyForecasts
     * throws "Null hourlyForecasts" after dailyForecasts has been stored.
     */
    public WeatherData(String cityName, CurrentWeather currentWeather, WeatherAlert alert, ImmutableList dailyForecasts, ImmutableList hourlyForecasts, ImmutableList providerDomains, long updateTimeMs) {
        this.cityName = cityName;
        this.currentWeather = currentWeather;
        this.alert = alert;
        if (dailyForecasts != null) {
            this.dailyForecasts = dailyForecasts;
            if (hourlyForecasts != null) {
                this.hourlyForecasts = hourlyForecasts;
                if (providerDomains != null) {
                    this.providerDomains = providerDomains;
                    this.updateTimeMs = updateTimeMs;
                    return;
                }
                throw new NullPointerException("Null providerDomains");
            }
            throw new NullPointerException("Null hourlyForecasts");
        }
        throw new NullPointerException("Null dailyForecasts");
    }
}
