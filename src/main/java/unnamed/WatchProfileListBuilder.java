/*
 * Builder for WatchProfileList messages, seeded with that message's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WatchProfileListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WatchProfileListBuilder() {
        super(WatchProfileList.defaultInstance);
    }
}
