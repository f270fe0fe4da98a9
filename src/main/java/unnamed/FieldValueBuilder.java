/*
 * Builder for FieldValue messages, started from FieldValue's shared default instance and adding no
 * setters of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FieldValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FieldValueBuilder() {
        super(FieldValue.DEFAULT_INSTANCE);
    }
}
