/*
 * Builder for EntryFlags, seeded with EntryFlags.DEFAULT_INSTANCE and returned by EntryFlags' bT
 * case 4.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryFlagsBuilder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryFlagsBuilder() {
    super(EntryFlags.DEFAULT_INSTANCE);
  }
}
