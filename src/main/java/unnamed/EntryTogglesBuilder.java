/*
 * Builder for EntryToggles: the library's generic lite builder, seeded with
 * EntryToggles.DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryTogglesBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryTogglesBuilder() {
    super(EntryToggles.DEFAULT_INSTANCE);
  }
}
