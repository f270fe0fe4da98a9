// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod implements Internal.EnumLite {
;

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod forNumber(int number) {
        switch (number) {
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
