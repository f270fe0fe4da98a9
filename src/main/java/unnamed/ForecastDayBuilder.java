/*
 * A builder for ForecastDay, seeded with its shared default instance; it adds no members.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ForecastDayBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ForecastDayBuilder() {
        super(ForecastDay.DEFAULT_INSTANCE);
    }
}
