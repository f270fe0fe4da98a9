/*
 * Builder for CountMessage2, seeded with its default instance; dispatch case 4 creates one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CountMessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CountMessageBuilder2() {
        super(CountMessage2.DEFAULT_INSTANCE);
    }
}
