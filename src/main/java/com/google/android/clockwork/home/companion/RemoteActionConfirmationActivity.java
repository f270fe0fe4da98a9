/*
 * Shows a full-screen success or error confirmation for a remote action, then closes itself after
 * a timed hold or a swipe. onCreate picks a path from the intent action: the two result actions
 * show their result directly, and any other action is filled in by maybePopulateIntent and sent
 * through RemoteActionRpc, whose display callbacks are moved to the UI thread. Every path ends in
 * holdAndFinish, which posts dismissRunnable on a main-looper handler. The swipe callbacks cancel,
 * re-post or run that runnable at once, and the swiped flag decides whether the exit fades out.
 */
package com.google.android.clockwork.home.companion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.wear.widget.SwipeDismissFrameLayout;
import android.view.View;
import android.widget.ImageView;

import com.google.android.wearable.app.R;

/**
 * Full screen success/error indicator for Wearable.Actions.RpcWithCallback
 */
public class RemoteActionConfirmationActivity extends Activity {

  public SwipeDismissFrameLayout swipeDismissLayout;
  public Vibrator vibrator;
  public Handler handler;

  /**
   * Set only by the dismissal callback just before dismissRunnable runs, so a swiped-away screen
   * exits with no fade-out while a timed exit fades.
   */
  public boolean swiped = false;

  /**
   * One shared instance, so removeCallbacks can cancel whichever timed dismissal is pending.
   */
  public final Runnable dismissRunnable = new Runnable() {
    @Override
    public final void run() {
      finish();
      overridePendingTransition(
          0, swiped ? 0 : android.R.anim.fade_out);
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    vibrator = (Vibrator) getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
    // Bound to the main looper so the delayed dismissal and vibration run on the UI thread, even
    // when errorSuppressed calls holdAndFinish from the RPC callback without runOnUiThread.
    handler = new Handler(getMainLooper());
    setContentView(R.layout.success_or_error);
    swipeDismissLayout = (SwipeDismissFrameLayout) findViewById(R.id.confirmation_screen);
    swipeDismissLayout.addCallback(new SwipeDismissFrameLayout.Callback() {
      @Override
      public final void onSwipeStarted$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0() {
        // Cancels the pending timed finish so the screen cannot close in the middle of a swipe.
        handler.removeCallbacks(dismissRunnable);
      }

      @Override
      public final void onSwipeCanceled$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0() {
        // Re-arms dismissal with a fixed 2000 ms wait, not whatever was left of the original hold.
        handler.postDelayed(dismissRunnable, 2000);
      }

      @Override
      public final void onDismissed$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTR5C5P2UTR9CHJMAT1FADRMIS358HKN6RB9EDPKCSJ1DLIKOOBPDTQN8EP9AO______0() {
        // Hides the content and marks the exit as swiped, then finishes at once instead of waiting
        // for the handler.
        swipeDismissLayout.setVisibility(View.GONE);
        swiped = true;
        dismissRunnable.run();
      }
    });
    // Swiping stays off until animateSuccess or showError enables it, so the blank screen cannot
    // be dismissed while the RPC is pending.
    swipeDismissLayout.setSwipeable(false);

    Intent intent = getIntent();

    int messageId;
    if ("com.google.android.clockwork.home.REMOTE_ACTION_SUCCESS".equals(intent.getAction())) {
      // A missing extra gives 0, which selects the generic confirmation animation.
      messageId = intent.getIntExtra("message_id", 0);
      animateSuccess(messageId);
    } else if ("com.google.android.clockwork.home.REMOTE_ACTION_ERROR".equals(intent.getAction())) {
      showError();
    } else {
      // Only the update and Play Store actions get RPC extras filled in here. Other intents pass
      // through unchanged and must already carry them, or the RPC reports failure.
      intent = maybePopulateIntent(intent, getPackageManager());
      RemoteActionRpc rpc = new RemoteActionRpc(intent, this);
      rpc.send(new RemoteActionRpc.Callback() {
        @Override
        public void showSuccess(final int messageId) {
          // runOnUiThread runs the work at once when already on the UI thread and posts it
          // otherwise.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              animateSuccess(messageId);
            }
          });
        }

        @Override
        public void showError() {
          runOnUiThread(() -> RemoteActionConfirmationActivity.this.showError());
        }

        @Override
        public void errorSuppressed() {
          // Nothing is displayed; the activity just closes after 500 ms.
          holdAndFinish(500);
        }
      });
    }
  }

  final void animateSuccess(int messageId) {
    // Delay in ms from animation start to a 200 ms vibration. For example, messageId 2 vibrates at
    // 660 ms and any other id at 396 ms; either way the screen closes at 1666 ms unless it is
    // swiped.
    int vibrateDelay = 396;
    View container = findViewById(R.id.action_success);
    ImageView imageView = (ImageView) container.findViewById(R.id.action_success_image);
    // Message id 2 shows the open-on-phone animation.
    if (messageId == 2) {
      imageView.setImageResource(R.drawable.open_on_phone_animation);
      imageView.setContentDescription(getString(R.string.action_open_on_phone));
      vibrateDelay = 660;
    } else {
      imageView.setImageResource(R.drawable.generic_confirmation_animation);
      imageView.setContentDescription(getString(R.string.action_success));
    }
    Animatable drawable = (Animatable) imageView.getDrawable();
    container.setVisibility(View.VISIBLE);
    drawable.start();

    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        vibrator.vibrate(200);
      }
    }, vibrateDelay);

    swipeDismissLayout.setSwipeable(true);

    holdAndFinish(1666);
  }

  final void showError() {
    View imageContainer = findViewById(R.id.action_error);
    imageContainer.setVisibility(View.VISIBLE);
    swipeDismissLayout.setSwipeable(true);
    // Errors stay up for 3000 ms, longer than the 1666 ms success hold.
    holdAndFinish(3000);
  }

  final void holdAndFinish(long duration) {
    // Each call posts another dismissal; nothing posted earlier is removed here.
    handler.postDelayed(dismissRunnable, duration);
  }

  /**
   * Static and activity-free; writes extras into the given intent and returns that same object.
   */
  public static Intent maybePopulateIntent(Intent intent, PackageManager packageManager) {
    if ("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION".equals(intent.getAction())) {
      intent.putExtra(RemoteActionRpc.EXTRA_RPC_DATA, new Bundle());
      intent.putExtra(RemoteActionRpc.EXTRA_FEATURE, "update_android_wear");
      intent.putExtra(RemoteActionRpc.EXTRA_RPC_PATH, "/wear");
      intent.putExtra(RemoteActionRpc.EXTRA_NODE, "othernode");
    } else if ("com.google.android.clockwork.home.UPDATE_GOOGLE_FIT_ACTION".equals(intent.getAction())) {
      intent.putExtra(RemoteActionRpc.EXTRA_RPC_DATA, new Bundle());
      intent.putExtra(RemoteActionRpc.EXTRA_FEATURE, "update_android_wear");
      intent.putExtra(RemoteActionRpc.EXTRA_RPC_PATH, "/fit");
      intent.putExtra(RemoteActionRpc.EXTRA_NODE, "othernode");
    } else if ("com.google.android.clockwork.home.LAUNCH_PLAY_STORE_ACTION".equals(intent.getAction())) {
      String packageName = intent.getStringExtra("package_name");

      // Stays false when the package is not found, which leaves the intent without RPC extras.
      boolean isSystemApp = false;
      try {
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        isSystemApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
      } catch (PackageManager.NameNotFoundException e) {
        // Ignore.
      }
      if (isSystemApp) {
        Bundle rpcData = new Bundle();
        rpcData.putString("package_name", packageName);

        intent.putExtra(RemoteActionRpc.EXTRA_RPC_DATA, new Bundle());
        intent.putExtra(RemoteActionRpc.EXTRA_FEATURE, "update_android_wear");
        intent.putExtra(RemoteActionRpc.EXTRA_RPC_PATH, "/playstore");
        intent.putExtra(RemoteActionRpc.EXTRA_NODE, "othernode");
        // Replaces the empty bundle put above, so the RPC carries the package name.
        intent.putExtra(RemoteActionRpc.EXTRA_RPC_DATA, rpcData);
      }
    }
    return intent;
  }
}
