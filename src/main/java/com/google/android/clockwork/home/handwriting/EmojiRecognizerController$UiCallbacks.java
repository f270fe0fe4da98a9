/*
 * Turns user actions reported by the view into controller state changes and log counts.
 * onNewCharacterIncoming records in the controller's logEntry how a character was chosen, then
 * moves to the expanded state. onEditCompleted and onCandidatesDismissed both finish with
 * setMainState, which picks the main or edit state from the entered characters.
 */
package com.google.android.clockwork.home.handwriting;

import com.google.common.logging.Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod;

import java.util.List;

/**
 * Defines the ways the controller can be modified by user interaction with the
 * view, including any asynchronous tasks.
 */
final class EmojiRecognizerController$UiCallbacks {
    public final EmojiRecognizerController controller;

    EmojiRecognizerController$UiCallbacks(final EmojiRecognizerController controller) {
      this.controller = controller;
    }

    public final void onNewCharacterIncoming(final String character,
        final int selectedIndex, boolean selectedMruEntry) {
      Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod method;
      // The order of checks matters. Index -1, as passed for an auto-accepted recognition, wins
      // over the current state. Next comes disambiguation, then whether the pick came from the MRU
      // list or the full picker list.
      if (selectedIndex == -1) {
        method = Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod
            .METHOD_SINGLE_RESULT;
      } else if (controller.uiState == EmojiRecognizerController.UI_STATE_DISAMBIGUATION) {
        method = Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod
            .METHOD_DISAMBIG;
      } else if (selectedMruEntry) {
        method = Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod
            .METHOD_PICKER_MRU;
      } else {
        method = Cw$CwEmojiRecognizerLog$CwEmojiCharacterEntry$CwEmojiCharacterEntryMethod
            .METHOD_PICKER_LIST;
      }
      // Requires logEntry to be set; each entry keeps the character, the method and the selected
      // index.
      controller.logEntry.characters.add(
          new EmojiLogEntry$CharacterEntry(character, method, selectedIndex));

      controller.setUiState(EmojiRecognizerController.UI_STATE_EXPANDED);
    }

    public final void onEditCompleted(final List characters) {
      // The controller's list is replaced by the edited one. If the edit leaves it empty,
      // setMainState goes to the main state rather than the edit state.
      controller.enteredCharacters.clear();
      controller.enteredCharacters.addAll(characters);
      controller.setMainState();
    }

    public final void onCandidatesDismissed() {
      // The count is taken before setMainState changes uiState, because which counter rises
      // depends on the state being dismissed.
      if (controller.uiState == EmojiRecognizerController.UI_STATE_DISAMBIGUATION) {
        ++controller.logEntry.disambigDismissedCount;
      } else if (controller.uiState == EmojiRecognizerController.UI_STATE_PICKER) {
        ++controller.logEntry.pickerDismissedCount;
      }
      controller.setMainState();
    }
  }
