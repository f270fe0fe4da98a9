/*
 * Builder for EntryCounts, seeded with EntryCounts.DEFAULT_INSTANCE and created by EntryCounts' bT
 * case 4.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryCountBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryCountBuilder() {
    super(EntryCounts.DEFAULT_INSTANCE);
  }
}
