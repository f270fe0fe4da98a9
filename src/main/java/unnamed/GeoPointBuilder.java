/*
 * A builder whose constructor seeds it from GeoPoint's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GeoPointBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public GeoPointBuilder() {
        super(GeoPoint.DEFAULT_INSTANCE);
    }
}
