/*
 * Builder for HeaderInfo, seeded with the shared default instance and returned by bT code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class HeaderInfoBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    public HeaderInfoBuilder() {
        super(HeaderInfo.defaultInstance);
    }
}
