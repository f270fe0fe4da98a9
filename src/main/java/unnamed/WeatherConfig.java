/*
 * Carries the clock and executor for network weather fetches, with connect and read timeouts read
 * once, at class load, from WeatherTimeoutConfig and narrowed to int.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class WeatherConfig {
    public static final int connectTimeoutMs = ((int) WeatherTimeoutConfig.INSTANCE.get().getConnectTimeoutMs());
    public static final int readTimeoutMs = ((int) WeatherTimeoutConfig.INSTANCE.get().getReadTimeoutMs());
    public final ElapsedTimes clock;
    public final ExecutorService executor;

    public WeatherConfig(ElapsedTimes clockImpl, ExecutorService namedExecutor) {
        this.clock = clockImpl;
        this.executor = namedExecutor;
    }
}
