/*
 * Builder whose constructor passes Choice3's shared default instance to the protobuf-lite builder
 * base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ChoiceBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ChoiceBuilder3() {
        super(Choice3.DEFAULT_INSTANCE);
    }
}
