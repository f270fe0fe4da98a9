/*
 * Collects the dismissal and editor-open counters, the exit method and the list of character
 * entries for emoji recognizer logging, and renders them all as one text line.
 */
package com.google.android.clockwork.home.handwriting;

import com.google.common.logging.Cw$CwEmojiRecognizerLog$CwEmojiExitMethod;

import java.util.ArrayList;
import java.util.List;

public final class EmojiLogEntry {
  public List characters = new ArrayList();
  public Cw$CwEmojiRecognizerLog$CwEmojiExitMethod exitMethod;
  public int pickerDismissedCount;
  public int disambigDismissedCount;
  public int editorOpenedCount;

  public final String toString() {
    String valueOf = String.valueOf(this.exitMethod);
    String valueOf2 = String.valueOf(this.characters);
    // The exit-overlay counts are always printed as 0, and the characters list prints each entry
    // through its own toString.
    return new StringBuilder((String.valueOf(valueOf).length() + 221) + String.valueOf(valueOf2).length()).append("EmojiLogEntry{mPickerDismissedCount=").append(this.pickerDismissedCount).append(", mDisambigDismissedCount=").append(this.disambigDismissedCount).append(", mEditorOpenedCount=").append(this.editorOpenedCount).append(", mExitOverlayShownCount=").append(0).append(", mExitOverlayDismissedCount=").append(0).append(", mExitMethod=").append(valueOf).append(", mCharacters=").append(valueOf2).append('}').toString();
  }
}
