package com.google.android.clockwork.home.remoteinput;

/** An interface for the events dispatched by the Remote Input UI. */
public interface RemoteInputAdapter$RemoteInputUiListener {
  /** Dispatched when a reply choice is clicked. */
  void onChoiceSelected(CharSequence choice);

  /**
   * Dispatched when a text input mode is clicked.
   *
   * @param textInputMode a text input type supported by the app.
   */
  void onInputMethodSelected(int textInputMode);

  /** Dispatched when the text input mode chooser button is long-pressed. */
  void onInputMethodChooserSelected();
}
