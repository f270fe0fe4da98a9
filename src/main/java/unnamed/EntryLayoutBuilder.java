/*
 * Builder for EntryLayout, seeded with EntryLayout.DEFAULT_INSTANCE and returned by EntryLayout's
 * bT case 4.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryLayoutBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryLayoutBuilder() {
    super(EntryLayout.DEFAULT_INSTANCE);
  }
}
