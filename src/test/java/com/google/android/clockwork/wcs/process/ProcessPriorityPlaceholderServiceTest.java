/*
 * Creates the placeholder service with Robolectric and calls onBind twice with empty intents, then
 * checks the descriptor, the local interface and the identity of the two binders.
 */
package com.google.android.clockwork.wcs.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Binding the placeholder gives a fresh binder that names its API and serves nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class ProcessPriorityPlaceholderServiceTest {
  @Test
  public void eachBindReturnsNewDescriptorOnlyBinder() throws Exception {
    ProcessPriorityPlaceholderService service =
        Robolectric.buildService(ProcessPriorityPlaceholderService.class).create().get();

    IBinder first = service.onBind(new Intent());
    IBinder second = service.onBind(new Intent());

    // The descriptor is the fully qualified ProcessPriorityPlaceholderApi name.
    assertEquals(
        "com.google.android.clockwork.wcs.process.ProcessPriorityPlaceholderApi",
        first.getInterfaceDescriptor());
    // Asking for the binder's own descriptor returns null, so no local interface is attached.
    assertNull(first.queryLocalInterface(first.getInterfaceDescriptor()));
    // Checks identity rather than equality, so handing back the same binder for both calls would
    // fail.
    assertNotSame(first, second);
  }
}
