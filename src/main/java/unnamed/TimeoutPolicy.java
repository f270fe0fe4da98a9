package unnamed;

/** How long a call run by TimeoutHelper may take in all, including its retries. */
public class TimeoutPolicy {
    /** The time limit in milliseconds; 0 for none. */
    public final long limitMillis;

    public TimeoutPolicy(long limitMillis) {
        this.limitMillis = limitMillis;
    }
}
