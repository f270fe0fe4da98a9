/*
 * Builder whose constructor hands the runtime EsimWatchProfiles' shared default instance as its
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EsimWatchProfilesBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EsimWatchProfilesBuilder() {
        super(EsimWatchProfiles.defaultInstance);
    }
}
