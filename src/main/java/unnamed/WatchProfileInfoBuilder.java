/*
 * Builder whose constructor gives the runtime WatchProfileInfo's shared default instance as the
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WatchProfileInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WatchProfileInfoBuilder() {
        super(WatchProfileInfo.defaultInstance);
    }
}
