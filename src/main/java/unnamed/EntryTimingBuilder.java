/*
 * Builder for EntryTiming, seeded with EntryTiming.DEFAULT_INSTANCE and returned by EntryTiming's
 * bT case 4.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryTimingBuilder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryTimingBuilder() {
    super(EntryTiming.DEFAULT_INSTANCE);
  }
}
