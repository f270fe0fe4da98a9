/*
 * Extendable lite builder for Envelope7, so extension fields can be set too, seeded with
 * Envelope7.defaultInstance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Envelope7Builder extends GeneratedMessageLite.ExtendableBuilder implements MessageLiteOrBuilder {

    public Envelope7Builder() {
        super(Envelope7.defaultInstance);
    }
}
