/*
 * Builder for ArticleOverride; its only constructor hands the base class ArticleOverride's shared
 * default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ArticleOverrideBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ArticleOverrideBuilder() {
        super(ArticleOverride.DEFAULT_INSTANCE);
    }
}
