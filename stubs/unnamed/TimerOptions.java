// Stand-in for the performance-monitoring library's timer metric options (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.base.Optional;

/** The timer metric options; built through newBuilder(). */
public class TimerOptions {
    public final boolean enabled;
    public final Optional<SamplingWindow> samplingWindow;

    TimerOptions(TimerOptionsBuilder builder) {
        this.enabled = builder.enabled;
        this.samplingWindow = builder.samplingWindow;
    }

    public static TimerOptionsBuilder newBuilder() {
        return new TimerOptionsBuilder();
    }
}
