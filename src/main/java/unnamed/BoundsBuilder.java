/*
 * Builder for Bounds messages, seeded with Bounds' shared default instance; Bounds returns one
 * from dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BoundsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public BoundsBuilder() {
      super(Bounds.DEFAULT_INSTANCE);
   }
}
