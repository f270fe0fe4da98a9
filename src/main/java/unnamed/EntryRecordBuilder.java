/*
 * Builder seeded with EntryDetails.DEFAULT_INSTANCE, so it builds EntryDetails messages;
 * EntryDetails' bT case 4 creates it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryRecordBuilder extends
    GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryRecordBuilder() {
    super(EntryDetails.DEFAULT_INSTANCE);
  }
}
