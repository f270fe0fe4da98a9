/*
 * Builder for PageValue; the base constructor receives PageValue's shared default instance as its
 * start.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PageValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PageValueBuilder() {
        super(PageValue.DEFAULT_INSTANCE);
    }
}
