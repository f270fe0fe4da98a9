// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Cw$CwEventOrBuilder extends MessageLiteOrBuilder {
    boolean hasDebugLog();
}
