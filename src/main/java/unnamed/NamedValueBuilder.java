/*
 * Builder for NamedValue, starting from the shared default and returned by bT code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NamedValueBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    public NamedValueBuilder() {
        super(NamedValue.defaultInstance);
    }

}
