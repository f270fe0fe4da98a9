/*
 * Builder whose base receives Sample's shared default instance on construction.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SampleBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SampleBuilder() {
        super(Sample.DEFAULT_INSTANCE);
    }
}
