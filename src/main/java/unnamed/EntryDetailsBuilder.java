/*
 * Builder seeded with EntryConfig.DEFAULT_INSTANCE, so it builds EntryConfig messages;
 * EntryConfig's bT case 4 creates it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryDetailsBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryDetailsBuilder() {
    super(EntryConfig.DEFAULT_INSTANCE);
  }
}
