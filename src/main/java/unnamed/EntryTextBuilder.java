/*
 * Builder for EntryText, seeded with EntryText.DEFAULT_INSTANCE and returned by EntryText's bT
 * case 4.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryTextBuilder extends
    GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryTextBuilder() {
    super(EntryText.DEFAULT_INSTANCE);
  }
}
