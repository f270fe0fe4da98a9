/*
 * Holds an int bitField, five int count fields, an int exitMethod and a repeated characters list
 * as a protobuf lite message. Every new instance, the default made and registered in the static
 * block included, starts with the shared empty list from ProtobufArrayList, so appending needs a
 * modifiable copy first. bT serves, by i - 1, a schema naming
 * SetupCapabilityPredicate.predicateTwenty and CharacterEntryRecord.class, new instances,
 * SummaryBuilder objects, the default and a parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

/** The emoji recognizer's session summary: the counts of an EmojiLogEntry and its characters. */
public final class Summary extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static volatile Parser parser;
  public static final Summary defaultInstance;

  static {
    Summary summary = new Summary();
    defaultInstance = summary;
    // Clears only the top bit of memoizedState.
    summary.memoizedState &= Integer.MAX_VALUE;
    GeneratedMessageLite.defaultInstanceMap.put(Summary.class, summary);
  }

  public int bitField;
  public int pickerDismissedCount;
  public Internal.ProtobufList characters;
  public int disambigDismissedCount;
  public int editorOpenedCount;
  public int exitOverlayShownCount;
  public int exitOverlayDismissedCount;
  public int exitMethod;

  public Summary() {
    Internal.ProtobufList emptyEntryList = ProtobufArrayList.EMPTY_LIST;
    this.characters = emptyEntryList;
  }

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The runtime reads these ten entries by position, so the predicate must stay at index 7
        // and CharacterEntryRecord.class at index 9.
        Object[] objArr = new Object[10];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        objArr[3] = "";
        objArr[4] = "";
        objArr[5] = "";
        objArr[6] = "";
        objArr[7] = SetupCapabilityPredicate.predicateTwenty;
        objArr[8] = "";
        objArr[9] = CharacterEntryRecord.class;
        Summary summary = defaultInstance;
        return new RawMessageInfo(summary, "", objArr);
      case 3:
        return new Summary();
      case 4:
        return new SummaryBuilder();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        // Rechecks under the class lock so that only one parser is stored.
        if (messageParser4 == null) {
          synchronized (Summary.class) {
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
