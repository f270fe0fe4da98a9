// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod implements Internal.EnumLite {
    METHOD_SINGLE_RESULT(0),
    METHOD_DISAMBIG(1),
    METHOD_PICKER_MRU(2),
    METHOD_PICKER_LIST(3);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod forNumber(int number) {
        switch (number) {
            case 0:
                return METHOD_SINGLE_RESULT;
            case 1:
                return METHOD_DISAMBIG;
            case 2:
                return METHOD_PICKER_MRU;
            case 3:
                return METHOD_PICKER_LIST;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod(int value) {
        this.value = value;
    }
}
