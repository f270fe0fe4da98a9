/*
 * Builds an audit entity through AuditRecordingController, using real device and GAIA ID providers
 * over the Robolectric application, where no account resolves. It checks that the entity keeps its
 * device identifier while its user identifier stays unset. The call runs on a one-thread executor,
 * not on the test's main thread.
 */
package com.google.android.clockwork.wcs.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.android.clockwork.common.accounts.GaiaIdProvider;
import com.google.internal.api.auditrecording.external.Entity;
import com.google.internal.api.auditrecording.external.Entity$Identifiers;

import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An audit entity for an account whose GAIA ID cannot be looked up still names the device. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class AuditRecordingControllerTest {
  @Test
  public void entityForAccountWithoutGaiaIdCarriesTheDeviceOnly() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    AuditRecordingController controller = new AuditRecordingController(
        new DeviceIdProvider(context), new GaiaIdProvider(context), null);

    // The audit task builds entities off the main thread; no signed-in account resolves here.
    ExecutorService background = Executors.newSingleThreadExecutor();
    Entity entity;
    try {
      entity = background.submit(() -> controller.createEntity(2, "someone@example.com")).get();
    } finally {
      // Shutting down in finally lets the executor's thread end even when get() throws.
      background.shutdown();
    }

    // The generated fields are read directly, since identifiers_ holds both the device slot and
    // the user slot checked below.
    Entity$Identifiers identifiers = entity.identifiers_;
    assertEquals(1, entity.role_);
    assertNotNull(identifiers.androidDevice_);
    assertNull(identifiers.gaiaUser_);
  }
}
