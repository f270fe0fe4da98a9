/*
 * Checks that chips posted through the chip client library land in the launcher's
 * OngoingChipManager singleton. Robolectric is set up so that binding the client's
 * ACTION_ONGOING_CHIP intent returns the binder of a freshly created OngoingChipService. The
 * manager's chipList is keyed by OngoingChipId, made of the posting package name and a chip id.
 * The second test gates bindService through a wrapper context to make the first bind fail. It then
 * advances the clock and checks that both the library client and the unnamed legacy client bind
 * again and deliver their chips.
 */
package com.google.android.clockwork.home.ongoingchips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip$Builder;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipClient;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipClientImpl;
import com.google.android.wearable.libraries.ongoingchips.ServiceBinder;
import com.google.android.wearable.libraries.ongoingchips.UpdateChipRunnable;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import unnamed.MediaTaskRunnable;

/**
 * An app's ongoing chip, posted through the chip client library, reaches the launcher's chip
 * manager (the quick actions tray's source) over the service the client's intent resolves to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class OngoingChipServiceTest {
  @Test
  public void postedChipReachesTheChipManager() {
    Application application = RuntimeEnvironment.getApplication();
    // Setting the package limits resolution to this app, and the assertion pins the resolved
    // service to OngoingChipService.
    Intent bind = new Intent("android.wearable.libraries.ongoingchips.ACTION_ONGOING_CHIP")
        .setPackage(application.getPackageName());
    assertEquals(OngoingChipService.class.getName(),
        application.getPackageManager().resolveService(bind, 0).serviceInfo.name);
    // Robolectric creates no service for a bind: the declared service is built and its binder
    // handed to the bind of the client's intent.
    shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind,
        new ComponentName(application, OngoingChipService.class),
        Robolectric.buildService(OngoingChipService.class, bind).create().get().onBind(bind));

    OngoingChip$Builder chip = new OngoingChip$Builder();
    chip.iconResId = R.drawable.quantum_ic_timer_white_24;
    chip.text = "eggs";
    // The client is created on the application context, so its bind matches the stubbed intent;
    // idling then runs the connection callbacks and the post.
    OngoingChipClient.create(application).postOrUpdateChip("timer", chip.build());
    shadowOf(Looper.getMainLooper()).idle();

    // The entry is keyed by this package and the "timer" id given to postOrUpdateChip.
    OngoingChipManager manager = OngoingChipManager.INSTANCE.get(application);
    assertEquals("eggs",
        manager.chipList.get(new OngoingChipId(application.getPackageName(), "timer")).text);
  }

  @Test
  public void mediaChipClientsBindAgainHalfAnHourAfterAFailedBind() {
    Application application = RuntimeEnvironment.getApplication();
    Intent bind = new Intent("android.wearable.libraries.ongoingchips.ACTION_ONGOING_CHIP")
        .setPackage(application.getPackageName());
    shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind,
        new ComponentName(application, OngoingChipService.class),
        Robolectric.buildService(OngoingChipService.class, bind).create().get().onBind(bind));
    // The first bind fails, as while the chip service is not there yet; later binds succeed.
    boolean[] bindable = {false};
    // While bindable[0] is false, bindService returns false without calling super, so no
    // connection forms; once the flag is true, the call reaches the stubbed binding.
    ContextWrapper context = new ContextWrapper(application) {
      @Override
      public boolean bindService(Intent service, ServiceConnection connection, int flags) {
        return bindable[0] && super.bindService(service, connection, flags);
      }
    };
    // Built directly rather than through create, so its ServiceBinder binds through the gated
    // wrapper context.
    OngoingChipClientImpl client = new OngoingChipClientImpl(new ServiceBinder(context),
        application.getPackageName(), new Handler(Looper.getMainLooper()),
        application.getPackageManager(), bind);
    OngoingChip$Builder chip = new OngoingChip$Builder();
    chip.iconResId = R.drawable.quantum_ic_timer_white_24;
    chip.text = "song";
    // This first update triggers the bind that the wrapper refuses.
    client.whenConnected(new UpdateChipRunnable(client, chip.build()));
    unnamed.OngoingChipClient legacy = new unnamed.OngoingChipClient(
        new MultiTargetHolder(context), application.getPackageName(),
        new Handler(Looper.getMainLooper()), application.getPackageManager(), bind);
    OngoingChip$Builder legacyChip = new OngoingChip$Builder();
    legacyChip.iconResId = R.drawable.quantum_ic_timer_white_24;
    legacyChip.text = "tune";
    legacy.runWhenConnected(new MediaTaskRunnable(legacy, legacyChip.build(), 9));
    // The legacy client's state right after the refused bind is pinned at 4.
    assertEquals(4, legacy.state);
    bindable[0] = true;

    // Half an hour after the failed bind the next update binds again and the chip arrives.
    ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
    // Advancing 31 minutes puts the clock past the half hour since the failed bind, so this update
    // binds again.
    client.whenConnected(new UpdateChipRunnable(client, chip.build()));
    shadowOf(Looper.getMainLooper()).idle();

    OngoingChipManager manager = OngoingChipManager.INSTANCE.get(application);
    // The chip from UpdateChipRunnable is stored under the "media_controls" id, whatever its text.
    assertEquals("song",
        manager.chipList.get(new OngoingChipId(application.getPackageName(), "media_controls")).text);
    legacy.runWhenConnected(new MediaTaskRunnable(legacy, legacyChip.build(), 9));
    shadowOf(Looper.getMainLooper()).idle();
    // The legacy chip lands under the same key, so "tune" replaces "song" in that entry.
    assertEquals("tune",
        manager.chipList.get(new OngoingChipId(application.getPackageName(), "media_controls")).text);
  }
}
