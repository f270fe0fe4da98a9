/*
 * Builder for PageList messages that starts from PageList's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PageListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public PageListBuilder() {
      super(PageList.defaultInstance);
   }
}
