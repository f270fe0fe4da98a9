package unnamed;

import java.time.Instant;

/** Remembers when something last happened; MultiTargetHolder marks and resets it. */
public interface TimestampTracker {
    void markTime(Instant time);

    void reset();
}
