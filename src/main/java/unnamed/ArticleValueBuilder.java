/*
 * Builder for ArticleValue, started from ArticleValue's shared default instance, which is passed
 * to the base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ArticleValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ArticleValueBuilder() {
        super(ArticleValue.DEFAULT_INSTANCE);
    }
}
