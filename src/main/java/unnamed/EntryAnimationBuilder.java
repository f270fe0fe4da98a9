/*
 * Builder for EntryAnimation, seeded with EntryAnimation.DEFAULT_INSTANCE and returned by
 * EntryAnimation's bT case 4.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryAnimationBuilder extends
    GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryAnimationBuilder() {
    super(EntryAnimation.DEFAULT_INSTANCE);
  }
}
