package com.google.android.clockwork.home.packagemanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CompanionUtil;

/**
 * Package info: in the started launcher, the package info provider, opened by its manifest
 * authority, lists a phone app's synced watch app with its label and icon URI, and serves the icon
 * by the asset digest that URI carries; a URI outside its paths is refused.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the launcher's
// process-wide state starts fresh, as in a new process, and no other test sees it.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.wearablepackageinfoprovider")
public final class WearablePackageInfoProviderTest {
    private static final String AUTHORITY = "content://com.google.android.clockwork.home.provider";

    @Test
    public void servesSyncedIconByDigestAndRefusesOtherUris() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        LauncherTestSupport.startLongLivedProcess(application);

        // A phone app's package item with its watch app and icon, as the phone's package sync puts it.
        byte[] icon = "icon-bytes".getBytes(StandardCharsets.UTF_8);
        PutDataMapRequest request = PutDataMapRequest.create(
                CompanionUtil.buildApkPath(application, "com.example.phone.notes"));
        DataMap wearable = new DataMap();
        wearable.putInt("apk_count", 1);
        DataMap wearables = new DataMap();
        wearables.putDataMap("com.example.watch.notes", wearable);
        request.getDataMap().putString("application_label", "Notes");
        request.getDataMap().putDataMap("wearables", wearables);
        request.getDataMap().putStringArrayList("host_granted_permissions", new ArrayList<>(List.of("p")));
        request.getDataMap().putAsset("application_icon", Asset.createFromBytes(icon));
        WearableHost.await(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), request.asPutDataRequest()));

        String iconUri;
        try (Cursor apps = application.getContentResolver()
                .query(Uri.parse(AUTHORITY + "/available_apks"), null, null, null, null)) {
            assertTrue(apps.moveToFirst());
            assertEquals("com.example.phone.notes", apps.getString(0));
            assertEquals("com.example.watch.notes", apps.getString(1));
            assertEquals("Notes", apps.getString(3));
            iconUri = apps.getString(4);
            assertFalse(apps.moveToNext());
        }
        try (ParcelFileDescriptor file = application.getContentResolver()
                        .openFileDescriptor(Uri.parse(iconUri), "r");
                InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(file)) {
            assertArrayEquals(icon, in.readAllBytes());
        }

        assertThrows(IllegalArgumentException.class, () -> application.getContentResolver()
                .query(Uri.parse(AUTHORITY + "/apps"), null, null, null, null));
    }
}
