/*
 * Gets the registry from its factory for the application context, adds a listener, triggers a
 * change, and checks that the listener is called within 10 s.
 */
package com.google.android.clockwork.common.logging.policy;

import static org.junit.Assert.assertTrue;

import com.google.android.clockwork.common.concurrent.Executors;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DynamicPolicyListenerRegistryImplTest {
  @Test
  public void registryFromFactoryNotifiesItsListeners() throws Exception {
    // The watch executors are initialized before the factory builds the registry.
    Executors.initializeWatchExecutors();
    DynamicPolicyListenerRegistry registry = (DynamicPolicyListenerRegistry)
        DynamicPolicyListenerRegistryImpl.FACTORY_INSTANCE.get(RuntimeEnvironment.getApplication());
    CountDownLatch policyReady = new CountDownLatch(1);
    // The listener only counts the latch down, so reaching zero proves it was called at least
    // once.
    registry.addListener(policyReady::countDown);

    registry.notifyOfChange();

    // The test waits instead of checking right after the call, so it passes whether the listener
    // runs on this thread or on another one.
    assertTrue(policyReady.await(10, TimeUnit.SECONDS));
  }
}
