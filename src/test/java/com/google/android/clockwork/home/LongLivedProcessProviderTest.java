package com.google.android.clockwork.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J02 (process start-up): the platform creates the long-lived process's provider from its manifest
 * authority; its setup registers the process initializer that the home application hands its
 * lifecycle to, and binds the stream manager service, whose client the initializer keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class LongLivedProcessProviderTest {
    @Test
    public void providerSetupRegistersInitializerAndBindsStreamManager() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof HomeApplication);

        LauncherTestSupport.startLongLivedProcess(application);

        assertTrue(LongLivedProcessProvider.sInitialized);
        Object callbacks = ApplicationLifecycleCallbacks.INSTANCE.getOrNull(application);
        assertTrue(String.valueOf(callbacks), callbacks instanceof LongLivedProcessInitializer);
        LongLivedProcessInitializer initializer = (LongLivedProcessInitializer) callbacks;
        assertNotNull("stream manager service bound and connected", initializer.mStreamManager);
        assertNotNull(initializer.mHomeVisitsLogger);
    }
}
