/*
 * Builder for ContentLabel with no setters of its own; it starts from ContentLabel's shared
 * default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ContentLabelBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ContentLabelBuilder() {
        super(ContentLabel.DEFAULT_INSTANCE);
    }
}
