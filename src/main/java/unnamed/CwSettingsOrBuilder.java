/*
 * Read interface with a single query, hasOptIn, which CwSettings answers from bitField0.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CwSettingsOrBuilder extends MessageLiteOrBuilder {
    boolean hasOptIn();
}
