/*
 * Holds one character entry of the emoji recognizer as a protobuf lite message, and bT answers the
 * runtime's dispatch calls by integer code: it hands out the shared default instance, new messages
 * and builders, and a single parser that is built on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** One character of the emoji recognizer's session summary. */
public final class CharacterEntryRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static volatile Parser parser;
  public static final CharacterEntryRecord defaultInstance;

  static {
    CharacterEntryRecord record2 = new CharacterEntryRecord();
    defaultInstance = record2;
    // Clears the top bit of memoizedState before the default instance is registered for lookup by
    // its class.
    record2.memoizedState &= Integer.MAX_VALUE;
    GeneratedMessageLite.defaultInstanceMap.put(CharacterEntryRecord.class, record2);
  }

  public int bitField;
  public boolean deleted;
  public int entryMethod;
  public int index;
  public String character = "";

  @Override
  public final Object bT(int i, Object obj) {
    // Codes are shifted down by one, so code 2 and any other code without a case return null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr = new Object[6];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        objArr[3] = SetupCapabilityPredicate.predicateNineteen;
        objArr[4] = "";
        objArr[5] = "";
        CharacterEntryRecord record2 = defaultInstance;
        return new RawMessageInfo(record2, "", objArr);
      case 3:
        return new CharacterEntryRecord();
      case 4:
        return new CharacterEntryRecordBuilder();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        // Double-checked locking on the volatile field builds the parser only once, even when
        // several threads ask for it at the same time.
        if (messageParser4 == null) {
          synchronized (CharacterEntryRecord.class) {
            messageParser4 = parser;
            if (messageParser4 == null) {
              messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
              parser = messageParser4;
            }
          }
        }
        return messageParser4;
      default:
        return null;
    }
  }
}
