// What the usage-log event and its builder both answer.
package com.google.common.logging;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Cw$CwEventOrBuilder extends MessageLiteOrBuilder {
    boolean hasDebugLog();
}
