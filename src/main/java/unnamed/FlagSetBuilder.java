/*
 * Builder for FlagSet, starting from its default instance and returned by bT code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagSetBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    public FlagSetBuilder() {
        super(FlagSet.defaultInstance);
    }
}
