// Stand-in for the performance-monitoring library's timer options builder (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.base.Optional;

/** Builds TimerOptions; metrics start disabled. */
public class TimerOptionsBuilder {
    boolean enabled;
    public Optional<SamplingWindow> samplingWindow = Optional.absent();

    public TimerOptionsBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TimerOptions build() {
        return new TimerOptions(this);
    }
}
