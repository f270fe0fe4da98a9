/*
 * Builder for RecordBundle, seeded with the shared default instance and returned by bT code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RecordBundleBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public RecordBundleBuilder() {
        super(RecordBundle.defaultInstance);
    }
}
