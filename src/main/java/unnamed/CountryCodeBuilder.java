/*
 * Builder for CountryCode messages, seeded from the shared CountryCode.DEFAULT_INSTANCE prototype.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CountryCodeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CountryCodeBuilder() {
        super(CountryCode.DEFAULT_INSTANCE);
    }
}
