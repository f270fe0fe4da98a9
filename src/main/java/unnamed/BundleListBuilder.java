/*
 * Builder for BundleList messages, seeded with the BundleList default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BundleListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public BundleListBuilder() {
      super(BundleList.defaultInstance);
   }
}
