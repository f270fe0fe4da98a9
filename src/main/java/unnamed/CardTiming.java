/*
 * Holds card timing constants, given in minutes and converted to milliseconds, and two fixed time
 * zones, plus a context and a session LiveData. buildCard wraps a type and spec into a Bid.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.content.Context;


import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Holds time constants and time zones used for cards.
 */
public final class CardTiming {

    public static final long EXPIRY_WARM_MS;

    static {
        // All four durations use minutes: 500 min is 30,000,000 ms, 950 min is 57,000,000 ms, 15
        // min is 900,000 ms and 10 min is 600,000 ms.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        EXPIRY_WARM_MS = timeUnit.toMillis(500);
        EXPIRY_COLD_MS = timeUnit.toMillis(950);
        LONDON_ZONE = TimeZone.getTimeZone("Europe/London");
        NEW_YORK_ZONE = TimeZone.getTimeZone("America/New_York");
        REFRESH_INTERVAL_MS = timeUnit.toMillis(15);
        RETRY_INTERVAL_MS = timeUnit.toMillis(10);
    }

    public static final long EXPIRY_COLD_MS;
    public static final TimeZone LONDON_ZONE;
    public static final TimeZone NEW_YORK_ZONE;
    public static final long REFRESH_INTERVAL_MS;
    public static final long RETRY_INTERVAL_MS;

    public final Context context;
    public final LiveData sessionProvider;

    public static Bid buildCard(CardType type, CardSpec spec, int priority) {
        return Bid.create(Content.of(type, spec), priority, false);
    }

    public CardTiming(Context context, LiveData sessionProvider) {
        this.context = context;
        this.sessionProvider = sessionProvider;
    }
}
