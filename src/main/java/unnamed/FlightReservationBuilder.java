/*
 * Builder for FlightReservation messages, started from its shared default instance and adding no
 * setters of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlightReservationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FlightReservationBuilder() {
        super(FlightReservation.DEFAULT_INSTANCE);
    }
}
