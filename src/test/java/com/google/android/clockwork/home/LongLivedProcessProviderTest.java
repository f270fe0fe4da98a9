package com.google.android.clockwork.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Process start-up: the platform creates the long-lived process's provider from its manifest
 * authority; its setup registers the process initializer that the home application hands its
 * lifecycle to, binds the stream manager service (the initializer keeps its client) and starts the
 * launcher's start-up service.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the launcher's
// process-wide state starts fresh, as in a new process, and no other test sees it.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
        instrumentedPackages = "com.google.android.clockwork.home.starttest.longlivedprocessprovider")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class LongLivedProcessProviderTest {
    @Test
    public void providerSetupRegistersInitializerAndBindsStreamManager() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof HomeApplication);

        LauncherTestSupport.startLongLivedProcess(application);

        Object callbacks = ApplicationLifecycleCallbacks.INSTANCE.getOrNull(application);
        assertTrue(String.valueOf(callbacks), callbacks instanceof LongLivedProcessInitializer);
        LongLivedProcessInitializer initializer = (LongLivedProcessInitializer) callbacks;
        assertNotNull("stream manager service bound and connected", initializer.mStreamManager);
        // It starts the launcher's start-up service.
        boolean homeStartStarted = false;
        for (Intent started = shadowOf(application).getNextStartedService(); started != null;
                started = shadowOf(application).getNextStartedService()) {
            homeStartStarted |= started.getComponent() != null && started.getComponent()
                    .getClassName().equals(HomeStartIntentService.class.getName());
        }
        assertTrue("HomeStartIntentService started", homeStartStarted);
    }
}
