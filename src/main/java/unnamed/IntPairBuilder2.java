/*
 * Builder for IntPair2 that starts from the shared IntPair2.defaultInstance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class IntPairBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public IntPairBuilder2() {
    super(IntPair2.defaultInstance);
  }
}
