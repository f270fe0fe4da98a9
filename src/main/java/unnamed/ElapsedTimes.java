package unnamed;

/**
 * Created, expiry and update times of an item, plus the inherited elapsed clock.
 */
public interface ElapsedTimes extends ElapsedClock {
   long getCreatedAt();

   long getExpiresAt();

   long getUpdatedAt();

   /** The current wall-clock time, for timestamps and durations. */
   long now();
}
