package com.google.android.wearable.libraries.actionconfirmation;

/**
 * Puts the view in user input mode unless it is already waiting for user input.
 */
final class UserInputModeRunnable implements Runnable {
  private final BaseActionConfirmationView owner;
  UserInputModeRunnable(BaseActionConfirmationView owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    if (!owner.waitingForUser) {
      // Cleared before the call, because setUserInputMode first runs clearAnimation on the owner's
      // fields.
      owner.setUserInputMode = null;
      owner.setUserInputMode();
    }
  }
}
