/*
 * Builder for EntryIdentity, seeded with EntryIdentity.DEFAULT_INSTANCE and returned by
 * EntryIdentity's bT case 4.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryIdentityBuilder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryIdentityBuilder() {
    super(EntryIdentity.DEFAULT_INSTANCE);
  }
}
