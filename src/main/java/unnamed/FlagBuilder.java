/*
 * Builder for Flag2 that starts from the shared default instance and copies it on its first write.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class FlagBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder
{
    public FlagBuilder() {
        super(Flag2.DEFAULT_INSTANCE);
    }
}
