/*
 * Builder for EntryPolicy, seeded with EntryPolicy.DEFAULT_INSTANCE and returned by EntryPolicy's
 * bT case 4.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryPolicyBuilder extends
    GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryPolicyBuilder() {
    super(EntryPolicy.DEFAULT_INSTANCE);
  }
}
