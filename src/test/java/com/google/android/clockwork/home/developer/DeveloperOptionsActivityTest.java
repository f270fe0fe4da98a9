package com.google.android.clockwork.home.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.settings.SettingsContract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import unnamed.GservicesFlagListener;
import unnamed.GservicesFlagListenerRegistry;

/**
 * Flags and developer options: in the started launcher, a Gservices change broadcast makes
 * every listener of the flag listener registry see the change (marked at once, updated on the
 * background executor); the developer options screen, opened as the settings app opens it, writes
 * the toggled ambient low-bit override to the settings provider.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the launcher's
// process-wide state starts fresh, as in a new process, and no other test sees it.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.developeroptionsactivity")
public final class DeveloperOptionsActivityTest {
    @Test
    public void gservicesChangeReachesListenersAndAmbientToggleIsWritten() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        LauncherTestSupport.startLongLivedProcess(application);

        List<String> calls = new ArrayList<>();
        CountDownLatch updated = new CountDownLatch(1);
        ((GservicesFlagListenerRegistry) GservicesFlagListenerRegistry.LOGGER.get(application))
                .addListener(new GservicesFlagListener() {
                    @Override
                    public void onFlagDisabled() {
                        calls.add("changed");
                    }

                    @Override
                    public void onFlagEnabled() {
                        calls.add("updated");
                        updated.countDown();
                    }
                });
        application.sendBroadcast(new Intent("com.google.gservices.intent.action.GSERVICES_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("listener updated", updated.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("changed", "updated"), calls);

        // As SettingsIntents names it for the settings app.
        DeveloperOptionsActivity activity = Robolectric.buildActivity(DeveloperOptionsActivity.class,
                new Intent().setClassName("com.google.android.wearable.app",
                        "com.google.android.clockwork.home.developer.DeveloperOptionsActivity"))
                .setup().get();
        // Row 0 is the header; row 1 the ambient low-bit override, off as no setting says on.
        activity.getListView().performItemClick(null, 1, 1);
        List<ShadowContentResolver.UpdateStatement> updates =
                shadowOf(activity.getContentResolver()).getUpdateStatements();
        assertEquals(1, updates.size());
        assertEquals(SettingsContract.AMBIENT_CONFIG_URI, updates.get(0).getUri());
        assertEquals(Integer.valueOf(1),
                updates.get(0).getContentValues().getAsInteger("ambient_low_bit_enabled_dev"));
    }
}
