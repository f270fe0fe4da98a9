package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

/** Builds protobuf Timestamps from epoch milliseconds. */
public final class InstantUtil {
    private InstantUtil() {}

    /** The instant millis after the epoch; times before it get a negative seconds value. */
    public static Timestamp fromMillis(long millis) {
        GeneratedMessageLite.Builder builder = new GeneratedMessageLite.Builder(Timestamp.DEFAULT_INSTANCE);
        Timestamp timestamp = (Timestamp) builder.instance;
        timestamp.seconds_ = Math.floorDiv(millis, 1000L);
        timestamp.nanos_ = (int) (Math.floorMod(millis, 1000L) * 1_000_000L);
        return (Timestamp) builder.build();
    }
}
