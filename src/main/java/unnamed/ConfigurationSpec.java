package unnamed;

/** A metric's configuration: whether it is collected and at most how often per minute. */
public interface ConfigurationSpec {
    boolean isEnabled();

    int getRateLimitPerMinute();
}
