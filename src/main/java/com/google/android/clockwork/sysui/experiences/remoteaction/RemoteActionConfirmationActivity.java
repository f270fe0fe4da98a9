/*
 * Shows the confirmation or error screen for a remote action. onCreate connects the remote-action
 * client and builds the swipe-dismissable layout. It then shows a success message, shows an error,
 * or hands any other launch intent to intentHandler with a display listener. Success and error
 * both bind a message onto the same alert view with a timeout that becomes 5000 ms when
 * accessibility is enabled, and swiping is only turned on once a success message is shown.
 * completeAction drops the stored intent id, calls connect() again with a hide callback, and
 * finishes with or without a fade depending on exitAnimated.
 */
package com.google.android.clockwork.sysui.experiences.remoteaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.wear.widget.SwipeDismissFrameLayout;

import com.google.common.base.Preconditions;

import java.util.Set;

import unnamed.ActionRunnable;
import unnamed.AutoCloseServiceConnection;
import unnamed.ConfirmationTimeout;
import unnamed.DelayedActionCompletion;
import unnamed.HomeUpdateNotifController;
import unnamed.HunHideCallback2;
import unnamed.HunShowCallback2;
import com.google.common.util.concurrent.MoreExecutors;
import unnamed.LazyComponentActivity;
import unnamed.Provider2;
import unnamed.RemoteActionConfirmationTask;
import unnamed.RemoteActionDisplayListener;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.Shim;
import unnamed.TaskRunner;
import unnamed.TileWrapper;
import unnamed.WearEvent;
import unnamed.WearableHelper;

public class RemoteActionConfirmationActivity extends LazyComponentActivity {

  public static final String ACTION_REMOTE_ACTION_SUCCESS_INTERNAL =
      "com.google.android.clockwork.home.REMOTE_ACTION_SUCCESS";
  public static final String ACTION_REMOTE_ACTION_ERROR_INTERNAL =
      "com.google.android.clockwork.home.REMOTE_ACTION_ERROR";

  private static final String EXTRA_LOGGING_COUNTER = "logging_counter";
  private static final String EXTRA_INTENT_ID = "intent_id";

  /**
   * Read only on API level 30 and above; completeAction removes this id from the stored set, and
   * skips that step while it is null.
   */
  private String intentId;
  /**
   * When true, completeAction passes 0 as the exit animation, so the activity leaves with no fade.
   */
  public boolean exitAnimated = false;

  public Shim remoteActionClient;
  public Provider2 loggerProvider;
  public WearableHelper overlayHelper;
  public WearableHelper transitionHelper;
  public TileWrapper snackbarManager;
  public Provider2 storeProvider;
  public HomeUpdateNotifController intentHandler;

  public SwipeDismissFrameLayout swipeDismissLayout;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("");
    ListenableFuture connectFuture =
        ((AutoCloseServiceConnection) remoteActionClient.delegate).connect();
    connectFuture.addListener(new HunShowCallback2(connectFuture), MoreExecutors.directExecutor());
    Handler handler = new Handler(getMainLooper());

    setContentView(2131624199);

    // Shared by the swipe-dismiss callback and the launch-intent listener.
    DelayedActionCompletion dismissTask = new DelayedActionCompletion(this);
    swipeDismissLayout = findViewById(2131427647);
    swipeDismissLayout.addCallback(new ConfirmationTimeout(this, handler, dismissTask));

    // Swiping stays off until showResult has put a message on screen, so the user cannot dismiss
    // the activity before a result appears.
    swipeDismissLayout.setSwipeable(false);

    Intent intent = getIntent();

    // Below API level 30 the extra is never read, so intentId stays null there.
    if (Build.VERSION.SDK_INT >= 30) {
      intentId = intent.getStringExtra(EXTRA_INTENT_ID);
    }
    WearEvent loggingCounter =
        (WearEvent)
            intent.getSerializableExtra(EXTRA_LOGGING_COUNTER);
    // The logging counter is optional and only passed to the logger when the intent carries one.
    if (loggingCounter != null) {
      ((Shim) loggerProvider.get()).registerObserver(loggingCounter);
    }

    if (ACTION_REMOTE_ACTION_SUCCESS_INTERNAL.equals(intent.getAction())) {
      showResult(intent.getIntExtra("message_id", 0));
    } else if (ACTION_REMOTE_ACTION_ERROR_INTERNAL.equals(intent.getAction())) {
      showError();
    } else {
      // Any other action is delegated; the listener gets the same handler and dismissTask as the
      // swipe callback.
      intentHandler.handleLaunchIntent(
          intent, new RemoteActionDisplayListener(this, handler, dismissTask));
    }
  }

  public final void showResult(int messageId) {
    View alertView = findViewById(2131427646);

    int delay;
    // Message id 2 gets its own title and a 660 ms transition delay, and every other id is shown
    // as message 0 with a 396 ms delay. For example, with accessibility enabled, both getTimeout
    // calls return 5000.
    if (messageId == 2) {
      setTitle(getString(2132017202));
      showMessage(2, alertView, getTimeout(930));
      delay = 660;
    } else {
      delay = 396;
      setTitle(getString(2132017203));
      showMessage(0, alertView, getTimeout(899));
    }
    alertView.setVisibility(View.VISIBLE);

    // Below API level 30 the transition is a TaskRunner posted on the helper's handler instead of
    // a delayed view action.
    if (Build.VERSION.SDK_INT >= 30) {
      transitionHelper.postDelayedViewAction(swipeDismissLayout, 16, delay);
    } else {
      ((Handler) transitionHelper.primary)
          .postDelayed(new TaskRunner(transitionHelper, 2), delay);
    }

    swipeDismissLayout.setSwipeable(true);
  }

  public final void showError() {
    if (Build.VERSION.SDK_INT >= 30) {
      transitionHelper.postDelayedViewAction(swipeDismissLayout, 17, 0L);
    }
    WearableHelper overlayHelper = this.overlayHelper;
    RemoteActionConfirmationTask finishTask = new RemoteActionConfirmationTask(this, 3);
    View errorView = ((Activity) overlayHelper.primary).findViewById(2131427646);
    errorView.setVisibility(View.VISIBLE);
    Context context = errorView.getContext();
    String message = context.getString(2132017196);
    // The error stays up for 5000 ms while accessibility is enabled and 3000 ms otherwise, which
    // matches the override in getTimeout.
    int timeout =
        ((Activity) overlayHelper.primary).getSystemService(AccessibilityManager.class).isEnabled()
            ? 5000
            : 3000;
    ((TileWrapper) overlayHelper.secondary)
        .bindTile(1, message, timeout, errorView, new ActionRunnable(finishTask, 3));
  }

  public final void completeAction() {
    if (Build.VERSION.SDK_INT >= 30 && intentId != null) {
      TileWrapper store = (TileWrapper) storeProvider.get();
      String id = intentId;
      Preconditions.checkNotNull(id);
      ((Set) store.wrapped).remove(id);
    }
    ListenableFuture closeFuture =
        ((AutoCloseServiceConnection) remoteActionClient.delegate).connect();
    closeFuture.addListener(new HunHideCallback2(closeFuture), MoreExecutors.directExecutor());
    finish();
    // An exit animation of 0 means none is played, so only a non-animated exit gets the system
    // fade-out.
    overridePendingTransition(0, (exitAnimated ? 0 : android.R.anim.fade_out));
  }

  private final void showMessage(int messageId, View target, int timeout) {
    // A null text is passed, so the bound tile is identified only by messageId.
    snackbarManager.bindTile(messageId, null, timeout, target, new ActionRunnable(new RemoteActionConfirmationTask(this, 3), 3));
  }

  /**
   * Returns the given value unchanged, or 5000 when the AccessibilityManager reports it is
   * enabled. For example, getTimeout(899) gives 899 normally and 5000 with accessibility on.
   */
  public final int getTimeout(int miles) {
    AccessibilityManager accessibilityManager =
        (AccessibilityManager) (getSystemService(AccessibilityManager.class));
    if (accessibilityManager.isEnabled()) {
      miles = 5000;
    }
    return miles;
  }
}
