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

import unnamed.ActionConfirmationRunnable;

/**
 * Activity wrapper for {@link ActionConfirmationView}.
 */
public class ActionConfirmationActivity extends Activity {

  private ActionConfirmationView confirmationView;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getCallingPackage() is null unless the activity was started for a result, and then no caller
    // would receive the confirm or cancel result.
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
      // Stops any running animation so it does not continue while the activity is paused.
      confirmationView.clearAnimation();
    }
  }

  public final void finishWithResult(boolean confirm) {
    // A confirmation sends result code 1; anything else sends 2.
    setResult(confirm ? 1 : 2);
    finish();
  }

  @Override
  protected final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent reuses the same view, and populateFromIntent resets all of its state.
    populateFromIntent(intent);
  }

  private final void populateFromIntent(Intent intent) {
    Resources resources = getResources();
    // These resource strings are the defaults whenever the intent omits the matching extra.
    String cancelText = resources.getString(2132017518);
    String inProgressLabel = resources.getString(2132017520);
    String confirmText = resources.getString(2132017519);
    String titleText = resources.getString(2132017521);

    Bundle args = intent.getExtras();
    Parcelable[] fields = args.getParcelableArray("android.clockwork.confirm.TEXT_FIELDS");

    // Cleared first so fields from an earlier intent are not kept alongside the new ones.
    confirmationView.textFields.clear();
    if (fields != null) {
      for (int i = 0; i < fields.length; i++) {
        confirmationView.textFields.add((ActionConfirmationTextField) fields[i]);
      }
    }

    confirmationView.doneText = args.getString("android.clockwork.confirm.TITLE", titleText);
    confirmationView.cancelTitle = args.getString(
        "android.clockwork.confirm.CANCEL_LABEL", cancelText);
    confirmationView.progressText = args.getString(
        "android.clockwork.confirm.IN_PROGRESS_LABEL", inProgressLabel);
    // A duration of 0, which is also the default, selects the show path below instead of the
    // countdown.
    confirmationView.autoDismissDelay = args.getLong(
        "android.clockwork.confirm.COUNTDOWN_DURATION_MS", 0L);
    confirmationView.confirmTitle = args.getString(
        "android.clockwork.confirm.CONFIRM_LABEL", confirmText);
    confirmationView.smallPrintText =
        args.getString("android.clockwork.confirm.SMALL_PRINT_LABEL");

    // Reset the view to its initial state and show it.
    ActionConfirmationView view = confirmationView;
    view.bringToFront();
    // Reset for each intent, because onNewIntent can show another confirmation in the same
    // activity.
    view.resultDelivered = false;
    view.activity = this;
    TextView titleView = (TextView) view.findViewById(2131428410);
    String title = view.doneText;
    // A null or empty title hides the title view instead of leaving a blank line.
    titleView.setVisibility(title != null && title.length() > 0 ? View.VISIBLE : View.GONE);
    titleView.setText(view.doneText);
    view.scrollTo(view.getScrollX(), 0);
    view.contentContainer.setTranslationY(0.0F);
    view.progressOverlay.setTranslationY(0.0F);
    view.progressOverlay.setVisibility(View.INVISIBLE);
    view.confirmButton.setVisibility(View.INVISIBLE);
    view.inProgress = false;
    view.confirmButton.setClickable(true);
    view.cancelButton.setClickable(true);
    view.setIcon(view.confirmIcon, false, view.confirmIconResId);
    view.setIcon(view.cancelIcon, false, 2131231150);
    LinearLayout fieldsLayout = (LinearLayout) view.findViewById(2131427797);
    // Rows from an earlier intent are removed before onPrepareLayout adds the current fields.
    fieldsLayout.removeAllViews();
    view.onPrepareLayout(fieldsLayout);
    fieldsLayout.setVisibility(fieldsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    view.setVisibility(View.VISIBLE);
    view.requestFocus();
    Vibrator vibrator = view.vibrator;
    if (vibrator != null) {
      vibrator.vibrate(200L);
    }
    // Only one runnable is scheduled, and the other is nulled; either one starts 500 ms later.
    if (view.autoDismissDelay > 0L) {
      view.countdownRunnable = new ActionConfirmationRunnable(view, 10);
      view.showRunnable = null;
      view.postDelayed(view.countdownRunnable, 500L);
      return;
    }
    view.showRunnable = new ActionConfirmationRunnable(view, 11);
    view.countdownRunnable = null;
    view.postDelayed(view.showRunnable, 500L);
  }
}
