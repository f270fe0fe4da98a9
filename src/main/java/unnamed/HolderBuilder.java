/*
 * Builder seeded with Holder's shared default instance through the library builder base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class HolderBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public HolderBuilder() {
        super(Holder.defaultInstance);
    }
}
