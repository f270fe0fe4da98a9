// Stand-in for the vendor enum annotate.api ActionType: the kind of an assistance action. The
// project only uses NONE, the default of a nano Action's actionType.
package com.google.personalization.assist.annotate.api;

import com.google.protobuf.Internal;

public enum ActionType implements Internal.EnumLite {
    NONE(0);

    public final int value;

    ActionType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    public static ActionType forNumber(int value) {
        return value == 0 ? NONE : null;
    }
}
