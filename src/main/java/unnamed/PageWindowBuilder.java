package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for PageWindow that begins from that class's shared default instance.
 */
public final class PageWindowBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PageWindowBuilder() {
        super(PageWindow.defaultInstance);
    }
}
