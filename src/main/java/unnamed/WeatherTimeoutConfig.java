package unnamed;

import com.google.common.base.Supplier;

import java.util.concurrent.TimeUnit;

/**
 * The network timeouts of a weather fetch: 5 seconds to connect and 10 seconds to read, the values
 * the launcher's weather fetcher uses. WeatherConfig reads them once through INSTANCE.get().
 */
public final class WeatherTimeoutConfig implements Supplier<WeatherTimeoutConfig> {
    public static final WeatherTimeoutConfig INSTANCE = new WeatherTimeoutConfig();

    private WeatherTimeoutConfig() {
    }

    @Override
    public WeatherTimeoutConfig get() {
        return this;
    }

    public long getConnectTimeoutMs() {
        return TimeUnit.SECONDS.toMillis(5);
    }

    public long getReadTimeoutMs() {
        return TimeUnit.SECONDS.toMillis(10);
    }
}
