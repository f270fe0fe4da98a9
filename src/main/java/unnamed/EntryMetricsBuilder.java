/*
 * Builder for EntryMetrics: the library's generic lite builder, seeded with
 * EntryMetrics.DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryMetricsBuilder extends
    GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryMetricsBuilder() {
    super(EntryMetrics.DEFAULT_INSTANCE);
  }
}
