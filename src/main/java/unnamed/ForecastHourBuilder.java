/*
 * A builder for ForecastHour, seeded with its shared default instance; it adds no members.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ForecastHourBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ForecastHourBuilder() {
        super(ForecastHour.DEFAULT_INSTANCE);
    }
}
