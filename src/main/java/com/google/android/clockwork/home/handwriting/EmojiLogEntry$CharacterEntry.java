/*
 * Holds one character entered in the emoji recognizer together with how it was entered and its
 * index, plus a mutable deleted flag; toString renders all four fields.
 */
package com.google.android.clockwork.home.handwriting;

import com.google.common.logging.Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod;

/**
 * Represents a character entered in the emoji recognizer.
 */
final class EmojiLogEntry$CharacterEntry {
  public final int index;
  public final String character;
  public final Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod entryMethod;
  /**
   * Only field not set by the constructor, so it starts false.
   */
  public boolean deleted;

  public EmojiLogEntry$CharacterEntry(String character, Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod entryMethod, int index) {
    this.character = character;
    this.entryMethod = entryMethod;
    this.index = index;
  }

  public final String toString() {
    // The builder capacity is only a size hint; StringBuilder grows if the text turns out longer.
    return new StringBuilder((String.valueOf(this.character).length() + 80) + String.valueOf(this.entryMethod).length()).append("CharacterEntry{mCharacter='").append(this.character).append('\'').append(", mEntryMethod=").append(this.entryMethod).append(", mIndex=").append(this.index).append(", mDeleted=").append(this.deleted).append('}').toString();
  }
}
