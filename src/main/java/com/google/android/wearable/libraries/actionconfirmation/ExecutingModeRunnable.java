/*
 * Switches the owning view to executing mode, but only while it is not waiting for the user. It
 * clears the owner's pending reference, shows the in-progress label on the cancel button and hides
 * the confirm button. It then calls moveTo with fade, whose end starts the countdown in
 * handleMessage.
 */
package com.google.android.wearable.libraries.actionconfirmation;

import android.text.TextUtils;
import android.view.View;

/**
 * Puts the view in executing mode unless it is waiting for user input.
 */
final class ExecutingModeRunnable implements Runnable {
  private final BaseActionConfirmationView owner;
  ExecutingModeRunnable(BaseActionConfirmationView owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    if (!owner.waitingForUser) {
      owner.setExecutingMode = null;
      owner.showActionsSpinner(false);

      owner.cancelText.setText(owner.inProgressLabel);
      owner.cancelSmallPrintText.setText(null);
      owner.cancelSmallPrintText.setVisibility(
          TextUtils.isEmpty(null) ? View.GONE : View.VISIBLE);
      owner.actionContainer.setVisibility(View.INVISIBLE);

      owner.maybeAddPadding();

      final int touchGuardTop = owner.mButtonContainer.getTop() + owner.mButtonContainer.getPaddingTop();
      int touchGuardBottom = touchGuardTop + owner.cancelContainer.getHeight()
          + owner.mButtonContainer.getPaddingTop();
      owner.moveTo(touchGuardTop, touchGuardBottom + owner.mContainer.getPaddingBottom(), true);
    }
  }
}
