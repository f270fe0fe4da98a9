/*
 * Protobuf-lite enum of flexible time windows numbered 0 through 6, where each constant stores its
 * wire number and reports it through getNumber.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum FlexTimeWindow implements Internal.EnumLite {
    FLEX_UNKNOWN_WINDOW(0),
    FLEX_LATER_TODAY(1),
    FLEX_TOMORROW(2),
    FLEX_LATER_THIS_WEEK(3),
    FLEX_THIS_WEEKEND(4),
    FLEX_NEXT_WEEK(5),
    FLEX_NEXT_WEEKEND(6);
    
    private static final Internal.EnumLiteMap internalValueMap = new FlexTimeWindowValueMap();
    /**
     * Holds the number passed to the constructor, for example 4 for FLEX_THIS_WEEKEND, and is
     * readable directly.
     */
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return value;
    }

    FlexTimeWindow(int i) {
        this.value = i;
    }
}
