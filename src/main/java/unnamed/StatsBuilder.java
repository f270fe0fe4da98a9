/*
 * Builder whose constructor passes the shared Stats default instance to the library's builder base
 * class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StatsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StatsBuilder() {
        super(Stats.DEFAULT_INSTANCE);
    }
}
