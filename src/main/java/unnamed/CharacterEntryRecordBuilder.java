/*
 * Builds CharacterEntryRecord messages, starting from the shared default instance that the
 * record's static block creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CharacterEntryRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public CharacterEntryRecordBuilder() {
    super(CharacterEntryRecord.defaultInstance);
  }
}
