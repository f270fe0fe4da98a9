/*
 * Shows a confirmation screen to a caller that started this activity for a result, and reports the
 * user's choice through the result code. onCreate and onNewIntent both feed the intent's extras
 * into the ActionConfirmationView, reset it and schedule its next mode; the view calls
 * executeAction or cancelAction, which finish with result 1 or 2.
 */
package com.google.android.wearable.libraries.actionconfirmation;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Activity wrapper for {@link ActionConfirmationView}.
 */
public class ActionConfirmationActivity extends Activity implements ActionConfirmationCallback {

  private ActionConfirmationView confirmationView;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getCallingPackage is null unless the activity was launched with startActivityForResult, so a
    // plain start throws a SecurityException before any UI is built.
    if (getCallingPackage() == null) {
      throw new SecurityException(
          "ActionConfirmationActivity must be started with startActivityForResult()");
    }
    setContentView(2131623967);
    confirmationView = (ActionConfirmationView) findViewById(R.id.confirmation);
    populateFromIntent(getIntent());
  }

  @Override
  protected final void onPause() {
    super.onPause();
    if (confirmationView != null) {
      confirmationView.clearAnimation();
    }
  }

  public final void finishWithResult(boolean confirm) {
    // Custom result codes: 1 means confirmed and 2 cancelled, neither equal to RESULT_OK (-1) nor
    // RESULT_CANCELED (0).
    setResult(confirm ? 1 : 2);
    finish();
  }

  @Override
  public final void executeAction() {
    finishWithResult(true);
  }

  @Override
  public final void cancelAction() {
    finishWithResult(false);
  }

  @Override
  protected final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent reruns the whole populate-and-reset, replacing the fields and restarting the
    // mode timers left from the previous request.
    populateFromIntent(intent);
  }

  private final void populateFromIntent(Intent intent) {
    // Resource strings give defaults for labels the extras omit; the small print label has no
    // default and stays null when absent.
    Resources resources = getResources();
    String cancelText = resources.getString(2132017518);
    String inProgressLabel = resources.getString(2132017520);
    String confirmText = resources.getString(2132017519);
    String titleText = resources.getString(2132017521);

    // An intent without extras is treated as an empty bundle, so every label uses its default and
    // the countdown becomes 0.
    Bundle args = intent.getExtras() != null ? intent.getExtras() : new Bundle();
    Parcelable[] fields = args.getParcelableArray("android.clockwork.confirm.TEXT_FIELDS");

    // Cleared first so fields from an earlier intent don't pile up; each array entry must be an
    // ActionConfirmationTextField or the cast throws ClassCastException.
    confirmationView.textFields.clear();
    if (fields != null) {
      for (int i = 0; i < fields.length; i++) {
        confirmationView.textFields.add((ActionConfirmationTextField) fields[i]);
      }
    }

    confirmationView.title = args.getString("android.clockwork.confirm.TITLE", titleText);
    confirmationView.cancelLabel = args.getString(
        "android.clockwork.confirm.CANCEL_LABEL", cancelText);
    confirmationView.inProgressLabel = args.getString(
        "android.clockwork.confirm.IN_PROGRESS_LABEL", inProgressLabel);
    confirmationView.countdownDurationMs = args.getLong(
        "android.clockwork.confirm.COUNTDOWN_DURATION_MS", 0L);
    confirmationView.confirmLabel = args.getString(
        "android.clockwork.confirm.CONFIRM_LABEL", confirmText);
    confirmationView.confirmSmallPrintLabel =
        args.getString("android.clockwork.confirm.SMALL_PRINT_LABEL");

    // Reset the view to its initial state and show it.
    ActionConfirmationView view = confirmationView;
    view.bringToFront();
    view.callback = this;
    TextView titleView = (TextView) view.findViewById(2131428410);
    String title = view.title;
    titleView.setVisibility(title != null && title.length() > 0 ? View.VISIBLE : View.GONE);
    titleView.setText(view.title);
    view.scrollTo(view.getScrollX(), 0);
    view.mContainer.setTranslationY(0.0F);
    view.actionContainer.setVisibility(View.INVISIBLE);
    view.waitingForUser = false;
    view.actionContainer.setClickable(true);
    view.cancelContainer.setClickable(true);
    view.showSpinner(view.actionIcon, false, view.confirmIconResId);
    view.showSpinner(view.cancelIcon, false, 2131231150);
    LinearLayout fieldsLayout = (LinearLayout) view.findViewById(2131427797);
    fieldsLayout.removeAllViews();
    view.fillView(fieldsLayout);
    fieldsLayout.setVisibility(fieldsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    view.setVisibility(View.VISIBLE);
    view.requestFocus();
    Vibrator vibrator = view.mVibrator;
    if (vibrator != null) {
      vibrator.vibrate(200L);
    }
    // Both pending mode runnables are removed before a new one is posted, otherwise one from an
    // earlier populate could still fire after this reset.
    view.removeCallbacks(view.setExecutingMode);
    view.removeCallbacks(view.setUserInputMode);
    // A positive countdown schedules executing mode after 500 ms; 0, the default, or a negative
    // value schedules user input mode instead, and the other runnable field is set to null.
    if (view.countdownDurationMs > 0L) {
      view.setExecutingMode = new ExecutingModeRunnable(view);
      view.setUserInputMode = null;
      view.postDelayed(view.setExecutingMode, 500L);
      return;
    }
    view.setUserInputMode = new UserInputModeRunnable(view);
    view.setExecutingMode = null;
    view.postDelayed(view.setUserInputMode, 500L);
  }
}
