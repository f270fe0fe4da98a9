package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileBuilder2() {
        super(FlightReservation.DEFAULT_INSTANCE);
    }
}
