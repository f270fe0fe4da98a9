/*
 * Builder for GroupList messages that starts from GroupList's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GroupListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public GroupListBuilder() {
      super(GroupList.defaultInstance);
   }
}
