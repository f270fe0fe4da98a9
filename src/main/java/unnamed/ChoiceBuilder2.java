/*
 * Builder for Choice2, built on its shared default instance, which initializes Choice2 first if
 * needed.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ChoiceBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ChoiceBuilder2() {
        super(Choice2.DEFAULT_INSTANCE);
    }
}
