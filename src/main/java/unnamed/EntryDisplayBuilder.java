/*
 * Builder for EntryDisplay, seeded with EntryDisplay.DEFAULT_INSTANCE and returned by
 * EntryDisplay's bT case 4.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryDisplayBuilder extends
    GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryDisplayBuilder() {
    super(EntryDisplay.DEFAULT_INSTANCE);
  }
}
