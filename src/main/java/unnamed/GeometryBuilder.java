/*
 * Builder whose constructor passes FlightStatus's shared default instance to the protobuf-lite
 * builder base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GeometryBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public GeometryBuilder() {
        super(FlightStatus.DEFAULT_INSTANCE);
    }
}
