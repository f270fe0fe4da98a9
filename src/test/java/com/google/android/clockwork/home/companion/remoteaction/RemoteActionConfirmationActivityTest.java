package com.google.android.clockwork.home.companion.remoteaction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.wearable.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Phone confirmation: opened by the update card's intent (the settings reader's
 * UPDATE_ANDROID_WEAR_ACTION), the injected router turns it into the update RPC for the phone; with
 * no phone connected the screen shows the failure confirmation.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.remoteactionconfirmationactivity")
public final class RemoteActionConfirmationActivityTest {
  @Test
  public void updateRequestWithoutPhoneShowsFailure() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);

    Intent intent =
        new Intent("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION")
            .setClassName(application,
                "com.google.android.clockwork.home.companion.remoteaction.RemoteActionConfirmationActivity")
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    RemoteActionConfirmationActivity activity =
        Robolectric.buildActivity(RemoteActionConfirmationActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // The failure overlay (type 1) carries the failure icon.
    ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
    boolean failureShown = false;
    for (int i = 0; i < root.getChildCount(); i++) {
      View icon = root.getChildAt(i).findViewById(R.id.confirmation_overlay_icon);
      if (icon != null) {
        failureShown |= shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId()
            == 2131231171;
      }
    }
    assertTrue("failure confirmation shown", failureShown);
    assertFalse(activity.isFinishing());
  }
}
