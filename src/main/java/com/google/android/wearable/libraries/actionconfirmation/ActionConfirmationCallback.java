package com.google.android.wearable.libraries.actionconfirmation;

/**
 *  Receives the user's decision on a pending action.
 */
public interface ActionConfirmationCallback {
  /**
   * The view calls exactly one of these, then drops its reference to the callback.
   */
  void executeAction();
  void cancelAction();
}
