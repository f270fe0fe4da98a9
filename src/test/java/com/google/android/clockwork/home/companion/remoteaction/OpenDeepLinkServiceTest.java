package com.google.android.clockwork.home.companion.remoteaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.google.android.clockwork.home.LauncherTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * Deep links through the phone: in the started launcher, a deep link request resolves to the
 * deep link service; a connected phone status request is answered "not found" (1) to the caller's
 * receiver, as no phone is connected, and the service stops; an unknown or missing request type,
 * or a deep link request without a destination, stops it at once.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the launcher's
// process-wide state starts fresh, as in a new process, and no other test sees it.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.opendeeplinkservice")
public final class OpenDeepLinkServiceTest {
    private static final String ACTION = "com.google.android.wearable.action.DEEP_LINK_WITH_PHONE";

    @Test
    public void phoneStatusRequestIsAnsweredNotFoundAndUnknownTypeStops() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        LauncherTestSupport.startLongLivedProcess(application);

        ResolveInfo resolved = application.getPackageManager()
                .resolveService(new Intent(ACTION).setPackage(application.getPackageName()), 0);
        assertNotNull("deep link action resolves to a service", resolved);
        assertEquals(OpenDeepLinkService.class.getName(), resolved.serviceInfo.name);

        List<Integer> results = new ArrayList<>();
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                results.add(resultCode);
            }
        };
        Intent statusRequest = new Intent(ACTION)
                .setClassName(application, resolved.serviceInfo.name)
                .putExtra("PhoneDeepLinkRequestType", "ConnectedPhoneStatusRequest")
                .putExtra("PhoneDeepLinkExtraResultReceiver", receiver);
        ServiceController<OpenDeepLinkService> controller =
                Robolectric.buildService(OpenDeepLinkService.class, statusRequest).create();
        controller.startCommand(0, 1);
        // The phone lookup runs on the user executor; its answer comes back on the main thread.
        for (int tries = 0; tries < 250 && results.isEmpty(); tries++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(1), results);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());

        ServiceController<OpenDeepLinkService> unknown = Robolectric.buildService(
                OpenDeepLinkService.class,
                new Intent(ACTION).putExtra("PhoneDeepLinkRequestType", "SomethingElse")).create();
        unknown.startCommand(0, 1);
        assertTrue(shadowOf(unknown.get()).isStoppedBySelf());

        // A start without a request type, or a deep link request without a destination, stops
        // at once as well.
        ServiceController<OpenDeepLinkService> untyped =
                Robolectric.buildService(OpenDeepLinkService.class, new Intent(ACTION)).create();
        untyped.startCommand(0, 1);
        assertTrue(shadowOf(untyped.get()).isStoppedBySelf());
        ServiceController<OpenDeepLinkService> noDestination = Robolectric.buildService(
                OpenDeepLinkService.class,
                new Intent(ACTION).putExtra("PhoneDeepLinkRequestType", "OpenDeepLinkOnPhoneRequest"))
                .create();
        noDestination.startCommand(0, 1);
        assertTrue(shadowOf(noDestination.get()).isStoppedBySelf());
    }
}
