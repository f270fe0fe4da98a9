/*
 * Builder whose constructor gives the runtime EsimWatchInfo's shared default instance as the
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EsimWatchInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EsimWatchInfoBuilder() {
        super(EsimWatchInfo.defaultInstance);
    }
}
